/*
 * Injects TextureSizePresenter's fields. The size-change listener list comes by the name
 * SLIDE_PLAY_SIZE_CHANGED_LIST and is optional. The QPhoto comes by type and is required. reset
 * nulls both fields.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.homepage.listener.OnSizeChangedListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TextureSizePresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet<String>();
  private final Set<Class> classKeys = new HashSet<Class>();

  public TextureSizePresenterInjector() {
    stringKeys.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
    classKeys.add(com.velbeno.gifshow.entity.QPhoto.class);
  }

  @Override
  public final void inject(Object object, Object source) {
    TextureSizePresenter target = (TextureSizePresenter) object;
    final Object querySource = source;

    Object listObj = Injector.getByName(querySource, "SLIDE_PLAY_SIZE_CHANGED_LIST");
    if (listObj != null) {
      // Unchecked cast: the named object must be a List of OnSizeChangedListener. The presenter
      // calls add on it in onBind, so it must accept additions.
      target.sizeChangedListeners = (List<OnSizeChangedListener>) listObj;
    }

    Object photoObj = Injector.getByType(querySource, com.velbeno.gifshow.entity.QPhoto.class);
    // A missing photo throws IllegalArgumentException, possibly after the list has already been
    // assigned.
    if (photoObj == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }

    target.photo = (com.velbeno.gifshow.entity.QPhoto) photoObj;

  }

  @Override
  public final void reset(Object object) {
    TextureSizePresenter target = (TextureSizePresenter) object;
    target.sizeChangedListeners = null;
    target.photo = null;
  }
}
