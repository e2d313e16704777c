/*
 * Hosts the phone-binding screen: it reads a BindPhoneModel from the intent, closes unless the
 * model is usable, and otherwise puts a BindPhoneFragment carrying that model into the container.
 */
package com.eldero.login.phone.bind

import android.os.Bundle
import com.eldero.login.R
import com.velbeno.gifshow.activity.GifshowBaseActivity

class PhoneBindActivity : GifshowBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        val bindPhoneModel = intent.getParcelableExtra<BindPhoneModel>("extra_bind_phone_model")
        // Both token and phone must be non-empty, so the fragment is never created without a
        // usable model.
        if (bindPhoneModel == null || bindPhoneModel.token.isNullOrEmpty() || bindPhoneModel.phone.isNullOrEmpty()) {
            finish()
            return
        }

        // A recreated activity keeps the fragment the system restored, with what the user typed.
        if (savedInstanceState == null) {
            val bindPhoneFragment = BindPhoneFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_bind_phone_model", bindPhoneModel)
                }
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, bindPhoneFragment)
                .commit()
        }
    }

    override fun isStatusBarTranslucent(): Boolean {
        return true
    }

    companion object {
    }
}
