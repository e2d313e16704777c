/*
 * Binds EmojiPresenter's image view from the source view, failing if it is missing or not an
 * ImageView; unbind nulls the field and the target once and throws on a second call.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.AppResourceIds;

public class EmojiPresenter_ViewBinding implements Unbinder {
    private EmojiPresenter target;

    public EmojiPresenter_ViewBinding(EmojiPresenter target, View source) {
        this.target = target;
        target.mImageView = Utils.findRequiredViewAsType(source, AppResourceIds.id.emoji_item, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmojiPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageView = null;
    }
}
