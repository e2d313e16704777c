/*
 * Fills a DetailAttachPresenter's injected fields from a source object and clears them again: the
 * listener list is looked up by name and is optional, while the QPhoto is looked up by class and
 * must be present.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AttachListenersInjector
    implements Injector {

  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  /**
   * The name key and class key recorded here match the two lookups made in accept(target, source).
   */
  public AttachListenersInjector() {
    stringKeys.add("DETAIL_ATTACH_LISTENERS");
    classKeys.add(QPhoto.class);
  }

  @Override
  public final void accept(Object target) {
    DetailAttachPresenter _obj = (DetailAttachPresenter)target;
    _obj.attachListeners = null;
    _obj.photo = null;
  }

  @Override
  public final void accept(Object target, Object source) {
    DetailAttachPresenter _obj = (DetailAttachPresenter)target;
    Object _detail_attach_listeners = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    // When nothing is stored under the name, attachListeners keeps whatever value it already had;
    // only the reset overload nulls it.
    if (_detail_attach_listeners != null) {
      _obj.attachListeners = (List) _detail_attach_listeners;
    }
    Object _photo = MemberResolverFacade.getByClass(source, QPhoto.class);
    if (_photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    _obj.photo = (QPhoto) _photo;
  }
}
