package com.velbeno.gifshow.util;

import com.google.common.base.Function;

import io.reactivex.disposables.Disposable;

/**
 * Keeps one live subscription per field: the helpers dispose the old Disposable and return the
 * one the factory makes (the factory gets null), so a field can be renewed on each attach.
 */
public final class RxUtil {
  private RxUtil() {
  }

  public static void dispose(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /** Disposes the old subscription and returns a new one from the factory. */
  public static Disposable renew(Disposable old, Function<Void, Disposable> factory) {
    dispose(old);
    return factory.apply(null);
  }

  /** Returns the old subscription while it is live; a new one from the factory otherwise. */
  public static Disposable renewIfDisposed(Disposable old, Function<Void, Disposable> factory) {
    if (old != null && !old.isDisposed()) {
      return old;
    }
    return factory.apply(null);
  }

  public static Disposable renewDisposable(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable replace(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable replaceWith(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable resubscribe(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable disposeAndCreate(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable refresh(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable refreshDisposable(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }

  public static Disposable updateDisposable(Disposable old, Function<Void, Disposable> factory) {
    return renew(old, factory);
  }
}
