/*
 * Fills TexturePosterPresenter's injected fields from a source object. The QPhoto and the
 * DetailController are looked up by type and are required. The texture listener composite is
 * looked up by the name DETAIL_TEXTURE_LISTENERS and is optional. reset clears all three
 * references.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.listener.ListenerSet;

import java.util.HashSet;
import java.util.Set;

public final class TexturePosterPresenterInjector implements FieldInjector {
  /**
   * Names and types this injector resolves, filled in by the constructor.
   */
  private final Set<String> stringKeys = new HashSet<String>();
  private final Set<Class> classKeys = new HashSet<Class>();

  public TexturePosterPresenterInjector() {
    classKeys.add(QPhoto.class);
    classKeys.add(com.velbeno.gifshow.detail.controller.DetailController.class);
    stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }

  @Override
  public final void inject(Object object, Object source) {
    TexturePosterPresenter target = (TexturePosterPresenter) object;
    final Object querySource = source;

    Object photoObj = Injector.getByType(querySource, QPhoto.class);
    // A missing photo aborts injection with IllegalArgumentException before any field is set.
    if (photoObj == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }

    target.photo = (QPhoto) photoObj;

    Object playModuleObj = Injector.getByType(querySource, com.velbeno.gifshow.detail.controller.DetailController.class);
    // A missing controller throws after photo has already been assigned on the target.
    if (playModuleObj == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }

    target.playModule = (com.velbeno.gifshow.detail.controller.DetailController) playModuleObj;

    Object textureListenersObj = Injector.getByName(querySource, "DETAIL_TEXTURE_LISTENERS");
    // If nothing is registered under this name the field keeps its earlier value; the presenter
    // adds and removes listeners on it during a scale gesture.
    if (textureListenersObj != null) {
      target.textureListeners = (ListenerSet) textureListenersObj;
    }

  }

  @Override
  public final void reset(Object object) {
    TexturePosterPresenter target = (TexturePosterPresenter) object;
    target.photo = null;
    target.playModule = null;
    target.textureListeners = null;
  }
}
