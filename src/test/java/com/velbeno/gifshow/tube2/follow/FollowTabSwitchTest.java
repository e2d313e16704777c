package com.velbeno.gifshow.tube2.follow;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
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
    startServer();
    loginByPhone("13800000003");
    follow("1001");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowTabFragment()).commitNow();
    waitFor(() -> shown(host) instanceof FollowTabFollowFragment);
    assertTrue(shown(host) instanceof FollowTabFollowFragment);

    EventBus.post(new LogoutEvent());
    waitFor(() -> shown(host) instanceof FollowTabRecommendFragment);
    assertTrue(shown(host) instanceof FollowTabRecommendFragment);
  }

  private static Fragment shown(FragmentActivity host) {
    return host.getSupportFragmentManager().findFragmentById(R.id.follow_tab_fragment_container);
  }
}
