/*
 * Copies the page's container view, its emoji list and a click listener, looked up by name on a
 * source object, into an EmojiPagePresenter, and nulls all three on unbind. The constructor's key
 * set names the same three keys that bind reads.
 */
package com.velbeno.plugin.emotion.panel;

import android.view.ViewGroup;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmojiPageInjector implements Injector {
    private final Set<String> injectKeys = new HashSet<String>();

    private final Set<Class> injectClasses = new HashSet<Class>();

    @Override
    public final void unbind(Object target) {
        EmojiPagePresenter presenter = (EmojiPagePresenter) target;
        presenter.container = null;
        presenter.emojiList = null;
        presenter.clickListener = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        // A null lookup skips its field, keeping any earlier value.
        Object props;
        EmojiPagePresenter presenter = (EmojiPagePresenter) target;
        props = MemberResolverFacade.getByName(source, "container_view");
        if (props != null)
            presenter.container = (ViewGroup)props;
        props = MemberResolverFacade.getByName(source, "my_emoji_data");
        if (props != null)
            presenter.emojiList = (List<EmojiData>)props;
        props = MemberResolverFacade.getByName(source, "item_click");
        if (props != null)
            presenter.clickListener = (EmotionPagerAdapter.OnEmojiClickListener)props;
    }

    public EmojiPageInjector() {
        this.injectKeys.add("container_view");
        this.injectKeys.add("my_emoji_data");
        this.injectKeys.add("item_click");
    }
}
