/*
 * Opens the series page of the bound episode's tube when the "watch all episodes" area of the
 * play page is tapped, logging the tap first.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.info;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.utils.TubeUtils;

public class TubeInfoPresenter extends PresenterV2 {
    private QPhoto photo;

    @Override
    protected void onCreate() {
        super.onCreate();
        View watchAll = findViewById(R.id.watch_all_episode);
        if (watchAll != null) {
            watchAll.setOnClickListener(v -> {
                if (photo == null) return;
                TubeDetailLogger.logClickTubeInfo();
                TubeUtils.openSeriesDetail(getActivity(), TubeUtils.getTubeId(photo));
            });
        }
    }

    @Override
    protected void onBind() {
        super.onBind();
        photo = null;
        for (Object context : getCallerContexts()) {
            if (context instanceof QPhoto) {
                photo = (QPhoto) context;
            }
        }
    }
}
