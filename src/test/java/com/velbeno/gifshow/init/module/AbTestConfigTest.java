/*
 * Starts StubServer, has the ExperimentManager singleton take the current user id again, then
 * polls until the fetched "AutoPlay" value replaces the default of true.
 */
package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbeno.experiment.ExperimentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The experiment manager the start set up fetches the A/B config and answers from it. */
@RunWith(RobolectricTestRunner.class)
public class AbTestConfigTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void theFetchedConfigOverridesTheDefault() throws Exception {
    TubeTestSupport.startServer();
    ExperimentManager manager = ExperimentManager.getInstance();

    manager.updateUserId(manager.currentUserId);

    // Up to 200 rounds of 25 ms (about 5 s); each round idles the main looper so work posted there
    // by the fetch can run.
    for (int i = 0; i < 200 && manager.getBooleanValue("AutoPlay", true); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(manager.getBooleanValue("AutoPlay", true));
  }
}
