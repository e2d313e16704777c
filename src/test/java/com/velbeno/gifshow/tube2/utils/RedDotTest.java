package com.velbeno.gifshow.tube2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kwai.middleware.notify.model.NotifyView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.message.MessageActivity;
import com.velbeno.gifshow.tube2.message.MessageFragment;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * On the Mine tab the viewer's follow message counts as a new follower ("+1") and the other message on the
 * message badge; opening the followers clears the new-follower dot on the server, so the next fetch shows none, and
 * the messages screen, which lists them newest first and whose header reads the badge's count over as many unread
 * rows, leaves them read once it has listed them, so the message badge comes back no more.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test(timeout = 30000)
  public void followersAndMessagesGetTheirOwnDots() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800000003");
    MeProfileFragment tab = TubeTestSupport.openMineTab();
    View mine = tab.requireView();
    TextView newFollowers = mine.findViewById(R.id.new_follower);
    TextView messages = mine.findViewById(R.id.tv_profile_red_dot);

    RedDotManager manager = SingletonManager.get(RedDotManager.class);
    manager.fetchRedDots();
    TubeTestSupport.waitFor(() -> newFollowers.getVisibility() == View.VISIBLE && messages.getVisibility() == View.VISIBLE);
    assertEquals("+1", newFollowers.getText().toString());
    assertEquals("1", messages.getText().toString());

    mine.findViewById(R.id.follower_layout).performClick();
    TubeTestSupport.waitFor(() -> newFollowers.getVisibility() == View.GONE);
    AtomicInteger fetched = new AtomicInteger();
    Disposable watching = manager.getMNewMessageSubject().skip(1).subscribe(count -> fetched.incrementAndGet());
    manager.fetchRedDots();
    TubeTestSupport.waitFor(() -> fetched.get() > 0);
    watching.dispose();
    assertTrue(fetched.get() > 0);
    assertEquals(0L, manager.unreadCount);
    assertEquals(View.GONE, newFollowers.getVisibility());
    assertEquals("1", messages.getText().toString());

    // the message icon opens the messages screen, which lists them: the next fetch brings the badge back no more
    String badge = messages.getText().toString();
    mine.findViewById(R.id.profile_notice).performClick();
    Intent opened = shadowOf(tab.requireActivity()).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
    MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
    MessageFragment list = (MessageFragment) screen.getSupportFragmentManager().getFragments().get(0);
    TubeTestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 2);
    // newest first: the reply under "Unread", then the follow message the followers list read under "Read"
    assertEquals("Unread", list.getAdapter().getItem(0));
    assertTrue(((NotifyView) list.getAdapter().getItem(1)).mUnread);
    assertEquals("Read", list.getAdapter().getItem(2));
    assertFalse(((NotifyView) list.getAdapter().getItem(3)).mUnread);
    int unread = 0;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      Object row = list.getAdapter().getItem(i);
      unread += row instanceof NotifyView && ((NotifyView) row).mUnread ? 1 : 0;
    }
    assertEquals(badge, String.valueOf(unread));
    assertEquals(badge + " unread messages", ((TextView) screen.findViewById(R.id.sub_title)).getText().toString());
    assertEquals(View.GONE, messages.getVisibility());
    AtomicInteger refetched = new AtomicInteger();
    watching = manager.getMNewMessageSubject().skip(1).subscribe(count -> refetched.incrementAndGet());
    manager.fetchRedDots();
    TubeTestSupport.waitFor(() -> refetched.get() > 0);
    watching.dispose();
    assertTrue(refetched.get() > 0);
    assertEquals(View.GONE, messages.getVisibility());
  }
}
