/*
 * Holds a configuration response that Gson fills from JSON, each field taken from the key in its
 * @SerializedName annotation: a degraded flag, a result code, one nested DomainInfo and a list of
 * BizInfo entries. Keys missing from the JSON leave objects null, flags false and numbers 0, so
 * readers must check nested values before using them.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppConfigParams implements Serializable {
  private static final long serialVersionUID = -6031536190483349147L;

  // 是否降级，true为降级
  @SerializedName("degraded")
  public boolean mDegraded;

  @SerializedName("result")
  public int mResultCode;

  @SerializedName("appConfig")
  public DomainInfo mDomainInfo;

  @SerializedName("bizConfigs")
  public List<BizInfo> mBizInfoList;


  public static class DomainInfo implements Serializable {
    private static final long serialVersionUID = -2752629899173987906L;
    @SerializedName("enableOfflinePackage")
    public boolean enableOfflinePackage;

    @SerializedName("injectCookies")
    public List<String> mInjectCookies;

    @SerializedName("enablePreloadWebView")
    public boolean enablePreloadWebView;

    @SerializedName("jsBridgeApi")
    public Map<String, List<String>> mJsBridgeApiMap;
  }

  public static class BizInfo implements Serializable {
    private static final long serialVersionUID = 4905620423973642558L;
    @SerializedName("bizId")
    public String mBizId;

    @SerializedName("url")
    public String mUrl;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value itself, such as a map
     * for an object or a list for an array.
     */
    @SerializedName("data")
    public Object mData;

    @SerializedName("version")
    public int mVersion;

    @SerializedName("bizName")
    public String mBizName;

    @SerializedName("launchOptions")
    public Map<String, Object> mLaunchOptionMap;
  }
}
