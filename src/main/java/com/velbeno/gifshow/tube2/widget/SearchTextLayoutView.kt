/*
 * Builds one centered, horizontal search-hint row: a small icon followed by single-line text that
 * is cut off with an ellipsis at the end. The icon drawable and the text colour depend on
 * SpringTaskHelper.isSpringActive(), which is checked only once at construction. The raw hint and
 * its index are kept so callers can read them through getHintText and getIndex.
 */
package com.velbeno.gifshow.tube2.widget

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.utils.SpringTaskHelper
import com.velbeno.utility.ViewUtils

class SearchTextLayoutView : LinearLayout {

    /**
     * 搜索框 hint 文字
     */
    var mText : String = ""
    var mShowPreText = false
    var mIndex : Int = 0


    /**
     * Delegates to the one-argument constructor first so the view exists before children are
     * added; the icon is added before the text, which fixes their left-to-right order.
     */
    constructor (context: Context, text: String, showPreText: Boolean, index: Int) : this(context) {
        val textView = TextView(context)
        val imageView = ImageView(context)
        this.mIndex = index
        this.mShowPreText = showPreText
        val drawable = if(SpringTaskHelper.isSpringActive()) resources.getDrawable(TubeResources.ResourceDrawable.home_search_spring) else resources.getDrawable(TubeResources.ResourceDrawable.home_search_normal)
        drawable.setBounds(0, 0, ViewUtils.dpToPx(context, 4f), 0)
        imageView.setImageDrawable(drawable)
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The 4dp right margin on the icon is the only spacing between the icon and the text.
        layoutParams.setMargins(0, 0, ViewUtils.dpToPx(context, 4f), 0)
        imageView.layoutParams = layoutParams
        addView(imageView)
        addView(textView)
        this.mText = text
        // mText keeps the hint without the prefix even when the prefix is displayed, so
        // getHintText never returns it.
        if(this.mShowPreText) {
            textView.text = "大家都在搜: $text"
        } else {
            textView.text = text
        }
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        textView.setTextColor(if(SpringTaskHelper.isSpringActive()) resources.getColor(TubeResources.ColorRes2.tube_text_color_alpha_spring) else resources.getColor(TubeResources.ColorRes2.tube_search_text_color))
    }

    constructor(context: Context) : super(context)

    fun getHintText(): String = mText

    fun getIndex(): Int = mIndex
}
