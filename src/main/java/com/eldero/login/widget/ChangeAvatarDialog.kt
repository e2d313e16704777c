/*
 * A sheet pinned to the bottom of the screen that offers two avatar sources and a cancel action.
 * The host should set listener before the user taps. Tapping a source notifies listener once and
 * then dismisses the dialog, while cancel only dismisses it. The view is inflated first, and the
 * window is styled afterwards in onActivityCreated.
 */
package com.eldero.login.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.eldero.login.R
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.BaseDialogFragment
import com.velbeno.gifshow.util.ScreenUtils

class ChangeAvatarDialog : BaseDialogFragment() {

    /**
     * This is a plain field, so it is not restored when the framework recreates the fragment. A
     * recreated dialog still dismisses on tap but notifies nobody.
     */
    var listener: ChangeAvatarListener? = null

    private val mTvTakePhoto: TextView by bindView(R.id.tv_take_photo)
    private val mTvAlbum: TextView by bindView(R.id.tv_album)
    private val mTvCancel: TextView by bindView(R.id.tv_cancel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_avatar_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This has to come before super.onActivityCreated, which attaches the inflated view to the
        // dialog. Requesting a window feature after content is set throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.login_change_avatar_dialog_bg_color)))
        // Together with the gravity below, this makes a full-width strip that is as tall as its
        // content and sits on the bottom edge.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTvTakePhoto.setOnClickListener {
            // The listener runs before the dismiss. dismissAllowingStateLoss avoids an
            // IllegalStateException when the host has already saved its state.
            listener?.onTakePhoto()
            dismissAllowingStateLoss()
        }

        mTvAlbum.setOnClickListener {
            listener?.onPickAlbum()
            dismissAllowingStateLoss()
        }

        mTvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface ChangeAvatarListener {
        fun onTakePhoto()
        fun onPickAlbum()
    }
}
