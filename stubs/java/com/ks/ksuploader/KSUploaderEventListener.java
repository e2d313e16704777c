// Stand-in for the ksuploader SDK (com.ks.ksuploader), which is not public.
package com.ks.ksuploader;

/** Told once, from a background thread, how the upload session ended. */
public interface KSUploaderEventListener {
    void onComplete(KSUploaderCloseReason reason);
}
