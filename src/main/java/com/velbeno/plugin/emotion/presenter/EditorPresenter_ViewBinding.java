/*
 * Binds EditorPresenter's editor and emotion views from the source view on construction, throwing
 * if either required view is absent or has the wrong type.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.plugin.emotion.widget.EmojiEditText;

public class EditorPresenter_ViewBinding implements Unbinder {
    private EditorPresenter target;

    public EditorPresenter_ViewBinding(EditorPresenter target, View source) {
        this.target = target;
        target.mEditor = Utils.findRequiredViewAsType(source, AppResourceIds.id.editor, "field 'mEditor'", EmojiEditText.class);
        target.mEmotionView = Utils.findRequiredView(source, AppResourceIds.id.emotionLayout, "field 'mEmotionView'");
    }

    @Override
    public void unbind() {
        EditorPresenter target = this.target;
        // unbind works once: it nulls the target and its view fields, and a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEditor = null;
        target.mEmotionView = null;
    }
}
