package com.velbeno.gifshow.retrofit;

/** {@link KwaiExceptionConsumer} under the name some callers use. */
public class ApiExceptionConsumer extends KwaiExceptionConsumer {
}
