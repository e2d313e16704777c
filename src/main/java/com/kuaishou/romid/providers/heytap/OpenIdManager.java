/*
 * Holds the state shared with HeyTapIdSupplier for one process-wide binding to the open-ID
 * service: the bound interface, the latch released by the connect callback, the caller to notify
 * and the supported flag. The supplier fills link, context and supported, binds with connection,
 * and then calls notifyResult. getIdentifier then caches the app's package name and a SHA1 hex
 * hash of its first signing certificate. It sends both with a scope string through the bound
 * interface and turns every failure into an empty string.
 */
package com.kuaishou.romid.providers.heytap;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.kuaishou.dfp.common.log.Logger;
import com.kuaishou.romid.providers.IdProvider;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public final class OpenIdManager {

    public OpenIdInterface service = null;
    public String packageName = null;
    public String signatureHash = null;
    /**
     * Has a count of one and is created once with the singleton, so after the first countDown any
     * later await returns at once.
     */
    CountDownLatch connectLatch = new CountDownLatch(1);
    IdProvider link;
    Context context;
    ServiceConnection connection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // Set before the latch is released, so the thread waking in initialize sees the
                // interface.
                OpenIdManager.this.service = OpenIdInterface.Stub.asInterface(binder);
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
            } catch (Throwable th) {
            }
        }


        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect; getIdentifier then throws on the null service and returns ""
            // from its catch.
            OpenIdManager.this.service = null;
        }
    };
    /**
     * Written by HeyTapIdSupplier.initialize from isServiceInstalled; while it is false,
     * getIdentifier returns "" without a remote call.
     */
    boolean supported = false;


    /**
     * Forwards the bind outcome to link; if link is not yet set, the resulting exception is only
     * logged.
     */
    void notifyResult(boolean hasService) {
        try {
            if (hasService) {
                link.onConnected(service);
            } else {
                link.onFailure();
            }
        } catch (Throwable e) {
            Logger.log(e);
        }
    }

    public static OpenIdManager getInstance() {
        return InstanceHolder.instance;
    }

    @SuppressLint("NewApi")
    public static boolean isServiceInstalled(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 0);
            if (Build.VERSION.SDK_INT >= 28) {
                return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
            }
            return packageInfo != null && packageInfo.versionCode > 0;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(e);
            return false;
        }
    }

    public final boolean isSupported() {
        return supported;
    }

    public final String getIdentifier(final Context context, final String scope) {
        try {
            if (!isSupported()) {
                return "";
            }
            /**
             * 获取包名
             */
            if (TextUtils.isEmpty(packageName)) {
                // Cached after the first successful lookup, so a context passed on later calls is
                // not consulted for it again.
                packageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signatureHash)) {
                String hash = null;
                Signature[] signatures = null;
                try {
                    // GET_SIGNATURES requests the signatures array; only the first signature is
                    // hashed.
                    signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.log(e);
                }

                if (signatures != null && signatures.length > 0) {
                    int i = 0;
                    byte[] toByteArray = signatures[0].toByteArray();
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA1");
                        if (instance != null) {
                            byte[] digest = instance.digest(toByteArray);
                            StringBuilder stringBuilder = new StringBuilder();
                            int length = digest.length;

                            // two lowercase hex digits per digest byte
                            while (i < length) {
                                // OR-ing with 256 always yields three hex digits, so substring(1,
                                // 3) keeps a leading zero: byte 0x0A becomes 0x10A, "10a", then
                                // "0a".
                                stringBuilder.append(Integer.toHexString(digest[i] & 255 | 256).substring(1, 3));
                                i++;
                            }
                            hash = stringBuilder.toString();
                        }
                    } catch (Throwable e) {
                        Logger.log(e);
                    }
                }
                // Stays null when signatures are missing or hashing fails, so the next call tries
                // again.
                signatureHash = hash;
            }
            // All three values are needed for the query; if any is empty, "" is returned without a
            // binder call.
            if (TextUtils.isEmpty(signatureHash) || TextUtils.isEmpty(scope)
                    || TextUtils.isEmpty(packageName)) {
                return "";
            }

            String queryId = service.queryId(packageName, signatureHash, scope);
            // A null or empty reply is normalised to "".
            if (TextUtils.isEmpty(queryId)) {
                queryId = "";
            }
            return queryId;
        } catch (Throwable e) {
            Logger.log(e);
        }

        return "";
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, on the first getInstance call, giving one
         * shared instance per process.
         */
        private static OpenIdManager instance = new OpenIdManager();
    }
}
