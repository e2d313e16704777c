/*
 * Static text helpers with no state apart from one compiled pattern. Many names just forward to a
 * single implementation: equals, nullToEmpty, defaultIfEmpty or format. highlight and md5 build on
 * nullToEmpty and isEmpty, and getMimeType builds on getFileExtension, so null input gives empty
 * or null results rather than exceptions.
 */
package com.velbeno.utility;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers: null-safe emptiness and equality checks, null-to-empty conversions, count
 * formatting ("12345" becomes "1.2w"), highlighting, hashing and file-name helpers.
 */
public final class NumberFormatter {
  private static final Pattern IPV4 = Pattern.compile(
      "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

  private NumberFormatter() {
  }

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  public static boolean equals(CharSequence a, CharSequence b) {
    if (a == b) {
      return true;
    }
    // The length check is a cheap early exit. Contents are compared as Strings, so a Spannable and
    // a String holding the same characters count as equal.
    if (a == null || b == null || a.length() != b.length()) {
      return false;
    }
    return a.toString().equals(b.toString());
  }

  public static boolean textEquals(CharSequence a, CharSequence b) {
    return equals(a, b);
  }

  public static boolean isEqual(CharSequence a, CharSequence b) {
    return equals(a, b);
  }

  public static boolean isSameText(CharSequence a, CharSequence b) {
    return equals(a, b);
  }

  public static String nullToEmpty(String text) {
    return text == null ? "" : text;
  }

  public static String emptyIfNull(String text) {
    return nullToEmpty(text);
  }

  public static String normalize(String text) {
    return nullToEmpty(text);
  }

  public static String safeString(String text) {
    return nullToEmpty(text);
  }

  public static String defaultIfEmpty(String text, String defaultText) {
    return isEmpty(text) ? defaultText : text;
  }

  public static String firstNonEmpty(String first, String second) {
    return defaultIfEmpty(first, second);
  }

  /** The text of a view, never null. */
  public static CharSequence getText(TextView view) {
    CharSequence text = view == null ? null : view.getText();
    return text == null ? "" : text;
  }

  /** Counts below 10000 as they are, larger ones in units of 10000 with one decimal: "1.2w". */
  public static String format(long count) {
    // Negative counts also fall here and are printed unchanged.
    if (count < 10000) {
      return String.valueOf(count);
    }
    // Locale.US keeps "." as the separator. Worked cases: 12345 gives 1.2345, then "1.2", then
    // "1.2w"; 20000 gives "2.0", which is trimmed to "2w"; 99999 rounds to "10.0", giving "10w".
    String value = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US))
        .format(count / 10000.0);
    if (value.endsWith(".0")) {
      value = value.substring(0, value.length() - 2);
    }
    return value + "w";
  }

  public static String formatCount(long count) {
    return format(count);
  }

  public static String formatNumber(long count) {
    return format(count);
  }

  public static DecimalFormat newDecimalFormat(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }

  /** The text with every occurrence of the keyword (ignoring case) in the given color. */
  public static CharSequence highlight(int color, String keyword, String text) {
    SpannableString spannable = new SpannableString(nullToEmpty(text));
    if (isEmpty(keyword) || isEmpty(text)) {
      return spannable;
    }
    // Matching runs on lowercase copies, and the spans go on the original text at the same
    // indices.
    String lowerText = text.toLowerCase(Locale.US);
    String lowerKeyword = keyword.toLowerCase(Locale.US);
    int index = lowerText.indexOf(lowerKeyword);
    while (index >= 0) {
      spannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The search resumes after the end of each match, so overlapping matches are skipped: the
      // keyword "aa" in "aaa" colours only the first two letters.
      index = lowerText.indexOf(lowerKeyword, index + keyword.length());
    }
    return spannable;
  }

  public static String toUpperCase(String text) {
    return text == null ? null : text.toUpperCase(Locale.US);
  }

  public static String toLowerHex(String hex) {
    return hex == null ? null : hex.toLowerCase(Locale.US);
  }

  public static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5")
          .digest(nullToEmpty(text).getBytes(StandardCharsets.UTF_8));
      StringBuilder builder = new StringBuilder(digest.length * 2);
      for (byte b : digest) {
        // Masking with 0xff turns each signed byte into 0 to 255, so every byte prints as exactly
        // two hex digits and the result is 32 characters.
        builder.append(String.format(Locale.US, "%02x", b & 0xff));
      }
      return builder.toString();
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide MD5, so this path is not expected to run.
      throw new IllegalStateException(e);
    }
  }

  public static boolean isIp(String text) {
    return text != null && IPV4.matcher(text).matches();
  }

  /** The extension after the last dot of a file name or path, without the dot; "" if none. */
  public static String getFileExtension(String name) {
    if (isEmpty(name)) {
      return "";
    }
    String clean = name.trim();
    // A single trailing quote is dropped, so a quoted name such as "a.pdf" still yields "pdf".
    if (clean.endsWith("\"")) {
      clean = clean.substring(0, clean.length() - 1);
    }
    int slash = clean.lastIndexOf('/');
    int dot = clean.lastIndexOf('.');
    // The dot must come after the last slash and must not be the last character: "dir.x/file"
    // gives "", "file." gives "", and "pic.JPG" gives "JPG".
    return dot > slash && dot < clean.length() - 1 ? clean.substring(dot + 1) : "";
  }

  /** The MIME type for the extension of a file name, or null when it is unknown. */
  public static String getMimeType(String name) {
    // The extension is lowercased so that "PIC.JPG" and "pic.jpg" look up the same key.
    String extension = getFileExtension(name).toLowerCase(Locale.US);
    return extension.isEmpty() ? null
        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }
}
