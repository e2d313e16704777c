/*
 * Copies a User, looked up by type, from the injection context into a FollowingItemPresenter's user
 * field, and clears it on reset.
 */
package com.velbeno.gifshow.tube2.profile.following;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class FollowingUserInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public FollowingUserInjector() {
      this.types.add(User.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      FollowingItemPresenter holder = (FollowingItemPresenter)target;
      Object user = Injector.getByType(context, User.class);
      // A missing User stops inject with IllegalArgumentException, so after inject returns
      // normally the holder's user is never null.
      if (user != null) {
         holder.user = (User)user;
      } else {
         throw new IllegalArgumentException("mUser 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((FollowingItemPresenter)target).user = null;
   }
}
