/*
 * A plugin that shows a choice dialog, which reports the user's answer through
 * PrivateStrategyCallback, and a separate quit dialog. Each dialog is attached to the given
 * FragmentManager under the given tag.
 */
package com.eldero.privateinterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.velbeno.utility.plugin.Plugin;

public interface PrivateStrategyPlugin extends Plugin {

    void showChooseDialog(@NonNull FragmentManager fragmentManager, String tag,
            PrivateStrategyCallback listener);

    void showQuitDialog(FragmentManager fragmentManager, String tag);
}
