package com.velbeno.retrofit.consumer;

/** {@link ResponseMapper} under the name some callers use. */
public class ItemsExtractor<T> extends ResponseMapper<T> {
}
