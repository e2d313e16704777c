/*
 * Relies on app start having run the push init module, then posts a XIAOMI token for registration
 * with StubServer. It polls PushConfig's saved provider tokens until that token appears under the
 * channel's mName.
 */
package com.velbeno.gifshow.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** After the push init module ran, a vendor token is registered with the server and saved. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void xiaomiTokenIsRegisteredAndSaved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PushManager manager = PushManager.getInstance();
    // Fails early, with a message naming the module, if app start left PushManager uninitialized.
    assertTrue("PushSDKInitModule did not run", manager.initialized);

    manager.postRegisterToken(PushChannel.XIAOMI, "mi-token-1");

    String saved = null;
    // Up to 100 rounds of 50 ms (about 5 s), idling the main looper each round so work posted
    // there can run; saved stays null until the token is stored.
    for (int i = 0; i < 100 && saved == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      saved = PushConfig.getInstance(app).getProviderTokens().get(PushChannel.XIAOMI.mName);
    }
    assertEquals("mi-token-1", saved);
  }
}
