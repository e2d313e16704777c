package com.velbeno.gifshow.tube2.share

/**
 * @property title 分享标题
 * @property content 分享内容
 * @property imagePath 分享图片的本地路径
 * @property shareLink 实际分享链接
 */
class ShareModel {
    var title: String? = null
    var content: String? = null
    /**
     * Empty rather than null, so it can always be passed on as a local image path.
     */
    var imagePath = ""
    var shareLink: String? = null
}
