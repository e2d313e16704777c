/*
 * Declares what a badge source supplies: a color state list for tint, a text label and an icon
 * drawable.
 */
package com.velbeno.gifshow.widget;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract interface BadgeProvider {
    public abstract ColorStateList getTint();

    public abstract String getLabel();

    public abstract Drawable getIcon();
}
