package com.kwai.middleware.share.wechat;

import androidx.annotation.Nullable;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

/**
 * 微信业务接口的数据模型
 */
public abstract class WechatBusinessExpandModel implements ShareExpandModel {

    /**
     * 业务类型
     */
    public abstract String getBusinessType();

    /**
     * 跳转携带的参数
     */
    @Nullable
    public abstract String getExtInfo();
    
}
