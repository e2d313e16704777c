/*
 * Stores search history lists, one per key, as Gson JSON in a private SharedPreferences file named
 * search_history. getHistory parses a key's list, sorts it newest first, and trims it to the key's
 * cap, writing the trimmed list back. addHistory saves the word in an Async task and posts a
 * SearchEvent straight away, so subscribers can receive the event before the save finishes.
 * saveHistory and removeHistory read through getHistory and write the whole list back, and the
 * methods that access the preferences are synchronized on the manager.
 */
package com.velbeno.gifshow.widget;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.kwai.async.Async;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryManager {

    public final SharedPreferences preferences;

    SearchHistoryManager() {
        preferences = AppConfig.get().getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public final synchronized List<SearchHistoryData> getHistory(String historyKey) {
        String json = preferences.getString(historyKey, null);
        // Both a missing key and an empty value yield a new, empty list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<SearchHistoryData> history = AppConfig.get().getGson().fromJson(json, new TypeToken<ArrayList<SearchHistoryData>>() {
            }.getType());
            int count = getMaxHistorySize(historyKey);
            // Sorting before trimming means the oldest entries are the ones dropped.
            Collections.sort(history, new SearchTimeComparator());
            if (history.size() > count) {
                history = new ArrayList<>(history.subList(0, count));
                preferences.edit().putString(historyKey, AppConfig.get().getGson().toJson(history)).apply();
            }
            return history;
        } catch (Exception e) {
            // A value that fails to parse yields an empty list but stays in storage unchanged.
            return new ArrayList<>();
        }
    }

    public final void addHistory(final String historyKey, final String word) {
        Async.execute(new Runnable() {
            @Override
            public void run() {
                saveHistory(historyKey, word);
            }
        });
        // Posted on the caller's thread without waiting for the background save.
        EventBus.post(new SearchEvent(historyKey, word));
    }

    public final synchronized void removeHistory(String historyKey, String word) {
        // Empty words are ignored; only the first matching entry is removed before the list is
        // written back.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        List<SearchHistoryData> history = getHistory(historyKey);
        Iterator<SearchHistoryData> iterator = history.iterator();
        SearchHistoryData item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (word.equals(item.mSearchWord)) {
                iterator.remove();
                preferences.edit().putString(historyKey, AppConfig.get().getGson().toJson(history)).apply();
                return;
            }
        }
    }

    /**
     * The two named keys keep 10 entries each; every other key keeps 50.
     */
    private static int getMaxHistorySize(String historyKey) {
        if ("search_aggregate".equals(historyKey)) {
            return 10;
        } else if ("live_bgm_anchor_music".equals(historyKey)) {
            return 10;
        } else {
            return 50;
        }
    }

    private synchronized void saveHistory(String historyKey, String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        long searchTime = System.currentTimeMillis();
        SearchHistoryData newDate = new SearchHistoryData();
        newDate.mSearchTime = searchTime;
        newDate.mSearchWord = word;
        List<SearchHistoryData> history = getHistory(historyKey);
        boolean find = false;
        // A word already in the list gets its count incremented and its time refreshed instead of
        // a second entry.
        for (SearchHistoryData item : history) {
            if (word.equals(item.mSearchWord)) {
                ++item.mSearchCount;
                item.mSearchTime = searchTime;
                find = true;
                break;
            }
        }

        if (history.size() > getMaxHistorySize(historyKey)) {
            history.remove(history.size() - 1);
        }

        if (!find) {
            // New words are appended at the end; the sort in getHistory restores newest-first
            // order on the next read.
            history.add(newDate);
        }

        preferences.edit().putString(historyKey, AppConfig.get().getGson().toJson(history)).apply();
    }

    // newest search first
    private static final class SearchTimeComparator implements Comparator {

        @Override
        public final int compare(Object object1, Object object2) {
            SearchHistoryData item1 = (SearchHistoryData) object1;
            SearchHistoryData item2 = (SearchHistoryData) object2;
            // Arguments are swapped for descending order, and Long.compare avoids the overflow
            // that subtracting timestamps could cause.
            return Long.compare(item2.mSearchTime, item1.mSearchTime);
        }

    }

    /**
     * Carries the key and word of each addHistory call to EventBus subscribers.
     */
    public static final class SearchEvent {

        public final String key;
        public final String word;

        SearchEvent(String key, String word) {
            this.key = key;
            this.word = word;
        }

    }

}
