/*
 * Matches emoji sequences in text with a character trie built from a regular-expression
 * alternation string. build strips parentheses, turns doubled backslashes into single ones, splits
 * on '|' and inserts each alternative one char at a time. It keeps every child array sorted by
 * char so findChild can binary-search it. Matcher2 scans its text left to right, following the
 * trie from the root at each position, and reports a token only when the path reaches a node with
 * no children. Each find call continues after the previous token, so tokens never overlap.
 */
package com.velbeno.gifshow.util.emoji;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;

public final class EmojiTrie {
    /**
     * Sorted root nodes, one per distinct first character, set only by build.
     */
    TrieNode[] build;

    private static final class TrieNode implements Comparable {
        TrieNode[] children;
        char ch;

        @Override
        public final int compareTo(@NonNull Object obj) {
            // Both chars lie in 0..65535, so the difference cannot overflow and orders nodes by
            // char value.
            return this.ch - ((TrieNode) obj).ch;
        }

        TrieNode(char c) {
            this.ch = c;
        }

        /**
         * Returns how many further characters from {@code index} complete an emoji below this node,
         * or a negative value when none does.
         */
        final int matchLength(CharSequence charSequence, int index) {
            // A leaf completes a match, so no further characters are needed.
            if (this.children == null) {
                return 0;
            }
            if (index >= charSequence.length()) {
                // Integer.MIN_VALUE plus at most one addition per text character on the way back
                // stays negative, so a failure deep down makes the whole result negative.
                return Integer.MIN_VALUE;
            }
            TrieNode child = EmojiTrie.findChild(this.children, charSequence.charAt(index));
            if (child == null) {
                return Integer.MIN_VALUE;
            }
            // For example, take entry "abc", text "xabc" and a match starting at 1. The 'a' node
            // finds 'b' at index 2, and 'b' finds 'c' at 3. 'c' is a leaf returning 0, so 'b'
            // returns 1 and 'a' returns 2.
            return child.matchLength(charSequence, index + 1) + 1;
        }
    }

    public final class Matcher2 {
        /**
         * Exclusive scan limit, equal to the text length.
         */
        int end;
        private CharSequence text;
        /**
         * Start of the current token, or -1 before the first find.
         */
        private int position = -1;
        /**
         * Last matched token. getEnd relies on it being non-null.
         */
        private String token;

        Matcher2(CharSequence text) {
            this.text = text;
            this.end = text.length();
        }

        /**
         * Returns false once the scan passes the end. getStart, getEnd and getToken describe the
         * last match only after find returns true.
         */
        public final boolean find() {
            // find() resumes at the end of the previous token, so after a match the next scan
            // begins after that token, not inside it.
            this.position = this.token == null ? this.position + 1 : getEnd();
            while (this.position < this.end) {
                char c = this.text.charAt(this.position);
                // a character in the range U+E001..U+E7EC is a token by itself
                if (c < 57345 || c > 59372) {
                    // Characters outside that range start a trie lookup. Without a root node for
                    // c, the scan moves one char on.
                    TrieNode findChild = EmojiTrie.findChild(EmojiTrie.this.build, c);
                    if (findChild != null) {
                        CharSequence charSequence = null;
                        CharSequence charSequence2 = this.text;
                        int start = this.position;
                        int matchLength = findChild.matchLength(charSequence2, start + 1);
                        if (matchLength >= 0) {
                            // matchLength counts the chars after the first, so the token spans
                            // matchLength + 1 chars. A result of 2 at position 1 gives
                            // subSequence(1, 4).
                            charSequence = this.text.subSequence(this.position, (this.position + matchLength) + 1);
                        }
                        CharSequence charSequence3 = charSequence;
                        if (charSequence3 != null) {
                            this.token = charSequence3.toString();
                            return true;
                        }
                        // No full path to a leaf starts at this char, so the scan tries the next
                        // position.
                        this.position++;
                    } else {
                        this.position++;
                    }
                } else {
                    this.token = String.valueOf(c);
                    return true;
                }
            }
            return false;
        }

        public final int getStart() {
            return this.position;
        }

        public final int getEnd() {
            return this.position + this.token.length();
        }

        public final String getToken() {
            return this.token;
        }
    }

    /**
     * Each alternative is stored as a path below the root node for its first char, and
     * alternatives sharing a prefix share nodes.
     */
    public static EmojiTrie build(String emojiRegExpString) {
        EmojiTrie emojiTrie = new EmojiTrie();
        HashMap hashMap = new HashMap();
        for (String emoji : emojiRegExpString.replaceAll("\\(", "").replaceAll("\\)", "").replace("\\\\", "\\").split("\\|")) {
            // character ranges such as "[a-b]" are skipped
            if (!emoji.contains("[") || !emoji.contains("-")) {
                // Only alternatives containing both '[' and '-' are dropped.
                char next = emoji.charAt(0);
                TrieNode trieNode = (TrieNode) hashMap.get(next);
                if (trieNode == null) {
                    trieNode = new TrieNode(next);
                    hashMap.put(next, trieNode);
                }
                int charIndex = 1;
                while (charIndex < emoji.length()) {
                    char c = emoji.charAt(charIndex);
                    TrieNode findChild = trieNode.children == null ? null : findChild(trieNode.children, c);
                    if (findChild == null) {
                        if (trieNode.children == null) {
                            trieNode.children = new TrieNode[1];
                        } else {
                            // The array grows by one and is re-sorted after each insert, keeping
                            // it ordered for binarySearchChild.
                            TrieNode[] trieNodeArr = new TrieNode[(trieNode.children.length + 1)];
                            System.arraycopy(trieNode.children, 0, trieNodeArr, 0, trieNode.children.length);
                            trieNode.children = trieNodeArr;
                        }
                        findChild = new TrieNode(c);
                        trieNode.children[trieNode.children.length - 1] = findChild;
                        Arrays.sort(trieNode.children);
                    }
                    charIndex++;
                    trieNode = findChild;
                }
            }
        }
        // HashMap order is arbitrary, so the roots are sorted here before findChild searches them.
        emojiTrie.build = (TrieNode[]) hashMap.values().toArray(new TrieNode[0]);
        Arrays.sort(emojiTrie.build);
        return emojiTrie;
    }

    private static TrieNode binarySearchChild(TrieNode[] trieNodeArr, char c, int low, int high) {
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            TrieNode trieNode = trieNodeArr[mid];
            if (trieNode.ch > c) {
                high = mid - 1;
            } else if (trieNode.ch >= c) {
                return trieNode;
            } else {
                low = mid + 1;
            }
        }
        return null;
    }

    /**
     * Requires a non-null array sorted by ch. An empty array returns null.
     */
    static TrieNode findChild(TrieNode[] trieNodeArr, char c) {
        return binarySearchChild(trieNodeArr, c, 0, trieNodeArr.length - 1);
    }
}
