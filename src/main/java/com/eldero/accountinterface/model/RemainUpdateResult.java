/*
 * Gson-mapped result holding the remainUpdateTimes count, which stays 0 when the JSON omits it.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

public final class RemainUpdateResult {

  @SerializedName("remainUpdateTimes")
  public int remainUpdateTimes;
}
