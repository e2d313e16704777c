/*
 * Renders notify text items as rows of rich text inside the child layout bound from
 * textViewLayout. onFinishInflate groups consecutive items into one SpannableStringBuilder per row
 * and starts a new row when an item's style sets mNewLine. Each row is added as a platform
 * TextView with link movement. Styling comes from styleConfigs keyed by mStyleKey: black text,
 * optional bold, optional single-line ellipsis, and a click span for supported actions, coloured
 * by ActionClickableSpan.
 */
package com.velbeno.gifshow.tube2.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.kwai.middleware.notify.model.NotifyStyleConfig
import com.kwai.middleware.notify.model.TextView
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils

class messageLinearLayout : LinearLayout {
    /**
     * An item whose key is missing stays black, non-bold and multi-line, and never forces a new
     * row.
     */
    private var styleConfigs : Map<String, NotifyStyleConfig> = mapOf()
    /**
     * Items are rendered in list order; an empty list produces no rows.
     */
    private var textViews : List<TextView> = emptyList()
    private val mLayout: LinearLayout by ViewBinder.bindView(this, TubeResources.ResourceId.textViewLayout)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after inflation because mLayout is one of the inflated children; removeAllViews clears
     * any earlier rows before rebuilding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        var spannableStringBuilder = SpannableStringBuilder()
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mLayout.removeAllViews()
        var isEllipsize = false
        for (notifyText in textViews) {
            // A newline item closes the row built so far and starts the next row with itself.
            var isNewLine = shouldStartNewLine(notifyText)
            // the last item always flushes the current line
            if(textViews.lastIndexOf(notifyText) == textViews.size - 1 && !isNewLine) {
                spannableStringBuilder = spannableStringBuilder.append(
                    buildNotifyText(
                        notifyText
                    )
                )
                isEllipsize = isTextOverflowEllipsis(notifyText)
                isNewLine = true
            }
            // Flushes the pending row, single-line when the most recently appended item has
            // mTextOverflow 1. For items A, B(newline), C: "A " becomes row one, B starts row two,
            // and C is appended at the last-item flush, giving "B C".
            if(isNewLine) {
                val textView = android.widget.TextView(context)
                if(isEllipsize) {
                    (textView as android.widget.TextView).isSingleLine = true
                    (textView as android.widget.TextView).ellipsize = TextUtils.TruncateAt.END
                }
                (textView as android.widget.TextView).text = spannableStringBuilder
                layoutParams.setMargins(
                    ViewUtils.dpToPx(
                        context,
                        1.0f
                    ), 0, 0, 0
                )
                textView.setLayoutParams(layoutParams)
                textView.movementMethod = LinkMovementMethod.getInstance()
                mLayout.addView(textView)
                spannableStringBuilder.clear()
                // The flushed text is cleared, and the current item starts the next row with a
                // trailing space as separator.
                spannableStringBuilder = buildNotifyText(notifyText).append(" ")
                isEllipsize = isTextOverflowEllipsis(notifyText)
            } else {
                spannableStringBuilder = spannableStringBuilder.append(buildNotifyText(notifyText))
                spannableStringBuilder = spannableStringBuilder.append(" ")
                isEllipsize = isTextOverflowEllipsis(notifyText)
            }
            // A final newline item has only been used to start a row and not shown yet, so it gets
            // its own row here, ellipsized by its own style.
            if(textViews.lastIndexOf(notifyText) == textViews.size - 1 && shouldStartNewLine(notifyText)) {
                val textView = android.widget.TextView(context)
                if(isTextOverflowEllipsis(notifyText)) {
                    textView.isSingleLine = true
                    textView.ellipsize = TextUtils.TruncateAt.END
                }
                textView.text = spannableStringBuilder
                layoutParams.setMargins(
                    ViewUtils.dpToPx(
                        context,
                        1.0f
                    ), 0, 0, 0
                )
                textView.setLayoutParams(layoutParams)
                textView.movementMethod = LinkMovementMethod.getInstance()
                mLayout.addView(textView)
            }
        }
    }

    /**
     * 是否另起一行
     */
    private fun shouldStartNewLine(notifyText: TextView):Boolean {
        // True only when the config exists and mNewLine is true; a null flag counts as false.
        return styleConfigs?.get(notifyText.mStyleKey)?.mNewLine !=null && styleConfigs?.get(notifyText.mStyleKey)?.mNewLine == true
    }

    /**
     * 文字是否单行省略
     */
    private fun isTextOverflowEllipsis(notifyText: TextView): Boolean {
        // Only an mTextOverflow value of 1 turns on single-line end ellipsis.
        return styleConfigs?.get(notifyText.mStyleKey)?.mTextOverflow !=null && styleConfigs?.get(notifyText.mStyleKey)?.mTextOverflow == 1
    }

    /**
     * Every span covers the whole item text. Black is always applied, bold only when configured,
     * and a click span only when UrlRouter.isSupportedScheme accepts the action, so a null or
     * unsupported action stays plain text.
     */
    private fun buildNotifyText(notifyText: TextView): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val text: String? = notifyText!!.mText
        builder.append(text)
        builder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //默认背景也不设置，黑色letter
        if(styleConfigs[notifyText.mStyleKey] != null) {
            if (styleConfigs[notifyText.mStyleKey]!!.mBold)
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }

        val actionString = notifyText!!.mAction
        actionString?.takeIf { UrlRouter.isSupportedScheme(it) }?.let {
            builder.setSpan(
                ActionClickableSpan(it, this, notifyText, builder),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    class ActionClickableSpan(
        private val action: String,
        private val layout: messageLinearLayout,
        private val textView: TextView,
        private val builder: SpannableStringBuilder
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            UrlRouter.openUrl(layout.context!!, action)
        }

        /**
         * Replaces the link colour with the config's mColor when present, which must be a string
         * Color.parseColor accepts, and removes the underline.
         */
        override fun updateDrawState(ds: TextPaint?) {
            layout.styleConfigs[textView.mStyleKey]?.let {
                if (it.mColor != null) {
                    ds?.color = Color.parseColor(it.mColor)
                }
            }
            ds?.isUnderlineText = false
        }
    }
}
