package com.smile.gifmaker.mvps.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.StringRes;

import com.smile.gifmaker.mvps.Presenter;
import com.smile.gifshow.annotation.injector.Injectors;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that holds child presenters. create(view) runs onCreate on this presenter and then on
 * its children, all against the same root view. bind(callerContexts) puts the contexts into one
 * BindingTarget, fills each presenter's injected members from it through the generated injectors
 * (see Injectors) and runs onBind, parent before children; binding again first unbinds. create also
 * fills the presenter's views through its generated _ViewBinding, if it has one. unbind runs
 * onUnbind, disposes what was added with autoDispose and clears the injected members; destroy runs
 * onUnbind and onDestroy while the injected members are still set, then clears them and the views.
 */
public class PresenterV2 implements Presenter {
  private static final int INIT = 0;
  private static final int CREATED = 1;
  private static final int BOUND = 2;
  private static final int DESTROYED = 3;

  private final List<PresenterV2> children = new ArrayList<>();
  private int state = INIT;
  private View rootView;
  private Object[] callerContexts;
  private CompositeDisposable autoDisposes = new CompositeDisposable();
  private Unbinder viewUnbinder = Unbinder.EMPTY;

  public PresenterV2 add(PresenterV2 presenter) {
    children.add(presenter);
    if (state == CREATED || state == BOUND) {
      presenter.create(rootView);
    }
    return this;
  }

  @Override
  public final void create(View view) {
    if (state != INIT) {
      return;
    }
    rootView = view;
    state = CREATED;
    viewUnbinder = ButterKnife.bind(this, view);
    onCreate();
    for (PresenterV2 child : new ArrayList<>(children)) {
      child.create(view);
    }
  }

  @Override
  public final void bind(Object... callerContexts) {
    if (state == INIT) {
      throw new IllegalStateException("bind() before create(): " + getClass().getName());
    }
    if (state == DESTROYED) {
      return;
    }
    BindingTarget source = new BindingTarget();
    source.addObject(callerContexts);
    bind(source, callerContexts);
  }

  private void bind(BindingTarget source, Object[] contexts) {
    if (state == BOUND) {
      unbind();
    }
    callerContexts = contexts;
    Injectors.inject(this, source);
    state = BOUND;
    onBind();
    for (PresenterV2 child : new ArrayList<>(children)) {
      if (child.state == CREATED || child.state == BOUND) {
        child.bind(source, contexts);
      }
    }
  }

  @Override
  public final void unbind() {
    if (state != BOUND) {
      return;
    }
    for (PresenterV2 child : children) {
      child.unbind();
    }
    state = CREATED;
    onUnbind();
    autoDisposes.dispose();
    autoDisposes = new CompositeDisposable();
    Injectors.reset(this);
    callerContexts = null;
  }

  @Override
  public final void destroy() {
    if (state == INIT || state == DESTROYED) {
      return;
    }
    for (PresenterV2 child : children) {
      child.destroy();
    }
    boolean bound = state == BOUND;
    if (bound) {
      onUnbind();
      autoDisposes.dispose();
    }
    state = DESTROYED;
    onDestroy();
    if (bound) {
      Injectors.reset(this);
      callerContexts = null;
    }
    viewUnbinder.unbind();
    viewUnbinder = Unbinder.EMPTY;
  }

  public final boolean isBound() {
    return state == BOUND;
  }

  /** The objects of the current bind, or null while unbound. */
  public final Object[] getCallerContexts() {
    return callerContexts;
  }

  protected void onCreate() {
  }

  protected void onBind() {
  }

  protected void onUnbind() {
  }

  protected void onDestroy() {
  }

  /** Disposed at the next unbind. */
  public final void autoDispose(Disposable disposable) {
    if (disposable != null) {
      autoDisposes.add(disposable);
    }
  }

  public final void addToAutoDisposes(Disposable disposable) {
    autoDispose(disposable);
  }

  public final void addDisposable(Disposable disposable) {
    autoDispose(disposable);
  }

  public final View getRootView() {
    return rootView;
  }

  public final <T extends View> T findViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  public Context getContext() {
    return rootView == null ? null : rootView.getContext();
  }

  public Resources getResources() {
    Context context = getContext();
    return context == null ? null : context.getResources();
  }

  public String getString(@StringRes int resId) {
    return getContext().getString(resId);
  }

  /** The activity the root view lives in, or null when its context is not an activity's. */
  @Override
  public Activity getActivity() {
    Context context = getContext();
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
