package com.velbeno.gifshow.retrofit.response;

/** {@link PagedResponse} under the name some replies use. */
public interface PageResponse<T> extends PagedResponse<T> {
}
