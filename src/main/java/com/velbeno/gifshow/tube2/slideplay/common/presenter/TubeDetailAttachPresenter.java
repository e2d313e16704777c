/*
 * Once the detail page's photo is in place, makes the players of the page active, so the page the
 * pager shows becomes attached and starts playing; when the detail page goes, they become
 * inactive again.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

import java.util.List;

public class TubeDetailAttachPresenter extends PresenterV2 {
    List attachListeners;
    QPhoto photo;

    @Override
    protected void onBind() {
        super.onBind();
        if (getActivity() instanceof TubeDetailActivity) {
            ((TubeDetailActivity) getActivity()).setPlayersActive(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (getActivity() instanceof TubeDetailActivity) {
            ((TubeDetailActivity) getActivity()).setPlayersActive(false);
        }
        super.onDestroy();
    }
}
