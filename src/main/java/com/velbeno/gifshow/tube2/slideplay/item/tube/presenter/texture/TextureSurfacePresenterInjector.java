/*
 * Injects the DetailController into TextureSurfacePresenter by type, and it is required. The
 * texture listener composite comes by the name DETAIL_TEXTURE_LISTENERS and is optional. reset
 * nulls both fields.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.utility.listener.ListenerSet;

import java.util.HashSet;
import java.util.Set;

public final class TextureSurfacePresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet<String>();
  private final Set<Class> classKeys = new HashSet<Class>();

  public TextureSurfacePresenterInjector() {
    classKeys.add(com.velbeno.gifshow.detail.controller.DetailController.class);
    stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }

  @Override
  public final void inject(Object object, Object source) {
    TextureSurfacePresenter target = (TextureSurfacePresenter) object;
    final Object querySource = source;

    Object playModuleObj = Injector.getByType(querySource, com.velbeno.gifshow.detail.controller.DetailController.class);
    // Throws IllegalArgumentException when no controller is found, leaving the target untouched.
    if (playModuleObj == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }

    target.playModule = (com.velbeno.gifshow.detail.controller.DetailController) playModuleObj;

    Object textureListenersObj = Injector.getByName(querySource, "DETAIL_TEXTURE_LISTENERS");
    // The presenter adds a listener to this composite and installs it on the texture view during
    // onBind, so it must be present by then.
    if (textureListenersObj != null) {
      target.textureListeners = (ListenerSet) textureListenersObj;
    }

  }

  @Override
  public final void reset(Object object) {
    TextureSurfacePresenter target = (TextureSurfacePresenter) object;
    target.playModule = null;
    target.textureListeners = null;
  }
}
