/*
 * Holds static helpers for the login flow. They record a successful login in the session and turn
 * a dash-separated birthday into epoch milliseconds. They also map a bind type to a display name
 * and style the first match of a substring in a SpannableStringBuilder.
 */
package com.eldero.login.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.eldero.accountinterface.info.SessionInfo
import com.eldero.accountinterface.model.UserProfile
import com.eldero.login.R as LoginR
import com.kuaishou.android.model.user.User
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import java.util.Date

object LoginUtils {

    @JvmStatic
    fun onLoginSuccess(userId: String?, userProfile: UserProfile?) {
        ToastUtil.makeRes(LoginR.string.login_success_tips)
        userProfile?.let {
            val user = User(userId, userProfile.nickName, userProfile.gender, userProfile.cdnIcons)
            user.mSignature = it.signature
            user.mBirthday = it.birthday
            UserSession.setUser(user)
        }
        EventBus.post(SessionInfo())
    }

    @JvmStatic
    fun parseBirthday(birthday: String?): Long {
        try {
            var ret: Long = 0
            if (!birthday.isNullOrEmpty() && birthday.contains("-")) {
                val items = birthday.split("-")
                if (items.size != 3) {
                    return ret
                }
                val birthDate = Date(items[0].toInt() - 1900, items[1].toInt() - 1, items[2].toInt())
                ret = birthDate.time
                return ret
            } else {
                return ret
            }
        } catch (e: NumberFormatException) {
            return 0
        }
    }

    @JvmStatic
    fun getSnsTypeName(bindType: String?): String {
        return ScreenUtils.getString(when (bindType) {
            "WECHAT" -> LoginR.string.sns_type_wechat
            "KUAI_SHOU" -> LoginR.string.sns_type_kwai
            "QQ" -> LoginR.string.sns_type_tencent
            else -> LoginR.string.sns_type_phone
        })
    }

    @JvmStatic
    fun applySpanToFirstMatch(spannableBuilder: SpannableStringBuilder, target: String, span: Any) {
        val startIndex = spannableBuilder.indexOf(target)
        val endIndex = startIndex + target.length
        spannableBuilder.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
