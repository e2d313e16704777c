package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.singleton.SingletonManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Long-pressing one's own comment offers copy and remove; remove deletes it on the server and in the panel. */
@RunWith(RobolectricTestRunner.class)
public class CommentMenuTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void ownCommentCanBeRemoved() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000003");
    PlayerTestSupport.panelRow(player, "That ending!").findViewById(R.id.comment_frame).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    // Own comment: copy, then remove.
    assertEquals(2, menu.getListView().getAdapter().getCount());
    menu.getListView().performItemClick(null, 1, 1);
    PlayerTestSupport.waitFor(() -> !PlayerTestSupport.panelTexts(player).contains("That ending!"));
    assertFalse(PlayerTestSupport.panelTexts(player).contains("That ending!"));
    assertTrue(PlayerTestSupport.panelTexts(player).contains("Beautiful shots."));
    assertFalse(TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().anyMatch(c -> "c1".equals(c.getId())));
  }
}
