/*
 * Copies a TubeInfo from an injection context into a TubeInfoHolder's tubeInfo field, looked up by
 * type, and clears that field on reset; inject demands that a TubeInfo be present.
 */
package com.velbeno.gifshow.tube2.profile.history;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

public final class TubeInfoInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   /**
    * Records TubeInfo.class as the single type this injector reads; keys gets no entries here
    * because the lookup goes by type and not by name.
    */
   private final Set<Class> types = new HashSet<>();

   public TubeInfoInjector() {
      this.types.add(TubeInfo.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      TubeInfoHolder holder = (TubeInfoHolder)target;
      Object tubeInfo = Injector.getByType(context, TubeInfo.class);
      if (tubeInfo != null) {
         holder.setTubeInfo((TubeInfo) tubeInfo);
      } else {
         throw new IllegalArgumentException("tubeInfo 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((TubeInfoHolder)target).setTubeInfo(null);
   }
}
