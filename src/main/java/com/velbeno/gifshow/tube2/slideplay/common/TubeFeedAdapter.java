/*
 * The episode list beside the tube player (the side feed). Each row shows the episode's cover and
 * name; the row of the photo now playing is highlighted and shows a play/pause button. Tapping
 * another row moves the pager to that episode; tapping the current row tells the play-toggle
 * listener, which pauses or resumes the player. The rows follow the page loader set with
 * setPageLoader.
 */
package com.velbeno.gifshow.tube2.slideplay.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.android.feed.config.PhotoImageSize;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.utility.ViewUtils;

public class TubeFeedAdapter extends RecyclerAdapter<QPhoto> {

    /** Told when the current row is tapped; the argument says where the toggle came from. */
    public interface OnPlayToggleListener {
        void onPlayToggle(int from);
    }

    /** The toggle source passed for a tap on the side feed. */
    public static final int TOGGLE_FROM_SIDE_FEED = 2;

    private final TubePlayViewPager viewPager;
    /** The context of the page now playing; set by the side feed presenter of that page. */
    public SlidePlayCallerContext callerContext;
    public QPhoto currentPhoto;
    /** Whether the current photo was playing when its row was last refreshed. */
    public boolean isPlaying;
    private boolean highlightEnabled;
    private OnPlayToggleListener onPlayToggleListener;

    public TubeFeedAdapter(TubePlayViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final QPhoto getCurrentPhoto() {
        return currentPhoto;
    }

    /** The row of the photo, by equals; -1 when it is not in the list. */
    public final int indexOf(QPhoto photo) {
        return photo == null ? -1 : getItems().indexOf(photo);
    }

    public final void setPageLoader(PageList<?, QPhoto> pageLoader) {
        setPageList(pageLoader);
    }

    public final void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public final void setOnPlayToggleListener(OnPlayToggleListener listener) {
        onPlayToggleListener = listener;
    }

    @Override
    protected PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.from(parent.getContext())
                .inflate(R.layout.tube_photo_detail_side_item, parent, false);
        return new PresenterViewHolder(view, new FeedItemPresenter());
    }

    private final class FeedItemPresenter extends PresenterV2 {
        private KwaiImageView coverView;
        private View selectedView;
        private View pauseView;
        private TextView episodeView;

        @Override
        protected void onCreate() {
            super.onCreate();
            coverView = findViewById(R.id.tube_feed_cover);
            selectedView = findViewById(R.id.tube_feed_selected_bg);
            pauseView = findViewById(R.id.tube_feed_pause_btn);
            episodeView = findViewById(R.id.tube_feed_episode);
        }

        @Override
        protected void onBind() {
            super.onBind();
            Object item = getCallerContexts().length > 0 ? getCallerContexts()[0] : null;
            if (!(item instanceof QPhoto)) {
                return;
            }
            final QPhoto photo = (QPhoto) item;
            ImageBinder.bindCoverImageWithFallback(coverView, photo.mEntity, PhotoImageSize.SMALL,
                    null, null, null, 0);
            episodeView.setText(TubeUtils.getEpisodeName(photo));
            final boolean current = photo.equals(currentPhoto);
            selectedView.setSelected(highlightEnabled && current);
            pauseView.setVisibility(current ? View.VISIBLE : View.GONE);
            pauseView.setSelected(current && isPlaying);
            coverView.setOnClickListener(v -> {
                if (current) {
                    if (onPlayToggleListener != null) {
                        onPlayToggleListener.onPlayToggle(TOGGLE_FROM_SIDE_FEED);
                    }
                } else {
                    viewPager.setCurrentItem(photo);
                    TubeDetailLogger.logPhotoClick(photo);
                }
            });
        }
    }
}
