/*
 * Contract for a fragment that hosts a paged list. It hears page list fetch events as a
 * FetchListener, exposes its fragment and lifecycle as a FragmentHost, and supplies the page list,
 * RecyclerView, adapter, state views and bind payloads.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.widget.StateView;
import com.velbeno.gifshow.tips.StateViewContainer;

import java.util.List;

public interface RecyclerFragment<MODEL, F extends Fragment> extends FetchListener, FragmentHost<F> {

    @NonNull
    PageList<?, MODEL> getPageList();

    @NonNull
    RecyclerView getRecyclerView();

    @NonNull
    RecyclerAdapter<MODEL> getAdapter();

    StateViewContainer getStateViewContainer();

    StateView getStateView();

    /**
     * Restricted by the annotation to use inside this library.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    List<Object> getPayloads();
}
