/*
 * Supplies the side list of photos in the slide-play detail screen. Each row is inflated from a
 * fixed layout and driven by one SideFeedItemPresenter. The presenter reads shared adapter state:
 * mCurrentPhoto decides the highlighted row, and detailPlayController's player decides the pause
 * button state. A tap on the highlighted row goes to sideFeedListener. A tap on any other row
 * moves the TubePlayViewPager to that photo and logs the end of the previous one. mCurrentPhoto
 * and detailPlayController are public fields set from outside, and they must be set before binding
 * for the highlight and pause state to show.
 */
package com.velbeno.gifshow.details.slideplay.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.android.feed.config.PhotoImageSize;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.SlidePlayContext;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.detail.media.PhotoCdnUrls;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.diff.DiffCallback;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.gifshow.util.ImageBinder;
import com.velbeno.utility.ViewUtils;

public final class SideFeedAdapter extends RecyclerAdapter<QPhoto> {
  public SlidePlayContext detailPlayController;
  /**
   * The photo treated as selected; onBind compares each row against it with equals, and
   * onSideItemClick logs it as ended.
   */
  public QPhoto mCurrentPhoto;

  /**
   * Written during onBind from the player's paused state, but only while binding the selected row.
   */
  public boolean mPaused = false;
  private float mLastOffset = -1;

  private SideFeedClickListener sideFeedListener;

  private final TubePlayViewPager viewPager;

  public SideFeedAdapter(TubePlayViewPager viewPager) {
    // Both checks use reference identity, so an equal but distinct QPhoto instance counts as a
    // different item and its row is rebound.
    super(new DiffCallback() {
      @Override
      public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return (QPhoto) oldItem == (QPhoto) newItem;
      }

      @Override
      public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return (QPhoto) oldItem == (QPhoto) newItem;
      }
    });
    this.viewPager = viewPager;
  }

  public final void setSideFeedListener(SideFeedClickListener listener) {
    sideFeedListener = listener;
  }

  public final QPhoto getCurrentPhoto() {
    return mCurrentPhoto;
  }

  /**
   * Uses List.indexOf, so matching goes by QPhoto.equals, and a photo not in the list gives -1.
   */
  public final int indexOfPhoto(QPhoto photo) {
    return getItems().indexOf(photo);
  }

  @Override
  protected final PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
    int layoutResId = DetailResources.Layout2.tube_photo_detail_side_item;

    View view = ViewUtils.getLayoutInflater(parent.getContext())
      .inflate(layoutResId, parent, false);

    PresenterV2 presenter = new PresenterV2();
    // Each holder gets a fresh PresenterV2 that wraps one SideFeedItemPresenter, whose photo is
    // filled by PhotoInjector.
    presenter.add(new SideFeedItemPresenter());
    return new PresenterViewHolder(view, presenter);
  }

  /**
   * Kept as an inner class so each row can read the adapter's mCurrentPhoto, detailPlayController,
   * sideFeedListener and viewPager.
   */
  public class SideFeedItemPresenter extends PresenterV2 {
    QPhoto photo;

    KwaiImageView coverView;
    View selectedBg;
    ImageView pauseButton;
    TextView episodeText;

    @Override
    protected final void onCreate() {
      super.onCreate();
      View rootView = getRootView();
      coverView = rootView.findViewById(DetailResources.IdRes.tube_feed_cover);
      selectedBg = rootView.findViewById(DetailResources.IdRes.tube_feed_selected_bg);
      pauseButton = rootView.findViewById(DetailResources.IdRes.tube_feed_pause_btn);
      episodeText = rootView.findViewById(DetailResources.IdRes.tube_feed_episode);
    }

    @Override
    protected final void onBind() {
      super.onBind();
      if (photo != null) {
        ImageBinder.bind(coverView,
          photo.getPhotoId(),
          photo.getCoverThumbnailUrls(),
          PhotoImageSize.QUARTILE_SCREEN,
          DetailResources.ColorRes2.slide_play_profile_cover_bg,
          false);
      }

      // Selection compares by equals against mCurrentPhoto; if mCurrentPhoto is null, no row is
      // selected.
      boolean isSelected = photo.equals(mCurrentPhoto);
      if (isSelected && detailPlayController != null &&
        detailPlayController.posterListener.getPlayer() != null) {
        // Reads the player only when detailPlayController and its player are set, as the pause
        // button below does.
        mPaused = detailPlayController.posterListener.getPlayer().isPaused();
      }
      // Picture-type photos with no CDN URLs never show the pause button, even when selected.
      if (FeedTypeUtils.isPictureType(photo) && PhotoCdnUrls.INSTANCE.getCdnUrls(photo) == null) {
        pauseButton.setVisibility(View.GONE);
      } else {
        pauseButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Selected state means playing: true only when a player exists and is not paused.
        pauseButton.setSelected(detailPlayController != null &&
          detailPlayController.posterListener.getPlayer() != null &&
          !detailPlayController.posterListener.getPlayer().isPaused());
      }

      episodeText.setText(TubeUtils.getEpisodeName(photo));

      selectedBg.setSelected(isSelected);
      // isSelected is captured at bind time, so a click acts on the selection as of the last bind.
      coverView.setOnClickListener(view -> onSideItemClick(isSelected, view));
    }

    private void onSideItemClick(boolean isSelected, View view) {
      if (isSelected) {
        if (sideFeedListener != null) {
          // Passes 1 as the view type to the listener.
          sideFeedListener.onSideFeedClick(1);
        }
      } else {
        // Tapping another item switches the pager to it, then logs the end of the photo that was
        // current before the switch.
        QPhoto endedPhoto = mCurrentPhoto;
        viewPager.setCurrentItem(photo);

        SlidePlayLogger2.INSTANCE.onPhotoEnd(endedPhoto);
      }
    }
  }
}
