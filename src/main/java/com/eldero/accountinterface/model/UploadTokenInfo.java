/*
 * Gson model for an upload token reply: the token string and a list of endpoints, each with a
 * protocol, host and port.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model information for upload token
 */
public final class UploadTokenInfo {

    @SerializedName("uploadToken")
    public String uploadToken;
    /**
     * Stays null when the reply has no endpoints key, since Gson leaves absent fields unset.
     */
    @SerializedName("endpoints")
    public List<Endpoint> endpoints;

    public final class Endpoint {

        @SerializedName("protocol")
        public String protocol;

        @SerializedName("host")
        public String host;

        @SerializedName("port")
        public short port;
    }
}
