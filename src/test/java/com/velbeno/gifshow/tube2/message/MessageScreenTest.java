/*
 * Drives a comment reply between two accounts against the stub server. The first phone comments on
 * tube t1_1, and the second phone finds that comment by its text and replies to it. The first
 * phone then opens home, taps Mine, and waits for the profile badge to read 1. It then opens the
 * messages screen and checks for an Unread header followed by an unread reply notice. Each
 * loginByPhone switches which user the following steps act as. The after method stops downloads,
 * the server and the player helpers.
 */
package com.velbeno.gifshow.tube2.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.eldero.accountinterface.AccountPlugin;
import com.google.android.material.tabs.TabLayout;
import com.kwai.middleware.notify.model.NotifyView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.slideplay.PlayerTestSupport;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** A reply to a user's comment reaches that user on the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {

  @After
  public void stopServer() throws InterruptedException {
    TubeTestSupport.stopDownloadsAndServer(); // the comment editor may download the emoji package
    PlayerTestSupport.stop();
  }

  /**
   * A reply to another user's comment, written in the comment panel, reaches that user: on the home screen's Mine tab
   * the message badge counts it, and the messages screen lists it as unread.
   */
  @Test
  public void aReplyReachesTheCommentsAuthor() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800000061");
    // The first account's comment text "Who shot it?" is also the key the second account uses
    // below to open the panel and find the row to answer.
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    PlayerTestSupport.send(player, PlayerTestSupport.panel(player).getView().findViewById(R.id.comment_editor_holder_text), "Who shot it?");
    TubeTestSupport.loginByPhone("13800000062");
    // The replier's nickname comes from the stub server for whichever id is now logged in, so the
    // expected notice text follows the seed data.
    String replier = StubServer.userField(PluginManager.get(AccountPlugin.class).getCurrentUserId(), "nickName");
    TubeDetailActivity other = PlayerTestSupport.openCommentPanel("t1_1", "Who shot it?");
    // The send goes through the found comment row's frame rather than the editor holder, which
    // aims it at that comment.
    PlayerTestSupport.send(other, PlayerTestSupport.panelRow(other, "Who shot it?").findViewById(R.id.comment_frame), "A friend");

    // Logging back in as the first phone makes home and its badge show that user's notices.
    TubeTestSupport.loginByPhone("13800000061");
    TubeMainActivity home = TubeTestSupport.launchHome();
    TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
    ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick(); // Mine
    TextView[] badge = new TextView[1];
    // The badge is looked up again on each try because it may not exist until the Mine page is
    // built; the array carries it out of the lambda.
    TubeTestSupport.waitFor(() -> (badge[0] = home.findViewById(R.id.tv_profile_red_dot)) != null
        && badge[0].isShown() && "1".equals(badge[0].getText().toString()));
    assertEquals("1", badge[0].getText().toString());
    assertTrue(badge[0].isShown());

    home.findViewById(R.id.profile_notice).performClick();
    MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    MessageFragment list = (MessageFragment) screen.getSupportFragmentManager().getFragments().get(0);
    // More than one item is needed because position 0 holds the header string, so a count of 1
    // would be the header alone.
    TubeTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1);
    assertEquals("Unread", list.getAdapter().getItem(0));
    NotifyView reply = (NotifyView) list.getAdapter().getItem(1);
    assertEquals(replier + " replied to your comment", reply.mText.get(0).mText);
    assertTrue(reply.mUnread);
  }
}
