package com.velbeno.gifshow.util;

import androidx.annotation.DrawableRes;

import com.velbeno.gifshow.R;

/** The placeholder drawables shown while avatars load. */
public final class PlaceholderProvider {
    private PlaceholderProvider() {
    }

    @DrawableRes
    public static int getAvatarPlaceholder() {
        return R.drawable.theatre_profile_avatar_placeholder;
    }

    /** For big avatars; the app has one avatar placeholder, which scales. */
    @DrawableRes
    public static int getBigAvatarPlaceholder() {
        return R.drawable.theatre_profile_avatar_placeholder;
    }

    /** The app has no per-sex placeholder, so every sex gets the plain one. */
    @DrawableRes
    public static int getAvatarPlaceholderBySex(String sex) {
        return getAvatarPlaceholder();
    }

    @DrawableRes
    public static int getBigAvatarPlaceholderBySex(String sex) {
        return getBigAvatarPlaceholder();
    }
}
