/*
 * Holds per-service server lists as Gson reads them: each JSON key gives a list of URL strings,
 * and each list has a matching final list of Host objects. The Host lists stay empty until parse()
 * rebuilds every one of them from its string list. So parse() has to run after deserialization,
 * and again after any string list changes. equals looks only at the string lists, so two instances
 * with equal URLs compare equal whether or not either has been parsed.
 */
package com.velbeno.router.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Hosts implements Serializable {
    private static final long serialVersionUID = -9090559585358180246L;
    /**
     * Each string list is public and can be replaced, including by a null from JSON. Each paired
     * Host list is final, so parse() refills it in place rather than replacing it.
     */
    @SerializedName("ad")
    public List<String> mAdUrls = new ArrayList();
    public final List<Host> mAdHosts = new ArrayList();
    @SerializedName("api")
    public List<String> mApiUrls = new ArrayList();
    public final List<Host> mApiHosts = new ArrayList();
    @SerializedName("gzone")
    public List<String> mGzoneUrls = new ArrayList();
    public final List<Host> mGzoneHosts = new ArrayList();
    @SerializedName("https")
    public List<String> mHttpsUrls = new ArrayList();
    public final List<Host> mHttpsHosts = new ArrayList();
    @SerializedName("live")
    public List<String> mLiveUrls = new ArrayList();
    public final List<Host> mLiveHosts = new ArrayList();
    @SerializedName("redPack")
    public List<String> mLiveRedPacketGrabUrls = new ArrayList();
    public final List<Host> mLiveRedPacketGrabHosts = new ArrayList();
    @SerializedName("ulog")
    public List<String> mLogUrls = new ArrayList();
    public final List<Host> mLogHosts = new ArrayList();
    @SerializedName("merchant")
    public List<String> mMerchantUrls = new ArrayList();
    public final List<Host> mMerchantHosts = new ArrayList();
    @SerializedName("pay")
    public List<String> mPayUrls = new ArrayList();
    public final List<Host> mPayHosts = new ArrayList();
    @SerializedName("pay_check")
    public List<String> mPayCheckUrls = new ArrayList();
    public final List<Host> mPayCheckHosts = new ArrayList();
    @SerializedName("push")
    public List<String> mPushUrls = new ArrayList();
    public final List<Host> mPushHosts = new ArrayList();
    @SerializedName("redPackRain")
    public List<String> mRedPackRainUrls = new ArrayList();
    public final List<Host> mRedPackRainHosts = new ArrayList();
    @SerializedName("upload")
    public List<String> mUploadUrls = new ArrayList();
    public final List<Host> mUploadHosts = new ArrayList();

    private void parseInternal(List<String> urls, List<Host> hosts) {
        // Clearing first makes repeated parse() calls replace entries rather than append them. A
        // null urls list makes the loop throw NullPointerException after the clear.
        hosts.clear();
        for (String url : urls) {
            // Null and empty strings are skipped. For example, ["a.com", "", "b.com"] yields two
            // Hosts, both with port 0, so isQuicProtocol returns false for each.
            if (!TextUtils.isEmpty(url)) {
                hosts.add(new Host(url));
            }
        }
    }

    /**
     * Covers all 13 string-to-Host pairs. Each pair is independent, so call order does not change
     * the result, but an exception on one list leaves the later lists unparsed.
     */
    public void parse() {
        parseInternal(this.mApiUrls, this.mApiHosts);
        parseInternal(this.mUploadUrls, this.mUploadHosts);
        parseInternal(this.mLogUrls, this.mLogHosts);
        parseInternal(this.mHttpsUrls, this.mHttpsHosts);
        parseInternal(this.mPayUrls, this.mPayHosts);
        parseInternal(this.mPayCheckUrls, this.mPayCheckHosts);
        parseInternal(this.mLiveUrls, this.mLiveHosts);
        parseInternal(this.mPushUrls, this.mPushHosts);
        parseInternal(this.mAdUrls, this.mAdHosts);
        parseInternal(this.mLiveRedPacketGrabUrls, this.mLiveRedPacketGrabHosts);
        parseInternal(this.mRedPackRainUrls, this.mRedPackRainHosts);
        parseInternal(this.mMerchantUrls, this.mMerchantHosts);
        parseInternal(this.mGzoneUrls, this.mGzoneHosts);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a Hosts, null included, is unequal. The nested Hosts of QuicHosts
        // is a different class and never matches here.
        if (!(obj instanceof Hosts)) {
            return false;
        }
        Hosts hosts = (Hosts) obj;
        // Each block treats two null lists as equal and a single null as different, then uses
        // List.equals, which is order-sensitive: ["a","b"] and ["b","a"] differ.
        if (this.mLiveUrls != null) {
            if (!this.mLiveUrls.equals(hosts.mLiveUrls)) {
                return false;
            }
        } else if (hosts.mLiveUrls != null) {
            return false;
        }
        if (this.mApiUrls != null) {
            if (!this.mApiUrls.equals(hosts.mApiUrls)) {
                return false;
            }
        } else if (hosts.mApiUrls != null) {
            return false;
        }
        if (this.mUploadUrls != null) {
            if (!this.mUploadUrls.equals(hosts.mUploadUrls)) {
                return false;
            }
        } else if (hosts.mUploadUrls != null) {
            return false;
        }
        if (this.mLogUrls != null) {
            if (!this.mLogUrls.equals(hosts.mLogUrls)) {
                return false;
            }
        } else if (hosts.mLogUrls != null) {
            return false;
        }
        if (this.mHttpsUrls != null) {
            if (!this.mHttpsUrls.equals(hosts.mHttpsUrls)) {
                return false;
            }
        } else if (hosts.mHttpsUrls != null) {
            return false;
        }
        if (this.mPayUrls != null) {
            if (!this.mPayUrls.equals(hosts.mPayUrls)) {
                return false;
            }
        } else if (hosts.mPayUrls != null) {
            return false;
        }
        if (this.mPushUrls != null) {
            if (!this.mPushUrls.equals(hosts.mPushUrls)) {
                return false;
            }
        } else if (hosts.mPushUrls != null) {
            return false;
        }
        if (this.mAdUrls != null) {
            if (!this.mAdUrls.equals(hosts.mAdUrls)) {
                return false;
            }
        } else if (hosts.mAdUrls != null) {
            return false;
        }
        if (this.mMerchantUrls != null) {
            if (!this.mMerchantUrls.equals(hosts.mMerchantUrls)) {
                return false;
            }
        } else if (hosts.mMerchantUrls != null) {
            return false;
        }
        if (this.mLiveRedPacketGrabUrls != null) {
            if (!this.mLiveRedPacketGrabUrls.equals(hosts.mLiveRedPacketGrabUrls)) {
                return false;
            }
        } else if (hosts.mLiveRedPacketGrabUrls != null) {
            return false;
        }
        if (this.mRedPackRainUrls != null) {
            if (!this.mRedPackRainUrls.equals(hosts.mRedPackRainUrls)) {
                return false;
            }
        } else if (hosts.mRedPackRainUrls != null) {
            return false;
        }
        if (this.mGzoneUrls != null) {
            if (!this.mGzoneUrls.equals(hosts.mGzoneUrls)) {
                return false;
            }
        } else if (hosts.mGzoneUrls != null) {
            return false;
        }
        // The last list decides the result directly, since every earlier list has already matched.
        if (this.mPayCheckUrls != null) {
            return this.mPayCheckUrls.equals(hosts.mPayCheckUrls);
        }
        return hosts.mPayCheckUrls == null;
    }
}
