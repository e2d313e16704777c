/*
 * Stateless button action for the bind notice dialog; it only dismisses the dialog.
 */
package com.eldero.login.phone.bind

import android.content.DialogInterface

object ConfirmClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
