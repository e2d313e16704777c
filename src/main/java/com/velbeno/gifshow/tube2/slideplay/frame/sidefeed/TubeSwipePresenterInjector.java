/*
 * Fills a TubeSwipePresenter's fields from a supplied object and clears them again. inject reads
 * each dependency through InjectHelper, either by string key or by class. Keyed values and the
 * clear-screen reference are optional and are skipped when absent. TubeCallerContext, QPhoto,
 * PlayerHost and TubePlayViewPager are required and throw IllegalArgumentException when missing.
 * reset nulls every field that inject can set, and the constructor fills two sets with exactly the
 * keys and types that inject reads, so the two must be kept in step.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.TubeCallerContext;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeSwipePresenterInjector implements Injector {
    /**
     * Keys and classes that inject reads, filled once in the constructor and not changed anywhere
     * else in this class.
     */
    private final Set<String> injectedKeys = new HashSet<>();
    private final Set<Class> injectedTypes = new HashSet<>();

    /**
     * Clears all eleven injected fields, required ones included, so a reset presenter holds no
     * reference to the photo, player, pager or caller context. A target that is not a
     * TubeSwipePresenter fails with ClassCastException at the cast.
     */
    @Override
    public final void reset(Object target) {
        TubeSwipePresenter tubeSwipePresenter = (TubeSwipePresenter) target;
        tubeSwipePresenter.mAttachListeners = null;
        tubeSwipePresenter.mCallerContext = null;
        tubeSwipePresenter.mClearScreenMode = null;
        tubeSwipePresenter.mSizeChangedListeners = null;
        tubeSwipePresenter.mProgressPublisher = null;
        tubeSwipePresenter.mPhoto = null;
        tubeSwipePresenter.mPlayModule = null;
        tubeSwipePresenter.mFetcherId = null;
        tubeSwipePresenter.mSideFeedMovement = null;
        tubeSwipePresenter.mSwipeInterceptors = null;
        tubeSwipePresenter.mViewPager = null;
    }

    /**
     * Lookups run in a fixed order and a missing required value throws part way through, so fields
     * set earlier in the same call stay set. For example, if no QPhoto is found, mAttachListeners,
     * mCallerContext, the clear-screen ref, the size listeners and the progress publisher may
     * already be assigned when the exception leaves.
     */
    @Override
    public final void inject(Object target, Object obj) {
        TubeSwipePresenter tubeSwipePresenter = (TubeSwipePresenter) target;
        Object value = InjectHelper.getByKey(obj, "DETAIL_ATTACH_LISTENERS");
        // A null result leaves the field as it was rather than nulling it, so an optional value
        // from an earlier inject survives unless reset runs first.
        if (value != null) {
            tubeSwipePresenter.mAttachListeners = (List) value;
        }
        value = InjectHelper.getByType(obj, TubeCallerContext.class);
        if (value != null) {
            tubeSwipePresenter.mCallerContext = (TubeCallerContext) value;
        } else {
            throw new IllegalArgumentException("mCallerContext 不能为空");
        }
        // The clear-screen mode is tested with hasKey and fetched through getRef as an InjectRef,
        // unlike the other keys, which are fetched as plain values.
        if (InjectHelper.hasKey(obj, "page_share_clear_screen_mode")) {
            tubeSwipePresenter.mClearScreenMode = InjectHelper.getRef(obj, "page_share_clear_screen_mode", InjectRef.class);
        }
        value = InjectHelper.getByKey(obj, "SLIDE_PLAY_SIZE_CHANGED_LIST");
        if (value != null) {
            tubeSwipePresenter.mSizeChangedListeners = (List) value;
        }
        value = InjectHelper.getByKey(obj, "page_share_progress_publisher");
        if (value != null) {
            tubeSwipePresenter.mProgressPublisher = (PublishSubject) value;
        }
        value = InjectHelper.getByType(obj, QPhoto.class);
        if (value != null) {
            tubeSwipePresenter.mPhoto = (QPhoto) value;
        } else {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        value = InjectHelper.getByType(obj, PlayerHost.class);
        if (value != null) {
            tubeSwipePresenter.mPlayModule = (PlayerHost) value;
        } else {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        value = InjectHelper.getByKey(obj, "SLIDE_PLAY_FETCHER_ID");
        if (value != null) {
            tubeSwipePresenter.mFetcherId = (String) value;
        }
        value = InjectHelper.getByKey(obj, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (value != null) {
            tubeSwipePresenter.mSideFeedMovement = (HorizontalSwipeHandler) value;
        }
        value = InjectHelper.getByKey(obj, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (value != null) {
            tubeSwipePresenter.mSwipeInterceptors = (List) value;
        }
        value = InjectHelper.getByType(obj, TubePlayViewPager.class);
        if (value != null) {
            tubeSwipePresenter.mViewPager = (TubePlayViewPager) value;
        } else {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
    }

    public TubeSwipePresenterInjector() {
        this.injectedKeys.add("DETAIL_ATTACH_LISTENERS");
        this.injectedTypes.add(TubeCallerContext.class);
        this.injectedKeys.add("page_share_clear_screen_mode");
        this.injectedKeys.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
        this.injectedKeys.add("page_share_progress_publisher");
        this.injectedTypes.add(QPhoto.class);
        this.injectedTypes.add(PlayerHost.class);
        this.injectedKeys.add("SLIDE_PLAY_FETCHER_ID");
        this.injectedKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.injectedKeys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        this.injectedTypes.add(TubePlayViewPager.class);
    }
}
