/*
 * Finds bracketed emotion tokens in text and covers each token known to EmotionCache with an image
 * span sized to the text's line height. applyEmotionSpans works on editable text and skips ranges
 * that already carry a span. It enlarges the images when the whole text is a run of at most three
 * adjacent emotions, and shrinks them back otherwise. applyEmotionSpannable is a simpler pass that
 * always uses text height, and isEmotionText runs the pure-emotion test on a plain string. Both
 * span methods share the static Paint and the cached big size under the class lock.
 */
package com.velbeno.plugin.emotion.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.velbeno.app.R;
import com.velbeno.plugin.emotion.EmotionDrawable;
import com.velbeno.plugin.emotion.EmotionImageSpan;
import com.velbeno.plugin.emotion.display.EmojiDownloader;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmotionSpanUtil {
    /**
     * Matches '[', any run of characters other than ']', then ']'. So "[a][b]" yields two tokens
     * and "[a" yields none.
     */
    private static final Pattern emotionPattern = Pattern.compile("(\\[[^]]*])");
    /**
     * Big-image pixel size, read from resources once; 0 means not yet read.
     */
    private static int cachedCount;
    private static Paint sharedPaint;

    private interface BitmapProvider {
        Bitmap apply(EmotionCache cache, EmotionImageSpan span);
    }

    /**
     * Loads the big image by the registered loader's key, using the true flag that EmotionCache's
     * second download also uses.
     */
    private static Bitmap loadFromCache(EmotionCache cache, EmotionImageSpan span) {
        String key = span.getSource();
        return EmojiDownloader.loadBitmap(cache.loaders.get(key).key, true);
    }

    /**
     * Gives the cached bitmap, or the loading placeholder when none is ready.
     */
    private static Bitmap fetchDirect(EmotionCache cache, EmotionImageSpan span) {
        return cache.getBitmap(span.getSource());
    }

    private static final BitmapProvider cacheProvider = EmotionSpanUtil::loadFromCache;
    private static final BitmapProvider directProvider = EmotionSpanUtil::fetchDirect;

    private static Matcher matcher(CharSequence text) {
        return emotionPattern.matcher(text);
    }
    
    public static boolean isEmotionText(String text) {
        if (NumberFormatter.isEmpty(text)) {
            return false;
        }
        // The whole string must open with '[' and close with ']'.
        if (!text.startsWith("[") || !text.endsWith("]")) {
            return false;
        }
        Matcher matcher = matcher(text);
        if (matcher.groupCount() > 3) {
            return false;
        }
        int lastEnd = 0;
        int count = 0;
        // Each token must be known, start exactly where the previous one ended, and be one of at
        // most three. For "[a][b]", ends are 3 and 6 and the result is true; "[a] [b]" fails on
        // the gap.
        while (matcher.find()) {
            String emotionStr = matcher.group();
            EmotionCache cache = SingletonManager.get(EmotionCache.class);
            if (!cache.hasEmotion(emotionStr)) {
                return false;
            }
            if (matcher.start() != lastEnd) {
                return false;
            }
            count++;
            if (count > 3) {
                return false;
            }
            lastEnd = matcher.end();
        }
        // lastEnd must reach the end, so "[a]x]" fails: its only token ends at 3 and the length is
        // 5.
        return count > 0 && lastEnd == text.length();
    }

    public static synchronized Editable applyEmotionSpans(Editable editable, TextView tv, int offset, int length, boolean checkLastBig) {
        // Returns the input unchanged for null text, a negative offset or a length longer than the
        // text.
        if (editable == null || offset < 0 || length > editable.length()) {
            return editable;
        }
        int start = offset;
        // The matcher sees only the sub-range, so its positions are shifted by offset. With offset
        // 5, a token at 0..3 of the sub-range is spanned at 5..8.
        Matcher matcher = matcher(editable.subSequence(offset, offset + length));
        EmotionCache emotionCache = SingletonManager.get(EmotionCache.class);
        int textHeight = measureTextHeight(tv.getTextSize());
        int total = 0;
        int lastHitEnd = offset;
        int matchIndex = 0;
        // allFront stays 1 only while each known token starts where the previous one ended, with
        // the first at offset, and no more than three have been counted. Once it is 0, it is not
        // evaluated again.
        int allFront = 1;
        while (matcher.find()) {
            String emotion = matcher.group();
            if (!emotionCache.hasEmotion(emotion)) {
                continue;
            }
            total++;
            // The 300th known token stops the scan, so at most 299 tokens are handled per call,
            // including tokens that already carry a span.
            if (total >= 300) {
                break;
            }
            int spanStart = start + matcher.start();
            // Track whether the first few emotions follow each other without gaps
            if (checkLastBig && allFront != 0) {
                matchIndex++;
                allFront = (spanStart == lastHitEnd && matchIndex <= 3) ? 1 : 0;
            }
            // lastHitEnd advances even for tokens that already carry a span, so the end-of-text
            // test still counts them.
            lastHitEnd = start + matcher.end();
            EmotionImageSpan[] spans = editable.getSpans(spanStart, lastHitEnd, EmotionImageSpan.class);
            // A token already covered by an EmotionImageSpan is left alone, so repeated calls on
            // the same text add no duplicates.
            if (spans != null && spans.length != 0) {
                continue;
            }
            EmotionDrawable drawable = new EmotionDrawable();
            drawable.setBounds(0, 0, textHeight, textHeight);
            drawable.setBitmap(emotionCache.getBitmap(emotion));
            // Text typed at either edge of the span does not join it.
            editable.setSpan(new EmotionImageSpan(drawable, emotion, tv), spanStart, lastHitEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Collects spans from the text start, so spans before offset from earlier calls are
        // included.
        EmotionImageSpan[] allSpans = editable.getSpans(0, lastHitEnd, EmotionImageSpan.class);
        if (allSpans == null || allSpans.length == 0) {
            tv.setTag(R.id.tag_emojiTextView_get_bigger, Boolean.FALSE);
            return editable;
        }
        // Text made only of up to three emotions is drawn with the big image size
        boolean bigger = matchIndex > 0 && lastHitEnd == editable.length() && allSpans.length <= 3 && allFront != 0;
        // Example: "[a][b]" with both tokens known and checkLastBig set gives matchIndex 2,
        // allFront 1, lastHitEnd 6 equal to the length, and two spans, so both spans are redrawn
        // at big size. "hi[a]" fails because its token starts at 2, not at offset 0.
        if (checkLastBig && bigger) {
            Context context = tv.getContext();
            int largeSize;
            if (cachedCount != 0) {
                largeSize = cachedCount;
            } else {
                largeSize = context.getResources().getDimensionPixelSize(R.dimen.emoji_big_image_size);
                cachedCount = largeSize;
            }
            for (EmotionImageSpan span : allSpans) {
                // Big images come from the loader's key through cacheProvider, not from the
                // normal-size bitmap.
                applyBitmap(emotionCache, span, largeSize, cacheProvider);
            }
            tv.setTag(R.id.tag_emojiTextView_get_bigger, Boolean.TRUE);
            return editable;
        }
        tv.setTag(R.id.tag_emojiTextView_get_bigger, Boolean.FALSE);
        // When the first span is already a textHeight square, the other spans are not checked.
        if (hasSize(allSpans[0], textHeight)) {
            return editable;
        }
        int idx = 0;
        // Resets at most four spans, indexes 0 to 3, to text height, which shrinks spans left at
        // big size by an earlier call.
        while (idx < allSpans.length && idx <= 3) {
            applyBitmap(emotionCache, allSpans[idx], textHeight, directProvider);
            idx++;
        }
        return editable;
    }

    private static boolean hasSize(EmotionImageSpan span, int height) {
        EmotionDrawable drawable = (EmotionDrawable) span.getDrawable();
        Rect bounds = drawable.getBounds();
        return bounds.width() == height && bounds.height() == height;
    }

    private static void applyBitmap(EmotionCache cache, EmotionImageSpan span, int height, BitmapProvider provider) {
        // A span already at the target square keeps its bitmap. Otherwise the bounds are resized,
        // and the old image stays if the provider returns null.
        if (hasSize(span, height)) {
            return;
        }
        EmotionDrawable drawable = (EmotionDrawable) span.getDrawable();
        Bitmap bmp = provider.apply(cache, span);
        if (bmp != null) {
            drawable.setBitmap(bmp);
        }
        drawable.setBounds(0, 0, height, height);
    }

    public static synchronized Spannable applyEmotionSpannable(Spannable spannable, View tv, int offset, int length, float textSize) {
        // Only the first length characters are scanned. offset is not used, and span positions
        // count from 0.
        if (spannable == null || length > spannable.length()) {
            return spannable;
        }
        Matcher matcher = matcher(spannable.subSequence(0, 0 + length));
        int total = 0;
        while (matcher.find()) {
            String emotion = matcher.group();
            if (!SingletonManager.get(EmotionCache.class).hasEmotion(emotion)) {
                continue;
            }
            total++;
            // Same cap as applyEmotionSpans: at most 299 tokens per call.
            if (total >= 300) {
                break;
            }
            int start = 0 + matcher.start();
            int end = 0 + matcher.end();
            EmotionDrawable drawable = new EmotionDrawable();
            int textHeight = measureTextHeight(textSize);
            drawable.setBounds(0, 0, textHeight, textHeight);
            drawable.setBitmap(SingletonManager.get(EmotionCache.class).getBitmap(emotion));
            // Text typed at the start of the span joins it, text typed at the end does not.
            // Existing spans are not checked, so calling this twice on the same text adds a second
            // span over each token.
            spannable.setSpan(new EmotionImageSpan(drawable, emotion, tv), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Returns the ceiling of bottom minus top from the font metrics. For bottom 4.2 and top -18.5
     * that is ceil(22.7) = 23.
     */
    private static int measureTextHeight(float textSize) {
        // The shared Paint is created lazily and its text size is reset on every call. This relies
        // on the callers holding the class lock.
        if (sharedPaint == null) {
            sharedPaint = new Paint();
        }
        Paint paint = sharedPaint;
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.bottom - metrics.top);
    }
}
