package com.velbeno.gifshow.retrofit.paging;

/** {@link com.velbeno.gifshow.retrofit.response.PagedResponse} under the name some replies use. */
public interface PagedResponse<T> extends com.velbeno.gifshow.retrofit.response.PagedResponse<T> {
}
