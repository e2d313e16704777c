/*
 * Turns emoji sequences in text into EmojiImageSpan image spans. The matcher from
 * EmojiHelper.createMatcher yields each emoji token. The token's alias from
 * JsonStringMap.stringMap, or the token itself, is converted by toHexCode into a key that names
 * both the PNG file and the entry in the shared bitmapCache. Bitmaps come from the app assets or
 * the downloaded emoji directory, and a blank 1×1 bitmap is used when neither loads. Text already
 * covered by a ReplacementSpan is left alone. A Spannable input is changed in place, while other
 * input is copied.
 */
package com.velbeno.gifshow.util.emoji;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.kuaishou.gifshow.storage.StorageConfig;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.EmojiSpan;
import com.kwai.middleware.azeroth.utils.IoUtils;
import com.velbeno.utility.LazyBitmapDrawable;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EmojiSpanHelper {
    /**
     * Shared across threads and calls, keyed by hex code. Nothing in this class removes entries.
     * loadDrawable and getDrawable also store the blank 1×1 bitmap for keys whose image failed to
     * load.
     */
    static final Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    /**
     * Holds one EmojiSpan holder per key for the life of the map. Unlike bitmapCache, this is a
     * plain HashMap.
     */
    static HashMap<String, EmojiSpan> weakViews = new HashMap<>();

    /**
     * Returns null for null input. It returns the input itself for empty text, null resources or
     * text with no accepted match. The resources are only checked for null.
     */
    public static CharSequence replaceEmojis(Resources resources, CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        if (charSequence == null || charSequence.length() == 0 || resources == null) {
            return charSequence;
        }
        if (length <= 0) {
            return charSequence;
        }
        Spannable spannable = null;
        // marks characters already covered by a replacement span
        boolean[] replaced = null;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            ReplacementSpan[] replacementSpanArr = spanned.getSpans(0, length, ReplacementSpan.class);
            if (replacementSpanArr != null && replacementSpanArr.length > 0) {
                // A match is skipped when its first character lies inside one of these spans. With
                // a span over 2..4, a token starting at 3 is left alone, while one starting at 1
                // is still spanned.
                replaced = new boolean[charSequence.length()];
                int length2 = replacementSpanArr.length;
                int i = 0;
                while (i < length2) {
                    ReplacementSpan replacementSpan = replacementSpanArr[i];
                    int spanStart = spanned.getSpanStart(replacementSpan);
                    while (spanStart < spanned.getSpanEnd(replacementSpan)) {
                        replaced[spanStart] = true;
                        spanStart++;
                    }
                    i++;
                }
            }
        }
        EmojiTrie.Matcher2 createMatcher = EmojiHelper.createMatcher(charSequence.toString());
        while (createMatcher.find()) {
            // Tokens with a negative start, an end past the text, or a start already covered are
            // not spanned.
            if (!(createMatcher.getStart() < 0 || createMatcher.getEnd() > length || replaced != null && replaced[createMatcher.getStart()])) {
                String str = createMatcher.getToken();
                Drawable drawable = loadDrawable(str);
                // The Spannable is chosen only at the first accepted match, so text with no emoji
                // is returned untouched and never copied.
                if (spannable == null) {
                    if (charSequence instanceof Spannable) {
                        spannable = (Spannable) charSequence;
                    } else {
                        spannable = new SpannableString(charSequence);
                    }
                }
                // Text typed at either edge is not absorbed into the emoji.
                spannable.setSpan(new EmojiImageSpan(drawable, str), createMatcher.getStart(), createMatcher.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable != null ? spannable : charSequence;
    }

    /**
     * Reuses one holder per key and points it at the latest view through a weak reference, so the
     * holder does not keep that view alive.
     */
    public static EmojiSpan getViewHolder(String str, View view) {
        EmojiSpan holder = weakViews.get(str);
        if (holder == null) {
            holder = new EmojiSpan();
            weakViews.put(str, holder);
        }
        holder.viewRef = new WeakReference<>(view);
        return holder;
    }

    /**
     * Resolves the alias and hex key as getDrawable does, but defers loading. A cached key gets a
     * BitmapDrawable at once. Otherwise it gets a LazyBitmapDrawable whose getBitmap reads the
     * cache, loads on a miss and stores the result, including the blank 1×1 bitmap. Once such a
     * result is cached, a failed key is not read from disk again.
     */
    public static Drawable loadDrawable(final String s) {
        String str;
        String alias = JsonStringMap.stringMap.get(s);
        if (alias != null) {
            str = alias;
        } else {
            str = s;
        }
        final String hexCode = toHexCode(str);
        if (!bitmapCache.containsKey(hexCode)) {
            return new LazyBitmapDrawable() {
                @Override
                public final Bitmap getBitmap() {
                    Bitmap bitmap = bitmapCache.get(hexCode);
                    if (bitmap != null) {
                        return bitmap;
                    }
                    Bitmap loadBitmap = EmojiSpanHelper.loadBitmap(hexCode);
                    if (loadBitmap == null) {
                        loadBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    bitmapCache.put(hexCode, loadBitmap);
                    return loadBitmap;
                }
            };
        }
        return new BitmapDrawable(bitmapCache.get(hexCode));
    }

    /**
     * Loads eagerly on the calling thread when the key is not cached. A failed load caches the
     * blank 1×1 bitmap, so later calls return it without retrying.
     */
    public static Drawable getDrawable(String str) {
        String name;
        String alias = JsonStringMap.stringMap.get(str);
        if (alias != null) {
            name = alias;
        } else {
            name = str;
        }
        String hexCode = toHexCode(name);
        if (!bitmapCache.containsKey(hexCode)) {
            Bitmap bitmap = loadBitmap(hexCode);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            bitmapCache.put(hexCode, bitmap);
        }
        return new BitmapDrawable(bitmapCache.get(hexCode));
    }

    /**
     * Loads the emoji image from the bundled assets, falling back to the downloaded emoji directory.
     */
    static Bitmap loadBitmap(String str) {
        InputStream inputStream = null;
        try {
            try {
                inputStream = AppConfig.getInstance().getContext().getAssets().open("emoji/" + str + ".png");
            } catch (IOException e) {
                String emojiDir = SingletonManager.get(StorageConfig.class).getEmojiDirPath() + File.separator + ".emoji" + File.separator;
                inputStream = new FileInputStream(emojiDir + str + ".png");
            }
            // decodeStream returns null for data it cannot decode. A missing downloaded file
            // throws FileNotFoundException, which is caught below, so both cases return null.
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, closing whichever stream was opened.
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Each UTF-16 char contributes "0x" plus its hex digits from NumberFormatter.toLowerHex,
     * padded to four. An emoji stored as a surrogate pair therefore yields two such groups.
     */
    private static String toHexCode(String str) {
        char[] charArray = str.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            stringBuilder.append("0x" + padHex(NumberFormatter.toLowerHex(Integer.toHexString(charArray[i]))));
        }
        return stringBuilder.toString();
    }

    /**
     * Left-pads with zeros to four characters, so "3a" becomes "003a". Strings of four or more
     * characters are returned as given.
     */
    private static String padHex(String str) {
        if (str.length() >= 4) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder(str);
        while (stringBuilder.length() < 4) {
            stringBuilder.insert(0, "0");
        }
        return stringBuilder.toString();
    }

    /**
     * Works like replaceEmojis but loads bitmaps immediately and needs no Resources. A failed load
     * here yields a blank 1×1 bitmap that is not cached, so the files are read again for that key
     * on the next call.
     */
    public static CharSequence replaceEmojiSpans(CharSequence charSequence) {
        Spannable spannable = null;
        if (charSequence == null || charSequence.length() == 0) {
            return charSequence;
        }
        // marks characters already covered by a replacement span
        boolean[] replaced = null;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            ReplacementSpan[] replacementSpanArr = spanned.getSpans(0, charSequence.length(), ReplacementSpan.class);
            if (replacementSpanArr != null && replacementSpanArr.length > 0) {
                replaced = new boolean[charSequence.length()];
                int length = replacementSpanArr.length;
                int i = 0;
                while (i < length) {
                    ReplacementSpan replacementSpan = replacementSpanArr[i];
                    int spanStart = spanned.getSpanStart(replacementSpan);
                    while (spanStart < spanned.getSpanEnd(replacementSpan)) {
                        replaced[spanStart] = true;
                        spanStart++;
                    }
                    i++;
                }
            }
        }
        EmojiTrie.Matcher2 createMatcher = EmojiHelper.createMatcher(charSequence.toString());
        while (createMatcher.find()) {
            // Only the start of a match is checked against existing spans.
            if (replaced == null || !replaced[createMatcher.getStart()]) {
                String str;
                String token = createMatcher.getToken();
                String alias = JsonStringMap.stringMap.get(token);
                if (alias != null) {
                    str = alias;
                } else {
                    str = token;
                }
                // str now holds the hex key used for both the cache lookup and the file name.
                str = toHexCode(str);
                Bitmap bitmap = bitmapCache.get(str);
                if (bitmap == null) {
                    bitmap = loadBitmap(str);
                    if (bitmap == null) {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    } else {
                        bitmapCache.put(str, bitmap);
                    }
                }
                if (spannable == null) {
                    if (charSequence instanceof Spannable) {
                        spannable = (Spannable) charSequence;
                    } else {
                        spannable = new SpannableString(charSequence);
                    }
                }
                // The span keeps the original token as its source text, not the alias.
                spannable.setSpan(new EmojiImageSpan(new BitmapDrawable(bitmap), token), createMatcher.getStart(), createMatcher.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable != null ? spannable : charSequence;
    }
}
