/*
 * Static helpers for the comment views. They pick a random default marquee hint from eleven string
 * resources, ask SpringPlugin whether the spring event is running, and read three feature switches
 * by key.
 */
package com.velbeno.gifshow.details.comment.reply;

import com.eldero.tubespringinterface.SpringPlugin;
import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util2.FeatureSwitch;
import com.velbeno.utility.plugin.PluginManager;

import java.util.Random;

public final class CommentHelper {
  /**
   * Eleven string resource ids. The random pick is bounded by the list size, so entries can be
   * added or removed without other changes.
   */
  public static final ImmutableList<Integer> defaultMarqueeInputs = ImmutableList.of(
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input1), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input2), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input3), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input4), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input5), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input6), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input7), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input8), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input9), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input10), 
      Integer.valueOf(AppResources.string.thanos_big_marquee_default_input11));
  
  /**
   * One Random instance is shared by all calls to getRandomMarqueeText.
   */
  private static final Random random = new Random();
  
  public static boolean isDuringSpring2() {
    return PluginManager.get(SpringPlugin.class).isDuringSpring();
  }
  
  public static String getRandomMarqueeText() {
    // nextInt(11) gives an index from 0 to 10, and the chosen id is resolved against the
    // application context's resources.
    return GifshowApp.getAppContext().getResources().getString(defaultMarqueeInputs
        .get(random.nextInt(defaultMarqueeInputs.size())).intValue());
  }
  
  public static boolean isSpringDisabled() {
    // Always returns false, whatever the plugin or switch state.
    return false;
  }
  
  public static boolean isExpandButtonCopyEnabled() {
    // Each switch is read by its string key, so changing a key changes which switch is consulted.
    return FeatureSwitch.isEnabled("enableExpandButtonCopy");
  }
  
  public static boolean isSubCommentTimeReversed() {
    // CommentVisibility's comparator reads this to decide whether newly added replies sort newest
    // first.
    return FeatureSwitch.isEnabled("enableSubCmtTimeReverse");
  }
  
  public static boolean isMainCommentTimeSuffixEnabled() {
    return FeatureSwitch.isEnabled("enableMainCommentTimeSuffix");
  }
}
