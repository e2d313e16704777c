package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** Shared steps of the player and comment tests. */
public final class PlayerTestSupport {
  private static final List<ActivityController<TubeDetailActivity>> players = new ArrayList<>();

  private PlayerTestSupport() {
  }

  static void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  /** Opens the player through its launcher, as the app's lists do, and returns it. */
  static TubeDetailActivity openPlayer(String photoId) {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    TubeDetailLauncher.launchWithId(caller, photoId);
    Intent intent = shadowOf(caller).getNextStartedActivity();
    assertEquals(TubeDetailActivity.class.getName(), intent.getComponent().getClassName());
    ActivityController<TubeDetailActivity> player = Robolectric.buildActivity(TubeDetailActivity.class, intent).setup();
    players.add(player);
    return player.get();
  }

  /** Stops the players opened since the last stop (they leave the screen) and the server. */
  public static void stop() {
    for (ActivityController<TubeDetailActivity> player : players) {
      player.pause().stop();
    }
    players.clear();
    TubeTestSupport.stopServer();
  }

  /**
   * Waits for the player's pager to show its current episode page and for the page to play (its
   * play button shows "pause"); returns that page's view, or null.
   */
  static View awaitPlayingPage(TubeDetailActivity player) throws InterruptedException {
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    waitFor(() -> pager.getCurrentFragment() != null && pager.getCurrentFragment().getView() != null
        && pager.getCurrentFragment().getView().findViewById(R.id.player_control_btn).isSelected());
    return pager.getCurrentFragment() == null ? null : pager.getCurrentFragment().getView();
  }

  /** Adds the texts of the text views under view. */
  static void collectTexts(View view, List<String> texts) {
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** Opens the player on the episode, taps its comment button and waits for the panel to show text. */
  public static TubeDetailActivity openCommentPanel(String photoId, String text) throws InterruptedException {
    TubeDetailActivity player = openPlayer(photoId);
    View page = awaitPlayingPage(player);
    // The button ignores taps in the first second of the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    page.findViewById(R.id.comment_button).performClick();
    waitFor(() -> panelTexts(player).contains(text));
    return player;
  }

  /** The comment panel of the player, once its view exists; else null. */
  public static CommentsFragment panel(TubeDetailActivity player) {
    for (Fragment f : player.getSupportFragmentManager().getFragments()) {
      if (f instanceof CommentsFragment && f.getView() != null) {
        return (CommentsFragment) f;
      }
    }
    return null;
  }

  /** The texts of the panel's rows, scrolling through all of them. */
  static List<String> panelTexts(TubeDetailActivity player) {
    List<String> texts = new ArrayList<>();
    CommentsFragment panel = panel(player);
    if (panel != null) {
      RecyclerView list = panel.getRecyclerView();
      for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        collectTexts(list, texts);
      }
    }
    return texts;
  }

  /** The comment editor the player shows, or null. */
  public static EmotionEditorFragment editor(TubeDetailActivity player) {
    for (Fragment f : player.getSupportFragmentManager().getFragments()) {
      if (f instanceof EmotionEditorFragment) {
        return (EmotionEditorFragment) f;
      }
    }
    return null;
  }

  /** Taps the view that opens the comment editor, sends the text and waits until the server has taken it. */
  public static void send(TubeDetailActivity player, View tapped, String text) throws InterruptedException {
    tapped.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View editor = editor(player).getDialog().getWindow().getDecorView();
    ((EditText) editor.findViewById(R.id.editor)).setText(text);
    editor.findViewById(R.id.finish_button).performClick();
    RecyclerAdapter<QComment> rows = panel(player).getAdapter();
    // status 0: the server took it
    TubeTestSupport.waitFor(() -> IntStream.range(0, rows.getItemCount())
        .anyMatch(i -> text.equals(rows.getItem(i).getComment()) && rows.getItem(i).getStatus() == 0));
  }

  /** The panel row that shows the text (scrolled into view), or null. */
  public static View panelRow(TubeDetailActivity player, String text) {
    RecyclerView list = panel(player).getRecyclerView();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      for (int c = 0; c < list.getChildCount(); c++) {
        List<String> texts = new ArrayList<>();
        collectTexts(list.getChildAt(c), texts);
        if (texts.contains(text)) {
          return list.getChildAt(c);
        }
      }
    }
    return null;
  }

  /**
   * Drags a finger down the screen's middle from one share of its height to another (0 the top, 1
   * the bottom), then draws the screen twice: Robolectric draws no frames, and the pager settles on
   * its page in the frames after the finger lifts.
   */
  static void drag(TubeDetailActivity player, float from, float to) {
    drag(player, 0.5f, from, 0.5f, to);
  }

  /** Swipes a finger across the screen's middle from one share of its width to another (0 the left). */
  static void swipe(TubeDetailActivity player, float from, float to) {
    drag(player, from, 0.5f, to, 0.5f);
  }

  private static void drag(TubeDetailActivity player, float fromX, float fromY, float toX, float toY) {
    View screen = player.getWindow().getDecorView();
    int w = screen.getWidth();
    int h = screen.getHeight();
    long down = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX * w, fromY * h, 0));
    for (int i = 1; i <= 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      float x = (fromX + (toX - fromX) * i / 10) * w;
      float y = (fromY + (toY - fromY) * i / 10) * h;
      screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
    }
    screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX * w, toY * h, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    screen.draw(frame);
    screen.draw(frame);
  }

  /** Runs the main looper until the condition holds (server replies arrive on other threads). */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
  }
}
