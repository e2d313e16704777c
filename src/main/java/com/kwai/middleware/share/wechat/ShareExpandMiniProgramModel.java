/*
 * Abstract, serializable description of a WeChat mini-program share target. It is carried as a
 * share message's expand model, and the share helper reads userName, path and type when it builds
 * a mini-program object.
 */
package com.kwai.middleware.share.wechat;

import com.kwai.middleware.sharekit.model.ShareExpandModel;

import java.io.Serializable;

/**
 * @see com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
 */
public abstract class ShareExpandMiniProgramModel implements ShareExpandModel, Serializable {
  private static final long serialVersionUID = 7240277354210764406L;

  /**
   * Starts a builder with withShareTicket set to false and type set through the builder's own type
   * method. userName and path are left null.
   */
  public static ShareExpandMiniProgramModel.Builder builder() {
    AutoValue_ShareExpandMiniProgramModel.AutoValueBuilder builder =
        new AutoValue_ShareExpandMiniProgramModel.AutoValueBuilder();
    builder.withShareTicket = Boolean.FALSE;
    return builder.type(0);
  }

  public abstract String userName();

  public abstract String path();

  public abstract boolean withShareTicket();

  public abstract int type();

  public abstract ShareExpandMiniProgramModel.Builder toBuilder();

  public abstract static class Builder {
    public abstract ShareExpandMiniProgramModel.Builder type(int type);
  }
}
