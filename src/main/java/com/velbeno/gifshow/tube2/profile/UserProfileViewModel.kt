/*
 * ViewModel that hands every caller one shared user LiveData, created the first time it is asked
 * for.
 */
package com.velbeno.gifshow.tube2.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kuaishou.android.model.user.User

class UserProfileViewModel : ViewModel() {

    private var userLiveData: MutableLiveData<User>? = null

    fun getUserLiveData(): MutableLiveData<User> {
        // Copying the field to a local lets the null check and the return use one value, and later
        // calls get the same instance.
        var liveData = userLiveData
        if (liveData == null) {
            liveData = MutableLiveData()
            userLiveData = liveData
        }
        return liveData
    }
}
