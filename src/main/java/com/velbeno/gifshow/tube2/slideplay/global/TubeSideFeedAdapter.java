/*
 * Backs a side list of QPhoto entries shown next to a TubePlayViewPager. Each row inflates the
 * side item layout and is bound by a TubeSideFeedPresenter, which loads the cover and shows the
 * episode name. The row whose photo equals currentPhoto is marked selected and shows the pause
 * button. Callers set currentPhoto, slidePlayPresenter and itemSelectListener on the adapter, and
 * the presenter reads them on every bind, so they must be set before rows bind. Taps go to
 * SideFeedClickListener, which either reports the selection or moves the pager to the tapped
 * photo.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.feed.config.PhotoImageSize;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.diff.DiffCallback;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.TubeCallerContext;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.utility.ViewUtils;

import java.util.List;

public final class TubeSideFeedAdapter extends RecyclerAdapter<QPhoto> {
  /**
   * Both checks compare by reference, so an equal but distinct QPhoto instance counts as a
   * different item, and the same instance always counts as unchanged.
   */
  private static final DiffCallback<QPhoto> diffCallback =
      new DiffCallback<QPhoto>() {
        @Override
        public boolean areItemsTheSame(QPhoto old, QPhoto newItem) {
          return old == newItem;
        }

        @Override
        public boolean areContentsTheSame(QPhoto old, QPhoto newItem) {
          return old == newItem;
        }
      };

  final TubePlayViewPager viewPager;
  public QPhoto currentPhoto;
  public boolean paused = false;
  public TubeCallerContext slidePlayPresenter;
  public ItemSelectListener itemSelectListener;
  private float lastOffset = -1f;

  public TubeSideFeedAdapter(TubePlayViewPager viewPager) {
    super(diffCallback);
    this.viewPager = viewPager;
  }

  @Override
  protected final PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
    View contentView =
        ViewUtils.from(parent.getContext())
            .inflate(R.layout.tube_photo_detail_side_item, parent, false);
    PresenterV2 presenter = new PresenterV2();
    presenter.add(new TubeSideFeedPresenter());
    return new PresenterViewHolder(contentView, presenter);
  }

  public final QPhoto getCurrentPhoto() {
    return currentPhoto;
  }

  /**
   * List.indexOf matches by QPhoto.equals, not by reference as the diff callback does, and returns
   * -1 when the photo is absent.
   */
  public final int indexOfPhoto(QPhoto photo) {
    return getItems().indexOf(photo);
  }

  /**
   * photo and payloads are filled in by TubeSideFeedInjector before onBind runs. adapter captures
   * the enclosing instance so SideFeedClickListener can reach the pager and the item listener.
   */
  public class TubeSideFeedPresenter extends PresenterV2 {
    final TubeSideFeedAdapter adapter = TubeSideFeedAdapter.this;

    @BindView(2131493530) // R.id.tube_feed_cover
    KwaiImageView mCoverImageView;

    @BindView(2131493533) // R.id.tube_feed_selected_bg
    View mSelectedView;

    @BindView(2131493532) // R.id.tube_feed_pause_btn
    ImageView mPauseView;

    @BindView(2131493531) // R.id.tube_feed_episode
    TextView mEpisodeView;

    /**
     * Set only when the bind content carries PAYLOADS; onBind dereferences it, so it must be
     * non-null by then.
     */
    List<Object> payloads;

    QPhoto photo;

    @Override
    protected final void onBind() {
      super.onBind();
      // Only a full bind with no payloads reloads the cover, so partial rebinds keep the image
      // that is already loaded.
      if (payloads.isEmpty()) {
        ImageBinder.bindCoverImageWithFallback(
            (KwaiImageView) mCoverImageView,
            photo.mEntity,
            PhotoImageSize.SMALL,
            (com.facebook.drawee.controller.ControllerListener) null,
            (com.facebook.imagepipeline.request.Postprocessor) null,
            (ImageRequestBuilder2) null,
            getResources().getColor(R.color.slide_play_profile_cover_bg));
      }

      // Selection uses equals, so a different instance equal to currentPhoto still shows as
      // current. paused is refreshed only while binding the current row, so it reflects the
      // player state as of that bind.
      boolean isCurrent = photo.equals(currentPhoto);
      if (isCurrent
          && slidePlayPresenter != null
          && slidePlayPresenter.playerModule.getPlayer() != null) {
        paused = slidePlayPresenter.playerModule.getPlayer().isPaused();
      }
      mPauseView.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
      // The selected state means the player exists and is not paused. It is computed for every row
      // but visible only on the current one.
      mPauseView.setSelected(
              slidePlayPresenter != null
                      && slidePlayPresenter.playerModule.getPlayer() != null
                      && !slidePlayPresenter.playerModule.getPlayer().isPaused());

      String episode = TubeUtils.getEpisodeName(photo);
      mEpisodeView.setText(episode);
      mSelectedView.setSelected(isCurrent);
      // A new listener is attached on every bind because the selected flag is captured at bind
      // time; a row that stops being current needs a rebind before a tap on it jumps the pager.
      mCoverImageView.setOnClickListener(new SideFeedClickListener(this, isCurrent));
    }
  }
}
