package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velbeno.gifshow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the player for a tube of the server and its first episode plays. */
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
  }
}
