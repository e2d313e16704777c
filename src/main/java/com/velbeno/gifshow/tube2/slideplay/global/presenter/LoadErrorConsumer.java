/*
 * Handles a failed photo detail load: hides the progress bar, passes the throwable and the
 * activity to ExceptionHandler, then finishes the activity, so the screen does not stay open
 * without a photo.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer {
    private final TubeDetailLazyPresenterGroup presenter;

    @Override
    public final void accept(Object error) {
        TubeDetailLazyPresenterGroup member = presenter;
        Throwable thr = (Throwable)error;
        member.mProgressBar.setVisibility(View.GONE);
        ExceptionHandler.handleException(member.getActivity(), thr);
        member.getActivity().finish();
    }

    LoadErrorConsumer(TubeDetailLazyPresenterGroup presenter) {
        this.presenter = presenter;
    }
}
