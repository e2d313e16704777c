/*
 * Groups a ScreenModePresenter and a HideViewsPresenter and calls setEnabled(false) after the
 * group's own onCreate. RandomLookParamBinder supplies detailParam.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifmaker.mvps.presenter.GroupPresenter;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.common.presenter.HideViewsPresenter;
import com.velbeno.gifshow.details.slideplay.common.presenter.ScreenModePresenter;

public class RandomLookParamPresenter extends GroupPresenter {

    PhotoDetailActivity.PhotoDetailParam detailParam;

    /**
     * The children are added in the constructor, so they belong to the group before any lifecycle
     * call.
     */
    public RandomLookParamPresenter() {
        add(new ScreenModePresenter());
        add(new HideViewsPresenter());
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        setEnabled(false);
    }
}
