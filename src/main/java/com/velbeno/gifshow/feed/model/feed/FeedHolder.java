/*
 * Final ValueHolder specialized to BaseFeed, whose only constructor passes the feed straight to
 * the superclass.
 */
package com.velbeno.gifshow.feed.model.feed;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.feed.model.holder.ValueHolder;

/**
 * 针对所有Feed的包装类，该类不允许子类化。
 */
public final class FeedHolder extends ValueHolder<BaseFeed> {
    public FeedHolder(@NonNull BaseFeed value) {
        super(value);
    }
}
