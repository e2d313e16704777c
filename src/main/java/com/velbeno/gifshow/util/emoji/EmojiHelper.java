/*
 * Renders emoji in text by choosing, on every call, between the EmojiCompat library and
 * EmojiSpanHelper. It also hands out matchers over a prebuilt trie of emoji sequences for callers
 * that need to find emoji inside a string. isEmojiSupported is the single gate: applyEmoji and
 * applyEmojiSimple both consult it first, and they differ only in which EmojiSpanHelper routine
 * handles text when the check is false. The trie and the other static fields are created during
 * class initialization, so the first use of any method here also pays for building the trie from
 * the long sequence string. The remaining public methods pass a single emoji straight to
 * EmojiSpanHelper for a view span or a drawable, and all state is static and shared by every
 * caller in the process.
 */
package com.velbeno.gifshow.util.emoji;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;

import androidx.emoji.text.EmojiCompat;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.utility.EmojiSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final and used through static members, so there is one copy of the flag, list, paint
 * and trie per loaded class, and nothing is kept per instance. Static fields initialize in textual
 * order, so emojiCompatInitialized, emojiList and paint exist before the trie is built. The trie
 * build runs once, the first time the class is used.
 */
public final class EmojiHelper {

    /**
     * Gate read by isEmojiSupported before EmojiCompat is touched; it starts false by Java
     * default. As a volatile field, any write to it is seen by later reads on any thread without
     * locking. While it is false, isEmojiSupported returns false without calling
     * EmojiCompat.get(), so every apply call takes the EmojiSpanHelper route.
     */
    private static volatile boolean emojiCompatInitialized;
    /**
     * Public, starts empty and is shared by every caller. final fixes only the reference, so the
     * list's contents can still be added to or cleared from any code that can see it. ArrayList
     * does no locking of its own, so code touching it from more than one thread has to coordinate
     * access itself.
     */
    public static final List<String> emojiList = new ArrayList<>();
    /**
     * A single TextPaint created once at class initialization and shared process-wide. Because it
     * is one mutable object, any setting changed on it carries over to every later use.
     */
    private static final TextPaint paint = new TextPaint();
    // Alternation of known emoji sequences; variants are listed before their base emoji.
    private static final EmojiTrie emojiPattern = EmojiTrie.build(
            "" +
                    "\uD83E\uDDC0|\uD83E\uDD84|\uD83E\uDD83|\uD83E\uDD82|\uD83E\uDD81|\uD83E\uDD80|\uD83E\uDD18\uD83C\uDFFF|" +
                    "\uD83E\uDD18\uD83C\uDFFE|\uD83E\uDD18\uD83C\uDFFD|\uD83E\uDD18\uD83C\uDFFC|" +
                    "\uD83E\uDD18\uD83C\uDFFB|\uD83E\uDD18|\uD83E\uDD17|\uD83E\uDD16|" +
                    "\uD83E\uDD15|\uD83E\uDD14|\uD83E\uDD13|\uD83E\uDD12|\uD83E\uDD11|\uD83E\uDD10|" +
                    "\uD83D\uDEF3|\uD83D\uDEF0|\uD83D\uDEEC|\uD83D\uDEEB|\uD83D\uDEE9|\uD83D\uDEE5|" +
                    "\uD83D\uDEE4|\uD83D\uDEE3|\uD83D\uDEE2|\uD83D\uDEE1|\uD83D\uDEE0|\uD83D\uDED0|" +
                    "\uD83D\uDECF|\uD83D\uDECE|\uD83D\uDECD|\uD83D\uDECC|\uD83D\uDECB|\uD83D\uDEC5|" +
                    "\uD83D\uDEC4|\uD83D\uDEC3|\uD83D\uDEC2|\uD83D\uDEC1|\uD83D\uDEC0\uD83C\uDFFF|" +
                    "\uD83D\uDEC0\uD83C\uDFFE|\uD83D\uDEC0\uD83C\uDFFD|\uD83D\uDEC0\uD83C\uDFFC|" +
                    "\uD83D\uDEC0\uD83C\uDFFB|\uD83D\uDEC0|\uD83D\uDEBF|\uD83D\uDEBE|\uD83D\uDEBD|" +
                    "\uD83D\uDEBC|\uD83D\uDEBB|\uD83D\uDEBA|\uD83D\uDEB9|\uD83D\uDEB8|\uD83D\uDEB7|" +
                    "\uD83D\uDEB6\uD83C\uDFFF|\uD83D\uDEB6\uD83C\uDFFE|\uD83D\uDEB6\uD83C\uDFFD|" +
                    "\uD83D\uDEB6\uD83C\uDFFC|\uD83D\uDEB6\uD83C\uDFFB|\uD83D\uDEB6\u200D\u2640\uFE0F|\uD83D\uDEB6|" +
                    "\uD83D\uDEB5\uD83C\uDFFF|\uD83D\uDEB5\uD83C\uDFFE|\uD83D\uDEB5\uD83C\uDFFD|" +
                    "\uD83D\uDEB5\uD83C\uDFFC|\uD83D\uDEB5\uD83C\uDFFB|\uD83D\uDEB5\u200D\u2640\uFE0F|\uD83D\uDEB5|" +
                    "\uD83D\uDEB4\uD83C\uDFFF|\uD83D\uDEB4\uD83C\uDFFE|\uD83D\uDEB4\uD83C\uDFFD|" +
                    "\uD83D\uDEB4\uD83C\uDFFC|\uD83D\uDEB4\uD83C\uDFFB|\uD83D\uDEB4\u200D\u2640\uFE0F|\uD83D\uDEB4|" +
                    "\uD83D\uDEB3|\uD83D\uDEB2|" +
                    "\uD83D\uDEB1|\uD83D\uDEB0|\uD83D\uDEAF|\uD83D\uDEAE|\uD83D\uDEAD|\uD83D\uDEAC|" +
                    "\uD83D\uDEAB|\uD83D\uDEAA|\uD83D\uDEA9|" +
                    "\uD83D\uDEA8|\uD83D\uDEA7|\uD83D\uDEA6|\uD83D\uDEA5|\uD83D\uDEA4|" +
                    "\uD83D\uDEA3\uD83C\uDFFF|\uD83D\uDEA3\uD83C\uDFFE|" +
                    "\uD83D\uDEA3\uD83C\uDFFD|\uD83D\uDEA3\uD83C\uDFFC|\uD83D\uDEA3\uD83C\uDFFB|" +
                    "\uD83D\uDEA3\u200D\u2640\uFE0F|\uD83D\uDEA3|\uD83D\uDEA2|" +
                    "\uD83D\uDEA1|\uD83D\uDEA0|\uD83D\uDE9F|\uD83D\uDE9E|\uD83D\uDE9D|\uD83D\uDE9C|" +
                    "\uD83D\uDE9B|\uD83D\uDE9A|\uD83D\uDE99|\uD83D\uDE98|\uD83D\uDE97|\uD83D\uDE96|" +
                    "\uD83D\uDE95|\uD83D\uDE94|\uD83D\uDE93|\uD83D\uDE92|" +
                    "\uD83D\uDE91|\uD83D\uDE90|\uD83D\uDE8F|" +
                    "\uD83D\uDE8E|\uD83D\uDE8D|\uD83D\uDE8C|\uD83D\uDE8B|\uD83D\uDE8A|" +
                    "\uD83D\uDE89|\uD83D\uDE88|\uD83D\uDE87|\uD83D\uDE86|\uD83D\uDE85|" +
                    "\uD83D\uDE84|\uD83D\uDE83|\uD83D\uDE82|\uD83D\uDE81|" +
                    "\uD83D\uDE80|\uD83D\uDE4F\uD83C\uDFFF|\uD83D\uDE4F\uD83C\uDFFE|" +
                    "\uD83D\uDE4F\uD83C\uDFFD|\uD83D\uDE4F\uD83C\uDFFC|\uD83D\uDE4F\uD83C\uDFFB|" +
                    "\uD83D\uDE4F|" +
                    "\uD83D\uDE4E\uD83C\uDFFF|\uD83D\uDE4E\uD83C\uDFFE|\uD83D\uDE4E\uD83C\uDFFD|" +
                    "\uD83D\uDE4E\uD83C\uDFFC|\uD83D\uDE4E\uD83C\uDFFB|\uD83D\uDE4E\u200D\u2642\uFE0F|" +
                    "\uD83D\uDE4E|\uD83D\uDE4D\uD83C\uDFFF|\uD83D\uDE4D\uD83C\uDFFE|" +
                    "\uD83D\uDE4D\uD83C\uDFFD|" +
                    "\uD83D\uDE4D\uD83C\uDFFC|\uD83D\uDE4D\uD83C\uDFFB|\uD83D\uDE4D\u200D\u2642\uFE0F|" +
                    "\uD83D\uDE4D|" +
                    "\uD83D\uDE4C\uD83C\uDFFF|\uD83D\uDE4C\uD83C\uDFFE|" +
                    "\uD83D\uDE4C\uD83C\uDFFD|\uD83D\uDE4C\uD83C\uDFFC|\uD83D\uDE4C\uD83C\uDFFB|" +
                    "\uD83D\uDE4C|" +
                    "\uD83D\uDE4B\uD83C\uDFFF|\uD83D\uDE4B\uD83C\uDFFE|" +
                    "\uD83D\uDE4B\uD83C\uDFFD|\uD83D\uDE4B\uD83C\uDFFC|" +
                    "\uD83D\uDE4B\uD83C\uDFFB|\uD83D\uDE4B\u200D\u2642\uFE0F|" +
                    "\uD83D\uDE4B|" +
                    "\uD83D\uDE4A|\uD83D\uDE49|" +
                    "\uD83D\uDE48|\uD83D\uDE47\uD83C\uDFFF|" +
                    "\uD83D\uDE47\uD83C\uDFFE|\uD83D\uDE47\uD83C\uDFFD|" +
                    "\uD83D\uDE47\uD83C\uDFFC|\uD83D\uDE47\uD83C\uDFFB|\uD83D\uDE47\u200D\u2640\uFE0F|" +
                    "\uD83D\uDE47|" +
                    "\uD83D\uDE46\uD83C\uDFFF|\uD83D\uDE46\uD83C\uDFFE|" +
                    "\uD83D\uDE46\uD83C\uDFFD|\uD83D\uDE46\uD83C\uDFFC|" +
                    "\uD83D\uDE46\uD83C\uDFFB|\uD83D\uDE46\u200D\u2642\uFE0F|" +
                    "\uD83D\uDE46|" +
                    "\uD83D\uDE45\uD83C\uDFFF|\uD83D\uDE45\uD83C\uDFFE|" +
                    "\uD83D\uDE45\uD83C\uDFFD|\uD83D\uDE45\uD83C\uDFFC|" +
                    "\uD83D\uDE45\uD83C\uDFFB|\uD83D\uDE45\u200D\u2642\uFE0F|" +
                    "\uD83D\uDE45|" +
                    "\uD83D\uDE44|\uD83D\uDE43|" +
                    "\uD83D\uDE42|\uD83D\uDE41|\uD83D\uDE40|\uD83D\uDE3F|\uD83D\uDE3E|\uD83D\uDE3D|" +
                    "\uD83D\uDE3C|\uD83D\uDE3B|\uD83D\uDE3A|\uD83D\uDE39|\uD83D\uDE38|\uD83D\uDE37|" +
                    "\uD83D\uDE36|\uD83D\uDE35|\uD83D\uDE34|\uD83D\uDE33|" +
                    "\uD83D\uDE32|\uD83D\uDE31|\uD83D\uDE30|\uD83D\uDE2F|\uD83D\uDE2E|\uD83D\uDE2D|" +
                    "\uD83D\uDE2C|\uD83D\uDE2B|\uD83D\uDE2A|\uD83D\uDE29|\uD83D\uDE28|\uD83D\uDE27|" +
                    "\uD83D\uDE26|\uD83D\uDE25|\uD83D\uDE24|\uD83D\uDE23|\uD83D\uDE22|\uD83D\uDE21|" +
                    "\uD83D\uDE20|\uD83D\uDE1F|\uD83D\uDE1E|\uD83D\uDE1D|" +
                    "\uD83D\uDE1C|\uD83D\uDE1B|\uD83D\uDE1A|\uD83D\uDE19|" +
                    "\uD83D\uDE18|\uD83D\uDE17|\uD83D\uDE16|\uD83D\uDE15|\uD83D\uDE14|" +
                    "\uD83D\uDE13|\uD83D\uDE12|\uD83D\uDE11|\uD83D\uDE10|\uD83D\uDE0F|\uD83D\uDE0E|" +
                    "\uD83D\uDE0D|\uD83D\uDE0C|\uD83D\uDE0B|\uD83D\uDE0A|\uD83D\uDE09|\uD83D\uDE08|" +
                    "\uD83D\uDE07|\uD83D\uDE06|\uD83D\uDE05|\uD83D\uDE04|" +
                    "\uD83D\uDE03|\uD83D\uDE02|\uD83D\uDE01|\uD83D\uDE00|\uD83D\uDDFF|\uD83D\uDDFE|" +
                    "\uD83D\uDDFD|\uD83D\uDDFC|\uD83D\uDDFB|\uD83D\uDDFA|\uD83D\uDDF3|\uD83D\uDDEF|" +
                    "\uD83D\uDDE8|\uD83D\uDDE3|\uD83D\uDDE1|\uD83D\uDDDE|" +
                    "\uD83D\uDDDD|\uD83D\uDDDC|\uD83D\uDDD3|\uD83D\uDDD2|" +
                    "\uD83D\uDDD1|\uD83D\uDDC4|\uD83D\uDDC3|\uD83D\uDDC2|" +
                    "\uD83D\uDDBC|\uD83D\uDDB2|\uD83D\uDDB1|\uD83D\uDDA8|\uD83D\uDDA5|" +
                    "\uD83D\uDD96\uD83C\uDFFF|\uD83D\uDD96\uD83C\uDFFE|\uD83D\uDD96\uD83C\uDFFD|" +
                    "\uD83D\uDD96\uD83C\uDFFC|\uD83D\uDD96\uD83C\uDFFB|\uD83D\uDD96|" +
                    "\uD83D\uDD95\uD83C\uDFFF|\uD83D\uDD95\uD83C\uDFFE|\uD83D\uDD95\uD83C\uDFFD|" +
                    "\uD83D\uDD95\uD83C\uDFFC|\uD83D\uDD95\uD83C\uDFFB|\uD83D\uDD95|" +
                    "\uD83D\uDD90\uD83C\uDFFF|\uD83D\uDD90\uD83C\uDFFE|\uD83D\uDD90\uD83C\uDFFD|" +
                    "\uD83D\uDD90\uD83C\uDFFC|\uD83D\uDD90\uD83C\uDFFB|\uD83D\uDD90|" +
                    "\uD83D\uDD8D|\uD83D\uDD8C|" +
                    "\uD83D\uDD8B|\uD83D\uDD8A|\uD83D\uDD87|" +
                    "\uD83D\uDD79|\uD83D\uDD78|\uD83D\uDD77|\uD83D\uDD76|" +
                    "\uD83D\uDD75\uFE0F\u200D\u2640\uFE0F|\uD83D\uDD75\uD83C\uDFFF|" +
                    "\uD83D\uDD75\uD83C\uDFFE|" +
                    "\uD83D\uDD75\uD83C\uDFFD|\uD83D\uDD75\uD83C\uDFFC|\uD83D\uDD75\uD83C\uDFFB|" +
                    "\uD83D\uDD75|\uD83D\uDD74|" +
                    "\uD83D\uDD73|\uD83D\uDD70|\uD83D\uDD6F|\uD83D\uDD67|\uD83D\uDD66|\uD83D\uDD65|" +
                    "\uD83D\uDD64|\uD83D\uDD63|\uD83D\uDD62|\uD83D\uDD61|\uD83D\uDD60|\uD83D\uDD5F|" +
                    "\uD83D\uDD5E|\uD83D\uDD5D|\uD83D\uDD5C|\uD83D\uDD5B|\uD83D\uDD5A|" +
                    "\uD83D\uDD59|\uD83D\uDD58|\uD83D\uDD57|\uD83D\uDD56|\uD83D\uDD55|\uD83D\uDD54|" +
                    "\uD83D\uDD53|\uD83D\uDD52|\uD83D\uDD51|\uD83D\uDD50|\uD83D\uDD4E|\uD83D\uDD4D|" +
                    "\uD83D\uDD4C|\uD83D\uDD4B|\uD83D\uDD4A|\uD83D\uDD49|\uD83D\uDD3D|\uD83D\uDD3C|" +
                    "\uD83D\uDD3B|\uD83D\uDD3A|\uD83D\uDD39|\uD83D\uDD38|" +
                    "\uD83D\uDD37|\uD83D\uDD36|\uD83D\uDD35|\uD83D\uDD34|" +
                    "\uD83D\uDD33|\uD83D\uDD32|\uD83D\uDD31|\uD83D\uDD30|" +
                    "\uD83D\uDD2F|\uD83D\uDD2E|\uD83D\uDD2D|\uD83D\uDD2C|" +
                    "\uD83D\uDD2B|\uD83D\uDD2A|\uD83D\uDD29|\uD83D\uDD28|\uD83D\uDD27|\uD83D\uDD26|" +
                    "\uD83D\uDD25|\uD83D\uDD24|\uD83D\uDD23|\uD83D\uDD22|\uD83D\uDD21|\uD83D\uDD20|" +
                    "\uD83D\uDD1F|\uD83D\uDD1E|\uD83D\uDD1D|\uD83D\uDD1C|\uD83D\uDD1B|\uD83D\uDD1A|" +
                    "\uD83D\uDD19|\uD83D\uDD18|\uD83D\uDD17|\uD83D\uDD16|" +
                    "\uD83D\uDD15|\uD83D\uDD14|\uD83D\uDD13|\uD83D\uDD12|\uD83D\uDD11|\uD83D\uDD10|" +
                    "\uD83D\uDD0F|\uD83D\uDD0E|\uD83D\uDD0D|\uD83D\uDD0C|\uD83D\uDD0B|\uD83D\uDD0A|" +
                    "\uD83D\uDD09|\uD83D\uDD08|\uD83D\uDD07|\uD83D\uDD06|\uD83D\uDD05|\uD83D\uDD04|" +
                    "\uD83D\uDD03|\uD83D\uDD02|" +
                    "\uD83D\uDD01|\uD83D\uDD00|\uD83D\uDCFF|\uD83D\uDCFD|\uD83D\uDCFC|" +
                    "\uD83D\uDCFB|\uD83D\uDCFA|" +
                    "\uD83D\uDCF9|\uD83D\uDCF8|\uD83D\uDCF7|\uD83D\uDCF6|\uD83D\uDCF5|\uD83D\uDCF4|" +
                    "\uD83D\uDCF3|" +
                    "\uD83D\uDCF2|\uD83D\uDCF1|\uD83D\uDCF0|\uD83D\uDCEF|" +
                    "\uD83D\uDCEE|\uD83D\uDCED|\uD83D\uDCEC|\uD83D\uDCEB|\uD83D\uDCEA|" +
                    "\uD83D\uDCE9|\uD83D\uDCE8|\uD83D\uDCE7|\uD83D\uDCE6|\uD83D\uDCE5|" +
                    "\uD83D\uDCE4|\uD83D\uDCE3|" +
                    "\uD83D\uDCE2|\uD83D\uDCE1|\uD83D\uDCE0|\uD83D\uDCDF|\uD83D\uDCDE|" +
                    "\uD83D\uDCDD|\uD83D\uDCDC|" +
                    "\uD83D\uDCDB|\uD83D\uDCDA|" +
                    "\uD83D\uDCD9|\uD83D\uDCD8|\uD83D\uDCD7|\uD83D\uDCD6|" +
                    "\uD83D\uDCD5|\uD83D\uDCD4|\uD83D\uDCD3|\uD83D\uDCD2|\uD83D\uDCD1|\uD83D\uDCD0|" +
                    "\uD83D\uDCCF|\uD83D\uDCCE|" +
                    "\uD83D\uDCCD|\uD83D\uDCCC|" +
                    "\uD83D\uDCCB|\uD83D\uDCCA|" +
                    "\uD83D\uDCC9|\uD83D\uDCC8|" +
                    "\uD83D\uDCC7|\uD83D\uDCC6|" +
                    "\uD83D\uDCC5|\uD83D\uDCC4|" +
                    "\uD83D\uDCC3|\uD83D\uDCC2|" +
                    "\uD83D\uDCC1|\uD83D\uDCC0|" +
                    "\uD83D\uDCBF|\uD83D\uDCBE|" +
                    "\uD83D\uDCBD|" +
                    "\uD83D\uDCBC|\uD83D\uDCBB|" +
                    "\uD83D\uDCBA|\uD83D\uDCB9|" +
                    "\uD83D\uDCB8|" +
                    "\uD83D\uDCB7|\uD83D\uDCB6|" +
                    "\uD83D\uDCB5|\uD83D\uDCB4|" +
                    "\uD83D\uDCB3|" +
                    "\uD83D\uDCB2|" +
                    "\uD83D\uDCB1|" +
                    "\uD83D\uDCB0|" +
                    "\uD83D\uDCAF|" +
                    "\uD83D\uDCAE|\uD83D\uDCAD|" +
                    "\uD83D\uDCAC|" +
                    "\uD83D\uDCAB|\uD83D\uDCAA\uD83C\uDFFF|" +
                    "\uD83D\uDCAA\uD83C\uDFFE|\uD83D\uDCAA\uD83C\uDFFD|\uD83D\uDCAA\uD83C\uDFFC|" +
                    "\uD83D\uDCAA\uD83C\uDFFB|\uD83D\uDCAA|\uD83D\uDCA9|" +
                    "\uD83D\uDCA8|" +
                    "\uD83D\uDCA7|" +
                    "\uD83D\uDCA6|" +
                    "\uD83D\uDCA5|" +
                    "\uD83D\uDCA4|" +
                    "\uD83D\uDCA3|" +
                    "\uD83D\uDCA2|\uD83D\uDCA1|\uD83D\uDCA0|\uD83D\uDC9F|\uD83D\uDC9E|" +
                    "\uD83D\uDC9D|" +
                    "\uD83D\uDC9C|\uD83D\uDC9B|\uD83D\uDC9A|" +
                    "\uD83D\uDC99|\uD83D\uDC98|\uD83D\uDC97|\uD83D\uDC96|\uD83D\uDC95|\uD83D\uDC94|" +
                    "\uD83D\uDC93|\uD83D\uDC92|\uD83D\uDC91|\uD83D\uDC90|\uD83D\uDC8F|\uD83D\uDC8E|" +
                    "\uD83D\uDC8D|\uD83D\uDC8C|\uD83D\uDC8B|\uD83D\uDC8A|\uD83D\uDC89|\uD83D\uDC88|" +
                    "\uD83D\uDC87\uD83C\uDFFF|\uD83D\uDC87\uD83C\uDFFE|" +
                    "\uD83D\uDC87\uD83C\uDFFD|\uD83D\uDC87\uD83C\uDFFC|" +
                    "\uD83D\uDC87\uD83C\uDFFB|\uD83D\uDC87\u200D\u2642\uFE0F|\uD83D\uDC87|" +
                    "\uD83D\uDC86\uD83C\uDFFF|\uD83D\uDC86\uD83C\uDFFE|" +
                    "\uD83D\uDC86\uD83C\uDFFD|\uD83D\uDC86\uD83C\uDFFC|" +
                    "\uD83D\uDC86\uD83C\uDFFB|\uD83D\uDC86\u200D\u2642\uFE0F|" +
                    "\uD83D\uDC86|" +
                    "\uD83D\uDC85\uD83C\uDFFF|\uD83D\uDC85\uD83C\uDFFE|" +
                    "\uD83D\uDC85\uD83C\uDFFD|\uD83D\uDC85\uD83C\uDFFC|\uD83D\uDC85\uD83C\uDFFB|" +
                    "\uD83D\uDC85|" +
                    "\uD83D\uDC84|" +
                    "\uD83D\uDC83\uD83C\uDFFF|\uD83D\uDC83\uD83C\uDFFE|" +
                    "\uD83D\uDC83\uD83C\uDFFD|\uD83D\uDC83\uD83C\uDFFC|\uD83D\uDC83\uD83C\uDFFB|" +
                    "\uD83D\uDC83|" +
                    "\uD83D\uDC82\uD83C\uDFFF|\uD83D\uDC82\uD83C\uDFFE|" +
                    "\uD83D\uDC82\uD83C\uDFFD|\uD83D\uDC82\uD83C\uDFFC|" +
                    "\uD83D\uDC82\uD83C\uDFFB|\uD83D\uDC82\u200D\u2640\uFE0F|" +
                    "\uD83D\uDC82|" +
                    "\uD83D\uDC81\uD83C\uDFFF|\uD83D\uDC81\uD83C\uDFFE|" +
                    "\uD83D\uDC81\uD83C\uDFFD|" +
                    "\uD83D\uDC81\uD83C\uDFFC|\uD83D\uDC81\uD83C\uDFFB|\uD83D\uDC81\u200D\u2642\uFE0F|" +
                    "\uD83D\uDC81|" +
                    "\uD83D\uDC80|" +
                    "\uD83D\uDC7F|\uD83D\uDC7E|\uD83D\uDC7D|\uD83D\uDC7C\uD83C\uDFFF|" +
                    "\uD83D\uDC7C\uD83C\uDFFE|" +
                    "\uD83D\uDC7C\uD83C\uDFFD|\uD83D\uDC7C\uD83C\uDFFC|" +
                    "\uD83D\uDC7C\uD83C\uDFFB|" +
                    "\uD83D\uDC7C|\uD83D\uDC7B|\uD83D\uDC7A|\uD83D\uDC79|" +
                    "\uD83D\uDC78\uD83C\uDFFF|\uD83D\uDC78\uD83C\uDFFE|" +
                    "\uD83D\uDC78\uD83C\uDFFD|\uD83D\uDC78\uD83C\uDFFC|\uD83D\uDC78\uD83C\uDFFB|" +
                    "\uD83D\uDC78|" +
                    "\uD83D\uDC77\uD83C\uDFFF|\uD83D\uDC77\uD83C\uDFFE|" +
                    "\uD83D\uDC77\uD83C\uDFFD|\uD83D\uDC77\uD83C\uDFFC|" +
                    "\uD83D\uDC77\uD83C\uDFFB|\uD83D\uDC77\u200D\u2640\uFE0F|" +
                    "\uD83D\uDC77|" +
                    "\uD83D\uDC76\uD83C\uDFFF|" +
                    "\uD83D\uDC76\uD83C\uDFFE|\uD83D\uDC76\uD83C\uDFFD|\uD83D\uDC76\uD83C\uDFFC|" +
                    "\uD83D\uDC76\uD83C\uDFFB|" +
                    "\uD83D\uDC76|" +
                    "\uD83D\uDC75\uD83C\uDFFF|" +
                    "\uD83D\uDC75\uD83C\uDFFE|\uD83D\uDC75\uD83C\uDFFD|\uD83D\uDC75\uD83C\uDFFC|" +
                    "\uD83D\uDC75\uD83C\uDFFB|" +
                    "\uD83D\uDC75|" +
                    "\uD83D\uDC74\uD83C\uDFFF|" +
                    "\uD83D\uDC74\uD83C\uDFFE|\uD83D\uDC74\uD83C\uDFFD|\uD83D\uDC74\uD83C\uDFFC|" +
                    "\uD83D\uDC74\uD83C\uDFFB|" +
                    "\uD83D\uDC74|" +
                    "\uD83D\uDC73\uD83C\uDFFF|" +
                    "\uD83D\uDC73\uD83C\uDFFE|\uD83D\uDC73\uD83C\uDFFD|\uD83D\uDC73\uD83C\uDFFC|" +
                    "\uD83D\uDC73\uD83C\uDFFB|\uD83D\uDC73\u200D\u2640\uFE0F|" +
                    "\uD83D\uDC73|" +
                    "\uD83D\uDC72\uD83C\uDFFF|" +
                    "\uD83D\uDC72\uD83C\uDFFE|\uD83D\uDC72\uD83C\uDFFD|" +
                    "\uD83D\uDC72\uD83C\uDFFC|" +
                    "\uD83D\uDC72\uD83C\uDFFB|" +
                    "\uD83D\uDC72|" +
                    "\uD83D\uDC71\uD83C\uDFFF|" +
                    "\uD83D\uDC71\uD83C\uDFFE|\uD83D\uDC71\uD83C\uDFFD|" +
                    "\uD83D\uDC71\uD83C\uDFFC|\uD83D\uDC71\uD83C\uDFFB|" +
                    "\uD83D\uDC71\u200D\u2640\uFE0F|" +
                    "\uD83D\uDC71|" +
                    "\uD83D\uDC70\uD83C\uDFFF|" +
                    "\uD83D\uDC70\uD83C\uDFFE|\uD83D\uDC70\uD83C\uDFFD|" +
                    "\uD83D\uDC70\uD83C\uDFFC|" +
                    "\uD83D\uDC70\uD83C\uDFFB|" +
                    "\uD83D\uDC70|\uD83D\uDC6F\u200D\u2642\uFE0F|\uD83D\uDC6F|" +
                    "\uD83D\uDC6E\uD83C\uDFFF|" +
                    "\uD83D\uDC6E\uD83C\uDFFE|\uD83D\uDC6E\uD83C\uDFFD|" +
                    "\uD83D\uDC6E\uD83C\uDFFC|\uD83D\uDC6E\uD83C\uDFFB|" +
                    "\uD83D\uDC6E\u200D\u2640\uFE0F|" +
                    "\uD83D\uDC6E|" +
                    "\uD83D\uDC6D|\uD83D\uDC6C|" +
                    "\uD83D\uDC6B|\uD83D\uDC6A|" +
                    "\uD83D\uDC69\uD83C\uDFFF|" +
                    "\uD83D\uDC69\uD83C\uDFFE|\uD83D\uDC69\uD83C\uDFFD|" +
                    "\uD83D\uDC69\uD83C\uDFFC|\uD83D\uDC69\uD83C\uDFFB|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC66\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66|\uD83D\uDC69\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC69\u200D\uD83D\uDC66\u200D\uD83D\uDC66|\uD83D\uDC69\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC69\u200D\u2764\uFE0F\u200D\uD83D\uDC8B\u200D\uD83D\uDC69|" +
                    "\uD83D\uDC69\u200D\u2764\uFE0F\u200D\uD83D\uDC8B\u200D\uD83D\uDC68|" +
                    "\uD83D\uDC69\u200D\u2764\uFE0F\u200D\uD83D\uDC69|" +
                    "\uD83D\uDC69\u200D\u2764\uFE0F\u200D\uD83D\uDC68|" +
                    "\uD83D\uDC69|" +
                    "\uD83D\uDC68\uD83C\uDFFF|\uD83D\uDC68\uD83C\uDFFE|" +
                    "\uD83D\uDC68\uD83C\uDFFD|\uD83D\uDC68\uD83C\uDFFC|\uD83D\uDC68\uD83C\uDFFB|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC66\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC66\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC67\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC67\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC67|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC66\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\uD83D\uDC66|" +
                    "\uD83D\uDC68\u200D\u2764\uFE0F\u200D\uD83D\uDC8B\u200D\uD83D\uDC68|" +
                    "\uD83D\uDC68\u200D\u2764\uFE0F\u200D\uD83D\uDC68|" +
                    "\uD83D\uDC68|" +
                    "\uD83D\uDC67\uD83C\uDFFF|" +
                    "\uD83D\uDC67\uD83C\uDFFE|\uD83D\uDC67\uD83C\uDFFD|\uD83D\uDC67\uD83C\uDFFC|" +
                    "\uD83D\uDC67\uD83C\uDFFB|" +
                    "\uD83D\uDC67|" +
                    "\uD83D\uDC66\uD83C\uDFFF|" +
                    "\uD83D\uDC66\uD83C\uDFFE|\uD83D\uDC66\uD83C\uDFFD|\uD83D\uDC66\uD83C\uDFFC|" +
                    "\uD83D\uDC66\uD83C\uDFFB|" +
                    "\uD83D\uDC66|\uD83D\uDC65|\uD83D\uDC64|" +
                    "\uD83D\uDC63|\uD83D\uDC62|\uD83D\uDC61|\uD83D\uDC60|" +
                    "\uD83D\uDC5F|\uD83D\uDC5E|" +
                    "\uD83D\uDC5D|\uD83D\uDC5C|\uD83D\uDC5B|" +
                    "\uD83D\uDC5A|\uD83D\uDC59|\uD83D\uDC58|\uD83D\uDC57|\uD83D\uDC56|\uD83D\uDC55|" +
                    "\uD83D\uDC54|\uD83D\uDC53|\uD83D\uDC52|\uD83D\uDC51|" +
                    "\uD83D\uDC50\uD83C\uDFFF|\uD83D\uDC50\uD83C\uDFFE|" +
                    "\uD83D\uDC50\uD83C\uDFFD|\uD83D\uDC50\uD83C\uDFFC|\uD83D\uDC50\uD83C\uDFFB|" +
                    "\uD83D\uDC50|" +
                    "\uD83D\uDC4F\uD83C\uDFFF|\uD83D\uDC4F\uD83C\uDFFE|" +
                    "\uD83D\uDC4F\uD83C\uDFFD|\uD83D\uDC4F\uD83C\uDFFC|" +
                    "\uD83D\uDC4F\uD83C\uDFFB|" +
                    "\uD83D\uDC4F|\uD83D\uDC4E\uD83C\uDFFF|" +
                    "\uD83D\uDC4E\uD83C\uDFFE|\uD83D\uDC4E\uD83C\uDFFD|\uD83D\uDC4E\uD83C\uDFFC|" +
                    "\uD83D\uDC4E\uD83C\uDFFB|\uD83D\uDC4E|\uD83D\uDC4D\uD83C\uDFFF|" +
                    "\uD83D\uDC4D\uD83C\uDFFE|" +
                    "\uD83D\uDC4D\uD83C\uDFFD|\uD83D\uDC4D\uD83C\uDFFC|\uD83D\uDC4D\uD83C\uDFFB|" +
                    "\uD83D\uDC4D|\uD83D\uDC4C\uD83C\uDFFF|\uD83D\uDC4C\uD83C\uDFFE|" +
                    "\uD83D\uDC4C\uD83C\uDFFD|" +
                    "\uD83D\uDC4C\uD83C\uDFFC|" +
                    "\uD83D\uDC4C\uD83C\uDFFB|" +
                    "\uD83D\uDC4C|\uD83D\uDC4B\uD83C\uDFFF|" +
                    "\uD83D\uDC4B\uD83C\uDFFE|" +
                    "\uD83D\uDC4B\uD83C\uDFFD|" +
                    "\uD83D\uDC4B\uD83C\uDFFC|" +
                    "\uD83D\uDC4B\uD83C\uDFFB|" +
                    "\uD83D\uDC4B|\uD83D\uDC4A\uD83C\uDFFF|" +
                    "\uD83D\uDC4A\uD83C\uDFFE|\uD83D\uDC4A\uD83C\uDFFD|" +
                    "\uD83D\uDC4A\uD83C\uDFFC|\uD83D\uDC4A\uD83C\uDFFB|" +
                    "\uD83D\uDC4A|\uD83D\uDC49\uD83C\uDFFF|" +
                    "\uD83D\uDC49\uD83C\uDFFE|" +
                    "\uD83D\uDC49\uD83C\uDFFD|\uD83D\uDC49\uD83C\uDFFC|" +
                    "\uD83D\uDC49\uD83C\uDFFB|" +
                    "\uD83D\uDC49|\uD83D\uDC48\uD83C\uDFFF|" +
                    "\uD83D\uDC48\uD83C\uDFFE|\uD83D\uDC48\uD83C\uDFFD|" +
                    "\uD83D\uDC48\uD83C\uDFFC|\uD83D\uDC48\uD83C\uDFFB|" +
                    "\uD83D\uDC48|\uD83D\uDC47\uD83C\uDFFF|" +
                    "\uD83D\uDC47\uD83C\uDFFE|\uD83D\uDC47\uD83C\uDFFD|" +
                    "\uD83D\uDC47\uD83C\uDFFC|\uD83D\uDC47\uD83C\uDFFB|" +
                    "\uD83D\uDC47|\uD83D\uDC46\uD83C\uDFFF|" +
                    "\uD83D\uDC46\uD83C\uDFFE|\uD83D\uDC46\uD83C\uDFFD|\uD83D\uDC46\uD83C\uDFFC|" +
                    "\uD83D\uDC46\uD83C\uDFFB|" +
                    "\uD83D\uDC46|" +
                    "\uD83D\uDC45|\uD83D\uDC44|\uD83D\uDC43\uD83C\uDFFF|" +
                    "\uD83D\uDC43\uD83C\uDFFE|\uD83D\uDC43\uD83C\uDFFD|\uD83D\uDC43\uD83C\uDFFC|" +
                    "\uD83D\uDC43\uD83C\uDFFB|\uD83D\uDC43|" +
                    "\uD83D\uDC42\uD83C\uDFFF|" +
                    "\uD83D\uDC42\uD83C\uDFFE|\uD83D\uDC42\uD83C\uDFFD|\uD83D\uDC42\uD83C\uDFFC|" +
                    "\uD83D\uDC42\uD83C\uDFFB|" +
                    "\uD83D\uDC42|" +
                    "\uD83D\uDC41\u200D\uD83D\uDDE8|\uD83D\uDC41|" +
                    "\uD83D\uDC40|\uD83D\uDC3F|" +
                    "\uD83D\uDC3E|\uD83D\uDC3D|\uD83D\uDC3C|\uD83D\uDC3B|" +
                    "\uD83D\uDC3A|\uD83D\uDC39|\uD83D\uDC38|" +
                    "\uD83D\uDC37|\uD83D\uDC36|\uD83D\uDC35|\uD83D\uDC34|\uD83D\uDC33|\uD83D\uDC32|" +
                    "\uD83D\uDC31|\uD83D\uDC30|\uD83D\uDC2F|" +
                    "\uD83D\uDC2E|\uD83D\uDC2D|\uD83D\uDC2C|" +
                    "\uD83D\uDC2B|\uD83D\uDC2A|\uD83D\uDC29|\uD83D\uDC28|" +
                    "\uD83D\uDC27|\uD83D\uDC26|\uD83D\uDC25|\uD83D\uDC24|" +
                    "\uD83D\uDC23|\uD83D\uDC22|\uD83D\uDC21|\uD83D\uDC20|\uD83D\uDC1F|\uD83D\uDC1E|" +
                    "\uD83D\uDC1D|\uD83D\uDC1C|\uD83D\uDC1B|\uD83D\uDC1A|\uD83D\uDC19|\uD83D\uDC18|" +
                    "\uD83D\uDC17|\uD83D\uDC16|\uD83D\uDC15|\uD83D\uDC14|" +
                    "\uD83D\uDC13|\uD83D\uDC12|" +
                    "\uD83D\uDC11|\uD83D\uDC10|\uD83D\uDC0F|\uD83D\uDC0E|" +
                    "\uD83D\uDC0D|" +
                    "\uD83D\uDC0C|\uD83D\uDC0B|" +
                    "\uD83D\uDC0A|\uD83D\uDC09|" +
                    "\uD83D\uDC08|\uD83D\uDC07|" +
                    "\uD83D\uDC06|\uD83D\uDC05|" +
                    "\uD83D\uDC04|\uD83D\uDC03|" +
                    "\uD83D\uDC02|\uD83D\uDC01|\uD83D\uDC00|" +
                    "\uD83C\uDFFF|\uD83C\uDFFE|\uD83C\uDFFD|\uD83C\uDFFC|\uD83C\uDFFB|\uD83C\uDFFA|" +
                    "\uD83C\uDFF9|\uD83C\uDFF8|\uD83C\uDFF7|\uD83C\uDFF5|\uD83C\uDFF4|" +
                    "\uD83C\uDFF3\uFE0F\u200D\uD83C\uDF08|\uD83C\uDFF3|\uD83C\uDFF0|" +
                    "\uD83C\uDFEF|\uD83C\uDFEE|\uD83C\uDFED|\uD83C\uDFEC|" +
                    "\uD83C\uDFEB|" +
                    "\uD83C\uDFEA|\uD83C\uDFE9|\uD83C\uDFE8|\uD83C\uDFE7|" +
                    "\uD83C\uDFE6|\uD83C\uDFE5|\uD83C\uDFE4|" +
                    "\uD83C\uDFE3|" +
                    "\uD83C\uDFE2|\uD83C\uDFE1|\uD83C\uDFE0|\uD83C\uDFDF|\uD83C\uDFDE|" +
                    "\uD83C\uDFDD|\uD83C\uDFDC|" +
                    "\uD83C\uDFDB|" +
                    "\uD83C\uDFDA|\uD83C\uDFD9|" +
                    "\uD83C\uDFD8|" +
                    "\uD83C\uDFD7|\uD83C\uDFD6|\uD83C\uDFD5|" +
                    "\uD83C\uDFD4|" +
                    "\uD83C\uDFD3|" +
                    "\uD83C\uDFD2|" +
                    "\uD83C\uDFD1|" +
                    "\uD83C\uDFD0|" +
                    "\uD83C\uDFCF|" +
                    "\uD83C\uDFCE|" +
                    "\uD83C\uDFCD|" +
                    "\uD83C\uDFCC\uFE0F\u200D\u2640\uFE0F|" +
                    "\uD83C\uDFCC|" +
                    "\uD83C\uDFCB\uFE0F\u200D\u2640\uFE0F|" +
                    "\uD83C\uDFCB\uD83C\uDFFF|\uD83C\uDFCB\uD83C\uDFFE|\uD83C\uDFCB\uD83C\uDFFD|" +
                    "\uD83C\uDFCB\uD83C\uDFFC|\uD83C\uDFCB\uD83C\uDFFB|" +
                    "\uD83C\uDFCB|" +
                    "\uD83C\uDFCA\uD83C\uDFFF|" +
                    "\uD83C\uDFCA\uD83C\uDFFE|" +
                    "\uD83C\uDFCA\uD83C\uDFFD|" +
                    "\uD83C\uDFCA\uD83C\uDFFC|" +
                    "\uD83C\uDFCA\uD83C\uDFFB|" +
                    "\uD83C\uDFCA\u200D\u2640\uFE0F|" +
                    "\uD83C\uDFCA|" +
                    "\uD83C\uDFC9|\uD83C\uDFC8|" +
                    "\uD83C\uDFC7|" +
                    "\uD83C\uDFC6|" +
                    "\uD83C\uDFC5|" +
                    "\uD83C\uDFC4\uD83C\uDFFF|\uD83C\uDFC4\uD83C\uDFFE|\uD83C\uDFC4\uD83C\uDFFD|" +
                    "\uD83C\uDFC4\uD83C\uDFFC|" +
                    "\uD83C\uDFC4\uD83C\uDFFB|" +
                    "\uD83C\uDFC4\u200D\u2640\uFE0F|" +
                    "\uD83C\uDFC4|" +
                    "\uD83C\uDFC3\uD83C\uDFFF|\uD83C\uDFC3\uD83C\uDFFE|\uD83C\uDFC3\uD83C\uDFFD|" +
                    "\uD83C\uDFC3\uD83C\uDFFC|" +
                    "\uD83C\uDFC3\uD83C\uDFFB|" +
                    "\uD83C\uDFC3\u200D\u2640\uFE0F|" +
                    "\uD83C\uDFC3|" +
                    "\uD83C\uDFC2|\uD83C\uDFC1|" +
                    "\uD83C\uDFC0|" +
                    "\uD83C\uDFBF|" +
                    "\uD83C\uDFBE|" +
                    "\uD83C\uDFBD|" +
                    "\uD83C\uDFBC|" +
                    "\uD83C\uDFBB|" +
                    "\uD83C\uDFBA|" +
                    "\uD83C\uDFB9|" +
                    "\uD83C\uDFB8|" +
                    "\uD83C\uDFB7|" +
                    "\uD83C\uDFB6|" +
                    "\uD83C\uDFB5|" +
                    "\uD83C\uDFB4|\uD83C\uDFB3|" +
                    "\uD83C\uDFB2|" +
                    "\uD83C\uDFB1|" +
                    "\uD83C\uDFB0|\uD83C\uDFAF|" +
                    "\uD83C\uDFAE|\uD83C\uDFAD|" +
                    "\uD83C\uDFAC|" +
                    "\uD83C\uDFAB|" +
                    "\uD83C\uDFAA|" +
                    "\uD83C\uDFA9|" +
                    "\uD83C\uDFA8|\uD83C\uDFA7|\uD83C\uDFA6|" +
                    "\uD83C\uDFA5|" +
                    "\uD83C\uDFA4|" +
                    "\uD83C\uDFA3|" +
                    "\uD83C\uDFA2|" +
                    "\uD83C\uDFA1|" +
                    "\uD83C\uDFA0|" +
                    "\uD83C\uDF9F|" +
                    "\uD83C\uDF9E|" +
                    "\uD83C\uDF9B|" +
                    "\uD83C\uDF9A|\uD83C\uDF99|\uD83C\uDF97|" +
                    "\uD83C\uDF96|\uD83C\uDF93|" +
                    "\uD83C\uDF92|" +
                    "\uD83C\uDF91|" +
                    "\uD83C\uDF90|" +
                    "\uD83C\uDF8F|" +
                    "\uD83C\uDF8E|" +
                    "\uD83C\uDF8D|" +
                    "\uD83C\uDF8C|" +
                    "\uD83C\uDF8B|" +
                    "\uD83C\uDF8A|" +
                    "\uD83C\uDF89|" +
                    "\uD83C\uDF88|\uD83C\uDF87|\uD83C\uDF86|" +
                    "\uD83C\uDF85\uD83C\uDFFF|\uD83C\uDF85\uD83C\uDFFE|" +
                    "\uD83C\uDF85\uD83C\uDFFD|\uD83C\uDF85\uD83C\uDFFC|" +
                    "\uD83C\uDF85\uD83C\uDFFB|" +
                    "\uD83C\uDF85|\uD83C\uDF84|\uD83C\uDF83|\uD83C\uDF82|" +
                    "\uD83C\uDF81|\uD83C\uDF80|" +
                    "\uD83C\uDF7F|\uD83C\uDF7E|\uD83C\uDF7D|" +
                    "\uD83C\uDF7C|\uD83C\uDF7B|" +
                    "\uD83C\uDF7A|" +
                    "\uD83C\uDF79|" +
                    "\uD83C\uDF78|" +
                    "\uD83C\uDF77|" +
                    "\uD83C\uDF76|" +
                    "\uD83C\uDF75|\uD83C\uDF74|" +
                    "\uD83C\uDF73|" +
                    "\uD83C\uDF72|" +
                    "\uD83C\uDF71|" +
                    "\uD83C\uDF70|" +
                    "\uD83C\uDF6F|\uD83C\uDF6E|\uD83C\uDF6D|\uD83C\uDF6C|" +
                    "\uD83C\uDF6B|" +
                    "\uD83C\uDF6A|" +
                    "\uD83C\uDF69|" +
                    "\uD83C\uDF68|" +
                    "\uD83C\uDF67|" +
                    "\uD83C\uDF66|\uD83C\uDF65|\uD83C\uDF64|" +
                    "\uD83C\uDF63|" +
                    "\uD83C\uDF62|" +
                    "\uD83C\uDF61|" +
                    "\uD83C\uDF60|" +
                    "\uD83C\uDF5F|" +
                    "\uD83C\uDF5E|" +
                    "\uD83C\uDF5D|" +
                    "\uD83C\uDF5C|" +
                    "\uD83C\uDF5B|" +
                    "\uD83C\uDF5A|" +
                    "\uD83C\uDF59|\uD83C\uDF58|" +
                    "\uD83C\uDF57|" +
                    "\uD83C\uDF56|" +
                    "\uD83C\uDF55|" +
                    "\uD83C\uDF54|" +
                    "\uD83C\uDF53|\uD83C\uDF52|\uD83C\uDF51|" +
                    "\uD83C\uDF50|" +
                    "\uD83C\uDF4F|\uD83C\uDF4E|" +
                    "\uD83C\uDF4D|" +
                    "\uD83C\uDF4C|" +
                    "\uD83C\uDF4B|" +
                    "\uD83C\uDF4A|" +
                    "\uD83C\uDF49|" +
                    "\uD83C\uDF48|" +
                    "\uD83C\uDF47|" +
                    "\uD83C\uDF46|" +
                    "\uD83C\uDF45|" +
                    "\uD83C\uDF44|" +
                    "\uD83C\uDF43|" +
                    "\uD83C\uDF42|" +
                    "\uD83C\uDF41|" +
                    "\uD83C\uDF40|" +
                    "\uD83C\uDF3F|" +
                    "\uD83C\uDF3E|" +
                    "\uD83C\uDF3D|" +
                    "\uD83C\uDF3C|" +
                    "\uD83C\uDF3B|" +
                    "\uD83C\uDF3A|" +
                    "\uD83C\uDF39|" +
                    "\uD83C\uDF38|" +
                    "\uD83C\uDF37|" +
                    "\uD83C\uDF36|" +
                    "\uD83C\uDF35|" +
                    "\uD83C\uDF34|" +
                    "\uD83C\uDF33|" +
                    "\uD83C\uDF32|" +
                    "\uD83C\uDF31|" +
                    "\uD83C\uDF30|" +
                    "\uD83C\uDF2F|" +
                    "\uD83C\uDF2E|" +
                    "\uD83C\uDF2D|" +
                    "\uD83C\uDF2C|" +
                    "\uD83C\uDF2B|" +
                    "\uD83C\uDF2A|" +
                    "\uD83C\uDF29|" +
                    "\uD83C\uDF28|\uD83C\uDF27|" +
                    "\uD83C\uDF26|" +
                    "\uD83C\uDF25|" +
                    "\uD83C\uDF24|" +
                    "\uD83C\uDF21|" +
                    "\uD83C\uDF20|" +
                    "\uD83C\uDF1F|" +
                    "\uD83C\uDF1E|" +
                    "\uD83C\uDF1D|" +
                    "\uD83C\uDF1C|" +
                    "\uD83C\uDF1B|" +
                    "\uD83C\uDF1A|" +
                    "\uD83C\uDF19|" +
                    "\uD83C\uDF18|" +
                    "\uD83C\uDF17|" +
                    "\uD83C\uDF16|" +
                    "\uD83C\uDF15|" +
                    "\uD83C\uDF14|" +
                    "\uD83C\uDF13|" +
                    "\uD83C\uDF12|" +
                    "\uD83C\uDF11|" +
                    "\uD83C\uDF10|" +
                    "\uD83C\uDF0F|" +
                    "\uD83C\uDF0E|" +
                    "\uD83C\uDF0D|" +
                    "\uD83C\uDF0C|" +
                    "\uD83C\uDF0B|" +
                    "\uD83C\uDF0A|" +
                    "\uD83C\uDF09|" +
                    "\uD83C\uDF08|" +
                    "\uD83C\uDF07|" +
                    "\uD83C\uDF06|" +
                    "\uD83C\uDF05|" +
                    "\uD83C\uDF04|" +
                    "\uD83C\uDF03|" +
                    "\uD83C\uDF02|" +
                    "\uD83C\uDF01|" +
                    "\uD83C\uDF00|" +
                    "\uD83C\uDE51|" +
                    "\uD83C\uDE50|" +
                    "\uD83C\uDE3A|" +
                    "\uD83C\uDE39|" +
                    "\uD83C\uDE38|" +
                    "\uD83C\uDE37|" +
                    "\uD83C\uDE36|" +
                    "\uD83C\uDE35|\uD83C\uDE34|" +
                    "\uD83C\uDE33|" +
                    "\uD83C\uDE32|" +
                    "\uD83C\uDE2F|" +
                    "\uD83C\uDE1A|" +
                    "\uD83C\uDE02|" +
                    "\uD83C\uDE01|\uD83C\uDDFF\uD83C\uDDFC|" +
                    "\uD83C\uDDFF\uD83C\uDDF2|" +
                    "\uD83C\uDDFF\uD83C\uDDE6|" +
                    "\uD83C\uDDFE\uD83C\uDDF9|" +
                    "\uD83C\uDDFE\uD83C\uDDEA|" +
                    "\uD83C\uDDFD\uD83C\uDDF0|" +
                    "\uD83C\uDDFC\uD83C\uDDF8|" +
                    "\uD83C\uDDFC\uD83C\uDDEB|" +
                    "\uD83C\uDDFB\uD83C\uDDFA|" +
                    "\uD83C\uDDFB\uD83C\uDDF3|" +
                    "\uD83C\uDDFB\uD83C\uDDEE|" +
                    "\uD83C\uDDFB\uD83C\uDDEC|" +
                    "\uD83C\uDDFB\uD83C\uDDEA|" +
                    "\uD83C\uDDFB\uD83C\uDDE8|" +
                    "\uD83C\uDDFB\uD83C\uDDE6|" +
                    "\uD83C\uDDFA\uD83C\uDDFF|" +
                    "\uD83C\uDDFA\uD83C\uDDFE|" +
                    "\uD83C\uDDFA\uD83C\uDDF8|" +
                    "\uD83C\uDDFA\uD83C\uDDF2|" +
                    "\uD83C\uDDFA\uD83C\uDDEC|" +
                    "\uD83C\uDDFA\uD83C\uDDE6|" +
                    "\uD83C\uDDF9\uD83C\uDDFF|" +
                    "\uD83C\uDDF9\uD83C\uDDFC|" +
                    "\uD83C\uDDF9\uD83C\uDDFB|" +
                    "\uD83C\uDDF9\uD83C\uDDF9|" +
                    "\uD83C\uDDF9\uD83C\uDDF7|" +
                    "\uD83C\uDDF9\uD83C\uDDF4|" +
                    "\uD83C\uDDF9\uD83C\uDDF3|" +
                    "\uD83C\uDDF9\uD83C\uDDF2|" +
                    "\uD83C\uDDF9\uD83C\uDDF1|" +
                    "\uD83C\uDDF9\uD83C\uDDF0|" +
                    "\uD83C\uDDF9\uD83C\uDDEF|" +
                    "\uD83C\uDDF9\uD83C\uDDED|" +
                    "\uD83C\uDDF9\uD83C\uDDEC|" +
                    "\uD83C\uDDF9\uD83C\uDDEB|" +
                    "\uD83C\uDDF9\uD83C\uDDE9|" +
                    "\uD83C\uDDF9\uD83C\uDDE8|" +
                    "\uD83C\uDDF9\uD83C\uDDE6|" +
                    "\uD83C\uDDF8\uD83C\uDDFF|" +
                    "\uD83C\uDDF8\uD83C\uDDFE|" +
                    "\uD83C\uDDF8\uD83C\uDDFD|" +
                    "\uD83C\uDDF8\uD83C\uDDFB|" +
                    "\uD83C\uDDF8\uD83C\uDDF9|" +
                    "\uD83C\uDDF8\uD83C\uDDF8|" +
                    "\uD83C\uDDF8\uD83C\uDDF7|" +
                    "\uD83C\uDDF8\uD83C\uDDF4|" +
                    "\uD83C\uDDF8\uD83C\uDDF3|" +
                    "\uD83C\uDDF8\uD83C\uDDF2|" +
                    "\uD83C\uDDF8\uD83C\uDDF1|" +
                    "\uD83C\uDDF8\uD83C\uDDF0|" +
                    "\uD83C\uDDF8\uD83C\uDDEF|" +
                    "\uD83C\uDDF8\uD83C\uDDEE|" +
                    "\uD83C\uDDF8\uD83C\uDDED|" +
                    "\uD83C\uDDF8\uD83C\uDDEC|" +
                    "\uD83C\uDDF8\uD83C\uDDEA|" +
                    "\uD83C\uDDF8\uD83C\uDDE9|" +
                    "\uD83C\uDDF8\uD83C\uDDE8|" +
                    "\uD83C\uDDF8\uD83C\uDDE7|" +
                    "\uD83C\uDDF8\uD83C\uDDE6|" +
                    "\uD83C\uDDF7\uD83C\uDDFC|" +
                    "\uD83C\uDDF7\uD83C\uDDFA|" +
                    "\uD83C\uDDF7\uD83C\uDDF8|" +
                    "\uD83C\uDDF7\uD83C\uDDF4|" +
                    "\uD83C\uDDF7\uD83C\uDDEA|" +
                    "\uD83C\uDDF6\uD83C\uDDE6|" +
                    "\uD83C\uDDF5\uD83C\uDDFE|" +
                    "\uD83C\uDDF5\uD83C\uDDFC|" +
                    "\uD83C\uDDF5\uD83C\uDDF9|" +
                    "\uD83C\uDDF5\uD83C\uDDF8|" +
                    "\uD83C\uDDF5\uD83C\uDDF7|" +
                    "\uD83C\uDDF5\uD83C\uDDF3|" +
                    "\uD83C\uDDF5\uD83C\uDDF2|" +
                    "\uD83C\uDDF5\uD83C\uDDF1|" +
                    "\uD83C\uDDF5\uD83C\uDDF0|" +
                    "\uD83C\uDDF5\uD83C\uDDED|" +
                    "\uD83C\uDDF5\uD83C\uDDEC|" +
                    "\uD83C\uDDF5\uD83C\uDDEB|" +
                    "\uD83C\uDDF5\uD83C\uDDEA|" +
                    "\uD83C\uDDF5\uD83C\uDDE6|" +
                    "\uD83C\uDDF4\uD83C\uDDF2|" +
                    "\uD83C\uDDF3\uD83C\uDDFF|" +
                    "\uD83C\uDDF3\uD83C\uDDFA|" +
                    "\uD83C\uDDF3\uD83C\uDDF7|" +
                    "\uD83C\uDDF3\uD83C\uDDF5|" +
                    "\uD83C\uDDF3\uD83C\uDDF4|" +
                    "\uD83C\uDDF3\uD83C\uDDF1|" +
                    "\uD83C\uDDF3\uD83C\uDDEE|" +
                    "\uD83C\uDDF3\uD83C\uDDEC|" +
                    "\uD83C\uDDF3\uD83C\uDDEB|" +
                    "\uD83C\uDDF3\uD83C\uDDEA|" +
                    "\uD83C\uDDF3\uD83C\uDDE8|" +
                    "\uD83C\uDDF3\uD83C\uDDE6|" +
                    "\uD83C\uDDF2\uD83C\uDDFF|" +
                    "\uD83C\uDDF2\uD83C\uDDFE|" +
                    "\uD83C\uDDF2\uD83C\uDDFD|" +
                    "\uD83C\uDDF2\uD83C\uDDFC|" +
                    "\uD83C\uDDF2\uD83C\uDDFB|" +
                    "\uD83C\uDDF2\uD83C\uDDFA|" +
                    "\uD83C\uDDF2\uD83C\uDDF9|" +
                    "\uD83C\uDDF2\uD83C\uDDF8|" +
                    "\uD83C\uDDF2\uD83C\uDDF7|" +
                    "\uD83C\uDDF2\uD83C\uDDF6|" +
                    "\uD83C\uDDF2\uD83C\uDDF5|" +
                    "\uD83C\uDDF2\uD83C\uDDF4|" +
                    "\uD83C\uDDF2\uD83C\uDDF3|" +
                    "\uD83C\uDDF2\uD83C\uDDF2|" +
                    "\uD83C\uDDF2\uD83C\uDDF1|" +
                    "\uD83C\uDDF2\uD83C\uDDF0|" +
                    "\uD83C\uDDF2\uD83C\uDDED|" +
                    "\uD83C\uDDF2\uD83C\uDDEC|" +
                    "\uD83C\uDDF2\uD83C\uDDEB|" +
                    "\uD83C\uDDF2\uD83C\uDDEA|" +
                    "\uD83C\uDDF2\uD83C\uDDE9|" +
                    "\uD83C\uDDF2\uD83C\uDDE8|" +
                    "\uD83C\uDDF2\uD83C\uDDE6|" +
                    "\uD83C\uDDF1\uD83C\uDDFE|" +
                    "\uD83C\uDDF1\uD83C\uDDFB|" +
                    "\uD83C\uDDF1\uD83C\uDDFA|" +
                    "\uD83C\uDDF1\uD83C\uDDF9|" +
                    "\uD83C\uDDF1\uD83C\uDDF8|" +
                    "\uD83C\uDDF1\uD83C\uDDF7|" +
                    "\uD83C\uDDF1\uD83C\uDDF0|" +
                    "\uD83C\uDDF1\uD83C\uDDEE|" +
                    "\uD83C\uDDF1\uD83C\uDDE8|" +
                    "\uD83C\uDDF1\uD83C\uDDE7|" +
                    "\uD83C\uDDF1\uD83C\uDDE6|" +
                    "\uD83C\uDDF0\uD83C\uDDFF|" +
                    "\uD83C\uDDF0\uD83C\uDDFE|" +
                    "\uD83C\uDDF0\uD83C\uDDFC|" +
                    "\uD83C\uDDF0\uD83C\uDDF7|" +
                    "\uD83C\uDDF0\uD83C\uDDF5|" +
                    "\uD83C\uDDF0\uD83C\uDDF3|" +
                    "\uD83C\uDDF0\uD83C\uDDF2|" +
                    "\uD83C\uDDF0\uD83C\uDDEE|" +
                    "\uD83C\uDDF0\uD83C\uDDED|" +
                    "\uD83C\uDDF0\uD83C\uDDEC|" +
                    "\uD83C\uDDF0\uD83C\uDDEA|" +
                    "\uD83C\uDDEF\uD83C\uDDF5|" +
                    "\uD83C\uDDEF\uD83C\uDDF4|" +
                    "\uD83C\uDDEF\uD83C\uDDF2|" +
                    "\uD83C\uDDEF\uD83C\uDDEA|" +
                    "\uD83C\uDDEE\uD83C\uDDF9|" +
                    "\uD83C\uDDEE\uD83C\uDDF8|" +
                    "\uD83C\uDDEE\uD83C\uDDF7|" +
                    "\uD83C\uDDEE\uD83C\uDDF6|" +
                    "\uD83C\uDDEE\uD83C\uDDF4|" +
                    "\uD83C\uDDEE\uD83C\uDDF3|" +
                    "\uD83C\uDDEE\uD83C\uDDF2|" +
                    "\uD83C\uDDEE\uD83C\uDDF1|" +
                    "\uD83C\uDDEE\uD83C\uDDEA|" +
                    "\uD83C\uDDEE\uD83C\uDDE9|" +
                    "\uD83C\uDDEE\uD83C\uDDE8|" +
                    "\uD83C\uDDED\uD83C\uDDFA|" +
                    "\uD83C\uDDED\uD83C\uDDF9|" +
                    "\uD83C\uDDED\uD83C\uDDF7|" +
                    "\uD83C\uDDED\uD83C\uDDF3|" +
                    "\uD83C\uDDED\uD83C\uDDF2|" +
                    "\uD83C\uDDED\uD83C\uDDF0|" +
                    "\uD83C\uDDEC\uD83C\uDDFE|" +
                    "\uD83C\uDDEC\uD83C\uDDFC|" +
                    "\uD83C\uDDEC\uD83C\uDDFA|" +
                    "\uD83C\uDDEC\uD83C\uDDF9|" +
                    "\uD83C\uDDEC\uD83C\uDDF8|" +
                    "\uD83C\uDDEC\uD83C\uDDF7|" +
                    "\uD83C\uDDEC\uD83C\uDDF6|" +
                    "\uD83C\uDDEC\uD83C\uDDF5|" +
                    "\uD83C\uDDEC\uD83C\uDDF3|" +
                    "\uD83C\uDDEC\uD83C\uDDF2|" +
                    "\uD83C\uDDEC\uD83C\uDDF1|" +
                    "\uD83C\uDDEC\uD83C\uDDEE|" +
                    "\uD83C\uDDEC\uD83C\uDDED|" +
                    "\uD83C\uDDEC\uD83C\uDDEC|" +
                    "\uD83C\uDDEC\uD83C\uDDEB|" +
                    "\uD83C\uDDEC\uD83C\uDDEA|" +
                    "\uD83C\uDDEC\uD83C\uDDE9|" +
                    "\uD83C\uDDEC\uD83C\uDDE7|" +
                    "\uD83C\uDDEC\uD83C\uDDE6|" +
                    "\uD83C\uDDEB\uD83C\uDDF7|" +
                    "\uD83C\uDDEB\uD83C\uDDF4|" +
                    "\uD83C\uDDEB\uD83C\uDDF2|" +
                    "\uD83C\uDDEB\uD83C\uDDF0|" +
                    "\uD83C\uDDEB\uD83C\uDDEF|" +
                    "\uD83C\uDDEB\uD83C\uDDEE|" +
                    "\uD83C\uDDEA\uD83C\uDDFA|" +
                    "\uD83C\uDDEA\uD83C\uDDF9|" +
                    "\uD83C\uDDEA\uD83C\uDDF8|" +
                    "\uD83C\uDDEA\uD83C\uDDF7|" +
                    "\uD83C\uDDEA\uD83C\uDDED|" +
                    "\uD83C\uDDEA\uD83C\uDDEC|" +
                    "\uD83C\uDDEA\uD83C\uDDEA|" +
                    "\uD83C\uDDEA\uD83C\uDDE8|" +
                    "\uD83C\uDDEA\uD83C\uDDE6|" +
                    "\uD83C\uDDE9\uD83C\uDDFF|" +
                    "\uD83C\uDDE9\uD83C\uDDF4|" +
                    "\uD83C\uDDE9\uD83C\uDDF2|" +
                    "\uD83C\uDDE9\uD83C\uDDF0|" +
                    "\uD83C\uDDE9\uD83C\uDDEF|" +
                    "\uD83C\uDDE9\uD83C\uDDEC|" +
                    "\uD83C\uDDE9\uD83C\uDDEA|" +
                    "\uD83C\uDDE8\uD83C\uDDFF|" +
                    "\uD83C\uDDE8\uD83C\uDDFE|" +
                    "\uD83C\uDDE8\uD83C\uDDFD|" +
                    "\uD83C\uDDE8\uD83C\uDDFC|" +
                    "\uD83C\uDDE8\uD83C\uDDFB|" +
                    "\uD83C\uDDE8\uD83C\uDDFA|" +
                    "\uD83C\uDDE8\uD83C\uDDF7|" +
                    "\uD83C\uDDE8\uD83C\uDDF5|" +
                    "\uD83C\uDDE8\uD83C\uDDF4|" +
                    "\uD83C\uDDE8\uD83C\uDDF3|" +
                    "\uD83C\uDDE8\uD83C\uDDF2|" +
                    "\uD83C\uDDE8\uD83C\uDDF1|" +
                    "\uD83C\uDDE8\uD83C\uDDF0|" +
                    "\uD83C\uDDE8\uD83C\uDDEE|" +
                    "\uD83C\uDDE8\uD83C\uDDED|" +
                    "\uD83C\uDDE8\uD83C\uDDEC|" +
                    "\uD83C\uDDE8\uD83C\uDDEB|" +
                    "\uD83C\uDDE8\uD83C\uDDE9|" +
                    "\uD83C\uDDE8\uD83C\uDDE8|" +
                    "\uD83C\uDDE8\uD83C\uDDE6|" +
                    "\uD83C\uDDE7\uD83C\uDDFF|" +
                    "\uD83C\uDDE7\uD83C\uDDFE|" +
                    "\uD83C\uDDE7\uD83C\uDDFC|" +
                    "\uD83C\uDDE7\uD83C\uDDFB|" +
                    "\uD83C\uDDE7\uD83C\uDDF9|" +
                    "\uD83C\uDDE7\uD83C\uDDF8|" +
                    "\uD83C\uDDE7\uD83C\uDDF7|" +
                    "\uD83C\uDDE7\uD83C\uDDF6|" +
                    "\uD83C\uDDE7\uD83C\uDDF4|" +
                    "\uD83C\uDDE7\uD83C\uDDF3|" +
                    "\uD83C\uDDE7\uD83C\uDDF2|" +
                    "\uD83C\uDDE7\uD83C\uDDF1|" +
                    "\uD83C\uDDE7\uD83C\uDDEF|" +
                    "\uD83C\uDDE7\uD83C\uDDEE|" +
                    "\uD83C\uDDE7\uD83C\uDDED|" +
                    "\uD83C\uDDE7\uD83C\uDDEC|" +
                    "\uD83C\uDDE7\uD83C\uDDEB|" +
                    "\uD83C\uDDE7\uD83C\uDDEA|" +
                    "\uD83C\uDDE7\uD83C\uDDE9|" +
                    "\uD83C\uDDE7\uD83C\uDDE7|" +
                    "\uD83C\uDDE7\uD83C\uDDE6|" +
                    "\uD83C\uDDE6\uD83C\uDDFF|" +
                    "\uD83C\uDDE6\uD83C\uDDFD|" +
                    "\uD83C\uDDE6\uD83C\uDDFC|" +
                    "\uD83C\uDDE6\uD83C\uDDFA|" +
                    "\uD83C\uDDE6\uD83C\uDDF9|" +
                    "\uD83C\uDDE6\uD83C\uDDF8|" +
                    "\uD83C\uDDE6\uD83C\uDDF7|" +
                    "\uD83C\uDDE6\uD83C\uDDF6|" +
                    "\uD83C\uDDE6\uD83C\uDDF4|" +
                    "\uD83C\uDDE6\uD83C\uDDF2|" +
                    "\uD83C\uDDE6\uD83C\uDDF1|" +
                    "\uD83C\uDDE6\uD83C\uDDEE|" +
                    "\uD83C\uDDE6\uD83C\uDDEC|" +
                    "\uD83C\uDDE6\uD83C\uDDEB|" +
                    "\uD83C\uDDE6\uD83C\uDDEA|" +
                    "\uD83C\uDDE6\uD83C\uDDE9|" +
                    "\uD83C\uDDE6\uD83C\uDDE8|" +
                    "\uD83C\uDD9A|\uD83C\uDD99|\uD83C\uDD98|" +
                    "\uD83C\uDD97|\uD83C\uDD96|" +
                    "\uD83C\uDD95|\uD83C\uDD94|\uD83C\uDD93|" +
                    "\uD83C\uDD92|" +
                    "\uD83C\uDD91|" +
                    "\uD83C\uDD8E|\uD83C\uDD7F|\uD83C\uDD7E|" +
                    "\uD83C\uDD71|\uD83C\uDD70|" +
                    "\uD83C\uDCCF|\uD83C\uDC04|\u3299|\u3297|" +
                    "\u303D|\u3030|\u2B55|\u2B50|" +
                    "\u2B1C|\u2B1B|\u2B07|\u2B06|\u2B05|\u2935|\u2934|\u27BF|\u27B0|" +
                    "\u27A1|\u2797|\u2796|\u2795|\u2764|\u2763|\u2757|\u2755|\u2754|\u2753|\u274E|" +
                    "\u274C|\u2747|\u2744|\u2734|\u2733|\u2728|\u2721|\u271D|\u2716|\u2714|" +
                    "\u2712|\u270F|\u270D\uD83C\uDFFF|\u270D\uD83C\uDFFE|\u270D\uD83C\uDFFD|\u270D\uD83C\uDFFC|" +
                    "\u270D\uD83C\uDFFB|" +
                    "\u270D|\u270C\uD83C\uDFFF|" +
                    "\u270C\uD83C\uDFFE|\u270C\uD83C\uDFFD|" +
                    "\u270C\uD83C\uDFFC|\u270C\uD83C\uDFFB|" +
                    "\u270C|" +
                    "\u270B\uD83C\uDFFF|\u270B\uD83C\uDFFE|" +
                    "\u270B\uD83C\uDFFD|\u270B\uD83C\uDFFC|" +
                    "\u270B\uD83C\uDFFB|" +
                    "\u270B|\u270A\uD83C\uDFFF|\u270A\uD83C\uDFFE|\u270A\uD83C\uDFFD|\u270A\uD83C\uDFFC|" +
                    "\u270A\uD83C\uDFFB|" +
                    "\u270A|" +
                    "\u2709|" +
                    "\u2708|\u2705|\u2702|\u26FD|\u26FA|" +
                    "\u26F9\uFE0F\u200D\u2640\uFE0F|\u26F9\uD83C\uDFFF|\u26F9\uD83C\uDFFE|" +
                    "\u26F9\uD83C\uDFFD|\u26F9\uD83C\uDFFC|" +
                    "\u26F9\uD83C\uDFFB|\u26F9|" +
                    "\u26F8|\u26F7|" +
                    "\u26F5|\u26F4|\u26F3|\u26F2|\u26F1|\u26F0|\u26EA|\u26E9|\u26D4|\u26D3|" +
                    "\u26D1|\u26CF|\u26CE|\u26C8|\u26C5|\u26C4|\u26BE|\u26BD|\u26B1|\u26B0|" +
                    "\u26AB|\u26AA|\u26A1|\u26A0|\u269C|\u269B|\u2699|\u2697|\u2696|\u2694|" +
                    "\u2693|\u2692|\u267F|\u267B|\u2668|\u2666|\u2665|\u2663|" +
                    "\u2660|\u2653|" +
                    "\u2652|\u2651|" +
                    "\u2650|\u264F|" +
                    "\u264E|\u264D|" +
                    "\u264C|\u264B|" +
                    "\u264A|\u2649|" +
                    "\u2648|\u263A|" +
                    "\u2639|\u2638|" +
                    "\u262F|\u262E|" +
                    "\u262A|\u2626|" +
                    "\u2623|\u2622|" +
                    "\u2620|\u261D\uD83C\uDFFF|" +
                    "\u261D\uD83C\uDFFE|" +
                    "\u261D\uD83C\uDFFD|" +
                    "\u261D\uD83C\uDFFC|" +
                    "\u261D\uD83C\uDFFB|" +
                    "\u261D|" +
                    "\u2618|\u2615|\u2614|\u2611|" +
                    "\u260E|\u2604|" +
                    "\u2603|\u2602|" +
                    "\u2601|\u2600|" +
                    "\u25FE|\u25FD|\u25FC|\u25FB|" +
                    "\u25C0|\u25B6|" +
                    "\u25AB|\u25AA|" +
                    "\u24C2|" +
                    "\u23FA|\u23F9|" +
                    "\u23F8|\u23F3|" +
                    "\u23F2|\u23F1|" +
                    "\u23F0|\u23EF|" +
                    "\u23EE|\u23ED|" +
                    "\u23EC|\u23EB|" +
                    "\u23EA|\u23E9|" +
                    "\u23CF|" +
                    "\u2328|\u231B|\u231A|\u21AA|" +
                    "\u21A9|\u2199|" +
                    "\u2198|\u2197|" +
                    "\u2196|\u2195|\u2194|" +
                    "\u2139|\u2122|" +
                    "\u2049|\u203C|" +
                    "\u00AE|\u00A9|" +
                    "9\uFE0F\u20E3|8\uFE0F\u20E3|7\uFE0F\u20E3|6\uFE0F\u20E3|5\uFE0F\u20E3|" +
                    "4\uFE0F\u20E3|3\uFE0F\u20E3|" +
                    "2\uFE0F\u20E3|1\uFE0F\u20E3|" +
                    "0\uFE0F\u20E3|*\uFE0F\u20E3|" +
                    "#\uFE0F\u20E3");

    /**
     * Returns the text with emoji processed by whichever renderer isEmojiSupported selects at the
     * moment of the call. The choice is not cached, so a call made before EmojiCompat is ready and
     * one made after it is ready can come back processed in different ways. For example, on a
     * device below KITKAT the check is false every time, so the text always goes to
     * EmojiSpanHelper.replaceEmojis.
     */
    public static CharSequence applyEmoji(CharSequence sequence) {
        // Evaluated anew for each call; see isEmojiSupported for the cases that yield true. Both
        // branches return directly, so exactly one renderer handles the text and nothing here
        // post-processes its result.
        if (isEmojiSupported()) {
            // Library path: the sequence is handed to EmojiCompatHelper.process unchanged and its
            // return value is returned as is, so the type and contents of the result are whatever
            // that helper produces.
            return EmojiCompatHelper.process(sequence);
        } else {
            // This fallback needs the application Resources.
            return EmojiSpanHelper.replaceEmojis(GifshowApp.getAppContext().getResources(), sequence);
        }
    }

    /**
     * True only when three things hold at once: the device runs KITKAT or newer,
     * emojiCompatInitialized is true, and EmojiCompat reports a load state equal to 1. Traced: SDK
     * 18 gives false at the version check. SDK 26 with the flag false gives false without calling
     * EmojiCompat.get(). SDK 26 with the flag true and load state 1 gives true, and any other load
     * state gives false. An IllegalStateException raised inside the try also yields false.
     */
    public static boolean isEmojiSupported() {
        // The try covers both the version check and the EmojiCompat calls, so an
        // IllegalStateException from EmojiCompat.get() or getLoadState() becomes a false result
        // instead of reaching applyEmoji or applyEmojiSimple. Other exception types are not caught
        // and propagate to the caller.
        try {
            // EmojiCompat supports only API 19 (KITKAT) and above, so older devices are answered
            // false before any library instance is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The && short-circuits left to right: when the flag is false, EmojiCompat.get()
                // is never called, so the library is consulted only after the flag allows it. The
                // load state is compared against the literal 1, and any other value makes the
                // method fall through to return false.
                if (emojiCompatInitialized && EmojiCompat.get().getLoadState() == 1) {
                    // Both conditions held on a supported API level, so the EmojiCompat route is
                    // chosen.
                    return true;
                }
            }
            // Reached when the API level is below KITKAT, the flag is false, or the load state is
            // not 1; callers then use the EmojiSpanHelper route.
            return false;
        } catch (IllegalStateException exception) {
            // Prints the exception's stack trace to standard error and carries on. Nothing is
            // rethrown and the flag is left as it was, so the next call repeats the same checks
            // and may throw and print again.
            exception.printStackTrace();
            // Treats an EmojiCompat that cannot be reached as unsupported, which sends the caller
            // to the EmojiSpanHelper route instead of letting the exception end the rendering
            // call.
            return false;
        }
    }

    /**
     * Returns a new matcher over the given string, backed by the shared emoji trie built at class
     * initialization. Each call creates its own Matcher2, so separate calls never share a matcher
     * object, while all of them read the same trie. The trie's entries range from a single
     * character to long joined sequences. They are not all outside ASCII: some begin with an ASCII
     * digit, '*' or '#'.
     */
    public static EmojiTrie.Matcher2 createMatcher(String sequence) {
        // Qualified inner-class creation: Matcher2 is a non-static inner class of EmojiTrie, so
        // each matcher holds an implicit reference to emojiPattern and works against that one trie
        // instance.
        return emojiPattern.new Matcher2(sequence);
    }

    /**
     * Passes the same emoji string and view to EmojiSpanHelper.getViewHolder and returns its
     * EmojiSpan unchanged. isEmojiSupported is not checked, so this behaves the same whether or
     * not EmojiCompat is ready.
     */
    public static EmojiSpan getEmojiView(String emoji, View view) {
        return EmojiSpanHelper.getViewHolder(emoji, view);
    }

    /**
     * Returns the result of EmojiSpanHelper.loadDrawable for the emoji string, regardless of
     * isEmojiSupported. It has the same signature as getEmojiIcon below and differs only in the
     * helper it calls: loadDrawable here, getDrawable there. Switching a caller between the two
     * therefore changes which EmojiSpanHelper routine supplies the drawable.
     */
    public static Drawable getEmojiDrawable(String emoji, Resources resources) {
        return EmojiSpanHelper.loadDrawable(emoji);
    }

    /**
     * Same shape as getEmojiDrawable, but the drawable comes from EmojiSpanHelper.getDrawable. As
     * with the other single-emoji calls, EmojiCompat's state plays no part.
     */
    public static Drawable getEmojiIcon(String emoji, Resources resources) {
        return EmojiSpanHelper.getDrawable(emoji);
    }

    /**
     * Same routing as applyEmoji, but the fallback does not take Resources and does not touch the
     * application. That makes it usable where no application instance is available.
     */
    public static CharSequence applyEmojiSimple(CharSequence sequence) {
        // Uses the same isEmojiSupported gate as applyEmoji, so at any given moment both methods
        // choose the same route and give the same result on the library path. They can differ only
        // when the check is false.
        if (isEmojiSupported()) {
            // Identical to the library branch of applyEmoji: the sequence goes to
            // EmojiCompatHelper.process and its result is returned unchanged.
            return EmojiCompatHelper.process(sequence);
        } else {
            // Fallback route: replaceEmojiSpans takes only the sequence as input, with no
            // Resources argument, and its result is returned unchanged.
            return EmojiSpanHelper.replaceEmojiSpans(sequence);
        }
    }
}
