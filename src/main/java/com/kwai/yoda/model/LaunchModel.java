/*
 * Carries the settings a page is opened with. Callers fill a Builder, whose setters check each
 * value and silently keep the current one when it fails, and build() hands the Builder to the
 * private constructor. The constructor copies every Builder field, turns dataParams into a JSON
 * string, and packs eight settings into a second JSON string, mLaunchOptions. After construction,
 * setters restricted to the library group can still change fields, but they store values unchecked
 * and none of them rewrites mLaunchOptions, which keeps its build-time content unless
 * setLaunchOptions replaces it.
 */
package com.kwai.yoda.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.kwai.yoda.util.ColorUtil;

import java.io.Serializable;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 页面启动传参
 */
public class LaunchModel implements Serializable {

  private static final long serialVersionUID = -1335667910317272195L;
  private          boolean  mEnableLoading;
  private          String   mName;

  private boolean  mEnableErrorPage;
  private boolean  mEnableProgress;

  // 其他页面启动信息
  private String   mLaunchOptions;

  // 从容器传递给对应页面 JSON 内容
  private String              mDataParams;
  private String              mPhysicalBackBehavior;
  private String              mProgressBarColor;
  private String              mWebViewBgColor;
  private String              mTitleBarBgColor;
  private String              mStatusBarBgColor;
  private String              mStatusBarColorType;
  private String              mTopBarBorderColor;
  private String              mTopBarBgColor;
  private String              mTopBarPosition;
  private String              mTitleColor;
  private String              mTitle;
  private String              mSlideBackBehavior;
  private String              mBizId;

  private         Set<String> mHyIdSet;
  // 打开的页面 url
  private String              mUrl;

  /**
   * With a null builder every field keeps its Java default, so all strings, including mDataParams
   * and mLaunchOptions, stay null and the flags stay false; build() never passes null.
   */
  private LaunchModel(Builder builder) {
    if (builder != null) {
      mUrl = builder.url;
      mHyIdSet = builder.hyIdSet;
      mBizId = builder.bizId;
      mTitle = builder.title;
      mTitleColor = builder.titleColor;
      mName = builder.name;
      mTopBarPosition = builder.topBarPosition;
      mTopBarBgColor = builder.topBarBgColor;
      mTopBarBorderColor = builder.topBarBorderColor;
      mStatusBarColorType = builder.statusBarColorType;
      mStatusBarBgColor = builder.statusBarBgColor;
      mTitleBarBgColor = builder.titleBarBgColor;
      mWebViewBgColor = builder.webViewBgColor;
      mProgressBarColor = builder.progressBarColor;
      mSlideBackBehavior = builder.slideBackBehavior;
      mPhysicalBackBehavior = builder.physicalBackBehavior;
      mEnableLoading = builder.enableLoading;
      mEnableErrorPage = builder.enableErrorPage;
      mEnableProgress = builder.enableProgress;
      // A null dataParams becomes the empty object "{}", so a model from build() never reports
      // null data; a given object is stored as its compact JSON text.
      if (builder.dataParams == null) {
        mDataParams = new JSONObject().toString();
      } else {
        mDataParams = builder.dataParams.toString();
      }
      // Two keys differ from the field names: slideBackBehavior is stored as "onSlideBack" and
      // webViewBgColor as "webviewBgColor". On Android, JSONObject.put with a null value removes
      // the key, so a Builder with no title yields options without a "title" entry.
      JSONObject launchOptionsObject = new JSONObject();
      try {
        launchOptionsObject.put("titleColor", builder.titleColor);
        launchOptionsObject.put("statusBarColorType", builder.statusBarColorType);
        launchOptionsObject.put("onSlideBack", builder.slideBackBehavior);
        launchOptionsObject.put("title", builder.title);
        launchOptionsObject.put("webviewBgColor", builder.webViewBgColor);
        launchOptionsObject.put("topBarBorderColor", builder.topBarBorderColor);
        launchOptionsObject.put("topBarBgColor", builder.topBarBgColor);
        launchOptionsObject.put("topBarPosition", builder.topBarPosition);
      } catch (JSONException e) {
        // If a put throws, the trace is printed and the options gathered so far are still
        // serialized below, so the string can lack the later keys.
        e.printStackTrace();
      }
      mLaunchOptions = launchOptionsObject.toString();
    }
  }

  public String getUrl() {
    return mUrl;
  }

  /**
   * Returns the stored set itself, so changes made through it affect this model and any other
   * model holding the same set.
   */
  public Set<String> getHyIdSet() {
    return mHyIdSet;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getTitleColor() {
    return mTitleColor;
  }

  public String getName() {
    return mName;
  }

  public String getTopBarPosition() {
    return mTopBarPosition;
  }

  public String getTopBarBgColor() {
    return mTopBarBgColor;
  }

  public String getTopBarBorderColor() {
    return mTopBarBorderColor;
  }

  public String getStatusBarColorType() {
    return mStatusBarColorType;
  }

  public String getStatusBarBgColor() {
    return mStatusBarBgColor;
  }

  public String getTitleBarBgColor() {
    return mTitleBarBgColor;
  }

  public String getWebViewBgColor() {
    return mWebViewBgColor;
  }

  public String getProgressBarColor() {
    return mProgressBarColor;
  }

  public String getSlideBackBehavior() {
    return mSlideBackBehavior;
  }

  public String getPhysicalBackBehavior() {
    return mPhysicalBackBehavior;
  }

  public boolean isEnableLoading() {
    return mEnableLoading;
  }

  public boolean isEnableErrorPage() {
    return mEnableErrorPage;
  }

  public boolean isEnableProgress() {
    return mEnableProgress;
  }

  public String getBizId() {
    return mBizId;
  }

  /**
   * For a model from build() this is "{}" when no data was given; it is null only if setDataParams
   * later stores null.
   */
  public String getDataParams() {
    return mDataParams;
  }

  /**
   * Reflects the Builder values at build time; the setters below for title, colors, position and
   * slide-back change only their own fields, never this string.
   */
  public String getLaunchOptions() {
    return mLaunchOptions;
  }

  /**
   * Stores the value unchecked; like every setter below it accepts null and skips the validation
   * the Builder applies.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setUrl(String url) {
    mUrl = url;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setBizId(String bizId) {
    mBizId = bizId;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setHyIdSet(Set<String> mHyIdSet) {
    this.mHyIdSet = mHyIdSet;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitle(String title) {
    mTitle = title;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setName(String name) {
    mName = name;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitleColor(String titleColor) {
    mTitleColor = titleColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarPosition(String topBarPosition) {
    mTopBarPosition = topBarPosition;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarBgColor(String topBarBgColor) {
    mTopBarBgColor = topBarBgColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTopBarBorderColor(String topBarBorderColor) {
    mTopBarBorderColor = topBarBorderColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setStatusBarColorType(String statusBarColorType) {
    mStatusBarColorType = statusBarColorType;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setStatusBarBgColor(String statusBarBgColor) {
    mStatusBarBgColor = statusBarBgColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setTitleBarBgColor(String titleBarBgColor) {
    mTitleBarBgColor = titleBarBgColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setWebViewBgColor(String webViewBgColor) {
    mWebViewBgColor = webViewBgColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setProgressBarColor(String progressBarColor) {
    mProgressBarColor = progressBarColor;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setSlideBackBehavior(String slideBackBehavior) {
    mSlideBackBehavior = slideBackBehavior;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setPhysicalBackBehavior(String physicalBackBehavior) {
    mPhysicalBackBehavior = physicalBackBehavior;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableLoading(boolean enableLoading) {
    mEnableLoading = enableLoading;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableErrorPage(boolean enableErrorPage) {
    mEnableErrorPage = enableErrorPage;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setEnableProgress(boolean enableProgress) {
    mEnableProgress = enableProgress;
  }

  /**
   * Takes the text as given, without parsing it, so malformed JSON or null reaches getDataParams
   * unchanged.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setDataParams(String dataParams) {
    mDataParams = dataParams;
  }

  /**
   * Replaces the whole options string. The separate fields it mirrors are left as they are, so the
   * two can disagree after this call.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void setLaunchOptions(String launchOptions) {
    mLaunchOptions = launchOptions;
  }

  /**
   * Fields without setters are package-private or public, and callers assign them directly. The
   * defaults are white hex backgrounds, black title text, "default" top bar position and
   * slide-back, a "transparent" top bar border, a "dark" status bar type and "backOrClose"
   * physical back. The flags start false; title, name, bizId and progressBarColor start null.
   */
  public static final class Builder {
    String                progressBarColor;
    String                titleBarBgColor         = ColorUtil.toHexColor(Color.WHITE);
    String                statusBarBgColor        = ColorUtil.toHexColor(Color.WHITE);
    String                url;
    Set<String>           hyIdSet;
    public String         bizId;
    private String        title;
    private String        titleColor   = ColorUtil.toHexColor(Color.BLACK);
    public  String        name;
    private String        topBarPosition = "default";
    private String        topBarBgColor  = ColorUtil.toHexColor(Color.WHITE);
    private String        topBarBorderColor       = "transparent";
    private String        statusBarColorType      = "dark";
    private String        webViewBgColor          = ColorUtil.toHexColor(Color.WHITE);
    private String        slideBackBehavior       = "default";
    String                physicalBackBehavior    = "backOrClose";
    boolean               enableErrorPage;
    boolean               enableProgress;
    boolean               enableLoading;
    /**
     * Converted to text by the constructor, so changes made to this object after build() do not
     * reach the model.
     */
    public JSONObject     dataParams;
    public JSONObject     extraParams;

    /**
     * The url is stored as given; neither null nor its format is checked.
     */
    public Builder(String url) {
      this.url = url;
    }

    /** Opens the page with the offline package of this hybrid id. */
    public final Builder setHyId(String hyId) {
      // A null id leaves any earlier set untouched. Any other id replaces the set with a new
      // one-element mutable set, so a second call keeps only the newest id.
      if (hyId != null) {
        hyIdSet = new java.util.HashSet<>(java.util.Collections.singleton(hyId));
      }
      return this;
    }

    /**
     * Accepts any value; null removes the "title" key from the launch options JSON.
     */
    public final Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public final Builder setTitleColor(String titleColor) {
      // Values that ColorUtil.isHexColor rejects are dropped without notice, keeping the current
      // value, which starts as black.
      if (ColorUtil.isHexColor(titleColor)) {
        this.titleColor = titleColor;
      }
      return this;
    }

    public final Builder setTopBarPosition(String topBarPosition) {
      // Only "default", "fixed" and "none" are taken, compared case-sensitively, so "Fixed" or
      // null leaves the current value.
      if ("default".equals(topBarPosition)
              || "fixed".equals(topBarPosition)
              || "none".equals(topBarPosition)) {
        this.topBarPosition = topBarPosition;
      }
      return this;
    }

    public final Builder setStatusBarColorType(String statusBarColorType) {
      // Only null and "" are refused; any other text is accepted without checking it against known
      // types.
      if (!TextUtils.isEmpty(statusBarColorType)) {
        this.statusBarColorType = statusBarColorType;
      }
      return this;
    }

    public final Builder setTopBarBgColor(String topBarBgColor) {
      // A value that fails ColorUtil.isHexColor keeps the white default.
      if (ColorUtil.isHexColor(topBarBgColor)) {
        this.topBarBgColor = topBarBgColor;
      }
      return this;
    }

    public final Builder setTopBarBorderColor(String topBarBorderColor) {
      // Only a value that passes ColorUtil.isHexColor replaces the "transparent" default.
      if (ColorUtil.isHexColor(topBarBorderColor)) {
        this.topBarBorderColor = topBarBorderColor;
      }
      return this;
    }

    public final Builder setWebViewBgColor(String webViewBgColor) {
      // Unlike the top bar color setters, this one checks only for null or "" and not for a hex
      // format.
      if (!TextUtils.isEmpty(webViewBgColor)) {
        this.webViewBgColor = webViewBgColor;
      }
      return this;
    }

    public final Builder setSlideBackBehavior(String slideBackBehavior) {
      // Any non-empty string is accepted; null or "" keeps "default".
      if (!TextUtils.isEmpty(slideBackBehavior)) {
        this.slideBackBehavior = slideBackBehavior;
      }
      return this;
    }

    /**
     * Each call yields a new model from the Builder's current values, so one Builder can build
     * several models; these share one hyIdSet object unless setHyId is called between builds.
     */
    public final LaunchModel build() {
      return new LaunchModel(this);
    }
  }
}
