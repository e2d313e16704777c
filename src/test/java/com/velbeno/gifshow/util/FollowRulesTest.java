package com.velbeno.gifshow.util;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.LoginActivity;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** FollowHelper's gates: a follow waits for login, and one the server refuses is never announced. */
@RunWith(RobolectricTestRunner.class)
public class FollowRulesTest {

  private final List<FollowStateChangeEvent> events = new ArrayList<>();
  private Disposable watching;

  @Before
  public void setUp() throws Exception {
    startServer();
    watching = EventBus.observe(FollowStateChangeEvent.class).subscribe(events::add);
  }

  @After
  public void tearDown() {
    watching.dispose();
    TubeTestSupport.stopServer();
  }

  /** Logged out, a follow opens the login screen and is sent once the viewer comes back logged in. */
  @Test
  public void followWaitsForLogin() throws Exception {
    PluginManager.get(AccountPlugin.class).logout(); // a guest, whatever an earlier test left stored
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    FollowHelper.followUser(host.get(), "1002", true);
    assertEquals(LoginActivity.class.getName(),
        shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    assertTrue(events.isEmpty());

    loginByPhone("13800000003");
    host.pause().resume();
    waitFor(() -> !events.isEmpty());
    assertEquals(new FollowStateChangeEvent("1002", true), events.get(0));
  }

  /** A follow the server refuses (the viewer themself) posts no change; a later accepted one does. */
  @Test
  public void refusedFollowIsNotAnnounced() throws Exception {
    loginByPhone("13800000003");
    FollowHelper.followUser(RuntimeEnvironment.getApplication(), "1003", true);
    FollowHelper.followUser(RuntimeEnvironment.getApplication(), "1001", true);
    waitFor(() -> events.size() == 2);
    assertEquals(1, events.size());
    assertEquals("1001", events.get(0).getUserId());
  }
}
