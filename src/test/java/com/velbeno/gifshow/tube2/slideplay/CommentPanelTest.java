package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The comment button of an episode opens the panel with that episode's comments from the server, or says there are
 * none.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void commentButtonShowsTheComments() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    List<String> texts = PlayerTestSupport.panelTexts(player);
    assertTrue(texts.toString(), texts.contains("That ending!") && texts.contains("Beautiful shots."));
  }

  /** Once the comments are in, no loading spinner is left turning under the list. */
  @Test
  public void loadedCommentsLeaveNoSpinnerBelow() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    assertFalse(PlayerTestSupport.panel(player).getView().findViewById(R.id.progress_small).isShown());
  }

  @Test
  public void episodeWithoutCommentsSaysSo() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_2");
    View page = PlayerTestSupport.awaitPlayingPage(player);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps in the first second
    page.findViewById(R.id.comment_button).performClick();
    PlayerTestSupport.waitFor(() -> PlayerTestSupport.panel(player) != null
        && PlayerTestSupport.panel(player).getPageList().getLastPage() != null);
    View panel = PlayerTestSupport.panel(player).getView();
    // The empty panel shows its text, not a spinner that never stops.
    assertTrue(panel.findViewById(R.id.comment_tips_desc).isShown());
    assertFalse(panel.findViewById(R.id.comment_tips_progress).isShown());
  }

  /**
   * The episode ends under the open panel and the player moves on; back on that episode, the back
   * key leaves the player.
   */
  @Test
  public void backLeavesAfterTheEpisodeMovedOnUnderThePanel() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    PlayerTestSupport.waitFor(() -> "t1_2".equals(pager.getCurrPhoto().getPhotoId()));
    // Robolectric draws no frames: two draws end the pager's scroll to the next episode.
    View screen = player.getWindow().getDecorView();
    Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
    screen.draw(frame);
    screen.draw(frame);
    PlayerTestSupport.awaitPlayingPage(player);
    PlayerTestSupport.drag(player, 0.2f, 0.8f);
    PlayerTestSupport.awaitPlayingPage(player);
    assertEquals("t1_1", pager.getCurrPhoto().getPhotoId());
    player.onBackPressed();
    assertTrue(player.isFinishing());
  }
}
