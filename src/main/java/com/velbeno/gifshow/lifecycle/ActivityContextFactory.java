/*
 * Object provider that builds a new ActivityContextProvider on every get call.
 */
package com.velbeno.gifshow.lifecycle;

import com.smile.gifshow.annotation.provider.ObjectProvider;

public final class ActivityContextFactory implements ObjectProvider {
    @Override
    public final Object get() 
    {
        return new ActivityContextProvider();
    }
}
