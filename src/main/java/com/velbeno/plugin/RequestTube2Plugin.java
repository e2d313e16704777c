/*
 * Declares plugin operations around series detail screens: checking whether an activity is one and
 * reading its tube id, navigating to series detail or a user profile, toggling a bottom view, and
 * building a share dialog.
 */
package com.velbeno.plugin;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.share.ChannelClickListener;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.utility.plugin.Plugin;

public interface RequestTube2Plugin extends Plugin {
  String getSeriesDetailActivityTubeId(BaseActivity baseActivity);

  boolean isSeriesDetailActivity(BaseActivity baseActivity);

  void jumpToSeriesDetail(Activity activity, String tubeId);

  void startUserProfileActivity(Activity activity, String photoId);

  void changeBottomView(BaseActivity baseActivity, Boolean showBottomView);

  DialogFragment getTubeShareDialogFragment(FragmentActivity fragmentActivity,
      TubeInfo tubeInfo, ChannelClickListener channelClickListener);

}
