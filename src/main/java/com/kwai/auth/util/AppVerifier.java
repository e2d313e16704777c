/*
 * Checks whether one hard-coded external package is installed and signed with an expected
 * signature, and reads an integer API level from that package's manifest metadata.
 * isKwaiAuthorized combines the install check with the signature check. Because the &&
 * short-circuits, signatures are read only when the package is found. Package-manager failures are
 * swallowed and turned into false, null or 0 instead of being thrown.
 */
package com.kwai.auth.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

/**
 * AppVerifier
 */
public final class AppVerifier {

    /**
     * Returns null for an empty name, an unknown package or missing package info; otherwise
     * returns the signature array requested with GET_SIGNATURES.
     */
    private static Signature[] getSignatures(Context context, String packageName) {
        if (packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            return null;
        }
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.signatures;
    }

    /**
     * Get kwai api level int.
     *
     * @param context context
     * @return kwai api level
     */
    public static int getKwaiApiLevel(Context context) {
        // Stays 0 when the package is not installed, has no metadata bundle, or lacks the key.
        int apiLevel = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    "com.smile.gifmaker", PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                apiLevel = bundle.getInt("authorizationSdkVersionNumber", 0);
            }
            new StringBuilder("kwai api level is ").append(apiLevel);
        } catch (PackageManager.NameNotFoundException e) {
            new StringBuilder("get kwai api level failed, ").append(e);
        }
        return apiLevel;
    }

    /**
     * Flag 0 asks for no extra package detail, because only whether lookup succeeds matters here.
     */
    private static boolean isKwaiInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return packageInfo != null;
    }

    private static boolean hasValidSignature(Context context) {
        // Expected signature as lowercase Signature.toCharsString()
        final String validSignature = "3082024f308201b8a00302010202044e269662300d06092a864886f70d0101050500306b310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e6731133011060355040a130a686563616f2e696e666f31133011060355040b130a686563616f2e696e666f310e300c0603550403130563616f68653020170d3131303732303038343833345a180f32303636303432323038343833345a306b310b300906035504061302434e3110300e060355040813076265696a696e673110300e060355040713076265696a696e6731133011060355040a130a686563616f2e696e666f31133011060355040b130a686563616f2e696e666f310e300c0603550403130563616f686530819f300d06092a864886f70d010101050003818d003081890281810093bce2a30779500e3a3160ce5b557f3fa34df50df25ac1ae38c181c8ad94e4709d00afbc532d27ccfd4a92c8f1bd5b19c1f04f37b8230020035e33eb39de2d482ad4c043f251fb08007cb3eac4a348e140a817784195f0fbafc7480c90f76ef966d220abd9c4ab3d246276c98ce6d77a7fcc4f451ae89eb387d9bff521898d970203010001300d06092a864886f70d0101050500038181001ce4eb9f42d76dfc4e0f5da07bc3efae2cf98b47a39790d35407f3aeb6b554cadd65e84c7252046b3ab72b2dfc86f0892e28fee3e6e4e801093e3a4f29bc560762d33839ceb29385583ded64548f245977d61925543dda7ac3d34e8153a88f9846f446ff96d4877ad808280bbd7c43b9bf5feea3dd8d6bd179bc8cf29f949163";
        String rightChars;
        Signature[] signatures = AppVerifier.getSignatures(context, "com.smile.gifmaker");
        // A null or empty array is treated as an invalid signature.
        if (signatures == null || signatures.length == 0) {
            return false;
        }
        // One match among the package's signatures is enough; each one is lowercased before being
        // compared with the stored text.
        for (int i = 0; i < signatures.length; i++) {
            rightChars = signatures[i].toCharsString();
            rightChars = rightChars.toLowerCase();
            if (validSignature.equals(rightChars)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Use this method to check whether kwai is legal.
     *
     * @param context context
     * @return true if authorized.
     */
    public static boolean isKwaiAuthorized(Context context) {
        // Example: if the package is missing, the result is false without reading signatures; if
        // it is installed but no signature matches, the result is also false.
        return isKwaiInstalled(context) && hasValidSignature(context);
    }
}
