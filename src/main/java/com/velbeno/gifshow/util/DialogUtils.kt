/*
 * Builds alert dialogs from a custom layout with one or two buttons. Both public functions inflate
 * their layout, wrap it with createDialog, fill the message and button views, and return the
 * dialog without calling show, so the caller decides when to show it. A null context makes every
 * function return null before anything is inflated.
 */
package com.velbeno.gifshow.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velbeno.gifshow.AppResourceIds

object DialogUtils {

/**
 * Wraps customView in an AlertDialog using DialogFactoryStyle; the dialog is created but not
 * shown.
 */
private fun createDialog(context: Context?, customView: View?, cancelable: Boolean): AlertDialog? {
    if (context == null) {
        return null
    }

    val builder = AlertDialog.Builder(
        context,
        AppResourceIds.style.DialogFactoryStyle
    )
        .setView(customView)

    return builder.create().apply {
        // Touching outside does not dismiss the dialog, while the back key can still cancel it.
        setCanceledOnTouchOutside(false)
        // Requests a window with no title bar, applied before the dialog is first shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}

/**
 * 有两个按钮的弹窗
 */
@JvmStatic
fun showDoubleButtonDialog(
    context: Context?, title: CharSequence?, message: CharSequence?,
    leftButtonText: CharSequence?, leftButtonListener: DialogInterface.OnClickListener?,
    rightButtonText: CharSequence?, rightButtonListener: DialogInterface.OnClickListener?
): AlertDialog? {

    if (context == null) {
        return null
    }

    if (context == null) {
        return null
    }

    val center = LayoutInflater.from(context).inflate(AppResourceIds.layout.dialog_factory_double_button, null)
    val dialog = createDialog(context, center, false)
    val tvTitle = center.findViewById<TextView>(AppResourceIds.id.tv_title)
    val tvMessage = center.findViewById<TextView>(AppResourceIds.id.tv_message)
    val leftButton = center.findViewById<TextView>(AppResourceIds.id.tv_left_button)
    val rightButton = center.findViewById<TextView>(AppResourceIds.id.tv_right_button)

    // The title view is always hidden, whatever title is passed.
    tvTitle.visibility = View.GONE

    // A null or empty message hides the message view.
    if (message == null || message.isEmpty()) {
        tvMessage.visibility = View.GONE
    } else {
        tvMessage.visibility = View.VISIBLE
        tvMessage.text = message
    }

    leftButton.text = leftButtonText
    rightButton.text = rightButtonText

    // Both buttons call their listener with the dialog and which set to 0, so a shared listener
    // cannot tell them apart by that argument; nothing here dismisses the dialog, so the listener
    // must do it if needed. A button with a null listener gets no click handler.
    if (leftButtonListener != null) {
        leftButton.setOnClickListener {
            leftButtonListener.onClick(
                dialog,
                0
            )
        }
    }
    if (rightButtonListener != null) {
        rightButton.setOnClickListener {
            rightButtonListener.onClick(
                dialog,
                0
            )
        }
    }
    // Clears any cancel listener on the dialog.
    dialog?.setOnCancelListener(null)
    return dialog
}

/**
 *  单个按钮
 */
@JvmStatic
fun showSingleButtonDialog(
    context: Context?, title: CharSequence?, message: CharSequence,
    tipButtonText: CharSequence?, tipButtonListener: DialogInterface.OnClickListener?
): AlertDialog? {
    if (context == null) {
        return null
    }
    val center = LayoutInflater.from(context).inflate(AppResourceIds.layout.dialog_factory_single_button, null)
    val dialog = createDialog(context, center, false)
    val tvTitle = center.findViewById<View>(AppResourceIds.id.tv_title) as TextView
    val tvMessage = center.findViewById<View>(AppResourceIds.id.tv_message) as TextView
    val tipButton = center.findViewById<View>(AppResourceIds.id.tv_button) as TextView

    tvTitle.visibility = View.GONE

    // The message is non-null here, so only an empty one hides the view.
    if (message.isEmpty()) {
        tvMessage.visibility = View.GONE
    } else {
        tvMessage.visibility = View.VISIBLE
        tvMessage.text = message
    }

    // Text and click handler are applied together only when the text is non-empty and a listener
    // exists; otherwise the button keeps its layout text and does nothing on click.
    if (tipButtonText != null && !tipButtonText.isEmpty() && tipButtonListener != null) {
        tipButton.text = tipButtonText
        tipButton.setOnClickListener {
            tipButtonListener.onClick(
                dialog,
                0
            )
        }
    }
    return dialog
}

/**
 * Wraps customView like createDialog, applies cancelable (back key) and insets the content by
 * horizontalMarginDp on both sides of the window.
 */
@JvmStatic
fun createDialog(context: Context?, customView: View?, cancelable: Boolean, horizontalMarginDp: Int): AlertDialog? {
    val dialog = createDialog(context, customView, cancelable) ?: return null
    dialog.setCancelable(cancelable)
    val margin = (horizontalMarginDp * context!!.resources.displayMetrics.density).toInt()
    dialog.window?.decorView?.setPadding(margin, 0, margin, 0)
    return dialog
}

/**
 * A dialog from the given layout, filled like the two-button dialog when the layout holds the
 * tv_title, tv_message, tv_left_button and tv_right_button views. A button whose dismiss flag is
 * set dismisses the dialog after its listener ran.
 */
@JvmStatic
fun createAlertDialog(
    context: Context?, layoutId: Int, title: CharSequence?, message: CharSequence?,
    dismissOnLeft: Boolean, leftListener: DialogInterface.OnClickListener?,
    dismissOnRight: Boolean, rightListener: DialogInterface.OnClickListener?,
    cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?,
    dismissListener: DialogInterface.OnDismissListener?
): AlertDialog? {
    if (context == null) {
        return null
    }
    val center = LayoutInflater.from(context).inflate(layoutId, null)
    val dialog = createDialog(context, center, cancelable) ?: return null
    dialog.setCancelable(cancelable)
    center.findViewById<TextView>(AppResourceIds.id.tv_title)?.let {
        if (title.isNullOrEmpty()) it.visibility = View.GONE else it.text = title
    }
    center.findViewById<TextView>(AppResourceIds.id.tv_message)?.let {
        if (message.isNullOrEmpty()) it.visibility = View.GONE else it.text = message
    }
    center.findViewById<View>(AppResourceIds.id.tv_left_button)?.setOnClickListener {
        leftListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        if (dismissOnLeft) dialog.dismiss()
    }
    center.findViewById<View>(AppResourceIds.id.tv_right_button)?.setOnClickListener {
        rightListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        if (dismissOnRight) dialog.dismiss()
    }
    dialog.setOnCancelListener(cancelListener)
    dialog.setOnDismissListener(dismissListener)
    return dialog
}

/** Shows the dialog fragment under tag; a missing manager does nothing, a saved state is tolerated. */
@JvmStatic
fun show(dialog: DialogFragment, fragmentManager: FragmentManager?, tag: String?) {
    if (fragmentManager == null || dialog.isAdded) {
        return
    }
    fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
}
}
