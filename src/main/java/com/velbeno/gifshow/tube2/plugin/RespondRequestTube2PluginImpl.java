/*
 * Implements RequestTube2Plugin by passing each call on to tube2 code. Profile and series screens
 * open through their launchers, and the activity stack is read through the shared ActivityTracker
 * singleton. The share dialog is built from the current share channels, and the main screen's
 * bottom tab container can be shown or hidden. Both series-detail methods look at the activity
 * before the given one, so getSeriesDetailActivityTubeId should only follow a true result from
 * isSeriesDetailActivity for the same activity.
 */
package com.velbeno.gifshow.tube2.plugin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.init.ActivityTracker;
import com.velbeno.gifshow.share.ChannelClickListener;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.tube2.share.TubeShareDialogFragment;
import com.velbeno.gifshow.tube2.share.ShareUtilsKt;
import com.velbeno.gifshow.tube2.share.TubeShareHelperKt;
import com.velbeno.gifshow.tube2.share.TubeShareThirdPlatformModel;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.singleton.SingletonManager;

public class RespondRequestTube2PluginImpl implements RequestTube2Plugin {
    @Override
    public boolean isAvailable() {
        // Reports availability unconditionally; no runtime check is made.
        return true;
    }

    @Override
    public void startUserProfileActivity(Activity activity, String userId) {
        UserProfileActivity.Launcher.start(activity, userId);
    }

    @Override
    public void jumpToSeriesDetail(Activity activity, String tubeId) {
        TubeUtils.openSeriesDetail(activity, tubeId);
    }

    @Override
    public boolean isSeriesDetailActivity(BaseActivity baseActivity) {
        ActivityTracker activityTracker = SingletonManager.get(ActivityTracker.class);
        // Checks the activity that preceded baseActivity, not baseActivity itself; if there is
        // none (null), instanceof yields false.
        Activity activity = activityTracker.getPreviousActivity(baseActivity);
        return activity instanceof SeriesDetailActivity;
    }

    @Override
    public String getSeriesDetailActivityTubeId(BaseActivity baseActivity) {
        ActivityTracker activityTracker = SingletonManager.get(ActivityTracker.class);
        Activity previousActivity = activityTracker.getPreviousActivity(baseActivity);
        // This cast throws ClassCastException when the previous activity is of another type. A
        // null previous activity passes the cast and then fails at getIntent, which is why
        // isSeriesDetailActivity should be checked first.
        SeriesDetailActivity detailActivity = (SeriesDetailActivity) previousActivity;
        Intent intent = detailActivity.getIntent();
        String tubeInfoId = intent.getStringExtra("PARAMS_TUBE_ID_KEY");
        // A missing extra comes back as an empty string, so this method never returns null.
        return tubeInfoId == null ? "" : tubeInfoId;
    }

    @Override
    public DialogFragment getTubeShareDialogFragment(FragmentActivity activity, TubeInfo tubeInfo, ChannelClickListener listener) {
        return new TubeShareDialogFragment.Builder()
                .setChannels(ShareUtilsKt.getShareChannels())
                .setListener(model -> {
                    TubeShareThirdPlatformModel shareModel = (TubeShareThirdPlatformModel) model;
                    if (shareModel == null) {
                        return;
                    }

                    // The caller's listener is optional. It is told only the platform, before the
                    // share itself starts.
                    if (listener != null) {
                        listener.onChannelClicked(shareModel.getPlatform());
                    }

                    // Shares through the activity and tubeInfo captured when the dialog was built,
                    // not values read at click time.
                    TubeShareHelperKt.shareTubeInfo(activity, tubeInfo, shareModel.getPlatform(),
                            TubeShareHelperKt.createShareCallback());
                })
                .build();
    }

    @Override
    public void changeBottomView(BaseActivity baseActivity, Boolean visibility) {
        View viewById = baseActivity.findViewById(TubeResources.ResourceId.bottom_tab_layout_container);
        // Only a TubeMainActivity with the container present is changed; any other activity, or a
        // missing view, is left as it is.
        if (baseActivity instanceof TubeMainActivity && viewById != null) {
            // The boxed Boolean is unboxed here, so null throws NullPointerException. True maps to
            // VISIBLE and false to GONE, which also removes the container from layout.
            if (visibility) {
                viewById.setVisibility(View.VISIBLE);
            } else {
                viewById.setVisibility(View.GONE);
            }
        }
    }
}
