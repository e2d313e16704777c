/*
 * Logs a photo pause once per pass, whether it comes from a tap while the slide panel is not fully
 * shown or from the homepage offset settling at 0. onBind adds one listener to each of two
 * injected lists and onUnbind removes them. The tubeRool flag is the only state linking the two
 * callbacks.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.bottom;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;

import java.util.List;

public class BottomContainerPresenter extends PresenterV2 {
    private View bottomContainer;
    List<HomepageOffsetCallback> homepageListeners;
    QPhoto photo;
    SlidePanelController slidePanelController;
    List<SlidePlayListener> slidePlayListeners;
    /**
     * Set once a tap has logged the pause; it stops the offset callback from logging it a second
     * time and is cleared when the offset returns to 0 or a photo is bound.
     */
    private boolean tubeRool = false;
    private final NoopOffsetCallback pageScrollListener = new NoopOffsetCallback() {
        @Override
        public final void onOffsetChanged(float offset) {
            // Example: a tap with the panel not fully shown logs a pause and sets the flag; when
            // the offset later reaches 0, no second pause is logged and the flag clears, so the
            // next arrival at 0 logs again. Only an offset of exactly 0 counts.
            if (!BottomContainerPresenter.this.tubeRool && offset == 0.0f) {
                SlidePlayLogger2.onPhotoPause(BottomContainerPresenter.this.photo);
            }
            if (offset == 0.0f) {
                BottomContainerPresenter.this.tubeRool = false;
            }
        }
    };
    private final SlidePlayListener screenChangeListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onClick() {
            if (BottomContainerPresenter.this.slidePanelController.isNotFullyShown()) {
                SlidePlayLogger2.onPhotoPause(BottomContainerPresenter.this.photo);
                BottomContainerPresenter.this.tubeRool = true;
            }
        }
    };

    @Override
    protected final void onCreate() {
        this.bottomContainer = getContainer().findViewById(DetailResources.IdRes.bottom_container);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Cleared on each bind so a flag left from the previous photo cannot suppress this photo's
        // first pause.
        this.tubeRool = false;
        this.slidePlayListeners.add(this.screenChangeListener);
        this.homepageListeners.add(this.pageScrollListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Removal mirrors onBind, so binding again does not leave duplicate listeners in the
        // shared lists.
        this.homepageListeners.remove(this.pageScrollListener);
        this.slidePlayListeners.remove(this.screenChangeListener);
    }
}
