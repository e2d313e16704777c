/*
 * One package entry that Gson fills from the annotated JSON keys. The type, load type and version
 * integers stay 0, and the strings stay null, when their key is absent.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HybridPackageInfo implements Serializable {
  private static final long serialVersionUID = 6877270382190209183L;

  @SerializedName("hyId")
  public String mHyId;

  @SerializedName("packageType")
  public int mPackageType;

  @SerializedName("loadType")
  public int mLoadType;

  @SerializedName("version")
  public int mVersion;

  @SerializedName("checksum")
  public String mChecksum;

  @SerializedName("packageUrl")
  public String mPackageUrl;
}
