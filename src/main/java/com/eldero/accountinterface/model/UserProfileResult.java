/*
 * Gson wrapper whose single field holds the returned user profile.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

public final class UserProfileResult {

    @SerializedName("userProfile")
    public UserProfile userProfile;
}
