/*
 * Holds drawable resource ids for the default, placeholder and error images; only defaultRes can
 * be assigned from outside, and the other two are only read through getters.
 */
package com.velbeno.gifshow.util.drawable;

import androidx.annotation.DrawableRes;

public final class DrawableResIds {
    @DrawableRes
    public int defaultRes;
    @DrawableRes
    private int placeholderRes;
    @DrawableRes
    private int errorRes;

    public final int getPlaceholderRes() {
        return this.placeholderRes;
    }

    public final int getErrorRes() {
        return this.errorRes;
    }
}
