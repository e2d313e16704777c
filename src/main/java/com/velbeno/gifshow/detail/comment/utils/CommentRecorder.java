/*
 * Keeps the last comment the user sent, in the app's preferences, when CommentConfig says sent
 * comments are recorded.
 */
package com.velbeno.gifshow.detail.comment.utils;

import android.content.Context;

public final class CommentRecorder {
  private static final String PREFS = "comment_recorder";
  private static final String KEY_LAST_COMMENT = "last_comment";

  private CommentRecorder() {
  }

  public static void record(Context context, String comment) {
    if (context == null || comment == null) {
      return;
    }
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        .putString(KEY_LAST_COMMENT, comment).apply();
  }
}
