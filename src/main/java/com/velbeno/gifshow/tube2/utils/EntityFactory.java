/*
 * Supplies a new NotifyCountManager each time create is called.
 */
package com.velbeno.gifshow.tube2.utils;

import com.smile.gifshow.annotation.provider.Factory;

public final class EntityFactory implements Factory {
    @Override
    public final Object create() {
        return new NotifyCountManager();
    }
}
