/*
 * Wraps a native text animation effect behind a long handle. The constructor is private, so
 * instances come only from createWithConfig, which returns null when native creation gives 0. The
 * config carries canvas size, asset paths, total time and a list of timed text lines, and the
 * effect type is sent as its ordinal. Later calls forward the handle to native code to seek,
 * render, query timing, and set colors or a bitmap background.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;

public class CGETextEffect {
    public static class TextLine {
        public String text;
        public float timestamp;
        public float duration;
        public String color;
        public String font;

        public TextLine(String text, float timestamp, float duration) {
            // Null text becomes an empty string; color and font stay null in this overload.
            this.text = text == null ? "" : text;
            this.timestamp = timestamp;
            this.duration = duration;
        }

        public TextLine(String text, float timestamp, float duration, String color, String font) {
            this.text = text == null ? "" : text;
            this.timestamp = timestamp;
            this.duration = duration;
            this.color = color;
            this.font = font;
        }
    }

    public static class EffectConfig {
        public EffectType effectType;
        /**
         * Written from effectType.ordinal() by createWithConfig, so reordering EffectType changes
         * the values native code receives.
         */
        private int effectTypeOrdinal;

        public int width;
        public int height;

        /**
         * Both paths default to empty strings rather than null.
         */
        public String assetsDir = "";
        public String indexFile = "";

        public float totalTime;
        public List<TextLine> textLines;
    }

    public enum EffectType {
        None,       // 无效果
        Daoyazi,    // 倒压字
        Zhuhang,    // 逐行显示
        Daziji,     // 打字机效果
        LyricHighlight, // 歌词高亮
        Paging,     // 分页
        Wenzipaiban,    // 文字拍版
        /**
         * TotalNum has ordinal 7, the count of real effect types before it.
         */
        TotalNum
    }

    public static CGETextEffect createWithConfig(EffectConfig config) {
        CGETextEffect ret = new CGETextEffect();

        // effectType must be non-null, since ordinal() is called on it.
        config.effectTypeOrdinal = config.effectType.ordinal();
        ret.mHolder = ret.nativeCreateTextEffect(config);

        if (ret.mHolder != 0) {
            return ret;
        } else {
            return null;
        }
    }

    private long mHolder;

    private CGETextEffect() {
    }

    public void release() {
        nativeRelease(mHolder);
    }

    public float totalTime() {
        return nativeTotalTime(mHolder);
    }

    public float position() {
        return nativePosition(mHolder);
    }

    public void setBackground(Bitmap background) {
        // The bitmap is first uploaded as a texture, and only its texture id and size reach the
        // native effect.
        CGENativeLibrary.TextureResult result = CGENativeLibrary.loadTextureByBitmap(background);
        nativeSetBackground(mHolder, result.texID, result.width, result.height);
    }

    public void setBackgroundColor(int color) {
        // Each ARGB channel is scaled from 0..255 to 0..1. For 0x80FF0000, red 255 becomes 1.0,
        // green and blue are 0, and alpha 128 becomes about 0.502.
        nativeSetBackgroundColor(mHolder, Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    public void setTextColor(int color) {
        // Uses the same channel conversion as setBackgroundColor.
        nativeSetTextColor(mHolder, Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    public void updateTo(float pos) {
        nativeUpdateTo(mHolder, pos);
    }

    public void render(final int textureID) {
        nativeRender(mHolder, textureID);
    }


    protected native long nativeCreateTextEffect(EffectConfig config);
    protected native void nativeRelease(long holder);
    protected native float nativeTotalTime(long holder);
    protected native float nativePosition(long holder);
    protected native void nativeUpdateTo(long holder, float pos);
    protected native void nativeRender(long holder, int textureID);
    protected native void nativeSetTextColor(long holder, float r, float g, float b, float a);
    protected native void nativeSetBackground(long holder, int textureID, int width, int height);
    protected native void nativeSetBackgroundColor(long holder, float r, float g, float b, float a);
}
