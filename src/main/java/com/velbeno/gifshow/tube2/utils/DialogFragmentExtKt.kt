package com.velbeno.gifshow.tube2.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 以 commitAllowingStateLoss 的方式添加 DialogFragment。
 */
fun DialogFragment.showAllowingStateLoss(fm: FragmentManager, tag: String?) {
    val ft: FragmentTransaction = fm.beginTransaction()
    ft.add(this, tag)
    ft.commitAllowingStateLoss()
}
