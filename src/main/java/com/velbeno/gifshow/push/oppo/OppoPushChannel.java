/*
 * Initializer for the OPPO channel. It returns false when the app config disables OPPO. Otherwise
 * it calls OppoPushUtils.init with token reporting on, and returns true unless that call throws.
 */
package com.velbeno.gifshow.push.oppo;

import android.content.Context;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.ChannelInitializer;

public final class OppoPushChannel implements ChannelInitializer {
    @Override
    public final boolean init(Context context) {
        PushManager.getInstance();
        boolean isSelected = PushManager.getInstance().getAppConfig().isChannelEnabled(PushChannel.OPPO);
        if (!isSelected) {
            return false;
        }
        try {
            PushManager.getInstance();
            OppoPushUtils.init(context, true);
            // Also true when OppoPushUtils.init returned early for an unsupported device or a
            // non-main process, because it signals those cases by returning rather than throwing.
            return true;
        } catch (Throwable e) {
            PushManager.getInstance();
            PushManager.getInstance();
            PushChannel pushChannel = PushChannel.OPPO;
            return false;
        }
    }
}
