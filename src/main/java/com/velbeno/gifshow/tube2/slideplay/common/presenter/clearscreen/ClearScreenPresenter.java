/*
 * Shows the clear-screen gesture hint (ClearScreenFragment) once per install, the first time a
 * play page becomes attached; TubePreferences remembers that it was shown.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen;

import androidx.fragment.app.FragmentActivity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.TubePreferences;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;

public class ClearScreenPresenter extends PresenterV2 {
    /**
     * Kept from the last bind so that onDestroy removes the listener from the same list it was
     * added to.
     */
    private SlidePlayCallerContext callerContext;

    /**
     * One final instance per presenter, so removing it and adding it again in onBind leaves a
     * single registration however often onBind runs.
     */
    private final SlidePlayListener attachListener = new SlidePlayListenerAdapter() {
        @Override
        public void onAttached() {
            // When the activity is not a FragmentActivity the flag stays set, so the hint can
            // still show on a later attach.
            if (!TubePreferences.INSTANCE.getTubeShowClearScreen()
                    || !(getActivity() instanceof FragmentActivity)) {
                return;
            }
            // The flag is cleared before the fragment is shown, so any further attach, on this
            // page or another, returns at the check above.
            TubePreferences.INSTANCE.setTubeShowClearScreen(false);
            new ClearScreenFragment().show(
                    ((FragmentActivity) getActivity()).getSupportFragmentManager(), "clear_screen_gesture");
        }
    };

    @Override
    protected void onBind() {
        super.onBind();
        for (Object context : getCallerContexts()) {
            if (context instanceof SlidePlayCallerContext) {
                callerContext = (SlidePlayCallerContext) context;
                callerContext.slidePlayListeners.remove(attachListener);
                callerContext.slidePlayListeners.add(attachListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null when no SlidePlayCallerContext was bound, and then there is nothing to
        // remove.
        if (callerContext != null) {
            callerContext.slidePlayListeners.remove(attachListener);
        }
        super.onDestroy();
    }
}
