/*
 * Payload of a hybrid package load event, built by YodaLogger.logHybridLoad and written as JSON
 * under the Gson keys shown. It holds one HybridRecord per package plus the summed size.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HybridLoadParams implements Serializable {

  private static final long serialVersionUID = 7980465017812302552L;

  @SerializedName("version")
  public String mVersion;

  @SerializedName("hybrid_list")
  public List<HybridRecord> mList;

  /**
   * Sum of mSize over the non-null records in mList.
   */
  @SerializedName("total_size")
  public long mTotalSize;

  public static class HybridRecord implements Serializable {
    private static final long serialVersionUID = -4334526014313249466L;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("hy_id")
    public String mHyId;

    /**
     * Gson writes an enum by its constant name, e.g. UNZIP_ERROR.
     */
    @SerializedName("result_type")
    public ResultType mResultType;

    @SerializedName("error_msg")
    public String mErrorMessage;

    @SerializedName("size")
    public long mSize;
  }
}
