/*
 * Gson model holding one int count; an absent key leaves it at 0.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

/**
 * Remaining number of profile updates allowed.
 */
public final class UpdateTimesInfo {

    @SerializedName("remainUpdateTimes")
    public int remainUpdateTimes;
}
