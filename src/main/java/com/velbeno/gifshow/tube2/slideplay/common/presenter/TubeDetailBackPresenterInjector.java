/*
 * Fills and clears the injected fields of a TubeDetailAttachPresenter target. inject reads the
 * optional list stored under the name DETAIL_ATTACH_LISTENERS and the required QPhoto found by
 * type, and reset nulls both again.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeDetailBackPresenterInjector implements FieldInjector {

  /**
   * Holds the one name key that inject looks up; classNames below holds the one type.
   */
  private final Set<String> keyNames = new HashSet<>();

  private final Set<Class> classNames = new HashSet<>();

  public TubeDetailBackPresenterInjector() {
    keyNames.add("DETAIL_ATTACH_LISTENERS");
    classNames.add(QPhoto.class);
  }

  @Override
  public final void reset(Object target) {

    TubeDetailAttachPresenter tubeDetailAttachPresenter = (TubeDetailAttachPresenter) target;
    tubeDetailAttachPresenter.attachListeners = null;
    tubeDetailAttachPresenter.photo = null;
  }

  @Override
  public final void inject(Object target, Object source) {

    TubeDetailAttachPresenter tubeDetailAttachPresenter = (TubeDetailAttachPresenter) target;
    Object object =
        Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
    // The list is optional, so when nothing is stored under the name the field keeps its earlier
    // value rather than being set to null.
    if (object != null) {
      tubeDetailAttachPresenter.attachListeners =
          (List)
              object;
    }

    object = Injector.getByType(source, QPhoto.class);

    // A missing photo makes inject throw IllegalArgumentException before the photo field is
    // written.
    if (object == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }

    tubeDetailAttachPresenter.photo = (QPhoto) object;
  }
}
