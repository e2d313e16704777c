/*
 * Fills TubeTextureCoverPresenter's package-private fields from a shared context object. The photo
 * and player controller are found by type, and the attach listener list, from-slide holder, poster
 * event stream and texture listener group are found by name. reset nulls every field so a recycled
 * presenter keeps no previous references. A missing photo or controller throws
 * IllegalArgumentException. Named values are optional, and an absent key leaves the field
 * unchanged.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeTextureCoverPresenterInjector implements FieldInjector {
  /**
   * Keys looked up by name; each must match the provider's key exactly.
   */
  private final Set<String> keys = new HashSet<String>();
  /**
   * Classes resolved by type lookup.
   */
  private final Set<Class> types = new HashSet<Class>();

  public TubeTextureCoverPresenterInjector() {
    keys.add("DETAIL_ATTACH_LISTENERS");
    keys.add("DETAIL_FROM_SLIDE");
    types.add(QPhoto.class);
    types.add(DetailController.class);
    keys.add("DETAIL_POSTER_EVENT");
    keys.add("DETAIL_TEXTURE_LISTENERS");
  }

  @Override
  public final void reset(Object target) {
    TubeTextureCoverPresenter presenter = (TubeTextureCoverPresenter) target;
    presenter.attachListeners = null;
    presenter.fromSlide = null;
    presenter.photo = null;
    presenter.playModule = null;
    presenter.posterEvent = null;
    presenter.textureListeners = null;
  }

  @Override
  public final void inject(Object target, Object inject) {
    TubeTextureCoverPresenter presenter = (TubeTextureCoverPresenter) target;
    Object attachListeners = Injector.getByName(inject, "DETAIL_ATTACH_LISTENERS");
    // Optional; an absent key leaves the field as it was, or null after reset.
    if (attachListeners != null) {
      presenter.attachListeners = (List<SlidePlayListener>) attachListeners;
    }
    if (Injector.hasFieldName(inject, "DETAIL_FROM_SLIDE")) {
      // Keeps the holder, so the presenter reads the current flag through get() each time.
      presenter.fromSlide = Injector.getHolder(inject, "DETAIL_FROM_SLIDE", ValueHolder.class);
    }
    Object photo = Injector.getByType(inject, QPhoto.class);
    if (photo == null) {
      // Required; throwing here means the controller and the later named fields are not set.
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) photo;
    Object playModule = Injector.getByType(inject, DetailController.class);
    // Required because onBind registers a state listener on the controller's player.
    if (playModule == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }
    presenter.playModule = (DetailController) playModule;
    Object posterEvent = Injector.getByName(inject, "DETAIL_POSTER_EVENT");
    if (posterEvent != null) {
      presenter.posterEvent = (Observable<PosterEvent>) posterEvent;
    }
    Object textureListeners = Injector.getByName(inject, "DETAIL_TEXTURE_LISTENERS");
    // Optional, although onBind adds a texture listener to this group without checking it.
    if (textureListeners != null) {
      presenter.textureListeners = (ListenerSet) textureListeners;
    }
  }
}
