/*
 * Binds the presenter's mRecyclerView to the required view slide_play_big_marquee on construction
 * and nulls it on unbind. A second unbind throws IllegalStateException, because the first one
 * clears the target reference.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.detail.presenter.BigMarqueeRecyclerView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentBigMarqueePresenter_ViewBinding implements Unbinder {
   private TubeCommentBigMarqueePresenter target;

   public TubeCommentBigMarqueePresenter_ViewBinding(TubeCommentBigMarqueePresenter target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the view is absent or of another type, naming the field
      // in its message.
      target.mRecyclerView = (BigMarqueeRecyclerView)Utils.findRequiredViewAsType(source, TubeResources.IdRes.slide_play_big_marquee, "field 'mRecyclerView'", BigMarqueeRecyclerView.class);
   }

   @Override
   public void unbind() {
      TubeCommentBigMarqueePresenter target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecyclerView = null;
      }
   }
}
