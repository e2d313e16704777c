package com.velbeno.retrofit.consumer;

/** {@link ResponseMapper} under the name some callers use. */
public class ResponseFunction<T> extends ResponseMapper<T> {
}
