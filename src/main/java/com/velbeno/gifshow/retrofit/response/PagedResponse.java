package com.velbeno.gifshow.retrofit.response;

import java.util.List;

/** A reply holding one page of a list and whether another page follows. */
public interface PagedResponse<T> {
    List<T> getItems();

    boolean hasMore();
}
