/*
 * Extends the bridge settings with navigation button drawables and an optional OkHttpClient for
 * downloads. Both constructors are private, so instances come only from
 * YodaInitConfigBuilder.build(). That method passes the builder up to BridgeInitConfig, then
 * copies the builder's own fields.
 */
package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

import okhttp3.OkHttpClient;

/**
 * Yoda 初始化配置
 */
@Keep
public class YodaInitConfig extends BridgeInitConfig {
  @DrawableRes
  private int mShareButtonDrawable;
  @DrawableRes
  private int mBackButtonDrawable;
  @DrawableRes
  private int mCloseButtonDrawable;
  @DrawableRes
  private int mCustomButtonDrawable;

  /**
   * 用于下载的 HttpClient
   */
  private OkHttpClient mDownloadHttpClient;

  private YodaInitConfig() {
  }

  private YodaInitConfig(YodaInitConfigBuilder yodaInitConfigBuilder) {
    super(yodaInitConfigBuilder);

    mShareButtonDrawable = yodaInitConfigBuilder.shareButtonDrawable;
    mBackButtonDrawable = yodaInitConfigBuilder.backButtonDrawable;
    mCloseButtonDrawable = yodaInitConfigBuilder.closeButtonDrawable;
    mCustomButtonDrawable = yodaInitConfigBuilder.customButtonDrawable;
    mDownloadHttpClient = yodaInitConfigBuilder.downloadHttpClient;
  }

  @DrawableRes
  public int getShareButtonDrawable() {
    return mShareButtonDrawable;
  }

  @DrawableRes
  public int getBackButtonDrawable() {
    return mBackButtonDrawable;
  }

  @DrawableRes
  public int getCloseButtonDrawable() {
    return mCloseButtonDrawable;
  }

  @DrawableRes
  public int getCustomButtonDrawable() {
    return mCustomButtonDrawable;
  }

  public OkHttpClient getDownloadHttpClient() {
    return mDownloadHttpClient;
  }

  public static final class YodaInitConfigBuilder extends BridgeInitConfigBuilder {
    @DrawableRes
    int shareButtonDrawable = R.drawable.nav_btn_share_button;
    @DrawableRes
    int backButtonDrawable = R.drawable.nav_btn_back_button;
    @DrawableRes
    int closeButtonDrawable = R.drawable.nav_btn_close_black;
    /**
     * The custom button defaults to the same drawable as the back button.
     */
    @DrawableRes
    int customButtonDrawable = R.drawable.nav_btn_back_button;

    /**
     * 用于下载的 HttpClient
     */
    OkHttpClient downloadHttpClient;

    public YodaInitConfigBuilder(Application application) {
      super(application);
    }

    /**
     * Returns the builder so calls can be chained before build().
     */
    public final YodaInitConfigBuilder resetDebugLevel(int debugLevel) {
      this.debugLevel = debugLevel;
      return this;
    }

    /**
     * Each call makes a new config from the builder's current values, so one builder can produce
     * several configs.
     */
    public YodaInitConfig build() {
      return new YodaInitConfig(this);
    }
  }
}
