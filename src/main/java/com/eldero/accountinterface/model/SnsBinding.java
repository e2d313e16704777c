/*
 * Gson-mapped binding data: a bound phone string plus an optional list of bound social accounts,
 * each pairing a snsName with a nickName.
 */
package com.eldero.accountinterface.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SnsBinding {

  @SerializedName("bindPhone")
  public String bindPhone;

  /**
   * Null when the JSON has no bindSnsName entry.
   */
  @Nullable
  @SerializedName("bindSnsName")
  public List<SnsBindItem> bindSnsName;

  public final class SnsBindItem {

    @SerializedName("snsName")
    public String snsName;

    @SerializedName("nickName")
    public String nickName;
  }
}
