/*
 * ViewModel exposing one User LiveData created lazily on first request.
 */
package com.velbeno.gifshow.tube2.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kuaishou.android.model.user.User

class UserViewModel : ViewModel() {
    private var userLiveDataField: MutableLiveData<User>? = null

    /**
     * Calls after the first return the same instance, so observers share one stream.
     */
    fun getUserLiveData(): MutableLiveData<User> {
        var result = userLiveDataField
        if (result == null) {
            result = MutableLiveData<User>()
            userLiveDataField = result
        }
        return result
    }
}
