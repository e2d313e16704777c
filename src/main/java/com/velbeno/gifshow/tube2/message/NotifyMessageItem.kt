/*
 * Renders one notification row from notifyView: it binds the avatar and cover images, attaches
 * click handlers for the head scheme and the content URL, then fills mLayout with styled text
 * blocks and a final time line. Each text item becomes a span string in getNotifyString, and
 * isNewLine and isSingleLine decide how items group into text views. All three read styleConfigs,
 * which is loaded once in init and keyed by each item's mStyleKey. onBind must store contentUrl
 * before building text, because getNotifyString uses it as the fallback link.
 */
package com.velbeno.gifshow.tube2.message

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.kwai.middleware.notify.model.NotifyStyleConfig
import com.kwai.middleware.notify.model.NotifyView
import com.kwai.middleware.notify.model.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.message.notify.NotifyStyleConfigs
import com.velbeno.gifshow.util.TimeFormatter
import com.velbeno.plugin.emotion.widget.EmojiTextView
import com.velbeno.utility.ViewUtils

class NotifyMessageItem : BasePresenter() {
    @JvmField
    var notifyView: NotifyView? = null
    /**
     * Fallback link for text items whose own mAction is empty; set in onBind before any span is
     * built.
     */
    private var contentUrl: String? = null
    private val avatar: KwaiImageView by bindView(TubeResources.ResourceId.avatar)
    private val cover: KwaiImageView by bindView(TubeResources.ResourceId.cover)
    private val mLayout: LinearLayout by bindView(TubeResources.ResourceId.textViewLayout)
    private val messageitem: RelativeLayout by bindView(TubeResources.ResourceId.message_item)
    /**
     * Style lookup keyed by mStyleKey; a missing key means plain black text, no new line and no
     * ellipsizing.
     */
    internal var styleConfigs: Map<String, NotifyStyleConfig>

    override fun onBind() {
        super.onBind()
        if (notifyView != null && notifyView!!.mHeadUrls != null) {
            // Each head URL string becomes one CDNUrl, and the whole list is passed to the avatar
            // in one bindUrls call.
            val mutableList : MutableList<CDNUrl>? = mutableListOf()
            for (s in notifyView!!.mHeadUrls) {
                mutableList!!.add(CDNUrl("", s))
            }
            avatar.bindUrls(mutableList)
        }
        if (notifyView == null || notifyView!!.mHeadScheme == null) {
        } else {
            avatar.setOnClickListener(HeadSchemeClickListener(notifyView!!.mHeadScheme, this))
        }
        if (notifyView == null || notifyView!!.mContentUrl == null) {
        } else {
            // Stored here, ahead of the text loop, so getNotifyString can link text items that
            // carry no action of their own.
            contentUrl = notifyView!!.mContentUrl
            messageitem.setOnClickListener(ContentUrlClickListener(notifyView!!.mContentUrl, this))
        }
        if (notifyView != null) {
            if (notifyView!!.mThumbnails != null) {
                val mutableList : MutableList<CDNUrl>? = mutableListOf()
                for (view in notifyView!!.mThumbnails) {
                    // Unlike the avatar URLs, thumbnails carry their own CDN value, which is
                    // passed through to CDNUrl.
                    mutableList!!.add(CDNUrl(view.mCdn, view.mUrl))
                }
                cover.bindUrls(mutableList)
            }
        }
        var textStr = SpannableStringBuilder()
        var singleLine = false
        // This one params object is reused for every text view added below.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Cleared first so that binding the same presenter again does not stack text views from
        // the previous bind.
        mLayout.removeAllViews()
        // Texts are joined into one line until a style asks for a new line, which starts a new text view
        if (notifyView != null && notifyView!!.mText != null) {
            for (item in notifyView!!.mText) {
                var newLine = isNewLine(item)
                // Example with items A, B (new-line style) and C: A gives "A ", B flushes "A "
                // into one view and starts "B ", and C, being last, is appended as "B C" and
                // forced to flush here, giving two text views.
                if (notifyView!!.mText.lastIndexOf(item) == notifyView!!.mText.size - 1 && !newLine) {
                    textStr = textStr.append(getNotifyString(item))
                    newLine=true
                    singleLine = isSingleLine(item)
                }
                if (!newLine) {
                    // Items without a new-line style are joined with a space into the current
                    // block.
                    textStr = textStr.append(getNotifyString(item)).append(" ")
                    singleLine = isSingleLine(item)
                } else {
                    // The pending block is emitted before the current item, so a new-line style
                    // item opens the next view instead of ending the previous one.
                    val emojiTextView = EmojiTextView(getContext())
                    // singleLine holds the flag of the last item added to the block, so that item
                    // decides whether the whole block is ellipsized.
                    if (singleLine) {
                        emojiTextView.setSingleLine(true)
                        emojiTextView.setEllipsize(TextUtils.TruncateAt.END)
                    }
                    emojiTextView.setText(textStr)
                    layoutParams.setMargins(ViewUtils.dpToPx(getContext(), 1.0f), 0, 0, 0)
                    emojiTextView.setLayoutParams(layoutParams)
                    emojiTextView.setMovementMethod(LinkMovementMethod.getInstance())
                    mLayout.addView(emojiTextView)
                    textStr.clear()
                    textStr = getNotifyString(item).append(" ")
                    singleLine = isSingleLine(item)
                }
                // A last item that itself has a new-line style was only placed in a fresh block by
                // the branch above, so that block is emitted here. With A and B (new-line style),
                // "A " is shown above and "B " here.
                if(notifyView!!.mText.lastIndexOf(item) == notifyView!!.mText.size - 1&&isNewLine(item)){
                    val emojiTextView = EmojiTextView(getContext())
                    if (isSingleLine(item)){
                        emojiTextView.setSingleLine(true)
                        emojiTextView.setEllipsize(TextUtils.TruncateAt.END)
                    }
                    emojiTextView.setText(textStr)
                    layoutParams.setMargins(ViewUtils.dpToPx(getContext(), 1.0f), 0, 0, 0)
                    emojiTextView.setLayoutParams(layoutParams)
                    emojiTextView.setMovementMethod(LinkMovementMethod.getInstance())
                    mLayout.addView(emojiTextView)
                }
            }
        }
        // The time line is appended after all text blocks and uses its own params with 4 dp top
        // and bottom margins.
        val timeView = EmojiTextView(getContext())
        if (notifyView != null) {
            timeView.setText(TimeFormatter.format(getContext(),notifyView!!.mTime))
            val timeLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            timeLayoutParams.setMargins(ViewUtils.dpToPx(getContext(), 1.0f), ViewUtils.dpToPx(getContext(), 4.0f), 0, ViewUtils.dpToPx(getContext(), 4.0f))
            timeView.setLayoutParams(timeLayoutParams)
            timeView.setTextColor(getResources()!!.getColor(TubeResources.Colors.tube_text_color_grey_light))
            mLayout.addView(timeView)
        }
    }

    /**
     * Builds the span string for one item: black text over its full length, bold when the style
     * says so, and a link when an action resolves.
     */
    private fun getNotifyString(textView: TextView): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        spannable.append(textView.mText)
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not styled.
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val notifyStyleConfig = styleConfigs[textView.mStyleKey]
        if (notifyStyleConfig != null && notifyStyleConfig.mBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        var action = textView.mAction
        // TextUtils.isEmpty treats null and "" alike, so either case falls back to the row's
        // contentUrl.
        if (TextUtils.isEmpty(textView.mAction)) {
            action = contentUrl
        }
        // If the scheme is not supported by UrlRouter, the text still shows but is not clickable.
        if (action != null&&UrlRouter.isSupportedScheme(action)) {
            spannable.setSpan(LinkClickableSpan(action, this, textView, spannable), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Returns true only when a config exists for the key and its mNewLine flag is set.
     */
    private fun isNewLine(textView: TextView): Boolean {
        return if (styleConfigs == null || styleConfigs[textView.mStyleKey] == null || !styleConfigs[textView.mStyleKey]!!
                        .mNewLine) {
            false
        } else true
    }

    /**
     * Returns true only when a config exists for the key and its mTextOverflow equals 1.
     */
    private fun isSingleLine(textView: TextView): Boolean {
        return if (styleConfigs == null || styleConfigs[textView.mStyleKey] == null || styleConfigs[textView.mStyleKey]!!
                        .mTextOverflow != 1) {
            false
        } else true
    }

    /**
     * Configs are read once per presenter instance, so later changes in NotifyStyleConfigs are not
     * seen by this item.
     */
    init {
        styleConfigs = NotifyStyleConfigs.getStyleConfigs()
    }

    /**
     * Link over a whole text item; a click opens the URL through UrlRouter using the presenter's
     * context.
     */
    class LinkClickableSpan(
            private val url: String, private val item: NotifyMessageItem, private val textView: TextView,
            private val spanned: SpannableStringBuilder) : ClickableSpan() {

        override fun onClick(widget: View) {
            UrlRouter.openUrl(item.getContext()!!,url)
        }

        /**
         * The style's color string replaces the current paint color only when it is present and
         * non-empty; Color.parseColor throws on a string it cannot parse. Underlining is turned
         * off for every link.
         */
        override fun updateDrawState(paint: TextPaint?) {
            if (item.styleConfigs[textView.mStyleKey] != null && item.styleConfigs[textView.mStyleKey]!!.mColor != null && item.styleConfigs[textView.mStyleKey]!!.mColor.isNotEmpty()) {
                paint?.color = Color.parseColor(item.styleConfigs[textView.mStyleKey]!!.mColor)
            }
            paint?.isUnderlineText = false
        }
    }

    /**
     * Avatar click handler; the scheme is checked against UrlRouter at click time, and an
     * unsupported scheme makes the click do nothing.
     */
    private class HeadSchemeClickListener(private val scheme: String, private val item: NotifyMessageItem) : View.OnClickListener {
        override fun onClick(v: View) {
            if (UrlRouter.isSupportedScheme(scheme)){
                UrlRouter.openUrl(item.getContext()!!,scheme)
            }
        }
    }

    /**
     * Click handler for the whole row; like the avatar handler, it opens the content URL only when
     * UrlRouter supports its scheme.
     */
    private class ContentUrlClickListener(private val url: String, private val item: NotifyMessageItem) : View.OnClickListener {
        override fun onClick(v: View) {
            if (UrlRouter.isSupportedScheme(url)){
                UrlRouter.openUrl(item.getContext()!!,url)
            }
        }
    }
}
