/*
 * Copies a String from the injection context into a TagNameHolder's tagName field and nulls it on
 * reset; inject throws when no String is available.
 */
package com.velbeno.gifshow.tube2.profile.base;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class TagNameInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public TagNameInjector() {
      this.types.add(String.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      TagNameHolder holder = (TagNameHolder)target;
      // The lookup goes by the String type alone, so whatever String the context supplies for that
      // type becomes tagName.
      Object tagName = Injector.getByType(context, String.class);
      if (tagName != null) {
         holder.tagName = (String)tagName;
      } else {
         throw new IllegalArgumentException("tagName 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((TagNameHolder)target).tagName = null;
   }
}
