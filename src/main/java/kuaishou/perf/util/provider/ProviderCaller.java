/*
 * Calls a content provider method and returns its Bundle, or null on failure. Before API 17 it
 * calls through the ContentResolver directly. From API 17 it acquires an unstable client, retrying
 * while none is available, and releases it in a finally block.
 */
package kuaishou.perf.util.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

public final class ProviderCaller {
    public static Bundle callProvider(Context context, Uri uri, String method, String arg, Bundle extra) {
        if (Build.VERSION.SDK_INT < 17) {
            return context.getContentResolver().call(uri, method, arg, extra);
        }
        // One attempt plus up to six retries spaced 100 ms apart, so the sleeps add up to at most
        // 600 ms.
        int retryCount = 6;
        ContentProviderClient client = acquireClient(context, uri);
        while (client == null && retryCount > 0) {
            retryCount--;
            // Retry while the provider is not yet available.
            SystemClock.sleep(100);
            client = acquireClient(context, uri);
        }
        Bundle result = null;
        try {
            // If every attempt failed, client is still null here; the NullPointerException is
            // caught below, and the method returns null.
            result = client.call(method, arg, extra);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            releaseClient(client);
        }
        return result;
    }

    private static ContentProviderClient acquireClient(Context context, Uri uri) {
        return context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    private static void releaseClient(ContentProviderClient client) {
        if (client != null) {
            try {
                // release is used before API 24 and close from API 24 on. Any error while
                // releasing is swallowed.
                if (Build.VERSION.SDK_INT < 24) {
                    client.release();
                } else {
                    client.close();
                }
            } catch (Throwable ignored) {

            }
        }
    }
}
