/*
 * Gson-mapped response description, restricted to the library group: an integer status, content
 * type and encoding strings, and a map of header names to values.
 */
package com.kwai.yoda.model;

import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainFestContentParam implements Serializable {
  private static final long serialVersionUID = -1577890956897677260L;

  /**
   * Unlike "headers", these keys are capitalized and hyphenated and must match the JSON exactly.
   */
  @SerializedName("Status")
  public int mStatus;

  @SerializedName("Content-Type")
  public String mContentType;
  
  @SerializedName("Content-Encoding")
  public String mContentEncoding;

  @SerializedName("headers")
  public Map<String, String> mHeaderMap;
}
