/*
 * Serializable, Parceler-annotated record of the preceding item's live flag, tags, ids and index;
 * QPreInfo$$Parcelable carries it across Parcels.
 */
package com.velbeno.gifshow.entity;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * 滑动列表上一个 QPhoto 玩法的信息
 */
@Parcel
public class QPreInfo implements Serializable {
  private static final long serialVersionUID = -1565979438927581964L;

  public boolean mLiveStream;
  public String mPreExpTag;
  public int mPrePhotoIndex;
  public String mPrePhotoId;
  public String mPreUserId;
  public String mPreLiveStreamId;
  public String mPreLLSId;
}
