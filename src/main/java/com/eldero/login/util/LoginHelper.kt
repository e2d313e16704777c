/*
 * Login helpers. They store the signed-in user and broadcast a LoginEvent, turn a year-month-day
 * string into epoch milliseconds, map an account type to a display name, and apply a span over the
 * first occurrence of a substring.
 */
package com.eldero.login.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.accountinterface.model.UserProfile
import com.eldero.login.R
import com.kuaishou.android.model.user.User
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.util.rx.RxBus
import java.util.Date

object LoginHelper {

    @JvmStatic
    fun saveLoginUser(userId: String?, userProfile: UserProfile?) {
        // The success toast and the LoginEvent are sent even when userProfile is null. Only
        // storing the user depends on it.
        ToastUtil.info(R.string.login_success_tips)

        if (userProfile != null) {
            var user = User(userId, userProfile.nickName, userProfile.gender, userProfile.cdnIcons)
            user?.mSignature = userProfile.signature
            user?.mBirthday = userProfile.birthday
            UserStore.setRuntimeCurrentUser(user)
        }

        RxBus.post(LoginEvent())
    }

    @JvmStatic
    fun parseBirthday(dateStamp: String?): Long {
        var birthday: Long = 0

        // Strings without a dash, or that do not split into exactly three parts, return 0.
        if (!dateStamp.isNullOrEmpty() && dateStamp!!.contains("-")) {
            val s = dateStamp.split("-")
            if (s.size == 3) {
                try {
                    // Date takes years since 1900 and zero-based months, so "1995-06-15" becomes
                    // Date(95, 5, 15), midnight of that day in the local time zone. A part that is
                    // not a number leaves the result at 0.
                    birthday = Date(s[0].toInt() - 1900, s[1].toInt() - 1, s[2].toInt()).time
                } catch (e: NumberFormatException) {
                }

            }
        }
        return birthday
    }

    @JvmStatic
    fun getSnsTypeName(type: String?): String {
        // Null and any unrecognized type fall back to the phone name.
        val id = when (type) {
            "WECHAT" -> R.string.sns_type_wechat
            "KUAI_SHOU" -> R.string.sns_type_kwai
            "QQ" -> R.string.sns_type_tencent
            else -> R.string.sns_type_phone
        }

        return ResourceUtils.getStringById(id)
    }

    @JvmStatic
    fun applySpan(spannableBuilder: SpannableStringBuilder, target: String, span: Any) {
        // indexOf returns -1 when target is absent, so callers must pass text that the builder
        // contains.
        val index = spannableBuilder.indexOf(target)
        spannableBuilder.setSpan(span,
                index,
                index + target.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
