/*
 * State the pages of one tube player screen share with each other and with the screen's
 * presenters: the side-feed and swipe state, the progress-drag listener, the ids of the episodes
 * watched here, the side-feed drag progress and two display flags. TubeSlidePageSharesBinder
 * publishes the fields under the names the presenters' injectors read.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.common.TubeTouchListeners;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.Set;

public class TubeSlidePageShares {
    public PlayStateChecker playStateChecker = new PlayStateChecker();
    public TubeTouchListeners progressMovement = new TubeTouchListeners();
    public final Set<String> watchedIds = new LinkedHashSet<>();
    public final PublishSubject<Float> progressPublisher = PublishSubject.create();
    public boolean clearScreenMode;
    public boolean enableLastSeenPanel = true;
}
