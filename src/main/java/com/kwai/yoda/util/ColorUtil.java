package com.kwai.yoda.util;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import java.util.regex.Pattern;

public final class ColorUtil {

    /**
     * Convert a color integer to a 6 digit hex color string
     *
     * @param color color integer
     * @return hex color string
     */
    public static String toHexColor(@ColorInt int color) {
        StringBuilder sb = new StringBuilder();
        String r = Integer.toHexString(Color.red(color));
        String g = Integer.toHexString(Color.green(color));
        String b = Integer.toHexString(Color.blue(color));
        // Pads single hex digits so each channel is two characters, e.g. red 10 gives "0a" rather
        // than "a".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        // Alpha is dropped, so 0x80FF0000 and 0xFFFF0000 both give "#ff0000".
        sb.append("#").append(r).append(g).append(b);
        return sb.toString();
    }

    /**
     * check if is hex color
     *
     * @param color color string
     * @return If the color string is a hex color string
     */
    public static boolean isHexColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        // Pattern.matches needs the whole string to match, so exactly "#" plus six hex digits
        // passes; "#fff" and "#ff0000ff" fail.
        return Pattern.matches("^#([0-9a-fA-F]{6})", color);
    }
}
