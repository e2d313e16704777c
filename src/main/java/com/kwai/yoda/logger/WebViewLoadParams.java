/*
 * Payload of a web view load event, filled by YodaLogger.logWebViewLoad from the web view's state
 * and written as JSON under the Gson keys shown.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewLoadParams implements Serializable {

  private static final long serialVersionUID = -5569711628259780007L;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("version")
  public String mVersion;

  @SerializedName("biz_id")
  public String mBizId;

  @SerializedName("status")
  public int mStatus;

  @SerializedName("result_type")
  public ResultType mResultType;

  /**
   * True when the web view had not already loaded a page.
   */
  @SerializedName("first_load")
  public boolean mFirstLoad;

  @SerializedName("error_msg")
  public String mErrorMessage;

  /**
   * Timing points ordered by ascending timestamp, since the logger sorts them and then copies them
   * into a LinkedHashMap.
   */
  @SerializedName("time_data")
  public Map<String, Long> mTimeDataList;

  @SerializedName("files")
  public ConcurrentHashMap mResourceFileInfoMap;

  @SerializedName("matched_memory_cache")
  public boolean mMatchedMemoryCache;

  /**
   * Distinct non-empty hyIds taken from the entries of mResourceFileInfoMap.
   */
  @SerializedName("matched_hybrid_package")
  public List<String> mMatchedHyIdList;

  @SerializedName("webview_type")
  public String mWebViewType;

  @SerializedName("start_timestamp")
  public long mStartTimestamp;

  public static class ResourceFileInfo implements Serializable {
    private static final long serialVersionUID = 1273836601065954226L;

    @SerializedName("hy_id")
    public String mHyId;

    @SerializedName("source")
    public int mSource;
  }
}
