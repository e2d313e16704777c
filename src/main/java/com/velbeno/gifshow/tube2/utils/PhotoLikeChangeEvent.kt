package com.velbeno.gifshow.tube2.utils

/**
 * 点赞 / 取消点赞事件。
 *
 * @param photoId 作品 id
 * @param isLiked true=被点赞；false=被取消点赞
 */
data class PhotoLikeChangeEvent(
    val photoId: String,
    val isLiked: Boolean,
)
