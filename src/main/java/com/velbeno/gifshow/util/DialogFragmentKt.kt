/*
 * Adds a dialog fragment through a transaction that commits even after state has been saved.
 */
package com.velbeno.gifshow.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showDialogFragment(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
