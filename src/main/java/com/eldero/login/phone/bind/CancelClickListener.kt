/*
 * Stateless cancel action for the auth dialog; it only dismisses the dialog and sends no request.
 */
package com.eldero.login.phone.bind

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
