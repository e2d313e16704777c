/*
 * Copies a DetailController and, when present, a poster-event subject and a texture listener set
 * from an injection source into a TexturePosterPresenter, and can null them again.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.utility.listener.ListenerSet;

/**
 * Fills TexturePosterPresenter's injected fields from a source context. DetailController is
 * required, while the two named entries are optional.
 */
public final class TexturePosterInjector implements Injector {
  /**
   * The names and classes this injector looks up, filled in by the constructor.
   */
  private final Set<String> stringKeys = new HashSet<>();
  private final Set<Class> classKeys = new HashSet<>();

  @Override
  public final void clearFields(Object target) {
    // Nulls every injected field so the presenter no longer holds references taken from the old
    // source.
    TexturePosterPresenter presenter = (TexturePosterPresenter)target;
    presenter.playModule = null;
    presenter.posterEvent = null;
    presenter.textureListeners = null;
  }

  @Override
  public final void injectFields(Object target, Object source) {
    TexturePosterPresenter presenter = (TexturePosterPresenter)target;
    Object value = MemberResolverFacade.getByClass(source, DetailController.class);
    if (value == null) {
      // The presenter cannot run without a play module, so a missing DetailController fails
      // injection immediately.
      throw new IllegalArgumentException("mPlayModule 不能为空");
    } else {
      presenter.playModule = (DetailController)value;
      // Optional entries are looked up by name. A missing entry leaves its field unchanged, and a
      // value of another type fails the cast.
      value = MemberResolverFacade.getByName(source, "DETAIL_POSTER_EVENT");
      if (value != null) {
        presenter.posterEvent = (PublishSubject)value;
      }

      value = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
      if (value != null) {
        presenter.textureListeners = (ListenerSet)value;
      }

    }
  }

  /**
   * Records the one class key and the two name keys that injectFields resolves.
   */
  public TexturePosterInjector() {
    this.classKeys.add(DetailController.class);
    this.stringKeys.add("DETAIL_POSTER_EVENT");
    this.stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }
}
