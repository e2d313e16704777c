/*
 * Copies two named values from a source object into an EmotionPanelPresenter and clears them
 * again. bind looks each key up through MemberResolverFacade and assigns it only when it is
 * non-null, so a missing key keeps the presenter's earlier value. unbind sets both fields to null.
 * The constructor records the two key names in bindKeys.
 */
package com.velbeno.plugin.emotion.panel;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmotionPanelBinder implements Injector {
    private final Set<String> bindKeys = new HashSet();
    private final Set<Class> injectedTypes = new HashSet();

    @Override
    public final void unbind(Object target) {
        EmotionPanelPresenter emotionPanelPresenter = (EmotionPanelPresenter)target;
        emotionPanelPresenter.arguments = null;
        emotionPanelPresenter.emojiData = null;
    }

    @Override
    public final void bind(Object target, Object source) {
       EmotionPanelPresenter emotionPanelPresenter = (EmotionPanelPresenter)target;
        Object value = MemberResolverFacade.getByName(source, "args");
        // A null lookup skips the assignment and does not clear the field.
        if (value != null) {
            emotionPanelPresenter.arguments = (BaseEditorFragment.Arguments)value;
        }
        value = MemberResolverFacade.getByName(source, "emoji_data");
        if (value != null) {
            emotionPanelPresenter.emojiData = (List)value;
        }
    }

    public EmotionPanelBinder() {
        this.bindKeys.add("args");
        this.bindKeys.add("emoji_data");
       }
}
