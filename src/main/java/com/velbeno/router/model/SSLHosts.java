/*
 * Gson model for one list of HTTPS URL strings under the key https. equals is true when both lists
 * are null or when both are equal in order.
 */
package com.velbeno.router.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSLHosts implements Serializable {

    private static final long serialVersionUID = 7226908555612597394L;

    @SerializedName("https")
    public List<String> mHttpsUrls = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SSLHosts)) {
            return false;
        }
        SSLHosts other = (SSLHosts) obj;
        if (mHttpsUrls != null){
            if (!mHttpsUrls.equals(other.mHttpsUrls)) {
                return false;
            }
        } else if (other.mHttpsUrls != null) {
            return false;
        }

        // Reached only when the lists match or both are null.
        return true;
    }

}
