/*
 * Gives an EmojiPresenter the single emotion item to show, read under emoji_data, and the click
 * listener, read under item_click_listener. reset nulls both.
 */
package com.velbeno.plugin.emotion.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.plugin.emotion.adapter.EmotionAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;

import java.util.HashSet;
import java.util.Set;

public final class EmojiPresenterInjector
        implements Injector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void inject(Object target,Object source) {
        EmojiPresenter presenter = (EmojiPresenter)target;

        Object result = InjectHelper.fetch(source, "emoji_data");
        // Here emoji_data must hold one EmojiData. EmotionPresenterInjector reads a list under
        // the same name, so the value's type depends on which source is passed in.
        if (result != null)
            presenter.emotion = (EmojiData)result;
        result = InjectHelper.fetch(source, "item_click_listener");
        if (result != null)
            presenter.clickListener = (EmotionAdapter.EmotionClickListener)result;
    }

    @Override
    public final void reset(Object target) {
        EmojiPresenter presenter = (EmojiPresenter)target;
        presenter.emotion = null;
        presenter.clickListener = null;
    }

    public EmojiPresenterInjector() {
        keys.add("emoji_data");
        keys.add("item_click_listener");
    }
}
