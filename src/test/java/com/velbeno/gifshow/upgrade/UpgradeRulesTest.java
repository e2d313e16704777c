/*
 * Each test starts the stub server, builds a FragmentActivity and initialises UpgradeManager
 * against it. check() registers a listener, runs one upgrade check with a new UpgradeDialogView
 * and blocks until the listener fires. The tests then read delayTime from the reported result and
 * inspect the dialog last shown through ShadowDialog. The steps of the second test build on each
 * other: the rest after a closed prompt is checked before forceUpdate is switched on, so the
 * forced check runs right after a closure.
 */
package com.velbeno.gifshow.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.UpgradeDialogView;
import com.velbeno.upgrade.model.UpgradeResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The upgrade check's rules: a failed check still tells the listener, a closed prompt rests a day, a forced one neither rests nor closes. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {
  private FragmentActivity activity;

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
    // setup() takes the activity through create, start and resume, so it is a live host that the
    // prompt dialog can be shown on.
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // UpgradeManager must be initialised before check() calls getInstance().
    UpgradeManager.init(activity);
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /** Runs one check and returns what the listener was told (null when nothing is offered). */
  private UpgradeResultInfo check() throws Exception {
    // One-element arrays let the listener lambda hand its values out of the callback.
    UpgradeResultInfo[] result = new UpgradeResultInfo[1];
    // A separate flag is needed because result[0] stays null both before the callback and after a
    // callback with nothing on offer, so it cannot tell those two cases apart.
    boolean[] told = new boolean[1];
    UpgradeManager.getInstance().setUpgradeListener(info -> {
      result[0] = info;
      told[0] = true;
    });
    UpgradeManager.getInstance().checkUpgrade(activity, new UpgradeDialogView());
    // The assert below fails the test if the wait ended without the listener having been called.
    TubeTestSupport.waitFor(() -> told[0]);
    assertTrue("the listener was not told", told[0]);
    return result[0];
  }

  @Test
  public void aFailedCheckOffersNothing() throws Exception {
    // With the server down the check cannot succeed, yet check() still requires the listener to be
    // told; a null result and no dialog show that a failure offers nothing.
    StubServer.stop();
    assertNull(check());
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void aClosedPromptRestsButAForcedOneDoesNot() throws Exception {
    // A delayTime of 0 on the first check means no rest is pending yet, so the prompt is shown.
    assertEquals(0, check().delayTime);
    Dialog first = ShadowDialog.getLatestDialog();
    // Closing through the prompt's close button is the action that starts the rest period.
    first.findViewById(R.id.iv_upgrade_close).performClick();
    assertFalse(first.isShowing());

    UpgradeResultInfo again = check();
    // A positive delayTime on the very next check is the rest taking effect.
    assertTrue("a closed version was offered again at once", again.delayTime > 0);
    // The latest dialog is still the closed one, so the rested check showed no new prompt.
    assertSame(first, ShadowDialog.getLatestDialog());

    StubServer.setAppVersion("forceUpdate", true);
    // Though a prompt was just closed, the forced check reports no delay.
    UpgradeResultInfo forced = check();
    assertEquals(0, forced.delayTime);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertNotNull(prompt);
    // Back is the usual way to dismiss a dialog; the prompt staying visible shows that a forced
    // prompt cannot be dismissed.
    prompt.onBackPressed();
    assertTrue("a forced prompt could be dismissed", prompt.isShowing());
  }
}
