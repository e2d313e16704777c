package com.velbeno.gifshow.tube2.widget.banner

/**
 * 滑动过程中的页面相关数据
 */
data class PageScrolleData(
    val position: Int,
    val positionOffset: Float,
    val positionOffsetPixels: Int
)
