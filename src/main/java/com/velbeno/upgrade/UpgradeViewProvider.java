package com.velbeno.upgrade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velbeno.upgrade.model.UpgradeResultInfo;

/**
 * Supplies the view of the upgrade prompt; the upgrade manager shows it in a dialog and reports the
 * user's choice through {@link Callback}.
 */
public interface UpgradeViewProvider {
    View createView(Activity activity, LayoutInflater inflater, Callback callback);

    void bindUpgradeInfo(UpgradeResultInfo upgradeResultInfo, int index);

    void onShow();

    default void onHide() {
    }

    default void onDismiss() {
    }

    void onDestroy();

    /** The two answers of the prompt. */
    interface Callback {
        void onConfirm();

        void onCancel();
    }
}
