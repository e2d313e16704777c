package com.velbeno.plugin.emotion.panel;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fills the presenter's injected fields from the object passed to bind, looked up by the names
 * "args" and "emoji_data".
 */
public final class EmotionPanelBinder implements Injector {
    private final Set<String> bindKeys = new HashSet();
    private final Set<Class> injectedTypes = new HashSet();

    @Override
    public final void unbind(Object obj) {
        EmotionPanelPresenter emotionPanelPresenter = (EmotionPanelPresenter)obj;
        // Clears both injected references on unbind, so the presenter keeps no fields after
        // detaching.
        emotionPanelPresenter.arguments = null;
        emotionPanelPresenter.emojiData = null;
    }

    @Override
    public final void bind(Object obj, Object obj2) {
       EmotionPanelPresenter emotionPanelPresenter = (EmotionPanelPresenter)obj;
        Object obj3 = MemberResolverFacade.getByName(obj2, "args");
        // A key that is missing keeps the field's previous value instead of setting it to null.
        if (obj3 != null) {
            emotionPanelPresenter.arguments = (BaseEditorFragment.Arguments)obj3;
        }
        obj3 = MemberResolverFacade.getByName(obj2, "emoji_data");
        if (obj3 != null) {
            emotionPanelPresenter.emojiData = (List)obj3;
        }
    }

    public EmotionPanelBinder() {
        this.bindKeys.add("args");
        this.bindKeys.add("emoji_data");
       }
}
