package com.velbeno.gifshow.log.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.retrofit.model.KwaiException;

/**
 * Handles errors that reach the UI or an Rx error hook: every error is logged and recorded as an
 * error event, and an error the server answered with (KwaiException) also shows its message.
 */
public final class ExceptionHandler {

    private static final String TAG = "ExceptionHandler";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExceptionHandler() {
    }

    public static void handleException(Context context, Throwable error) {
        if (error == null) {
            return;
        }
        handleCaughtException(error);
        if (context == null || !(error instanceof KwaiException)) {
            return;
        }
        final String message = ((KwaiException) error).mErrorMessage;
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        MAIN.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }

    public static void handleCaughtException(Throwable error) {
        if (error == null) {
            return;
        }
        Log.e(TAG, "caught exception", error);
        EventLogger.logError(error.getClass().getSimpleName(), Log.getStackTraceString(error));
    }
}
