/*
 * Resolves a UserViewModel from the source object by class and stores it in a
 * UserProfileTitlePresenter's viewModel field. reset sets that field back to null, and inject
 * throws IllegalArgumentException when no model is found.
 */
package com.velbeno.gifshow.tube2.profile.user;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class UserProfileViewModelInjector implements Injector {
    private final Set<String> keys = new HashSet();
    /**
     * Lists UserViewModel as the single class this injector resolves.
     */
    private final Set<Class> types = new HashSet();

    public UserProfileViewModelInjector() {
        this.types.add(UserViewModel.class);
    }

    @Override
    public final void reset(Object target) {
        ((UserProfileTitlePresenter) target).viewModel = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        UserProfileTitlePresenter userProfileTitlePresenter = (UserProfileTitlePresenter) target;
        Object byClass = MemberResolverFacade.getByClass(source, UserViewModel.class);
        // A missing model is an error here, not skipped, so after a successful inject the field
        // holds a non-null model.
        if (byClass == null) {
            throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
        }
        userProfileTitlePresenter.viewModel = (UserViewModel) byClass;
    }
}
