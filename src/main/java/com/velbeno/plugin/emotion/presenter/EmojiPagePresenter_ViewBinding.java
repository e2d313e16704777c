/*
 * Binds EmojiPagePresenter's grid from the source view, failing if it is missing or not an
 * UnSrollGridView; unbind clears the grid field and the target once, and a second call throws.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.widget.UnSrollGridView;

public class EmojiPagePresenter_ViewBinding implements Unbinder {
    private EmojiPagePresenter target;

    public EmojiPagePresenter_ViewBinding(EmojiPagePresenter target, View source) {
        this.target = target;
        target.mGridView = Utils.findRequiredViewAsType(source, AppResourceIds.id.emoji_page, "field 'mGridView'", UnSrollGridView.class);
    }

    @Override
    public void unbind() {
        EmojiPagePresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mGridView = null;
    }
}
