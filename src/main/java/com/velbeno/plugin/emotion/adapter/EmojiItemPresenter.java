/*
 * Exposes the two fields of an EmojiAdapter.ItemHolder to a BindingTarget under string keys, with
 * accessors that read and write straight through to the holder. init lazily fetches a provider for
 * ItemHolder from ProviderFactory. register then delegates to that provider before adding its own
 * entries, so init must run first.
 */
package com.velbeno.plugin.emotion.adapter;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.plugin.emotion.adapter.EmojiAdapter.ItemHolder;
import com.velbeno.plugin.emotion.adapter.EmojiAdapter.OnItemClickListener;
import com.velbeno.plugin.emotion.data.EmojiData;

public final class EmojiItemPresenter implements ObjectProvider {
    private ObjectProvider provider;

    @Override
    public final void register(BindingTarget bindingTarget, Object obj) {
        final ItemHolder itemHolder = (ItemHolder) obj;
        // provider stays null until init is called, so register fails here if init was skipped.
        provider.init().register(bindingTarget, itemHolder);
        bindingTarget.put("emoji_data", new Accessor<EmojiData>() {
            public final void set(EmojiData emojiData) {
                itemHolder.emoji = emojiData;
            }

            public final EmojiData get() {
                return itemHolder.emoji;
            }
        });
        bindingTarget.put("item_click_listener", new Accessor<OnItemClickListener>() {
            public final void set(OnItemClickListener onItemClickListener) {
                itemHolder.listener = onItemClickListener;
            }

            public final OnItemClickListener get() {
                return itemHolder.listener;
            }
        });
        try {
            // The holder itself is exposed read-only under its class key. An
            // IllegalArgumentException from this put is swallowed, so the string-keyed entries
            // above stay registered.
            bindingTarget.put(ItemHolder.class, new Accessor<ItemHolder>() {
                public final ItemHolder get() {
                    return itemHolder;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public final ObjectProvider<ItemHolder> init() {
        // Repeated calls keep the first provider and return this instance for chaining.
        if (this.provider != null) {
            return this;
        }
        this.provider = ProviderFactory.forClass(ItemHolder.class);
        return this;
    }
}
