/*
 * Adds or removes a "$s" marker at the end of one underscore-delimited segment of an exp tag
 * string. findTagInfo picks the segment: if there is a '/', it is the text after the first '_'
 * that follows the first '/'; if there is none, it is the text before the first '_'. Both public
 * methods splice the string around that segment's end index. They return the input unchanged when
 * it cannot be parsed or is already in the wanted state.
 */
package com.velbeno.gifshow.detail;

import com.velbeno.utility.Log;

public final class ExpTagUtils {
    /**
     * 在曝光打标的标记段末尾添加“$s”标记，已有标记时原样返回。
     *
     * @param expTag 曝光打标。
     * @return 返回添加标记后的曝光打标。
     */
    public static String addSuffix(String expTag) {
        ExpTagInfo tagInfo = findTagInfo(expTag);
        if (tagInfo == null) {
            // 无法解析的曝光打标
            Log.log("exp_tag", "expTag=" + expTag);
            return expTag;
        }
        if (tagInfo.hasSuffix) {
            // 已经有“$s”后缀，不添加
            return expTag;
        }
        // end is exclusive. For "p/x_ab_c" the segment is "ab" and end is 6, so the result is
        // "p/x_ab" + "$s" + "_c" = "p/x_ab$s_c".
        return expTag.substring(0, tagInfo.end)
               + "$s"
               + (tagInfo.end < expTag.length() ? expTag.substring(tagInfo.end) : "");
    }

    /**
     * 移除曝光打标的标记段末尾的“$s”标记，没有标记时原样返回。
     *
     * @param expTag 曝光打标。
     * @return 曝光打标去掉标记后的。
     */
    public static String removeSuffix(String expTag) {
        ExpTagInfo tagInfo = findTagInfo(expTag);
        if (tagInfo == null) {
            // 无法解析的曝光打标
            Log.log("exp_tag", "expTag=" + expTag);
            return expTag;
        }

        if (!tagInfo.hasSuffix) {
            // 没有“$s”后缀，无需移除
            return expTag;
        }

        String prefix = expTag.substring(0, tagInfo.end);
        String suffix = tagInfo.end < expTag.length() ? expTag.substring(tagInfo.end) : "";
        // prefix ends in "$s" because hasSuffix was true, so cutting two chars removes it. For
        // "ab$s_c", end is 4 and the result is "ab" + "_c".
        return prefix.substring(0, prefix.length() - 2) + suffix;
    }

    private static ExpTagInfo findTagInfo(String expTag) {
        // expTag must be non-null, since indexOf is called on it directly. Only the first '/'
        // decides which parser runs.
        int sliceIndex = expTag.indexOf('/');
        if (sliceIndex != -1) {
            return parseTagAfterSlash(expTag, sliceIndex);
        } else {
            return parseTagWithoutSlash(expTag);
        }
    }

    // 标记段为“/”之后第一个“_”与下一个“_”（或结尾）之间的部分
    private static ExpTagInfo parseTagAfterSlash(String expTag, int sliceIndex) {
        // Null when the slash is the last char, when no '_' follows it, or when that '_' is the
        // last char.
        if (sliceIndex >= expTag.length() - 1) {
            return null;
        }

        String excerpt = expTag.substring(sliceIndex + 1);
        int index = excerpt.indexOf('_');
        if (index == -1 || index >= excerpt.length() - 1) {
            return null;
        }

        int start = sliceIndex + 1 + index + 1;
        String tagWithSuffix = excerpt.substring(index + 1);
        int secondIndex = tagWithSuffix.indexOf('_');
        int end;
        String tag;
        if (secondIndex == -1) {
            end = tagWithSuffix.length();
            tag = tagWithSuffix;
        } else {
            end = secondIndex;
            tag = tagWithSuffix.substring(0, secondIndex);
        }

        // Turns end into an absolute index. For "1_2/3_ab$s_c", start is 6 and end is 10, which
        // covers "ab$s".
        end += start;
        boolean needReset = tag.endsWith("$s");
        return new ExpTagInfo(expTag, start, end, needReset);
    }

    // 标记段为开头到第一个“_”（或结尾）之间的部分
    private static ExpTagInfo parseTagWithoutSlash(String expTag) {
        int secondIndex;
        int end;
        String tag;
        // This path never returns null. An empty tag gives end 0 and no suffix, so addSuffix("")
        // returns "$s".
        secondIndex = expTag.indexOf('_');
        if (secondIndex == -1) {
            end = expTag.length();
            tag = expTag;
        } else {
            end = secondIndex;
            tag = expTag.substring(0, secondIndex);
        }
        boolean needReset = tag.endsWith("$s");
        return new ExpTagInfo(expTag, 0, end, needReset);
    }

    static final class ExpTagInfo {
        /**
         * Holds the whole expTag string, not just the segment.
         */
        final String tag;
        final int start;
        final int end;
        final boolean hasSuffix;

        public ExpTagInfo(String tag, int start, int end, boolean hasSuffix) {
            this.tag = tag;
            this.start = start;
            this.end = end;
            this.hasSuffix = hasSuffix;
        }
    }
}
