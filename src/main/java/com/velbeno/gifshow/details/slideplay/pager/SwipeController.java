/*
 * Plain mutable swipe state, read and written through the keyed accessors PagerStateBinder
 * registers, starting with fresh helpers, an empty watched-id set and the last-seen panel enabled.
 */
package com.velbeno.gifshow.details.slideplay.pager;

import com.velbeno.gifshow.details.slideplay.common.SlideDragHelper;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SwipeController {
    public int guidanceStep;
    public boolean clearScreenMode;
    /**
     * 滑动进度的发布
     */
    PublishSubject<Float> progressPublisher = PublishSubject.create();
    public SlidePanelController swipeToSideFeedMovement = new SlidePanelController();
    public SlideDragHelper swipeProgressMovement = new SlideDragHelper();
    /**
     * 观看过的id
     */
    public Set<String> watchedIds = new HashSet<>();
    /**
     * 是否启用最近观看面板
     */
    public boolean lastSeenPanelEnabled = true;
}
