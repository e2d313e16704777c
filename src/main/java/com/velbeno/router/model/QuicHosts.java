/*
 * Models a QUIC server setting read by Gson. A nested Hosts holds full Host objects straight from
 * JSON, so the ports come from the data, and a QuicConfig holds a failure count and a version.
 * equals compares only the config version and the host lists and leaves the failure count out. The
 * lists are compared through Host.equals, so its port-0 matching applies.
 */
package com.velbeno.router.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuicHosts implements Serializable {
    private static final long serialVersionUID = -8169965400501177092L;

    /**
     * Inside this file, Hosts names the nested class, not the top-level class in the same package.
     */
    @SerializedName("quic_list")
    public Hosts mHosts = new Hosts();

    @SerializedName("quic_config")
    public QuicConfig mQuicConfig = new QuicConfig();

    /**
     * This nested class shares its name with the top-level Hosts class but has no parse method.
     */
    public static class Hosts implements Serializable {
        private static final long serialVersionUID = -9204708784818142108L;

        @SerializedName("api")
        public List<Host> mApiHosts = new ArrayList();

        @SerializedName("gzone")
        public List<Host> mGzoneHosts = new ArrayList();

        @SerializedName("https")
        public List<Host> mHttpsHosts = new ArrayList();

        @SerializedName("live")
        public List<Host> mLiveHosts = new ArrayList();

        @SerializedName("redPack")
        public List<Host> mLiveRedPacketGrabHosts = new ArrayList();

        @SerializedName("ulog")
        public List<Host> mLogHosts = new ArrayList();

        @SerializedName("merchant")
        public List<Host> mMerchantHosts = new ArrayList();

        @SerializedName("pay")
        public List<Host> mPayHosts = new ArrayList();

        @SerializedName("pay_check")
        public List<Host> mPayCheckHosts = new ArrayList();

        @SerializedName("push")
        public List<Host> mPushHosts = new ArrayList();

        @SerializedName("ad")
        public List<Host> mAdHosts = new ArrayList();

        @SerializedName("redPackRain")
        public List<Host> mRedPackRainHosts = new ArrayList();

        @SerializedName("upload")
        public List<Host> mUploadHosts = new ArrayList();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Like the outer check, this rejects the top-level Hosts even when its lists hold the
            // same entries.
            if (!(obj instanceof Hosts)) {
                return false;
            }
            Hosts h = (Hosts) obj;
            // Objects.equals makes each pair null-safe, and List.equals compares Host by Host in
            // order. So [a.com:0] equals [a.com:443], but two lists with the same hosts in a
            // different order do not.
            return Objects.equals(mApiHosts, h.mApiHosts) && Objects.equals(mGzoneHosts, h.mGzoneHosts)
                    && Objects.equals(mHttpsHosts, h.mHttpsHosts) && Objects.equals(mLiveHosts, h.mLiveHosts)
                    && Objects.equals(mLiveRedPacketGrabHosts, h.mLiveRedPacketGrabHosts)
                    && Objects.equals(mLogHosts, h.mLogHosts) && Objects.equals(mMerchantHosts, h.mMerchantHosts)
                    && Objects.equals(mPayHosts, h.mPayHosts) && Objects.equals(mPayCheckHosts, h.mPayCheckHosts)
                    && Objects.equals(mPushHosts, h.mPushHosts) && Objects.equals(mAdHosts, h.mAdHosts)
                    && Objects.equals(mRedPackRainHosts, h.mRedPackRainHosts)
                    && Objects.equals(mUploadHosts, h.mUploadHosts);
        }
    }

    public static class QuicConfig implements Serializable {
        private static final long serialVersionUID = -8943137506747784101L;

        /**
         * The field initializers act as defaults. Gson keeps 1 and Integer.MAX_VALUE when the JSON
         * omits these keys, since the class has a no-argument constructor.
         */
        @SerializedName("failure_cnt")
        public int mFailureCnt = 1;

        @SerializedName("version")
        public int mVersion = Integer.MAX_VALUE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuicHosts)) {
            return false;
        }
        QuicHosts quicHosts = (QuicHosts) obj;
        // The nested Hosts class compares its lists element by element. If either
        // mQuicConfig or mHosts is null, this throws.
        return this.mQuicConfig.mVersion == quicHosts.mQuicConfig.mVersion && this.mHosts.equals(quicHosts.mHosts);
    }
}
