package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velbeno.gifshow.init.InitCallbacks;
import com.velbeno.gifshow.init.module.NetworkStateInitModule;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.utility.singleton.SingletonManager;

import java.time.Duration;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * The start: the manifest's application is App (through TestApp), its attachBaseContext and
 * onCreate have run, and so have the init modules of DefaultInitModules, attached and created by
 * one init manager: the image pipeline (ImageManagerInitModule) and the push client
 * (PushSDKInitModule) are set up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void theManifestApplicationStartsItsInitModules() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof App);
    assertSame(app, GifshowApp.getAppContext());
    assertEquals("com.muyuanapp.android.eldero", GifshowApp.PACKAGE);
    assertTrue(Fresco.hasBeenInitialized());
    assertTrue(PushManager.getInstance().initialized);
    List<?> phases = (List<?>) ReflectionHelpers.getField(SingletonManager.get(InitCallbacks.class), "reportLogs");
    assertTrue(phases.toString(), phases.get(0).toString().startsWith("method_cost_onAttach"));
  }

  /**
   * Leaving the app stops the network module and coming back starts it again, each time: its
   * receiver is there at every leave (so removing it throws nothing), and a connectivity change
   * after the third return is recorded.
   */
  @Test
  public void theNetworkModuleRecordsChangesAfterLeavingAndComingBack() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class, launch).setup();
    ActivityController<TubeMainActivity> home =
        Robolectric.buildActivity(TubeMainActivity.class, shadowOf(router.get()).getNextStartedActivity()).setup();
    router.pause().stop().destroy(); // it finished
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < 3; i++) {
      assertEquals(1, networkReceivers());
      home.pause().stop();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(0, networkReceivers());
      home.restart().resume(); // restart starts it too
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, networkReceivers());
    Object network = ((Collection<?>) ReflectionHelpers.getField(SingletonManager.get(InitCallbacks.class), "tasks"))
        .stream().filter(NetworkStateInitModule.class::isInstance).findFirst().get();
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    TubeTestSupport.waitFor(() -> ReflectionHelpers.getField(network, "pendingEvent") != null);
    assertNotNull(ReflectionHelpers.getField(network, "pendingEvent"));
  }

  private static long networkReceivers() {
    return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
        .filter(r -> r.getBroadcastReceiver().getClass().getEnclosingClass() == NetworkStateInitModule.class).count();
  }
}
