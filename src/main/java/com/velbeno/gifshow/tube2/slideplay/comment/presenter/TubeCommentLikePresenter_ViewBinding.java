/*
 * Binds TubeCommentLikePresenter's view fields from a row view and wires the like frame's click to
 * onLikeClick through a debouncing listener; unbind reverses this exactly once.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentLikePresenter_ViewBinding implements Unbinder {

    private TubeCommentLikePresenter target;

    /**
     * Kept only so unbind can remove the click listener after the target's fields are cleared.
     */
    private View likeFrameListenerView;

    public TubeCommentLikePresenter_ViewBinding(final TubeCommentLikePresenter target, View source) {
        this.target = target;
        View likeFrameView = Utils.findRequiredView(source, TubeResources.IdRes.comment_like_frame, "field 'mLikeFrame' and method 'onLikeClick'");
        target.mLikeFrame = likeFrameView;
        likeFrameListenerView = likeFrameView;
        likeFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onLikeClick();
            }
        });
        target.mLikeView = Utils.findRequiredViewAsType(source, TubeResources.IdRes.comment_like, "field 'mLikeView'", ImageView.class);
        // The animated view is looked up as optional and may be null, which is why the presenter
        // null-checks it. name_frame uses plain findViewById and may also be null.
        target.mLikeAnimView = Utils.findOptionalViewAsType(source, TubeResources.IdRes.comment_anim_like, "field 'mLikeAnimView'", LottieAnimationView.class);
        target.mLikeCount = Utils.findRequiredViewAsType(source, TubeResources.IdRes.comment_like_count, "field 'mLikeCount'", TextView.class);
        target.mNameFrame = source.findViewById(TubeResources.IdRes.name_frame);
    }

    @Override
    public void unbind() {
        TubeCommentLikePresenter target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLikeFrame = null;
        target.mLikeView = null;
        target.mLikeAnimView = null;
        target.mLikeCount = null;
        target.mNameFrame = null;

        // Removing the listener drops the view's reference back to the presenter.
        likeFrameListenerView.setOnClickListener(null);
        likeFrameListenerView = null;
    }
}
