/*
 * Logs use of a photo's episode button, both from taps and from the side panel reaching offset 0.
 * A tap hides the panel when it is fully shown and logs at once. The offset callback sits in the
 * shared interceptor list between bind and unbind. It logs at offset 0 unless canNotify is false,
 * and then sets the flag back to true.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;

import java.util.List;

public class TubeEpisodeButtonPresenter extends PresenterV2 {
    // False while a movement started by the button runs, so it is not logged twice.
    private boolean canNotify = true;
    QPhoto photo;
    private final NoopOffsetCallback progressListener = new NoopOffsetCallback() {

        @Override
        public final void onOffsetChanged(float offset) {
            // Trace: a tap while the panel is shown sets canNotify false and logs. The hide then
            // reports offset 0, which is not logged, and canNotify becomes true. Any offset
            // report, zero or not, resets the flag.
            if (offset == 0.0f && TubeEpisodeButtonPresenter.this.canNotify) {
                SlidePlayLogger2.logEpisodeClick(TubeEpisodeButtonPresenter.this.photo);
            }
            TubeEpisodeButtonPresenter.this.canNotify = true;
        }
    };
    SlidePanelController swipeMovement;
    List<HomepageOffsetCallback> swipeInterceptors;

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Set once in onCreate; the handler reads the photo and swipeMovement fields at click
        // time, so it uses whatever is currently bound.
        getRootView().findViewById(DetailResources.IdRes.tube_episode_button).setOnClickListener(view -> onEpisodeClicked(view));
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.swipeInterceptors.add(this.progressListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        this.swipeInterceptors.remove(this.progressListener);
    }

    private void onEpisodeClicked(View view) {
        if (!this.swipeMovement.isNotFullyShown()) {
            this.swipeMovement.hide();
            this.canNotify = false;
        }
        SlidePlayLogger2.logEpisodeClick(this.photo);
    }
}
