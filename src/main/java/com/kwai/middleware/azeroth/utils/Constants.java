/*
 * Shared constants: a handler on the Android main looper, Gson type tokens for string maps and
 * upgrade-info lists, one configured Gson instance, and a helper that pulls integers out of text.
 */
package com.kwai.middleware.azeroth.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kwai.middleware.azeroth.configs.SdkConfigResponse;
import com.kwai.middleware.azeroth.configs.SdkConfigTypeAdapter;
import com.kwai.middleware.azeroth.upgrade.SdkUpgradeInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Constants {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+");
    public static final Type UPGRADE_LIST_TYPE = new TypeToken<List<SdkUpgradeInfo>>() {
    }.getType();
    /**
     * This Gson leaves HTML characters unescaped, writes NaN and infinities instead of rejecting
     * them, and reads SdkConfigResponse through SdkConfigTypeAdapter.
     */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues()
        .registerTypeAdapter(SdkConfigResponse.class, new SdkConfigTypeAdapter()).create();

    /**
     * Returns each run of digits as an Integer, in order; example: "v12.3-b07" gives [12, 3, 7]. A
     * run beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    public static List<Integer> extractIntegers(String str) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = NUMBER_PATTERN.matcher(str);
        while (matcher.find()) {
            String group = matcher.group(0);
            if (group != null) {
                arrayList.add(Integer.valueOf(group));
            }
        }
        return arrayList;
    }
}
