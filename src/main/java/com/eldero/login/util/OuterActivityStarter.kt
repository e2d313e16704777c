/*
 * A pass-through activity that launches the intent stored in its own extras for a result, then
 * hands that result code and data back to whoever started it and finishes. Callers put the target
 * intent under redirectIntentKey and the request code under requestCodeKey.
 */
package com.eldero.login.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class OuterActivityStarter : Activity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request code defaults to 0 when the extra is absent.
        if (savedInstanceState == null) {
            startActivityForResult(intent.extras.get(REDIRECT_INTENT) as Intent, intent.getIntExtra(REQUEST_CODE, 0))
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the launched activity's result unchanged, whatever request code it came back
        // with.
        setResult(resultCode, data)
        finish()
    }

    companion object {
        private val REDIRECT_INTENT = "REDIRECT_INTENT"
        private val REQUEST_CODE = "REQUEST_CODE"

        val redirectIntentKey: String
            get() = REDIRECT_INTENT
        val requestCodeKey: String
            get() = REQUEST_CODE
    }
}
