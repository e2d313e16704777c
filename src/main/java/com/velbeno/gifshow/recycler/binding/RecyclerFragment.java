package com.velbeno.gifshow.recycler.binding;

import io.reactivex.disposables.Disposable;

/**
 * Page fragment of the home tabs and setting screens: a logged page whose subscriptions, handed
 * to {@link #addDisposable}, end with its view. Its lifecycle() stream lets items sync with it.
 */
public class RecyclerFragment extends BaseFragment {

  public final void addDisposable(Disposable disposable) {
    add(disposable);
  }
}
