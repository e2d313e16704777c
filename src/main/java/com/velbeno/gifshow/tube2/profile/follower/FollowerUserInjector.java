/*
 * Copies a User, looked up by type, from the injection context into a FollowerItemPresenter's user
 * field, and clears it on reset.
 */
package com.velbeno.gifshow.tube2.profile.follower;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class FollowerUserInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public FollowerUserInjector() {
      this.types.add(User.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      FollowerItemPresenter holder = (FollowerItemPresenter)target;
      Object user = Injector.getByType(context, User.class);
      // A missing User makes inject throw IllegalArgumentException, so the holder never comes out
      // of a successful inject with a null user.
      if (user != null) {
         holder.user = (User)user;
      } else {
         throw new IllegalArgumentException("mUser 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((FollowerItemPresenter)target).user = null;
   }
}
