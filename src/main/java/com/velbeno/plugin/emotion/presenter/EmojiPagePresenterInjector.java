/*
 * Fills an EmojiPagePresenter with its container view, its emotion list and the item-click layout
 * helper, read from the source under container_view, my_emoji_data and item_click. reset nulls all
 * three.
 */
package com.velbeno.plugin.emotion.presenter;

import android.view.ViewGroup;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmojiPagePresenterInjector
        implements Injector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void inject(Object target, Object source) {
        EmojiPagePresenter presenter = (EmojiPagePresenter)target;

        Object result = InjectHelper.fetch(source, "container_view");
        // Absent keys leave the current value in place.
        if (result != null)
            presenter.container = (ViewGroup)result;
        result = InjectHelper.fetch(source, "my_emoji_data");
        // The list is cast without element checks, so a wrong element type only shows up when
        // items are read.
        if (result != null)
            presenter.emotions = (List)result;
        result = InjectHelper.fetch(source, "item_click");
        if (result != null)
            presenter.layoutHelper = (EmotionPagerAdapter.EmotionLayoutHelper)result;
    }

    @Override
    public final void reset(Object target) {
        EmojiPagePresenter presenter = (EmojiPagePresenter)target;
        presenter.container = null;
        presenter.emotions = null;
        // After reset, EmojiPageClickListener drops clicks because it sees a null helper.
        presenter.layoutHelper = null;
    }

    public EmojiPagePresenterInjector() {
        keys.add("container_view");
        keys.add("my_emoji_data");
        keys.add("item_click");
    }
}
