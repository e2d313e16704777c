/*
 * Makes sure the native library is loaded on class initialization. It then offers a package-level
 * factory that forwards effect parameters to native code and returns its handle as a long.
 */
package org.wysaid.nativePort;

public class CGEScreenEffect {

    static {
        CGENativeLibraryLoader.load();
    }

    protected static native long nativeCreateCustomFilter(int type, float duration, int width, int height, boolean touchView);
    static long createCustomFilter(final int type, final float duration, final int width, final int height, final boolean touchView) {
        return nativeCreateCustomFilter(type, duration, width, height, touchView);
    }

    public enum EffectType {
        SOULSTUFF,
        DAZZLED,
        SPEAKER,
        CARNIVAL,
        ELECTRICFLINT,
        GHOSTTRAIL,
        SCARYTV,
        BLACKMAGIC,
        ILLUSION,
        THEWAVE,
        CAROUSEL,
        SPOOKY,

        /**
         * TotalNum has ordinal 12, which equals the number of real effects listed before it.
         */
        TotalNum
    }
}
