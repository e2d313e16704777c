/*
 * Lets the user edit a free-text intro and returns it to the caller as an activity result. The
 * current intro arrives under "extra_intro" and a TextWatcher keeps textLength and the "n/255"
 * counter in step with every edit. Done checks that length and returns the trimmed text under the
 * same key with RESULT_OK. Close finishes without setting a result.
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

class LoginEditIntroActivity : GifshowBaseActivity() {

    override fun isStatusBarTranslucent(): Boolean = true

    private val mIvClose: View by ViewBinder.bind(this, R.id.iv_close)
    private val mTvDone: View by ViewBinder.bind(this, R.id.tv_done)
    private val mEtIntro: EditText by ViewBinder.bind(this, R.id.et_intro)
    private val mTvIntroLength: TextView by ViewBinder.bind(this, R.id.tv_intro_length)

    /**
     * Untrimmed length last seen by the watcher; it stays 0 until the first text change.
     */
    private var textLength = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activiy_login_edit_intro)
        mIvClose.setOnClickListener {
            finish()
        }
        mTvDone.setOnClickListener {
            // The range includes 0, so an empty intro can be submitted; a 256-character text fails
            // the check and Done does nothing.
            if (textLength in 0..255) {
                val intent = Intent()
                intent.putExtra("extra_intro", mEtIntro.editableText.toString().trim())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mEtIntro.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textLength = s?.length ?: 0
                mTvIntroLength.text = "$textLength/255"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        val intro = intent.getStringExtra("extra_intro")
        // setText fires the watcher added above, so the counter already shows the preset intro's
        // length when the screen opens.
        mEtIntro.setText(intro)
        if (!intro.isNullOrEmpty()) {
            RxUtils.moveCursorToEnd(mEtIntro)
        }

        // Posted so the keyboard is requested only after the EditText is attached.
        mEtIntro.post {
            WidgetHelper.showKeyboard(mEtIntro)
        }
    }

    /**
     * Every finish call, from Close or Done, hides the keyboard first.
     */
    override fun finish() {
        WidgetHelper.hideKeyboard(mEtIntro.windowToken)
        super.finish()
    }

    companion object {
    }
}
