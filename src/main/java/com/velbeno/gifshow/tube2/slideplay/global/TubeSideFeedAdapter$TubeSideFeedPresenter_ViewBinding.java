/*
 * Binds the presenter's four view fields by looking each id up in the inflated side item and
 * casting it to the field's type. unbind nulls those fields again so the presenter no longer holds
 * the views.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;

public class TubeSideFeedAdapter$TubeSideFeedPresenter_ViewBinding implements Unbinder {
  private TubeSideFeedAdapter.TubeSideFeedPresenter target;

  public TubeSideFeedAdapter$TubeSideFeedPresenter_ViewBinding(
          TubeSideFeedAdapter.TubeSideFeedPresenter target, View source) {
    this.target = target;
    // The findRequired lookups fail when an id is missing or has the wrong view type, and name the
    // field in the message, so a layout change surfaces at bind time.
    target.mCoverImageView =
            Utils.findRequiredViewAsType(
                    source, R.id.tube_feed_cover, "field 'mCoverImageView'", KwaiImageView.class);
    target.mSelectedView =
            Utils.findRequiredView(source, R.id.tube_feed_selected_bg, "field 'mSelectedView'");
    target.mPauseView =
            Utils.findRequiredViewAsType(
                    source, R.id.tube_feed_pause_btn, "field 'mPauseView'", ImageView.class);
    target.mEpisodeView =
            Utils.findRequiredViewAsType(
                    source, R.id.tube_feed_episode, "field 'mEpisodeView'", TextView.class);
  }

  @Override
  public void unbind() {
    TubeSideFeedAdapter.TubeSideFeedPresenter target = this.target;
    // target is cleared by the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mSelectedView = null;
    target.mPauseView = null;
    target.mEpisodeView = null;
  }
}
