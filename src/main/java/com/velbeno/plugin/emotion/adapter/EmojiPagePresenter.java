/*
 * Publishes the three fields of an EmotionPagerAdapter.PageData to a BindingTarget under string
 * keys: the page container, its emoji list and its emoji click listener. Each accessor reads and
 * writes the PageData instance given to register, so a set through the target changes that page's
 * data directly. init lazily obtains a provider for PageData from ProviderFactory. register relies
 * on init having run, since it first delegates to that provider before adding its own entries.
 */
package com.velbeno.plugin.emotion.adapter;

import android.view.ViewGroup;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter.OnEmojiClickListener;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter.PageData;
import com.velbeno.plugin.emotion.data.EmojiData;

import java.util.List;

public final class EmojiPagePresenter implements ObjectProvider {
    private ObjectProvider provider;

    @Override
    public final void register(BindingTarget bindingTarget, Object obj) {
        final PageData pageData = (PageData) obj;
        provider.init().register(bindingTarget, pageData);
        bindingTarget.put("container_view", new Accessor<ViewGroup>() {
            public final void set(ViewGroup viewGroup) {
                pageData.container = viewGroup;
            }

            public final ViewGroup get() {
                return pageData.container;
            }
        });
        bindingTarget.put("my_emoji_data", new Accessor<List<EmojiData>>() {
            public final void set(List<EmojiData> list) {
                pageData.emojis = list;
            }

            public final List<EmojiData> get() {
                return pageData.emojis;
            }
        });
        // The click listener is stored in the PageData field named adapter, and this key maps onto
        // that field.
        bindingTarget.put("item_click", new Accessor<OnEmojiClickListener>() {
            public final void set(OnEmojiClickListener onEmojiClickListener) {
                pageData.adapter = onEmojiClickListener;
            }

            public final OnEmojiClickListener get() {
                return pageData.adapter;
            }
        });
        try {
            // A read-only accessor for the whole PageData. An IllegalArgumentException raised by
            // this put is ignored, leaving the string keys in place.
            bindingTarget.put(PageData.class, new Accessor<PageData>() {
                public final PageData get() {
                    return pageData;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public final ObjectProvider<PageData> init() {
        if (this.provider != null) {
            return this;
        }
        this.provider = ProviderFactory.forClass(PageData.class);
        return this;
    }
}
