// Stand-in for the ksuploader SDK (com.ks.ksuploader), which is not public.
package com.ks.ksuploader;

/** Why an upload session ended. */
public enum KSUploaderCloseReason {
    KSUploaderCloseReason_UploadSucceeded,
    KSUploaderCloseReason_UploadFailed,
    KSUploaderCloseReason_NoGateway,
    KSUploaderCloseReason_Cancelled
}
