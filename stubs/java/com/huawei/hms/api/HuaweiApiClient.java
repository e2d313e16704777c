// Stand-in for the Huawei HMS SDK client (not served by any registry). Without Huawei Mobile
// Services a connection never succeeds: connect() reports a failure with SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    private final ConnectionCallbacks mCallbacks;
    private final OnConnectionFailedListener mFailedListener;

    HuaweiApiClient(Builder builder) {
        mCallbacks = builder.mCallbacks;
        mFailedListener = builder.mFailedListener;
    }

    public void connect() {
        if (mFailedListener != null) {
            mFailedListener.onConnectionFailed(new ConnectionResult(HuaweiApiAvailability.SERVICE_MISSING));
        }
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        ConnectionCallbacks mCallbacks;
        OnConnectionFailedListener mFailedListener;

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
