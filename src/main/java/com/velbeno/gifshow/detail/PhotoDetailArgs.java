/*
 * Bundles the photo, pre-info and activity for the detail screen. The public constructor chains
 * through two private ones. A null preInfo becomes a new QPreInfo, so the @NonNull field is never
 * null. activity must be non-null, because its intent is read for the "PHOTO" extra.
 */
package com.velbeno.gifshow.detail;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;

import org.parceler.Parcels;

public final class PhotoDetailArgs {
  private final QPhoto photo;
  @NonNull
  private final QPreInfo preInfo;
  private final BaseActivity activity;
  private final boolean flag;

  public PhotoDetailArgs(QPhoto photo, QPreInfo preInfo, BaseActivity activity) {
    this(photo, preInfo, activity, false);
  }

  private PhotoDetailArgs(QPhoto photo, QPreInfo preInfo, BaseActivity activity, boolean flag) {
    this(photo, preInfo, activity, false, (byte) 0);
    Parcels.unwrap(activity.getIntent().getParcelableExtra("PHOTO"));
  }

  private PhotoDetailArgs(QPhoto photo, QPreInfo preInfo,
                          BaseActivity activity, boolean flag, byte __justToTriggerConstructor) {
    this.photo = photo;
    this.preInfo = preInfo == null ? new QPreInfo() : preInfo;
    this.activity = activity;
    this.flag = flag;
  }
}
