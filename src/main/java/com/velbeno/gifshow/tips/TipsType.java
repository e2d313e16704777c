package com.velbeno.gifshow.tips;

import androidx.annotation.LayoutRes;

import com.velbeno.gifshow.R;

/** The kinds of state tips and the layout each one inflates. */
public enum TipsType {
    LOADING(R.layout.tips_loading),
    TUBE_LOADING(R.layout.tips_tube_loading),
    LOADING_FAILED(R.layout.tips_loading_failed),
    EMPTY(R.layout.tips_empty);

    @LayoutRes
    public final int mLayoutRes;

    TipsType(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
    }
}
