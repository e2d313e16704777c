/*
 * Supplies an EmotionPresenter with the editor arguments under args and the recent-emoji list
 * under emoji_data. reset nulls both, after which EmotionPresenter falls back to showing every
 * package.
 */
package com.velbeno.plugin.emotion.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmotionPresenterInjector implements Injector {
    private final Set<String> keys = new HashSet<String>();
    private final Set<Class> types = new HashSet<Class>();

    @Override
    public final void inject(Object target, Object source) {
        EmotionPresenter presenter = (EmotionPresenter)target;

        Object result = InjectHelper.fetch(source, "args");
        if (result != null)
            presenter.mArguments = (BaseEditorFragment.Arguments)result;
        result = InjectHelper.fetch(source, "emoji_data");
        // The list reference is stored as is, so emotions inserted by EmotionItemClickListener
        // land in the source's own list.
        if (result != null)
            presenter.mRecentEmojis = (List<EmojiData>)result;
    }

    @Override
    public final void reset(Object target) {
        EmotionPresenter presenter = (EmotionPresenter)target;
        presenter.mArguments = null;
        presenter.mRecentEmojis = null;
    }

    public EmotionPresenterInjector() {
        keys.add("args");
        keys.add("emoji_data");
    }
}
