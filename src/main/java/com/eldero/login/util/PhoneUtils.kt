/*
 * Validates 11-digit numbers beginning with 1, or the same number with a +86 prefix, against a
 * table of allowed prefixes. It also masks part of a number for display. The regex is compiled on
 * first use and then reused.
 */
package com.eldero.login.util

import android.text.TextUtils
import com.velbeno.utility.NumberFormatter
import java.util.regex.Pattern

object PhoneUtils {

    /**
     * Each alternative fixes the first three digits, and exactly eight more digits must follow,
     * giving eleven in all.
     */
    private val phoneRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678])|(19[189])|(16[2567]))\\d{8}$"
    private var phonePattern: Pattern? = null

    /**
     * Returns a hidden phone number string
     */
    @JvmStatic
    fun maskPhoneNumber(phoneNumberParam: String?): String {
        var phoneNumber = phoneNumberParam ?: ""
        if (!NumberFormatter.isEmpty(phoneNumber)) {
            // Strings shorter than 8 characters are returned unmasked.
            if (phoneNumber.length < 8) {
                return phoneNumber
            }

            val sb = StringBuilder(phoneNumber)
            // Masks the four characters starting eight from the end, so "13812345678" becomes
            // "138****5678".
            sb.replace(sb.length - 8, sb.length - 4, "****")
            phoneNumber = sb.toString()
        }

        return phoneNumber
    }

    @JvmStatic
    fun isValidPhone(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            return false
        } else {
            val len = phone.length
            if (len == 11 && phone[0] == '1') {
                return matchesPhonePattern(phone)
            } else if (len == 14 && phone.startsWith("+861")) {
                // Drops the "+86", so "+8613812345678" is checked as "13812345678".
                val phoneNum = phone.substring(3, 14)
                return matchesPhonePattern(phoneNum)
            } else {
                return false
            }
        }
    }

    private fun matchesPhonePattern(phone: String): Boolean {
        if (phonePattern == null) {
            // Compiled only once and reused by later calls.
            phonePattern = Pattern.compile(phoneRegex)
        }
        return phonePattern!!.matcher(phone).matches()
    }

}
