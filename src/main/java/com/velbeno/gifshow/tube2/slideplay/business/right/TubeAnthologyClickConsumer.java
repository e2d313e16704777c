/*
 * Handles a click on TubeAnthologyPresenter's anthology entry. The click is ignored while that
 * view is fully transparent. When the detail screen was opened from the series detail page, the
 * activity finishes to go back there; otherwise the click is logged and the series detail page
 * opens for the photo's tube id.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.app.Activity;

import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

import io.reactivex.functions.Consumer;

final class TubeAnthologyClickConsumer implements Consumer {

    private final TubeAnthologyPresenter presenter;

    TubeAnthologyClickConsumer(TubeAnthologyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // Only an alpha of exactly 0 blocks the click, so a partly faded view still responds.
        if (presenter.mAnthologyView.getAlpha() == 0) {
            return;
        }

        Activity activity = presenter.getActivity();
        if (activity instanceof TubeDetailActivity && ((TubeDetailActivity) activity).isFromSeriesDetail()) {
            activity.finish();
        } else {
            TubeDetailLogger.onPhotoResumed(presenter.photo);
            TubeDetailLogger.logTubeInfoClick();
            // This path needs getTubeMeta() and its mTubeInfo to be non-null.
            SeriesDetailActivity.Companion.start(presenter.getActivity(),
                    presenter.photo.getTubeMeta().mTubeInfo.mTubeId);
        }
    }
}
