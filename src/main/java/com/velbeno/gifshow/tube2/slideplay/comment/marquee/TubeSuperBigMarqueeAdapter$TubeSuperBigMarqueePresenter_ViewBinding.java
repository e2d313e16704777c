/*
 * Looks up the presenter's frame, content and tag views inside a row by resource id, writes them
 * into its fields, and clears them again on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter_ViewBinding implements Unbinder {
	private TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter target;
	
	@Override
	public void unbind() {
		TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter target = this.target;
		if (target == null) {
			// A second unbind is an error, because target is set to null on the first call.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mFrame = null;
		target.mContentView = null;
		target.mTagView = null;
	}
	
	public TubeSuperBigMarqueeAdapter$TubeSuperBigMarqueePresenter_ViewBinding(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter target, View view) {
		this.target = target;
		// findRequiredView throws when the id is missing from the row layout, so binding fails at
		// once instead of leaving a null field to crash later.
		target.mFrame = Utils.findRequiredView(view, TubeResources.IdRes.slide_play_big_marquee_comment_frame, "field 'mFrame'");
		target.mContentView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.slide_play_big_marquee_content, "field 'mContentView'", TextView.class);
		target.mTagView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.slide_play_comment_tag_view, "field 'mTagView'", TextView.class);
	}
}
