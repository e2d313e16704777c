/*
 * Gson-mapped entry for one SDK's name and version, with flags for whether to prompt and whether
 * the upgrade may be ignored.
 */
package com.kwai.middleware.azeroth.upgrade;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SdkUpgradeInfo implements Serializable {

    public SdkUpgradeInfo() {

    }

    public SdkUpgradeInfo(String sdkName, String sdkVersion) {
        mSdkName = sdkName;
        mSdkVersion = sdkVersion;
    }

    @SerializedName("name")
    public String mSdkName;
    @SerializedName("version")
    public String mSdkVersion;
    @SerializedName("prompt")
    public boolean mIsPrompt = true;
    /**
     * The defaults apply when the JSON omits a key; false marks the upgrade as forced.
     */
    @SerializedName("ignore")
    public boolean mIsIgnore = true;
}
