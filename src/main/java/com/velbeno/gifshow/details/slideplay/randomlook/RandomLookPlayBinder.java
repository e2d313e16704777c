/*
 * Injects three values from a source object into RandomLookTubePresenter: the clear-screen holder,
 * looked up by name, and a DetailController and a QPhoto, looked up by class. reset sets all three
 * back to null so that none of them outlives the source it came from.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills a RandomLookTubePresenter. The clear-screen holder is optional, while DetailController and
 * QPhoto are required.
 */
public final class RandomLookPlayBinder implements Injector {
  private final Set<String> fieldNames = new HashSet<>();
  /**
   * The constructor records the one name and two classes that inject reads.
   */
  private final Set<Class> fieldTypes = new HashSet<>();

  public RandomLookPlayBinder() {
    this.fieldNames.add("page_share_clear_screen_mode");
    this.fieldTypes.add(DetailController.class);
    this.fieldTypes.add(QPhoto.class);
  }

  @Override
  public final void reset(Object target) {
    RandomLookTubePresenter presenter = (RandomLookTubePresenter) target;
    presenter.hideWatchAllFlag = null;
    presenter.playerContext = null;
    presenter.photo = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    RandomLookTubePresenter presenter = (RandomLookTubePresenter) target;
    // hasFieldName is checked before getHolder, so a source without this field leaves
    // hideWatchAllFlag holding its previous value.
    if (MemberResolverFacade.hasFieldName(source, "page_share_clear_screen_mode")) {
      presenter.hideWatchAllFlag =
          MemberResolverFacade.getHolder(source, "page_share_clear_screen_mode", Holder.class);
    }
    // If DetailController is missing this throws before photo is read, leaving photo null.
    Object detailPresenter = MemberResolverFacade.getByClass(source, DetailController.class);
    if (detailPresenter == null) {
      throw new IllegalArgumentException("mDetailPlayModule 不能为空");
    } else {
      presenter.playerContext = (DetailController) detailPresenter;
    }
    Object photo = MemberResolverFacade.getByClass(source, QPhoto.class);
    if (photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    } else {
      // Reached only after both required lookups succeed, so a newly set photo always comes with a
      // newly set playerContext.
      presenter.photo = (QPhoto) photo;
    }
  }
}
