package com.velbeno.gifshow.tube2.utils

/**
 * 选集列表的排序偏好。
 *
 * @param reverse 是否倒序
 */
data class SeriesOrder(
    val reverse: Boolean,
)
