/*
 * Builds a new dialog for each call and shows it through the supplied FragmentManager. The choose
 * dialog gets the callback and the quit dialog gets none.
 */
package com.eldero.privatestrategy;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.eldero.privateinterface.PrivateStrategyCallback;
import com.eldero.privateinterface.PrivateStrategyPlugin;

public class PrivateStrategyPluginImpl implements PrivateStrategyPlugin {
    @Override public void showChooseDialog(@NonNull FragmentManager fragmentManager, String tag,
            PrivateStrategyCallback listener) {
        PrivateStrategyDialog dialog = new PrivateStrategyDialog();
        // With a null listener, setListener is skipped, so the dialog keeps whatever listener it
        // had by default.
        if (listener != null) {
            dialog.setListener(listener);
        }
        dialog.show(fragmentManager, tag);
    }

    @Override public void showQuitDialog(FragmentManager fragmentManager, String tag) {
        PrivateQuitDialog dialog = new PrivateQuitDialog();
        dialog.show(fragmentManager, tag);
    }

    /**
     * Always returns true, so callers treat this plugin as usable.
     */
    @Override public boolean isAvailable() {
        return true;
    }
}
