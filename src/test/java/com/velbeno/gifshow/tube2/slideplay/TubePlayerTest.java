package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the player for a tube of the server, its first episode plays, and drags move between episodes. */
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
}
