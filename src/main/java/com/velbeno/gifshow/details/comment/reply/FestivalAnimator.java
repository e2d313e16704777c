/*
 * Plays full-screen particle effects with Leonids ParticleSystem when a comment's text contains
 * certain festival phrases. The first pair of phrases fires four rounds of icons plus ten
 * fireworks upward from below the bottom center of the screen. The second pair drops mouse, fu and
 * firework particles from above the top, at random x positions, on three RxJava interval timers.
 * Speeds and scales are computed once from the screen height when the class loads, and all calls
 * share them.
 */
package com.velbeno.gifshow.details.comment.reply;

import android.app.Activity;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.kwai.async.AppSchedulers;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.utility.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class FestivalAnimator {
  /**
   * Emission starts 100 px below the screen, hence height + 100. For example, a height of 2300 px
   * and an xdpi of 480 give 2400 * 2.3 / 2300 = 2.4, which toDp divides by 3 to get 0.8. With the
   * same numbers, maxSpeed comes out at about 1.009.
   */
  private static final float minSpeed = toDp(GifshowApp.getAppContext(), (ViewUtils.getScreenHeight(GifshowApp.getAppContext()) + 100) * 2.3F / 2300.0F);
  
  private static final float maxSpeed = toDp(GifshowApp.getAppContext(), (ViewUtils.getScreenHeight(GifshowApp.getAppContext()) + 100) * 2.9F / 2300.0F);
  
  /**
   * Falling speed for the dropping particles. For example, a height of 2244 px and an xdpi of 320
   * give 0.7 / 2 = 0.35.
   */
  private static final float scale = toDp(GifshowApp.getAppContext(), (ViewUtils.getScreenHeight(GifshowApp.getAppContext()) * 0.7F / 2244.0F));
  
  private static final float sideScale = toDp(GifshowApp.getAppContext(), (ViewUtils.getScreenHeight(GifshowApp.getAppContext()) * 0.55F / 2000.0F));
  
  private static final float mouseScale = toDp(GifshowApp.getAppContext(), (ViewUtils.getScreenHeight(GifshowApp.getAppContext()) * 0.65F / 2000.0F));
  
  public static void playFestival(@NonNull Activity activity, @NonNull String text) {
    // The phrases are read from the activity's string resources, so matching follows the current
    // locale. The first branch wins when both sets match.
    if (text.contains(activity.getString(AppResources.string.new_year)) || text
      .contains(activity.getString(AppResources.string.spring_festival))) {
      ArrayList<Integer> arrayList = new ArrayList<>();
      arrayList.add(Integer.valueOf(AppResources.drawable.icon_lantern));
      arrayList.add(Integer.valueOf(AppResources.drawable.icon_firecracker));
      arrayList.add(Integer.valueOf(AppResources.drawable.icon_fu));
      launchIcons(activity, arrayList);
      launchFireworks(activity);
    } else if (text.contains(activity.getString(AppResources.string.year_of_the_mouse)) || text
      .contains(activity.getString(AppResources.string.blessing))) {
      // intervalRange(start, count, delay, period): the mouse fires at 0, 900, 1800 and 2700 ms.
      // The fu fires 8 times from 200 ms, every 350 ms. The swirling fireworks fire 10 times from
      // 400 ms, every 250 ms. observeOn moves each tick to AppSchedulers.MAIN before a particle
      // system is built.
      Observable.intervalRange(0L, 4L, 0L, 900L, TimeUnit.MILLISECONDS)
        .observeOn(AppSchedulers.MAIN).subscribe(tick -> playMouseSwing(activity, tick));
      Observable.intervalRange(0L, 8L, 200L, 350L, TimeUnit.MILLISECONDS)
        .observeOn(AppSchedulers.MAIN).subscribe(tick -> playFuSwing(activity, tick));
      Observable.intervalRange(0L, 10L, 400L, 250L, TimeUnit.MILLISECONDS)
        .observeOn(AppSchedulers.MAIN).subscribe(tick -> playFireworkSwirl(activity, tick));
    } 
  }
  
  /**
   * Runs four rounds. Each round draws a fresh angle spread and a random speed between minSpeed
   * and maxSpeed for each icon, so three icons give 12 particles.
   */
  private static void launchIcons(Activity activity, @DrawableRes @NonNull List<Integer> icons) {
    for (int round = 0; round < 4; round++) {
      List<Integer> list = randomPositions(icons.size(), 263, 277);
      for (int index = 0; index < icons.size(); index++) {
        float f = minSpeed + (maxSpeed - minSpeed) * (new Random()).nextFloat();
        launchIcon(activity, icons.get(index).intValue(), list.get(index).intValue(), f);
      } 
    } 
  }
  
  // Spreads the launch angles over 263..277 degrees with a random jitter inside each slot
  private static List<Integer> randomPositions(int count, int minAngle, int maxAngle) {
    Random random = new Random();
    ArrayList<Integer> arrayList = new ArrayList<>();
    // Slot width is 14 degrees divided by count. For example, count 3 gives slots of about 4.67
    // degrees, and index 1 lands between about 267.67 and 272.33 before it is cast to int.
    float f = 14.0F / count;
    for (int index = 0; index < count; index++)
      arrayList.add(Integer.valueOf((int)(index * f + 263.0F + random.nextFloat() * f))); 
    // Shuffling keeps the icon order in the list from deciding which icon flies at which angle.
    Collections.shuffle(arrayList);
    return arrayList;
  }
  
  private static void launchFireworks(Activity activity) {
    List<Integer> list = randomPositions(10, 263, 277);
    for (int index = 0; index < 10; index++) {
      float f = minSpeed + (maxSpeed - minSpeed) * (new Random()).nextFloat();
      launchFirework(activity, list.get(index).intValue(), f);
    } 
  }
  
  /**
   * Builds one particle with a 4000 ms lifetime. It has a fixed speed and angle; angles near 270
   * point upward, because 90 points down in screen coordinates. A downward acceleration of
   * toPixels(maxSpeed) / 3000 pulls it back. It spins at 15 degrees in either direction, and in
   * the first 400 ms it scales from a random 0 to 0.3 up to between 0.7 and 0.9, with faster
   * particles growing larger.
   */
  private static void launchIcon(Activity activity, @DrawableRes int iconRes, int angle, float speed) {
    com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(activity, 1, iconRes, 4000L);
    particleSystem.setSpeedModuleAndAngleRange(speed, speed, angle, angle)
      .setAcceleration(toPixels(activity, maxSpeed) / 3000.0F, 90)
      .setRotationSpeed(((new Random()).nextFloat() > 0.5F) ? 15.0F : -15.0F)
      .addModifier(new com.plattysoft.leonids.modifiers.ScaleModifier((new Random()).nextFloat() * 0.3F, 
          (new Random()).nextFloat() * 0.19999999F * speed / maxSpeed + 0.7F, 0L, 400L, new DecelerateInterpolator()));
    // The emitter sits at the horizontal center, 100 px below the bottom edge, matching the +100
    // used for the speeds.
    particleSystem.emit(ViewUtils.getScreenWidth(activity) / 2, ViewUtils.getScreenHeight(activity) + 100, 1, 4000);
  }
  
  /**
   * Same flight as launchIcon, but with the firework drawable and a faster spin of 120 degrees in
   * either direction.
   */
  private static void launchFirework(Activity activity, int angle, float speed) {
    com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(activity, 1, AppResources.drawable.icon_fireworks, 4000L);
    particleSystem.setSpeedModuleAndAngleRange(speed, speed, angle, angle)
      .setAcceleration(toPixels(activity, maxSpeed) / 3000.0F, 90)
      .setRotationSpeed(((new Random()).nextFloat() > 0.5F) ? -120.0F : 120.0F)
      .addModifier(new com.plattysoft.leonids.modifiers.ScaleModifier((new Random()).nextFloat() * 0.3F, 
          (new Random()).nextFloat() * 0.19999999F * speed / maxSpeed + 0.7F, 0L, 400L, new DecelerateInterpolator()));
    particleSystem.emit(ViewUtils.getScreenWidth(activity) / 2, ViewUtils.getScreenHeight(activity) + 100, 1, 4000);
  }
  
  private static int randomX(Activity activity) {
    int i = ViewUtils.getScreenWidth(activity);
    // Keeps an 80 px margin on each side. For example, a width of 1080 gives x from 80 up to 1000.
    return (int)((new Random()).nextFloat() * (i - 160)) + 80;
  }
  
  private static float toPixels(Context context, float value) {
    // Scales by xdpi / 160. For example, an xdpi of 480 multiplies by 3; toDp below divides by the
    // same factor.
    return value * (context.getResources().getDisplayMetrics().xdpi / 160.0F);
  }
  
  private static float toDp(Context context, float value) {
    return value / (context.getResources().getDisplayMetrics().xdpi / 160.0F);
  }
  
  private static void playFireworkSwirl(Activity activity, Long tick) {
    com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(activity, 1, AppResources.drawable.icon_fireworks, 4000L);
    // Falls from y = -50 at the scale speed, at angles from 80 to 100 degrees (roughly straight
    // down), with a tiny extra acceleration and a spin of 100 degrees in either direction. The
    // tick value is not used.
    particleSystem.setRotationSpeed(((new Random()).nextFloat() > 0.5F) ? -100.0F : 100.0F)
      .setAcceleration(5.0E-5F, 90)
      .setSpeedModuleAndAngleRange(scale, scale, 80, 100);
    particleSystem.emit(randomX(activity), -50, 1, 4000);
  }
  
  private static void playFuSwing(Activity activity, Long tick) {
    // The fu particle drops like the swirl particle but spins slowly, starts tilted up to 30
    // degrees, and is drawn at 0.78 to 0.82 scale.
    com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(activity, 1, AppResources.drawable.icon_fu2, 4000L);
    particleSystem.setRotationSpeedRange(-15.0F, 15.0F)
      .setSpeedModuleAndAngleRange(scale, scale, 80, 100)
      .setAcceleration(5.0E-5F, 90)
      .setInitialRotationRange(-30, 30)
      .setScaleRange(0.78F, 0.82F);
    particleSystem.emit(randomX(activity), -50, 1, 4000);
  }
  
  private static void playMouseSwing(Activity activity, Long tick) {
    // Same setup as playFuSwing, but with the mouse drawable.
    com.plattysoft.leonids.ParticleSystem particleSystem = new com.plattysoft.leonids.ParticleSystem(activity, 1, AppResources.drawable.icon_mouse, 4000L);
    particleSystem.setRotationSpeedRange(-15.0F, 15.0F)
      .setSpeedModuleAndAngleRange(scale, scale, 80, 100)
      .setAcceleration(5.0E-5F, 90)
      .setInitialRotationRange(-30, 30)
      .setScaleRange(0.78F, 0.82F);
    particleSystem.emit(randomX(activity), -50, 1, 4000);
  }
}
