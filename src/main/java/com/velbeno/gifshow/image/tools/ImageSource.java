package com.velbeno.gifshow.image.tools;

/** 图片来源 */
public enum ImageSource {
  /** 列表封面 */
  FEED_COVER,
  /** 列表封面预加载 */
  FEED_COVER_PREFETCH,
  /** 列表用户头像 */
  FEED_AVATAR,
  /** 视频详情页封面 */
  DETAIL_COVER_VIDEO,
  /** 图片详情页封面 */
  DETAIL_COVER_IMAGE,
  /** 评论用户头像 */
  COMMENT_AVATAR,
  /** 评论图片 */
  COMMENT_AD_IMAGE,
  /** 上传图片 */
  CREATION_COVER
}
