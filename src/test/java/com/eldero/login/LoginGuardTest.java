/*
 * Robolectric tests of the login plugin's startLoginWithResult on a bare FragmentActivity host.
 * For a guest it must start the login chooser and emit false once the host resumes without a
 * login. For a logged-in user it must emit true without starting anything.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.logininterface.LoginPlugin;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.observers.TestObserver;
import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The login gate opens the login chooser for a guest and reports the outcome; a logged-in user passes at once. */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void guestIsSentToLoginAndTheGateReportsTheResult() {
    PluginManager.get(AccountPlugin.class).logout(); // a guest, whatever an earlier test left stored
    // A plain host activity, so any started intent comes from the plugin alone.
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    TestObserver<Boolean> result =
        PluginManager.get(LoginPlugin.class).startLoginWithResult(host.get()).test();

    // Only the first started intent is checked, and it must be the chooser.
    Intent started = shadowOf(host.get()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

    host.pause().resume(); // the user comes back without logging in
    // One false value followed by completion, so the caller sees the gate closed exactly once.
    result.assertValue(false).assertComplete();
  }

  @Test
  public void loggedInUserPassesAtOnce() {
    TubeTestSupport.loginByPhone("13800138002");
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    // Asserted right after subscribing with no wait, so the true value arrives at once.
    PluginManager.get(LoginPlugin.class).startLoginWithResult(host).test().assertValue(true);
    assertEquals(null, shadowOf(host).getNextStartedActivity());
  }
}
