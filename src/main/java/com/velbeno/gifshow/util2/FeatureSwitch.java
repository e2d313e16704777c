/*
 * isEnabled ignores its key and returns false through a pass-through helper, whatever key is
 * asked.
 */
package com.velbeno.gifshow.util2;

/**
 * 功能开关，当前所有开关均返回关闭。
 */
public final class FeatureSwitch {

    private static <T> T identity(T t) {
        return t;
    }

    public static boolean isEnabled(String key) {
        return identity(false);
    }
}
