package com.kwai.middleware.azeroth.callback;

import com.kwai.middleware.azeroth.utils.Callback;

/**
 * A request callback that takes any reply. A failure reaches {@link #onError}, which hands it to
 * {@link #onFailure}; override whichever of the two suits.
 */
public interface AzerothCallback extends Callback<Object> {
  @Override
  default void onError(Throwable error) {
    onFailure(error);
  }

  default void onFailure(Throwable error) {
  }
}
