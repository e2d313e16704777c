/*
 * Stateless function that reads mDuration from a VideoMeta; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.velbeno.gifshow.detail.qphotoplayer;

import com.google.common.base.Function;
import com.kuaishou.android.model.mix.VideoMeta;

final class DurationExtractor implements Function {
    static final Function INSTANCE = new DurationExtractor();

    @Override
    public final Object apply(Object input) {
        return ((VideoMeta) input).mDuration;
    }

    private DurationExtractor() {
    }
}
