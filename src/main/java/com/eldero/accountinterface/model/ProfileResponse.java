/*
 * Gson-mapped response whose only field holds the parsed userProfile object, which may be null.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

public final class ProfileResponse {

  @androidx.annotation.Nullable
  @SerializedName("userProfile")
  public UserProfile userProfile;

}
