// Stand-in for androidx.emoji:emoji (EmojiCompat), which no registry serves.
// Nothing here initializes it, so get() throws as the library does before init.
package androidx.emoji.text;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    private static volatile EmojiCompat instance;

    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    public int getLoadState() {
        return LOAD_STATE_FAILED;
    }

    /** No emoji font is loaded, so the text comes back unchanged. */
    public CharSequence process(CharSequence charSequence, int start, int end, int maxEmojiCount, int replaceStrategy) {
        return charSequence;
    }
}
