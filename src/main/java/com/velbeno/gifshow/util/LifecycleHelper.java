package com.velbeno.gifshow.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;

/**
 * Runs a fragment's presenter tree over its view. The listener's presenter is created against the
 * fragment's view on the first refresh, and every refresh binds it anew with the given objects.
 * When that view is destroyed the presenter is destroyed too, and the next view gets a new one.
 */
public final class LifecycleHelper {

  /** Supplies the presenter tree of a fragment's view. */
  public interface Listener {
    PresenterV2 onCreatePresenter();
  }

  @NonNull
  private final Fragment fragment;
  @NonNull
  private final Listener listener;
  private PresenterV2 presenter;

  public LifecycleHelper(@NonNull Fragment fragment, @NonNull Listener listener) {
    this.fragment = fragment;
    this.listener = listener;
  }

  /** Binds the presenter with the given objects; ignored while the fragment has no view. */
  public void refresh(@NonNull List<Object> injectables) {
    if (fragment.getView() == null) {
      return;
    }
    if (presenter == null) {
      presenter = listener.onCreatePresenter();
      if (presenter == null) {
        return;
      }
      presenter.create(fragment.getView());
      final PresenterV2 created = presenter;
      fragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            created.destroy();
            if (presenter == created) {
              presenter = null;
            }
          }
        }
      });
    }
    presenter.bind(injectables.toArray());
  }
}
