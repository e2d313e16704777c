package com.velbeno.gifshow.push;

import androidx.annotation.Nullable;

/**
 * The vendor push services a token can come from. mName is the key the tokens and register times
 * are stored under and the "provider" extra of a push intent; mType is the provider number sent
 * to the server when a token is registered.
 */
public enum PushChannel {
    XIAOMI("xiaomi", 1),
    HUAWEI("huawei", 2),
    OPPO("oppo", 3),
    VIVO("vivo", 4),
    MEIZU("meizu", 5);

    public final String mName;
    public final int mType;

    PushChannel(String name, int type) {
        mName = name;
        mType = type;
    }

    /** The channel stored under the given name, or null for an unknown one. */
    @Nullable
    public static PushChannel parsePushChannel(String name) {
        for (PushChannel channel : values()) {
            if (channel.mName.equals(name)) {
                return channel;
            }
        }
        return null;
    }
}
