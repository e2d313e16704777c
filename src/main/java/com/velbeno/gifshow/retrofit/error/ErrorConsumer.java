package com.velbeno.gifshow.retrofit.error;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;

/** Error handler whose steps are accept, then onError, then handleError (the toast). */
public class ErrorConsumer extends ErrorToastConsumer {
    public ErrorConsumer() {
        super(GifshowApp.getAppContext());
    }

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        handleError(throwable);
    }
}
