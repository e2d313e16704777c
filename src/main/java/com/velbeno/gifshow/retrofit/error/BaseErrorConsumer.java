package com.velbeno.gifshow.retrofit.error;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;

/** {@link ErrorToastConsumer} under the name some callers use. */
public class BaseErrorConsumer extends ErrorToastConsumer {
    public BaseErrorConsumer() {
    }

    public BaseErrorConsumer(@Nullable Context context) {
        super(context);
    }
}
