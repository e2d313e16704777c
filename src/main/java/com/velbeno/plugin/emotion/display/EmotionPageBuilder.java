/*
 * Splits emotion packages into display pages. getPageCount sizes a package by its type.
 * getPageItems walks the packages in order, counting only type 1 pages, to find which package a
 * global page index falls in. buildPageItems then fills that page from EmotionCache's emotion
 * list, numbering each item and appending spacing and delete entries.
 */
package com.velbeno.plugin.emotion.display;

import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.manager.EmotionCache;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EmotionPageBuilder {
    private static Map<String, List<List<EmotionInfo>>> pageCache = new ConcurrentHashMap<>();

    public static int getPageCount(EmotionPackage pkg) {
        if (1 == pkg.getMType()) {
            // Type 1 holds 23 per page; example: 50 emotions give ceil(50 / 23) = 3 pages.
            return (int) Math.ceil(((double) pkg.mEmotions.size()) / 23.0d);
        } else if (3 == pkg.getMType()) {
            return (int) Math.ceil(((double) pkg.mEmotions.size()) / 8.0d);
        } else if (2 == pkg.getMType()) {
            // Type 2 counts one extra slot: 15 emotions give ceil(16 / 8) = 2 pages.
            return (int) Math.ceil(((double) (pkg.mEmotions.size() + 1)) / 8.0d);
        } else {
            // Any other type has 0 pages and is skipped by getPageItems.
            return 0;
        }
    }

    public static List<EmojiData> getPageItems(List<EmotionPackage> emotionPackages, int pageIndex) {
        List<EmojiData> items = new ArrayList<EmojiData>();

        // Only type 1 packages advance the offset. Example: type 1 packages of 3 and 2 pages with
        // pageIndex 4 skip the first (offset becomes 3) and build local page 1 of the second.
        int pageOffset = 0;
        for (EmotionPackage pkg : emotionPackages) {
            int pageCount = getPageCount(pkg);
            if (pageCount == 0) {
                continue;
            }
            if (1 == pkg.getMType()) {
                if (pageIndex >= pageOffset && pageIndex < pageOffset + pageCount) {
                    return buildPageItems(pkg, pageIndex - pageOffset);
                }
                pageOffset += pageCount;
            }
        }

        // An index beyond every type 1 page yields an empty list.
        return items;
    }

    /**
     * 每页23个表情，最后一个位置放删除按钮；
     * 最后一页不足的位置用占位补齐。
     */
    private static List<EmojiData> buildPageItems(EmotionPackage pageData, int pageIndex) {
        List<EmojiData> items = new ArrayList<>();
        // Items come from EmotionCache's shared list, not from pageData.mEmotions; pageData only
        // sets the page count.
        List<EmojiData> emotions = SingletonManager.get(EmotionCache.class).getEmotions();
        if (pageIndex == getPageCount(pageData) - 1) {
            // fill
            if (emotions.size() > pageIndex * 23) {
                // Example: 50 emotions on page 2 take subList(46, 50), 4 items.
                items.addAll(emotions.subList(pageIndex * 23, emotions.size()));
            }

            // Nulls are removed before numbering so index stays contiguous.
            CollectionUtils.filter(items, item -> (item != null));

            // assign
            for (int i = 0; i < items.size(); ++i) {
                EmojiData data = items.get(i);
                data.flag = 0;
                // page and index are 1-based: the first item of page 0 gets page 1, index 1.
                data.page = pageIndex + 1;
                data.index = i + 1;
            }

            // Pads to 24 entries: 4 items give 19 spacings plus the delete entry.
            int spacingCount = 24 - items.size() - 1;
            for (int i = 0; i < spacingCount; ++i) {
                items.add(new EmojiData("[my_spacing]", null));
            }
            items.add(new EmojiData("[my_delete]", null));
        } else {
            // fill
            if (emotions.size() >= (pageIndex + 1) * 23) {
                items.addAll(emotions.subList(pageIndex * 23, (pageIndex + 1) * 23));
            }

            CollectionUtils.filter(items, item -> (item != null));

            // assign
            for (int i = 0; i < items.size(); ++i) {
                EmojiData data = items.get(i);
                data.flag = 0;
                data.page = pageIndex + 1;
                data.index = i + 1;
            }

            // The delete entry takes slot 24 unless nulls were filtered out, which makes the page
            // shorter.
            items.add(new EmojiData("[my_delete]", null));
        }
        return items;
    }
}
