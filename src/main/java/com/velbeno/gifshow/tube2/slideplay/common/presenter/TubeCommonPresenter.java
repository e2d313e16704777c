/*
 * Groups the presenters of this package that every tube play page needs (the user info and
 * caption movement), so the page's presenter tree adds them in one step.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class TubeCommonPresenter extends PresenterV2 {
    public TubeCommonPresenter() {
        add(new TubeDetailUserInfoPresenter());
    }
}
