package com.velbeno.gifshow.retrofit.response;

/** {@link PagedResponse} under the name some replies use. */
public interface ListResponse<T> extends PagedResponse<T> {
}
