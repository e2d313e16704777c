/*
 * One list row with its display name, optional prefix, pinyin spelling and section letter. The
 * nested comparator orders rows by section alone, so rows in the same section keep their relative
 * order under a stable sort.
 */
package com.velbeno.gifshow.widget.letterlist;

import java.util.Comparator;

public final class LetterEntry {
    int sortIndex = -1;
    String name;
    String section;
    String pinyin;
    String prefix;

    // "#" 分组排在最前，其余按分组字母排序
    static final class LetterComparator implements Comparator {
        @Override
        public final int compare(Object arg0, Object arg1) {
            LetterEntry sa = (LetterEntry) arg0;
            LetterEntry sb = (LetterEntry) arg1;
            int i;
            // The XOR is true only when exactly one side is "#", and that side sorts first.
            // Otherwise plain string order applies, so a lowercase section such as "x" sorts after
            // "Z".
            if (sa.section.equals("#") ^ sb.section.equals("#")) {
                i = sa.section.equals("#") ? -1 : 1;
            } else {
                i = sa.section.compareTo(sb.section);
            }
            return i;
        }
    }
}
