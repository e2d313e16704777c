/*
 * Immutable description of one event: name, optional session, page name and URL, type, priority,
 * retry counts and common params. builder() presets type 1, priority 0, retryCount 1, maxRetry 0
 * and default CommonParams, so only eventName must be supplied.
 */
package com.kwai.kanas.d;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Preconditions;

/**
 * 事件信息，包括扩展信息以及事件主要描述信息
 */
@AutoValue
public abstract class EventMeta {

  public static Builder builder() {
    return new AutoValue_EventMeta.Builder()
        .type(1)
        .priority(0)
        .retryCount(1)
        .maxRetry(0)
        .commonParams(CommonParams.builder().build());
  }

    /**
     * 事件名称
     *
     * @return 事件名称
     */
    public abstract String eventName();

    /**
     * sessionID
     *
     * @return sessionID
     */
    @Nullable
    public abstract String sessionId();

    /**
     * 编码
     *
     * @return 编码
     */
    public abstract int type();

    /**
     * 优先级
     *
     * @return 优先级
     */
    public abstract int priority();

  /**
   * 重试次数
   *
   * @return 重试次数
   */
  public abstract int retryCount();

  /**
   * 最大重试次数
   *
   * @return 最大重试次数
   */
  public abstract int maxRetry();

  /**
   * 页面名称
   *
   * @return 页面名称
   */
  @Nullable
  public abstract String pageName();

  /**
   * 页面URL
   * @return 页面URL
   */
  @Nullable
  public abstract String pageUrl();

  /**
   * 扩展参数
   *
   * @return 扩展参数
   */
  public abstract CommonParams commonParams();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder type(int type);

    public abstract Builder priority(int priority);

    public abstract Builder retryCount(int retryCount);

    public abstract Builder maxRetry(int maxRetry);

    public abstract Builder eventName(String eventName);

    public abstract Builder sessionId(@Nullable String sessionId);

    public abstract Builder pageName(@Nullable String pageName);

    public abstract Builder pageUrl(@Nullable String pageUrl);

    public abstract Builder commonParams(CommonParams commonParams);

    abstract EventMeta autoBuild();

    /**
     * Stores whatever BundleParser makes of the bundle as the session id, replacing any sessionId
     * set earlier; a later sessionId call replaces it in turn.
     */
    public final Builder bundle(@Nullable Bundle bundle) {
        return sessionId(BundleParser.parse(bundle));
    }

    /**
     * Building fails if eventName was never set, since it is the only property that is neither
     * preset nor nullable.
     */
    public final EventMeta build() {
      EventMeta eventMeta = autoBuild();
      Preconditions.checkAllNotNull(eventMeta.eventName());
      return eventMeta;
    }
  }
}
