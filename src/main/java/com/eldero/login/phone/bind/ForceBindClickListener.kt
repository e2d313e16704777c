/*
 * Confirm action of the auth dialog: it retries bindPhone on the held fragment with forceBind
 * true.
 */
package com.eldero.login.phone.bind

import android.content.DialogInterface

class ForceBindClickListener(val fragment: BindPhoneFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.bindPhone(fragment, true)
    }
}
