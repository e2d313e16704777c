/*
 * Returns a user's name by reading its mName field directly, with no fallback.
 */
package com.velbeno.gifshow.entity.helper;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.user.User;

public final class UserUtils {
    public static String getName(@NonNull User user) {
        return user.mName;
    }
}
