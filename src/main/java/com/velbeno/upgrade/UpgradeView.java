/*
 * Contract for a custom upgrade prompt. createView builds the view for an activity and receives an
 * UpgradeViewListener, which carries show, hide and attach events and adds or removes a
 * ProgressListener for progress percentage and success. bindInfo fills the view with UpgradeInfo
 * and a style id, and show, hide and release drive its lifetime, all on the UI thread.
 */
package com.velbeno.upgrade;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.velbeno.upgrade.model.UpgradeInfo;

public interface UpgradeView {

    interface ProgressListener {
        @UiThread
        void onProgressChanged(int percentage);

        @UiThread
        void onFinished(boolean isSuccess);
    }

    @UiThread
    View createView(@NonNull Activity activity, @NonNull LayoutInflater inflater, @NonNull UpgradeViewListener listener);

    @UiThread
    void bindInfo(@NonNull UpgradeInfo upgradeInfo, int dialogUIStyleId);

    @UiThread
    void show();

    @UiThread
    void hide();

    @UiThread
    void release();

    interface UpgradeViewListener {
        @UiThread
        void onShow();

        @UiThread
        void onAttach(Context context);

        @UiThread
        void setProgressListener(ProgressListener listener);

        @UiThread
        void onHide();

        @UiThread
        void removeProgressListener(ProgressListener listener);
    }

}
