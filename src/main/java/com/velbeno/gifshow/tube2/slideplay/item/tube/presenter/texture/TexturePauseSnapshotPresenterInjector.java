/*
 * Injects TexturePauseSnapshotPresenter's fields. The DetailController comes by type and is
 * required. The poster event subject and the texture listener composite come by the names
 * DETAIL_POSTER_EVENT and DETAIL_TEXTURE_LISTENERS, and both are optional. reset nulls all three
 * fields.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.utility.listener.ListenerSet;

import java.util.HashSet;
import java.util.Set;

public final class TexturePauseSnapshotPresenterInjector implements FieldInjector {
  /**
   * Names and types resolved here, filled in by the constructor.
   */
  private final Set<String> stringKeys = new HashSet<String>();
  private final Set<Class> classKeys = new HashSet<Class>();

  public TexturePauseSnapshotPresenterInjector() {
    classKeys.add(com.velbeno.gifshow.detail.controller.DetailController.class);
    stringKeys.add("DETAIL_POSTER_EVENT");
    stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }

  @Override
  public final void inject(Object object, Object source) {
    TexturePauseSnapshotPresenter target = (TexturePauseSnapshotPresenter) object;
    final Object querySource = source;

    Object playModuleObj = Injector.getByType(querySource, com.velbeno.gifshow.detail.controller.DetailController.class);
    // Throws IllegalArgumentException before any field is set when the controller is missing.
    if (playModuleObj == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }

    target.playModule = (com.velbeno.gifshow.detail.controller.DetailController) playModuleObj;

    Object posterEventObj = Injector.getByName(querySource, "DETAIL_POSTER_EVENT");
    if (posterEventObj != null) {
      // Raw-type cast: the named object must be a PublishSubject that accepts PosterEvent, because
      // the pause observer calls onNext on it.
      target.posterEvents = (io.reactivex.subjects.PublishSubject) posterEventObj;
    }

    Object textureListenersObj = Injector.getByName(querySource, "DETAIL_TEXTURE_LISTENERS");
    // If this name is absent the field keeps its earlier value; onBind adds a listener to it, so
    // the composite must be present by bind time.
    if (textureListenersObj != null) {
      target.textureListeners = (ListenerSet) textureListenersObj;
    }

  }

  @Override
  public final void reset(Object object) {
    TexturePauseSnapshotPresenter target = (TexturePauseSnapshotPresenter) object;
    target.playModule = null;
    target.posterEvents = null;
    target.textureListeners = null;
  }
}
