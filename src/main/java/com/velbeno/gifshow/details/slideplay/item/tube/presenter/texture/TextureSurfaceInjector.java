/*
 * Copies the required DetailController and, if present, the texture listener set from an injection
 * source into a TextureSurfacePresenter, and can null them again.
 */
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
    // Nulls both injected fields, dropping the references taken from the old source.
    TextureSurfacePresenter presenter = (TextureSurfacePresenter)target;
    presenter.playModule = null;
    presenter.textureListeners = null;
  }

  @Override
  public final void injectFields(Object target, Object source) {
    TextureSurfacePresenter presenter = (TextureSurfacePresenter)target;
    Object value = MemberResolverFacade.getByClass(source, DetailController.class);
    if (value == null) {
      // A missing DetailController stops injection immediately.
      throw new IllegalArgumentException("mPlayModule 不能为空");
    } else {
      presenter.playModule = (DetailController)value;
      // The listener set is optional: when the name resolves to null, the field keeps its earlier
      // value. A value that is not a ListenerSet fails the cast.
      value = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
      if (value != null) {
        presenter.textureListeners = (ListenerSet)value;
      }

    }
  }

  /**
   * Registers the lookup keys, one class and one name, that injectFields uses.
   */
  public TextureSurfaceInjector() {
    this.classKeys.add(DetailController.class);
    this.stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }
}
