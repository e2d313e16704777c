/*
 * Header of another user's profile: shows the user held by the injected view model through the
 * shared UserProfilePresenter binding.
 */
package com.velbeno.gifshow.tube2.profile.user

import androidx.lifecycle.LifecycleOwner
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.profile.base.UserProfilePresenter

class ProfileInfoPresenter(lifecycleOwner: LifecycleOwner) : UserProfilePresenter(lifecycleOwner) {

    @JvmField
    var userProfileViewModel: UserViewModel? = null

    override val profileViewModel: UserViewModel?
        get() = userProfileViewModel
}
