/*
 * Gson model carrying one string read from the tsp_code JSON key.
 */
package com.velbeno.router.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestSpeedResponse implements Serializable {
    private static final long serialVersionUID = -1441753245921729590L;

    @SerializedName("tsp_code")
    public String mTestSpeedCode;
}
