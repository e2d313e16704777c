package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment button of an episode opens the panel with that episode's comments from the server. */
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
}
