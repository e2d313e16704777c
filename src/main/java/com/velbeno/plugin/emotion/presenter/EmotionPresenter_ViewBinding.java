/*
 * Fills the presenter's four view fields from the inflated source view and clears them again in
 * unbind. Each lookup throws when the id is absent or the view has another type. Binding must
 * happen before the presenter's onCreate touches these views.
 */
package com.velbeno.plugin.emotion.presenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.R;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.plugin.emotion.widget.EmotionViewPager;
import com.velbeno.widget.CircleIndicatorView;

public class EmotionPresenter_ViewBinding implements Unbinder {
    private EmotionPresenter mTarget;

    public EmotionPresenter_ViewBinding(EmotionPresenter target, View source) {
        mTarget = target;

        target.mVpEmotion = Utils.findRequiredViewAsType(source, R.id.vpEmotion, "field 'mVpEmotion'", EmotionViewPager.class);
        target.mCircleIndicatorView = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'mCircleIndicatorView'", CircleIndicatorView.class);
        target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tabContainer, "field 'mTabContainer'", RecyclerView.class);
        target.mEmotionEdit = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEmotionEdit'", EmojiEditText.class);
    }

    @Override
    public void unbind() {
        EmotionPresenter target = mTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first so that a second unbind throws instead of silently
        // repeating.
        mTarget = null;

        target.mVpEmotion = null;
        target.mCircleIndicatorView = null;
        target.mTabContainer = null;
        target.mEmotionEdit = null;

    }
}
