package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher opens the player for a tube of the server, its first episode plays, drags move
 * between episodes and sideways swipes open the episode list and the series page or leave.
 */
@RunWith(RobolectricTestRunner.class)
public class TubePlayerTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void launcherOpensThePlayer() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    View page = PlayerTestSupport.awaitPlayingPage(player);
    assertNotNull("no episode page", page);
    // The stand-in player reports playing: the controls are enabled and the button shows "pause".
    assertTrue(page.findViewById(R.id.player_controller).isEnabled());
    assertTrue(page.findViewById(R.id.player_control_btn).isSelected());
    // The episode fills the screen.
    assertEquals(player.findViewById(R.id.root_layout).getHeight(), page.getHeight());
  }

  /** A drag down brings the episode before, a drag up the next one. */
  @Test
  public void dragsMoveBetweenEpisodes() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_2");
    PlayerTestSupport.awaitPlayingPage(player);
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    PlayerTestSupport.drag(player, 0.2f, 0.8f);
    PlayerTestSupport.awaitPlayingPage(player);
    assertEquals("t1_1", pager.getCurrPhoto().getPhotoId());
    PlayerTestSupport.drag(player, 0.8f, 0.2f);
    PlayerTestSupport.awaitPlayingPage(player);
    assertEquals("t1_2", pager.getCurrPhoto().getPhotoId());
  }

  /** A slow drag, half a pixel a move, still moves the episode with the finger. */
  @Test
  public void slowDragFollowsTheFinger() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_2");
    PlayerTestSupport.awaitPlayingPage(player);
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    View screen = player.getWindow().getDecorView();
    float x = screen.getWidth() / 2f;
    float y = screen.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    y -= 100; // past the touch slop: the drag starts
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
    int start = pager.getScrollY();
    for (int i = 1; i <= 100; i++) {
      y -= 0.5f;
      screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    assertEquals(start + 50, pager.getScrollY(), 1);
    screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 1020, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * A left swipe moves the player aside for the episode list, a second one opens the tube's series
   * page; a right swipe closes the list again, the next one leaves the player.
   */
  @Test
  public void sidewaysSwipesOpenTheSeriesOrLeave() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    PlayerTestSupport.awaitPlayingPage(player);
    // The series swipe is ignored in the first second of the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    PlayerTestSupport.swipe(player, 0.8f, 0.2f);
    assertTrue(player.getPagerState().playStateChecker.isSideFeedOpened());
    assertNull(shadowOf(player).getNextStartedActivity());
    PlayerTestSupport.swipe(player, 0.8f, 0.2f);
    Intent series = shadowOf(player).getNextStartedActivity();
    assertNotNull("no page opened", series);
    assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
    assertEquals("t1", series.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
    PlayerTestSupport.swipe(player, 0.2f, 0.8f);
    assertFalse(player.getPagerState().playStateChecker.isSideFeedOpened());
    assertFalse(player.isFinishing());
    PlayerTestSupport.swipe(player, 0.2f, 0.8f);
    assertTrue(player.isFinishing());
  }
}
