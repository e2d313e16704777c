package com.velbeno.gifshow.recycler;

import androidx.fragment.app.Fragment;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.paging.PageListener;

import java.util.List;

/**
 * The fragment side of a recycler screen: the list parts of {@link RecyclerContainer}, its fragment
 * and lifecycle, the presenter that runs tips/refresh/load-more over the list, and the objects
 * handed to that presenter on bind. It hears its page list's events as a {@link PageListener}.
 */
public interface RecyclerHost<MODEL, F extends Fragment>
    extends RecyclerContainer<MODEL>, FragmentHost<F>, PageListener {

  PresenterV2 onCreatePresenter();

  List<Object> getInjectables();
}
