/*
 * Slot of the detail page's load group for the extra (clear-screen) features of the page. The
 * first commit holds no member of it beyond its constructor, so it adds nothing yet; the
 * clear-screen hint itself is shown by ClearScreenPresenter on each play page.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class TubeDetailExtraPresenter extends PresenterV2 {
}
