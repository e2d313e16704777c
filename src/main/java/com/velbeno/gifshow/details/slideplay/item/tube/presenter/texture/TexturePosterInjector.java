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
  private final Set<String> stringKeys = new HashSet<>();
  private final Set<Class> classKeys = new HashSet<>();

  @Override
  public final void clearFields(Object target) {
    TexturePosterPresenter t = (TexturePosterPresenter)target;
    // Clears every injected reference so the presenter holds nothing from its last source.
    t.playModule = null;
    t.posterEvent = null;
    t.textureListeners = null;
  }

  @Override
  public final void injectFields(Object target, Object source) {
    TexturePosterPresenter t = (TexturePosterPresenter)target;
    Object obj1 = MemberResolverFacade.getByClass(source, DetailController.class);
    if (obj1 == null) {
      // The presenter cannot run without a play module, so a missing DetailController fails
      // injection immediately.
      throw new IllegalArgumentException("mPlayModule 不能为空");
    } else {
      t.playModule = (DetailController)obj1;
      obj1 = MemberResolverFacade.getByName(source, "DETAIL_POSTER_EVENT");
      // If the entry is absent, the field keeps its previous value, which is null after
      // clearFields.
      if (obj1 != null) {
        t.posterEvent = (PublishSubject)obj1;
      }

      obj1 = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
      if (obj1 != null) {
        t.textureListeners = (ListenerSet)obj1;
      }

    }
  }

  /**
   * The keys list which members this injector resolves, by type and by name.
   */
  public TexturePosterInjector() {
    this.classKeys.add(DetailController.class);
    this.stringKeys.add("DETAIL_POSTER_EVENT");
    this.stringKeys.add("DETAIL_TEXTURE_LISTENERS");
  }
}
