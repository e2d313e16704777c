/*
 * Copies the UserViewModel that the source object resolves by class into a FollowPresenter's
 * profilePresenter field, and reset sets that field back to null. inject throws
 * IllegalArgumentException when the source supplies no model.
 */
package com.velbeno.gifshow.tube2.profile.user;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class ProfileViewModelInjector implements Injector {
    private final Set<String> keys = new HashSet();
    /**
     * Holds UserViewModel, the one class that inject looks up.
     */
    private final Set<Class> types = new HashSet();

    public ProfileViewModelInjector() {
        this.types.add(UserViewModel.class);
    }

    @Override
    public final void reset(Object target) {
        ((FollowPresenter) target).profilePresenter = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        FollowPresenter followPresenter = (FollowPresenter) target;
        Object byClass = MemberResolverFacade.getByClass(source, UserViewModel.class);
        // inject either assigns a non-null model or throws; it never writes null into the field.
        if (byClass == null) {
            throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
        }
        followPresenter.profilePresenter = (UserViewModel) byClass;
    }
}
