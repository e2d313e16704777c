/*
 * Routes log messages at four severities into the shared LogCollector, each tagged with its own
 * fixed color. Every public method first calls printLog unconditionally, then reads the debug
 * level from the YodaBridge configuration. The configuration is null-checked before its level is
 * read.
 */
package com.kwai.yoda.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.tool.LogCollector;

public final class DebugLogger {

    /**
     * Each severity has its own color constant, passed both to the span and to LogCollector, so
     * collected entries can be told apart by color.
     */
    @ColorInt
    private static final int errorColor = Color.parseColor("#FF0006");
    @ColorInt
    private static final int debugColor = Color.parseColor("#BBBBBB");
    @ColorInt
    private static final int infoColor = Color.parseColor("#0070BB");
    @ColorInt
    private static final int warnColor = Color.parseColor("#48BB31");

    @ColorInt
    private static final int cautionColor = Color.parseColor("#BBBB23");

    public static void logDebug(String name, String msg) {
        printLog(debugColor, name, StringUtils.emptyIfNull(msg));
        // The level test requires a positive configured level, so a level of 0 or below never
        // passes it; the upper bound widens with severity: 1 for debug, 2 for info, 3 for warn and
        // 5 for error.
        if (null != YodaBridge.get().getConfig()
                && YodaBridge.get().getConfig().getDebugLevel() > 0 && YodaBridge.get().getConfig().getDebugLevel() <= 1) {
            StringUtils.emptyIfNull(msg);
        }
    }

    public static void logInfo(String name, String msg) {
        printLog(infoColor, name, StringUtils.emptyIfNull(msg));
        if (null != YodaBridge.get().getConfig()
                && YodaBridge.get().getConfig().getDebugLevel() > 0 && YodaBridge.get().getConfig().getDebugLevel() <= 2) {
            StringUtils.emptyIfNull(msg);
        }
    }

    public static void logWarn(String name, String msg) {
        printLog(warnColor, name, StringUtils.emptyIfNull(msg));
        if (null != YodaBridge.get().getConfig()
                && YodaBridge.get().getConfig().getDebugLevel() > 0 && YodaBridge.get().getConfig().getDebugLevel() <= 3) {
            StringUtils.emptyIfNull(msg);
        }
    }


    public static void logError(String name, String msg) {
        printLog(errorColor, name, StringUtils.emptyIfNull(msg));
        if (null != YodaBridge.get().getConfig()
                && YodaBridge.get().getConfig().getDebugLevel() > 0 && YodaBridge.get().getConfig().getDebugLevel() <= 5) {
            StringUtils.emptyIfNull(msg);
        }
    }


    /**
     * Builds the text as name, a spaced colon, then the message, for example name "Bridge" and
     * message "ready" give "Bridge : ready", and hands the color and that plain string to the
     * LogCollector singleton.
     */
    private static void printLog(@ColorInt int color, String name, String msg) {
        String content = StringUtils.emptyIfNull(name + " : " + msg);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan debugSpan = new ForegroundColorSpan(color);
        // The span covers the whole string, from index 0 to its length.
        spannableString.setSpan(debugSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        LogCollector.getInstance().addLog(color, content);
    }
}
