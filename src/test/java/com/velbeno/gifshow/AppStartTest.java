package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velbeno.gifshow.push.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * The start: the manifest's application is App (through TestApp), its attachBaseContext and
 * onCreate have run, and so have the init modules of DefaultInitModules: the image pipeline
 * (ImageManagerInitModule) and the push client (PushSDKInitModule) are set up.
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
  }
}
