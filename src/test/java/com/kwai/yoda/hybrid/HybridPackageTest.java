package com.kwai.yoda.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaBridge;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/** The config request finds an offline web package, which is downloaded and unpacked. */
@RunWith(RobolectricTestRunner.class)
public class HybridPackageTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void packageIsUnpackedIntoFilesDir() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Yoda asks once per interval and keeps its last request time and known packages across tests, whose clocks
    // and files start again.
    ShadowSystemClock.advanceBy(Duration.ofDays(1));
    YodaBridge.get().getHybridConfigMap().clear();
    Yoda.get().requestConfig(); // what the app does when it comes to the foreground

    File index = new File(app.getFilesDir(), "tube-help/index.html");
    TubeTestSupport.waitFor(() -> index.length() > 0);
    assertEquals("<html><body>Help</body></html>",
        new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
    assertEquals(3, YodaBridge.get().getHybridConfigMap().get("tube-help").mVersion);
    assertTrue(HybridManager.getManager().getPackageSizes().containsKey("tube-help"));
  }
}
