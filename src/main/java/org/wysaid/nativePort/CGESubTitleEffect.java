/*
 * Wraps a native subtitle effect identified by a long handle. createWithConfig builds it from an
 * EffectConfig and returns null when the native side gives back 0. Each other method passes
 * mHolder with its arguments to a matching native call, covering size queries, timeline seeking,
 * transforms, colors and rendering into a texture. The effect type reaches native code as an
 * ordinal stored in a private config field.
 */
package org.wysaid.nativePort;

public class CGESubTitleEffect {

    private long mHolder;

    public static class EffectConfig {
        public int canvasWidth;
        public int canvasHeight;
        public float startTime;
        public float duration;
        public float fadeInTime;
        public float fadeOutTime;

        public EffectType type;
        /**
         * Filled from type.ordinal() by createWithConfig and updateConfig just before the config
         * goes to native code, so any earlier value is overwritten.
         */
        private int typeOrdinal;

        public int textSize;
        public String textColor;
        public String text;
        public boolean fakeBoldText;
        public String textFont;

        public String assetDir;
    }

    public static CGESubTitleEffect createWithConfig(final CGESubTitleEffect.EffectConfig config) {
        CGESubTitleEffect ret = new CGESubTitleEffect();

        // type must be non-null, since ordinal() is called on it.
        config.typeOrdinal = config.type.ordinal();
        ret.mHolder = ret.nativeCreateSubTitleEffect(config);

        // A 0 handle means native creation failed, so no wrapper is returned.
        if (ret.mHolder != 0) {
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Order matters because the ordinal is what native code receives. Inserting or moving an entry
     * changes the number sent for every entry after it. TotalNum has ordinal 21, the count of
     * entries before it.
     */
    public enum EffectType {
        NONE,
        GRADUAL,
        FLY_IN,
        APPEAR_IN_TURN,
        ENLARGE_IN_TURN,
        TWINKLE,
        FLY_IN_WITH_BLUR,
        FLIP,
        ENLARGE_WITH_ROTATE,
        HYPER_COLOR,
        NEON_FLASH,
        FILTER_POP,
        FLASH,
        SHAKE,
        JUMP,
        ROLLING,
        FALL,
        SHADOW,
        GLOWING,
        HEAET_RUSH,
        BORDER_CHASE,

        TotalNum
    }

    public boolean updateConfig(EffectConfig config) {
        // Refreshes the ordinal in case type changed since creation; type must be non-null.
        config.typeOrdinal = config.type.ordinal();
        return nativeUpdateConfig(mHolder, config);
    }

    public void release() {
        nativeRelease(mHolder);
    }

    public float width() {
        return nativeWidth(mHolder);
    }

    public float height() {
        return nativeHeight(mHolder);
    }

    public void updateTo(float pos) {
        nativeSeekTo(mHolder, pos);
    }

    public void move(float dx, float dy) { nativeMove(mHolder, dx, dy); }

    public void scale(float scale) {
        nativeScale(mHolder, scale);
    }

    public void rotate(float degree) {
        nativeRotate(mHolder, degree);
    }

    public void setTextColor(float r, float g, float b, float a) { nativeSetTextColor(mHolder, r, g, b, a); }

    public void setGlowColor(float r, float g, float b, float a) { nativeSetGlowColor(mHolder, r, g, b, a); }

    public void render(final int textureID) {
        nativeRender(mHolder, textureID);
    }

    protected native long nativeCreateSubTitleEffect(EffectConfig config);
    protected native boolean nativeUpdateConfig(long holder, EffectConfig config);
    protected native void nativeRelease(long holder);
    protected native float nativeWidth(long holder);
    protected native float nativeHeight(long holder);
    protected native void nativeSeekTo(long holder, float pos);
    protected native void nativeMove(long holder, float dx, float dy);
    protected native void nativeScale(long holder, float scale);
    protected native void nativeRotate(long holder, float degree);
    protected native void nativeSetTextColor(long holder, float r, float g, float b, float a);
    protected native void nativeSetGlowColor(long holder, float r, float g, float b, float a);
    protected native boolean nativeRender(long holder, int textureID);
}
