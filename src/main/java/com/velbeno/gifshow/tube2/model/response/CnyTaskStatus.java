/*
 * Gson fills these fields from the complete and rewardCount keys; absent keys leave false or 0.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.google.gson.annotations.SerializedName;

public final class CnyTaskStatus {
    @SerializedName("complete")
    public boolean complete;

    @SerializedName("rewardCount")
    public int rewardCount;
}
