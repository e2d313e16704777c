/*
 * Abstract model for opening a WeChat business view. The share helper copies businessType and the
 * nullable extInfo into its request.
 */
package com.kwai.middleware.share.wechat;

import androidx.annotation.Nullable;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

/**
 * @see com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView.Req#businessType
 */
public abstract class WechatBusinessModel implements ShareExpandModel {

  /**
   * 业务名
   */
  public abstract String businessType();

  @Nullable
  public abstract String extInfo();
}
