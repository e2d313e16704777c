/*
 * Lets the user edit a display name and returns it to the caller as an activity result. The
 * current name arrives under "extra_name" and a TextWatcher keeps nameLength, the "n/12" counter
 * and Done's enabled state in step with every edit. Done checks that length and returns the
 * trimmed name under the same key with RESULT_OK. Close finishes without a result.
 */
package com.eldero.login.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eldero.login.R
import com.eldero.login.util.RxUtils
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.kottor.ViewBinder
import com.kuaishou.android.widget.WidgetHelper

class LoginEditNameActivity : GifshowBaseActivity() {

    override fun isStatusBarTranslucent(): Boolean = true

    private val mIvClose: View by ViewBinder.bind(this, R.id.iv_close)
    private val mTvDone: View by ViewBinder.bind(this, R.id.tv_done)
    private val mEtName: EditText by ViewBinder.bind(this, R.id.et_name)
    private val mTvNameLength: TextView by ViewBinder.bind(this, R.id.tv_name_length)

    /**
     * Untrimmed length last seen by the watcher; it stays 0 until the first text change.
     */
    private var nameLength = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_edit_name)
        mIvClose.setOnClickListener {
            finish()
        }
        mTvDone.setOnClickListener {
            // The bounds apply before trimming, so "  a " (4 characters) passes and returns "a",
            // while 13 characters fail and nothing happens.
            val trimmedName = mEtName.editableText.toString().trim()
            if (nameLength in 1..12 && trimmedName.isNotEmpty()) {
                val intent = Intent()
                intent.putExtra("extra_name", trimmedName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nameLength = s?.length ?: 0
                mTvNameLength.text = "$nameLength/12"
                // Done is disabled for empty text, which matches the lower bound of 1 checked on
                // click.
                mTvDone.isEnabled = nameLength > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val name = intent.getStringExtra("extra_name")
        // setText fires the watcher added above, so the counter and Done's state reflect the
        // preset name right away.
        mEtName.setText(name)
        if (!name.isNullOrEmpty()) {
            RxUtils.moveCursorToEnd(mEtName)
        }

        // Posted so the keyboard is requested only after the EditText is attached.
        mEtName.post {
            WidgetHelper.showKeyboard(mEtName)
        }
    }

    /**
     * Every finish call, from Close or Done, hides the keyboard first.
     */
    override fun finish() {
        WidgetHelper.hideKeyboard(mEtName.windowToken)
        super.finish()
    }

    companion object {
    }
}
