package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import java.util.HashSet;
import java.util.Set;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.utility.listener.ListenerSet;

/**
 * Fills TextureSurfacePresenter's fields. DetailController is mandatory, while the listener set is
 * optional.
 */
public final class TextureSurfaceInjector implements Injector {
  private final Set<String> stringKeys = new HashSet<>();
  private final Set<Class> classKeys = new HashSet<>();

  @Override
  public final void clearFields(Object target) {
    TextureSurfacePresenter t = (TextureSurfacePresenter)target;
    t.playModule = null;
    t.textureListeners = null;
  }

  @Override
  public final void injectFields(Object target, Object source) {
    TextureSurfacePresenter t = (TextureSurfacePresenter)target;
    Object obj1 = MemberResolverFacade.getByClass(source, DetailController.class);
    if (obj1 == null) {
      // A missing DetailController stops injection immediately.
      throw new IllegalArgumentException("mPlayModule 不能为空");
    } else {
      t.playModule = (DetailController)obj1;
      obj1 = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
      // If the name is absent, textureListeners stays null, and the presenter dereferences it when
      // it adds its listener.
      if (obj1 != null) {
        t.textureListeners = (ListenerSet)obj1;
      }

    }
  }

  public TextureSurfaceInjector() {
    this.classKeys.add(DetailController.class);
    this.stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }
}
