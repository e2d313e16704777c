/*
 * Copies an emoji entry and an item click listener, looked up by name on a source object, into an
 * EmojiItemPresenter, and nulls both on unbind. The constructor's key set lists the same two names
 * that bind reads.
 */
package com.velbeno.plugin.emotion.panel;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.plugin.emotion.adapter.EmojiAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;

import java.util.HashSet;
import java.util.Set;

public final class EmojiItemInjector implements Injector {
    private final Set<String> injectKeys = new HashSet<String>();

    private final Set<Class> injectClasses = new HashSet<Class>();

    @Override
    public final void unbind(Object target) {
        EmojiItemPresenter presenter = (EmojiItemPresenter) target;
        presenter.emojiData = null;
        presenter.clickListener = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        // A null lookup leaves the presenter's field unchanged rather than clearing it, so only
        // unbind resets them.
        Object props;
        EmojiItemPresenter presenter = (EmojiItemPresenter) target;
        props = MemberResolverFacade.getByName(source, "emoji_data");
        if (props != null)
            presenter.emojiData = (EmojiData)props;
        props = MemberResolverFacade.getByName(source, "item_click_listener");
        if (props != null)
            presenter.clickListener = (EmojiAdapter.OnItemClickListener)props;
    }

    public EmojiItemInjector() {
        this.injectKeys.add("emoji_data");
        this.injectKeys.add("item_click_listener");
    }
}
