/*
 * Exposes the fields of one SwipeController to the annotation-provider binding system. bind first
 * lets the provider that ProviderFactory returns for SwipeController bind the object, then
 * registers string-keyed accessors that read and write the controller's fields directly, and last
 * a type accessor that returns the controller itself. initProvider must run before bind, because
 * bind dereferences the delegate that only initProvider assigns.
 */
package com.velbeno.gifshow.details.slideplay.pager;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.details.slideplay.common.SlideDragHelper;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;

import io.reactivex.subjects.PublishSubject;

import java.util.Set;

public final class PagerStateBinder implements ObjectProvider {
    /**
     * Provider looked up for SwipeController; stays null until initProvider runs.
     */
    private ObjectProvider delegate;

    @Override
    public final void bind(BindingTarget target, Object obj) {
        // Any obj that is not a SwipeController fails here with ClassCastException before anything
        // is bound.
        final SwipeController mCorrelation = (SwipeController) obj;
        delegate.initProvider().bind(target, mCorrelation);
        // Every accessor closes over the same controller, so get returns the live field and set
        // overwrites it; a null Boolean or Integer passed to set unboxes into a primitive field
        // and throws NullPointerException.
        target.addAccessor("page_share_clear_screen_mode", new Accessor<Boolean>() {
            @Override
            public final void set(Boolean enabled) {
                mCorrelation.clearScreenMode = enabled;
            }

            @Override
            public final Boolean get() {
                return mCorrelation.clearScreenMode;
            }
        });
        target.addAccessor("page_share_enable_last_seen_panel", new Accessor<Boolean>() {
            @Override
            public final void set(Boolean enabled) {
                mCorrelation.lastSeenPanelEnabled = enabled;
            }

            @Override
            public final Boolean get() {
                return mCorrelation.lastSeenPanelEnabled;
            }
        });
        // Subscribers already attached to the previous subject stay on it; only code that reads
        // the field again sees a replacement.
        target.addAccessor("page_share_progress_publisher", new Accessor<PublishSubject<Float>>() {
            @Override
            public final void set(PublishSubject<Float> p) {
                mCorrelation.progressPublisher = p;
            }

            @Override
            public final PublishSubject<Float> get() {
                return mCorrelation.progressPublisher;
            }
        });
        target.addAccessor("page_share_subscribe_guidance", new Accessor<Integer>() {
            @Override
            public final void set(Integer step) {
                mCorrelation.guidanceStep = step;
            }

            @Override
            public final Integer get() {
                return mCorrelation.guidanceStep;
            }
        });
        target.addAccessor("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT", new Accessor<SlidePanelController>() {
            @Override
            public final void set(SlidePanelController movement) {
                mCorrelation.swipeToSideFeedMovement = movement;
            }

            @Override
            public final SlidePanelController get() {
                return mCorrelation.swipeToSideFeedMovement;
            }
        });
        target.addAccessor("TUBE_SWIPE_PROGRESS_MOVEMENT", new Accessor<SlideDragHelper>() {
            @Override
            public final void set(SlideDragHelper movement) {
                mCorrelation.swipeProgressMovement = movement;
            }

            @Override
            public final SlideDragHelper get() {
                return mCorrelation.swipeProgressMovement;
            }
        });
        target.addAccessor("page_share_watched_ids", new Accessor<Set<String>>() {
            @Override
            public final void set(Set<String> ids) {
                mCorrelation.watchedIds = ids;
            }

            @Override
            public final Set<String> get() {
                return mCorrelation.watchedIds;
            }
        });
        // An IllegalArgumentException from registering the type accessor is swallowed, so the
        // keyed accessors stay registered and bind returns normally.
        try {
            target.addTypeAccessor(SwipeController.class, new Accessor<SwipeController>() {
                @Override
                public final SwipeController get() {
                    return mCorrelation;
                }
            });
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final ObjectProvider<SwipeController> initProvider() {
        // The lookup happens once; later calls keep the stored delegate and return this either
        // way.
        if (delegate != null) {
            return this;
        }
        delegate = ProviderFactory.getProvider(SwipeController.class);
        return this;
    }
}
