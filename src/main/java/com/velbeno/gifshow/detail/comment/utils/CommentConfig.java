/*
 * Switches of the comment panel, read from the feature switches, and the hint of the comment
 * editor, one of the default marquee inputs picked at random.
 */
package com.velbeno.gifshow.detail.comment.utils;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.util2.FeatureSwitch;

import java.util.Random;

public final class CommentConfig {
  private static final int[] EDITOR_HINTS = {
      R.string.thanos_big_marquee_default_input1, R.string.thanos_big_marquee_default_input2,
      R.string.thanos_big_marquee_default_input3, R.string.thanos_big_marquee_default_input4,
      R.string.thanos_big_marquee_default_input5, R.string.thanos_big_marquee_default_input6,
      R.string.thanos_big_marquee_default_input7, R.string.thanos_big_marquee_default_input8,
      R.string.thanos_big_marquee_default_input9, R.string.thanos_big_marquee_default_input10,
      R.string.thanos_big_marquee_default_input11};

  private static final Random RANDOM = new Random();

  private CommentConfig() {
  }

  public static String getEditorHint() {
    return AppEnv.get().getAppContext().getString(EDITOR_HINTS[RANDOM.nextInt(EDITOR_HINTS.length)]);
  }

  /**
   * Whether top-level comments also get the status or time suffix that replies always show.
   */
  public static boolean isShowSubComment() {
    return FeatureSwitch.isEnabled("enableMainCommentTimeSuffix");
  }

  /**
   * Whether the "more replies" row shows the total reply count instead of the "view N replies"
   * text.
   */
  public static boolean isShowTotalTip() {
    return FeatureSwitch.isEnabled("enableExpandButtonCopy");
  }

  public static boolean isEmotionButtonAtLeft() {
    return FeatureSwitch.isEnabled("enableEmotionButtonAtLeft");
  }

  /**
   * Whether sent comments are recorded through CommentRecorder.
   */
  public static boolean isRecordEnabled() {
    return FeatureSwitch.isEnabled("enableCommentRecord");
  }
}
