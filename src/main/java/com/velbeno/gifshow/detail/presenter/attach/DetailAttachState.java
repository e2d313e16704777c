/*
 * Mutable holder for the attach listeners, flow-end runnable and DetailState that
 * DetailAttachPresenter exposes through its accessors.
 */
package com.velbeno.gifshow.detail.presenter.attach;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;

import java.util.ArrayList;
import java.util.List;

public class DetailAttachState {
    public List<SlidePlayListener> attachListeners = new ArrayList<>();
    public Runnable flowEndListener;
    public DetailState detailCallback;
}
