/*
 * Exercises the long-press menu on a comment the logged-in account has just written in episode
 * t1_1's panel. The test writes the text through the editor dialog and waits until the panel holds
 * it with status 0. It then long-presses the row twice: item 0 puts the text on the clipboard, and
 * item 1 removes it from both the panel and the server's list. A second comment is checked to
 * stay. Each test starts the test server before it and stops it after.
 */
package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

/**
 * Long-pressing the comment a new account has just written offers copy and remove; copy puts its text on the
 * clipboard, remove deletes it on the server and in the panel.
 */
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
  public void ownCommentCanBeCopiedAndRemoved() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000033");
    // Tapping the holder text opens the editor as a dialog; idling the main looper lets it show,
    // so getLatestDialog returns it.
    PlayerTestSupport.panel(player).getView().findViewById(R.id.comment_editor_holder_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    ((EditText) editor.findViewById(R.id.editor)).setText("Mine to keep?");
    editor.findViewById(R.id.finish_button).performClick();
    // status 0: the server took it
    PlayerTestSupport.waitFor(() -> PlayerTestSupport.panel(player).getAdapter().getList().stream()
        .anyMatch(c -> "Mine to keep?".equals(c.getComment()) && c.getStatus() == 0));

    // A long press on the row's frame opens the menu dialog, and the idle lets it show before it
    // is read.
    PlayerTestSupport.panelRow(player, "Mine to keep?").findViewById(R.id.comment_frame).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    // Own comment: copy, then remove.
    assertEquals(2, menu.getListView().getAdapter().getCount());
    // Clicks the list item at position 0 with id 0 and no view, which runs the menu's item handler
    // for the first entry.
    menu.getListView().performItemClick(null, 0, 0);
    ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Mine to keep?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // The remove pick starts from a fresh long press, so it acts on a new menu for the same row.
    PlayerTestSupport.panelRow(player, "Mine to keep?").findViewById(R.id.comment_frame).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    PlayerTestSupport.waitFor(() -> !PlayerTestSupport.panelTexts(player).contains("Mine to keep?"));
    assertFalse(PlayerTestSupport.panelTexts(player).contains("Mine to keep?"));
    // The other comment must remain, so the panel is shown to have lost only the removed row
    // rather than being emptied.
    assertTrue(PlayerTestSupport.panelTexts(player).contains("That ending!"));
    // The panel alone could drop the row locally, so the server's list is also checked to no
    // longer hold the text.
    assertFalse(stored("Mine to keep?"));
  }

  private static boolean stored(String text) {
    // True if any comment in the server's reply for t1_1 has exactly this text.
    return TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().anyMatch(c -> text.equals(c.getComment()));
  }
}
