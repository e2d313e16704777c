/*
 * Checks that FollowTabFragment picks its child page from the viewer's follow state. With the stub
 * server up, the viewer logged in by phone and user 1001 followed, the fragment is hosted in a
 * bare FragmentActivity and must show the follow feed. The left card of that feed is checked for
 * data, for layout, and for an avatar tap that opens a profile. A LogoutEvent posted on the app's
 * EventBus must then switch the child to the recommend page. shown reads whichever fragment
 * currently sits in the tab's container.
 */
package com.velbeno.gifshow.tube2.follow;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.util.rx.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The follow tab of a viewer who follows someone shows their follow feed, and goes back to recommendations on logout. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabSwitchTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void followListDecidesThePage() throws Exception {
    // Login and the follow come before the fragment is added, so its first load already sees a
    // followed author.
    startServer();
    loginByPhone("13800000003");
    follow("1001");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // commitNow attaches the fragment at once, so its view exists before the waits below.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowTabFragment()).commitNow();
    waitFor(() -> shown(host) instanceof FollowTabFollowFragment);
    assertTrue(shown(host) instanceof FollowTabFollowFragment);
    // the followed author's tubes show side by side under their covers; the author's avatar opens the profile
    TextView[] update = new TextView[1];
    // A filled update count shows the card has its data, so the layout checks below see a bound
    // card.
    waitFor(() -> (update[0] = host.findViewById(R.id.left_update_num)) != null && update[0].length() > 0);
    View left = host.findViewById(R.id.left_group);
    // The left card must end where the right one starts or earlier, and a cover taller than one
    // pixel shows it was laid out at real size.
    assertTrue(left.getRight() <= host.findViewById(R.id.right_group).getLeft() && host.findViewById(R.id.left_cover).getHeight() > 1);
    tapTarget(left, R.id.left_avatar, R.id.left_avatar).performClick();
    assertEquals(UserProfileActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

    // The event is posted directly, without going through a logout screen.
    EventBus.post(new LogoutEvent());
    waitFor(() -> shown(host) instanceof FollowTabRecommendFragment);
    assertTrue(shown(host) instanceof FollowTabRecommendFragment);
  }

  private static Fragment shown(FragmentActivity host) {
    return host.getSupportFragmentManager().findFragmentById(R.id.follow_tab_fragment_container);
  }
}
