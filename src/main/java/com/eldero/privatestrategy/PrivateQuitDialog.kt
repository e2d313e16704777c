/*
 * A confirmation shown after the privacy terms are rejected, letting the user either leave the app
 * or return to the terms. Quitting dismisses the dialog, finishes the task's activities and kills
 * the process. Going back dismisses it and opens a new PrivateStrategyDialog on the same fragment
 * manager, passing on privateListener. With PrivateStrategyDialog this forms a loop that ends only
 * by accepting or quitting, because neither dialog can be cancelled.
 */
package com.eldero.privatestrategy

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.eldero.privateinterface.PrivateStrategyCallback
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.BaseDialogFragment
import com.velbeno.gifshow.util.ProcessKiller
import com.velbeno.gifshow.util.ScreenUtils

class PrivateQuitDialog : BaseDialogFragment() {

    /**
     * The back button only passes this on to the reopened terms dialog. This dialog never calls it
     * itself.
     */
    var privateListener: PrivateStrategyCallback? = null

    private val mQuitBtn: TextView by bindView(R.id.quit_app)
    private val mBackBtn: TextView by bindView(R.id.back_private_confirm)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.private_quit_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mQuitBtn.setOnClickListener {
            dismissAllowingStateLoss()
            // If the fragment is already detached, activity is null and this step is skipped, but
            // killApp still runs.
            activity?.finishAffinity()
            ProcessKiller.killApp()
        }

        mBackBtn.setOnClickListener {
            dismissAllowingStateLoss()
            val fragmentActivity = fragmentManager
            // When there is no fragment manager, this dialog still closes and nothing replaces it.
            if (fragmentActivity != null) {
                val dialog = PrivateStrategyDialog()
                privateListener?.let { it ->
                    dialog.setListener(it)
                }
                dialog.show(fragmentActivity, "PrivateStrategy")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.translucent_00_black)))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Back presses and outside touches cannot close it, so the two buttons are the only way
        // out.
        dialog?.setCancelable(false)
        dialog?.window?.attributes?.windowAnimations = R.style.Base_Animation_AppCompat_Tooltip
    }
}
