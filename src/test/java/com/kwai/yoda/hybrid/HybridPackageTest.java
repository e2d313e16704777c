package com.kwai.yoda.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.webview.WebTestSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.StubServer;

/**
 * The config request finds an offline web package, which is downloaded and unpacked; the page it
 * belongs to (the terms of service, whose hyId assets/config.json names) is then served from it. The
 * server offers packages and web app configs only where they are newer than the versions the app posts.
 */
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
  public void aPageWithAPackageIsServedFromIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Yoda asks once per interval and keeps its last request time and known packages across tests, whose clocks
    // and files start again.
    ShadowSystemClock.advanceBy(Duration.ofDays(1));
    YodaBridge.get().getHybridConfigMap().clear();
    Yoda.get().requestConfig(); // what the app does when it comes to the foreground

    File page = new File(app.getFilesDir(), "tube-help/pages.example/block/activity/page/FlggxuBC");
    TubeTestSupport.waitFor(() -> page.length() > 0 && YodaBridge.get().getHybridConfigMap().containsKey("tube-help"));
    assertEquals(3, YodaBridge.get().getHybridConfigMap().get("tube-help").mVersion);
    assertTrue(HybridManager.getManager().getPackageSizes().containsKey("tube-help"));

    String url = "https://pages.example/block/activity/page/FlggxuBC";
    YodaBaseWebView webView = WebTestSupport.open(url);
    // what the web view asks its client for the page before it goes to the network
    WebResourceResponse served = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request(url));
    assertNotNull("the page was not served from its package", served);
    assertEquals("text/html", served.getMimeType());
    assertEquals("<html><body>Terms of Service</body></html>",
        new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));
  }

  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  @Test
  public void onlyWhatIsNewerThanTheAppsVersionIsOffered() throws Exception {
    Map<String, HybridPackageInfo> held = YodaBridge.get().getHybridConfigMap();
    held.clear();
    HybridPackageInfo help = info("tube-help", 3); // the server's version
    held.put("tube-help", help);
    held.put("tube-old", info("tube-old", 1)); // withdrawn by the server: answered because the app holds it
    HybridManager.getManager().checkPackageUpdate(null);
    TubeTestSupport.waitFor(() -> !held.containsKey("tube-old"));
    assertFalse(held.containsKey("tube-old"));
    assertSame(help, held.get("tube-help"));

    HybridManager.setAppConfig(null); // kept from an earlier test
    HybridManagerImpl.getInstance().bizVersions = new HashMap<>(Map.of("tube-help", 1));
    HybridManager.getManager().checkBizUpdate(null);
    TubeTestSupport.waitFor(() -> HybridManager.getAppConfig() != null && HybridManager.getAppConfig().mBizInfoList != null
        && !HybridManager.getAppConfig().mBizInfoList.isEmpty());
    AppConfigParams newer = HybridManager.getAppConfig();
    assertEquals(2, newer.mBizInfoList.get(0).mVersion);
    HybridManagerImpl.getInstance().bizVersions = new HashMap<>(Map.of("tube-help", 2));
    HybridManager.getManager().checkBizUpdate(null);
    TubeTestSupport.waitFor(() -> HybridManager.getAppConfig() != newer);
    assertTrue(HybridManager.getAppConfig().mBizInfoList.isEmpty());
  }

  private static HybridPackageInfo info(String hyId, int version) {
    HybridPackageInfo info = new HybridPackageInfo();
    info.mHyId = hyId;
    info.mVersion = version;
    return info;
  }
}
