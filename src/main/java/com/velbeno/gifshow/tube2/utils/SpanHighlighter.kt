package com.velbeno.gifshow.tube2.utils

import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.velbeno.gifshow.util.ScreenUtils
/**
 * 用 Spannable 给文本中的目标片段设置颜色与样式。
 */

object SpanHighlighter {

    /** 把整段 [text] 染成 [colorRes] 色。 */
    @JvmStatic
    fun highlightColor(text: Spannable, colorRes: Int, startIndex: Int, endIndex: Int) {
        applySpans(text, text.toString(), colorRes, 0)
    }

    /** 把 [text] 中首次出现的 [keyText] 染成 [colorRes] 色。 */
    @JvmStatic
    fun highlight(text: Spannable, keyText: String, colorRes: Int, startIndex: Int, endIndex: Int) {
        applySpans(text, keyText, colorRes, 0)
    }

    private fun applySpans(text: Spannable, keyText: String, colorRes: Int, style: Int) {
        val startIndex = text.indexOf(keyText)
        val endIndex = startIndex + keyText.length
        val colorSpan = ForegroundColorSpan(ScreenUtils.getColor(colorRes))
        text.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val styleSpan = StyleSpan(style)
        text.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
