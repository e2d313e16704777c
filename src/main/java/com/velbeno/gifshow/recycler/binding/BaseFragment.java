package com.velbeno.gifshow.recycler.binding;

import com.eldero.tubelog.PageLogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Logged page fragment that owns subscriptions made while its view lives: what is passed to
 * {@link #add} is disposed in onDestroyView.
 */
public class BaseFragment extends PageLogFragment {
  private CompositeDisposable disposables = new CompositeDisposable();

  public final void add(Disposable disposable) {
    if (disposable != null) {
      disposables.add(disposable);
    }
  }

  /** Whether this page only hosts other pages (tabs) rather than content of its own. */
  public boolean isContainer() {
    return false;
  }

  @Override
  public void onDestroyView() {
    disposables.dispose();
    disposables = new CompositeDisposable();
    super.onDestroyView();
  }
}
