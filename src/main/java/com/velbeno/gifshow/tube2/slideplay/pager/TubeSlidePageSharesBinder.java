/*
 * Publishes a TubeSlidePageShares by type and its fields under the names the presenters'
 * injectors read. Each accessor reads the field on every get.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.common.TubeTouchListeners;

import java.util.Set;

import io.reactivex.subjects.PublishSubject;

public final class TubeSlidePageSharesBinder implements ObjectProvider<TubeSlidePageShares> {
    /**
     * Created lazily by prepare through ProviderFactory for TubeSlidePageShares; bind hands every
     * target to it before adding the entries below.
     */
    private ObjectProvider delegate;

    @Override
    public void bind(BindingTarget target, final TubeSlidePageShares shares) {
        // prepare creates delegate only on its first call, so calling it from each bind keeps
        // delegate non-null at the next line.
        prepare();
        delegate.bind(target, shares);
        target.put(TubeSlidePageShares.class, new Accessor<TubeSlidePageShares>() {
            @Override
            public TubeSlidePageShares get() {
                return shares;
            }
        });
        // A named entry with a set method lets a presenter replace the object held in the shares;
        // since get reads the field each time, every later reader sees the replacement.
        target.put("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT", new Accessor<PlayStateChecker>() {
            @Override
            public PlayStateChecker get() {
                return shares.playStateChecker;
            }

            @Override
            public void set(PlayStateChecker checker) {
                shares.playStateChecker = checker;
            }
        });
        target.put("TUBE_SWIPE_PROGRESS_MOVEMENT", new Accessor<TubeTouchListeners>() {
            @Override
            public TubeTouchListeners get() {
                return shares.progressMovement;
            }

            @Override
            public void set(TubeTouchListeners listeners) {
                shares.progressMovement = listeners;
            }
        });
        // watchedIds and progressPublisher are final fields, so these entries offer only get;
        // callers change the set's contents or emit on the subject rather than swap the object.
        target.put("page_share_watched_ids", new Accessor<Set<String>>() {
            @Override
            public Set<String> get() {
                return shares.watchedIds;
            }
        });
        target.put("page_share_progress_publisher", new Accessor<PublishSubject<Float>>() {
            @Override
            public PublishSubject<Float> get() {
                return shares.progressPublisher;
            }
        });
        // The Boolean is unboxed when stored into the boolean field, so set(null) throws
        // NullPointerException.
        target.put("page_share_clear_screen_mode", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return shares.clearScreenMode;
            }

            @Override
            public void set(Boolean clear) {
                shares.clearScreenMode = clear;
            }
        });
        // Reads true from the field initializer until a presenter sets it.
        target.put("page_share_enable_last_seen_panel", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return shares.enableLastSeenPanel;
            }

            @Override
            public void set(Boolean enable) {
                shares.enableLastSeenPanel = enable;
            }
        });
    }

    @Override
    public ObjectProvider<TubeSlidePageShares> prepare() {
        // Only the first call creates delegate; every later bind reuses it.
        if (delegate == null) {
            delegate = ProviderFactory.createProvider(TubeSlidePageShares.class);
        }
        return this;
    }
}
