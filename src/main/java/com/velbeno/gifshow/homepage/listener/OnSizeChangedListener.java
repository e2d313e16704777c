package com.velbeno.gifshow.homepage.listener;

/** Told the new width and height of the player's area when its size changes. */
public interface OnSizeChangedListener {
    void onSizeChanged(int width, int height);
}
