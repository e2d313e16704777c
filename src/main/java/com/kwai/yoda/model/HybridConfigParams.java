/*
 * Gson-filled response pairing an integer result code with a list of HybridPackageInfo entries,
 * keyed by the annotated JSON names.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HybridConfigParams implements Serializable {
  private static final long serialVersionUID = -4876422941386252973L;
  @SerializedName("result")
  public int mResultCode;

  @SerializedName("hybridPackages")
  public List<HybridPackageInfo> mPackageInfoList;
}
