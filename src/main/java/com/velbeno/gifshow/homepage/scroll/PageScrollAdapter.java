/*
 * PageScrollListener whose calls do nothing and whose progress is the distance unchanged;
 * listeners extend it and override only the calls they need.
 */
package com.velbeno.gifshow.homepage.scroll;

public class PageScrollAdapter implements PageScrollListener {
    @Override
    public float calculateProgress(float distance) {
        return distance;
    }

    @Override
    public void onProgressChanged(float progress, boolean fromUser) {
    }

    @Override
    public void onDragStart(float distance) {
    }

    @Override
    public void onDragRelease(float velocity) {
    }

    @Override
    public void onSlideFinished(float finalProgress) {
    }
}
