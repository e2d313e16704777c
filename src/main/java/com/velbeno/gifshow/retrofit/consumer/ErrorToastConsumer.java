/*
 * Logs the error, picks a message and shows it as a short toast when a context was given. accept
 * only forwards to handleError, so a subclass can override either step.
 */
package com.velbeno.gifshow.retrofit.consumer;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

/** Error handler of a request: tells the user what went wrong (the server's message when it gave one). */
public class ErrorToastConsumer implements Consumer<Throwable> {
    private static final String TAG = "ErrorToastConsumer";
    @Nullable private final Context mContext;

    public ErrorToastConsumer() {
        // Without a context the error is only logged.
        this(null);
    }

    public ErrorToastConsumer(@Nullable Context context) {
        mContext = context;
    }

    @Override
    public void accept(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
        // The message is chosen in this order: a non-empty server message from a KwaiException,
        // else "Network error" for any IOException, else the throwable's own message, else
        // "Request failed".
        String message = throwable instanceof KwaiException ? ((KwaiException) throwable).mErrorMessage : null;
        if (message == null || message.isEmpty()) {
            message = throwable instanceof java.io.IOException ? "Network error" : throwable.getMessage() != null ? throwable.getMessage() : "Request failed";
        }
        if (mContext != null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
