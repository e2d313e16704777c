/*
 * Plain mutable holder for detail-page state. DetailStateBinder's accessors read and replace these
 * public fields at call time, so direct assignments here are seen through them.
 */
package com.velbeno.gifshow.detail.presenter.state;

import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DetailState {

    public PublishSubject<Boolean> configurationChangedSubject = PublishSubject.create();

    public com.velbeno.gifshow.detail.DetailState detailParams;

    public List<DetailAttachListener> attachListeners = new ArrayList<>();

    public boolean enableSlidePlay;

    public Runnable flowEndListener;

    public boolean isThanos;
}
