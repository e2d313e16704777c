/*
 * Copies a TubeInfo, looked up by type, from the injection context into a TubeItemPresenter's
 * tubeInfo field, and nulls it on reset.
 */
package com.velbeno.gifshow.tube2.profile.model;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

public final class ModelInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public ModelInjector() {
      this.types.add(TubeInfo.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      TubeItemPresenter presenter = (TubeItemPresenter)target;
      Object tubeInfo = Injector.getByType(context, TubeInfo.class);
      // If the context has no TubeInfo, inject throws IllegalArgumentException instead of leaving
      // tubeInfo null, so after a successful inject the presenter always holds a non-null
      // tubeInfo.
      if (tubeInfo != null) {
         presenter.setTubeInfo((TubeInfo)tubeInfo);
      } else {
         throw new IllegalArgumentException("model 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((TubeItemPresenter)target).setTubeInfo(null);
   }
}
