/*
 * Runs against the stub server, which is started before and stopped after each test. The first
 * test goes through login, home, the profile tab and Settings to the terms page, then asks the web
 * view client for that page as WebView would. The second drives HybridManagerImpl directly, with
 * the app's versions set by hand. Both tests wait with TubeTestSupport.waitFor, since downloads
 * and config requests complete on other threads and then update YodaBridge's hybrid config map and
 * HybridManager's app config.
 */
package com.kwai.yoda.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.profile.me.ProfileSettingActivity;
import com.velbeno.gifshow.webview.TubeWebViewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The app's start, which brings it to the foreground, asks for the configs and finds an offline web package,
 * which is downloaded and unpacked; the page it belongs to (the terms of service, whose hyId
 * assets/config.json names), opened from Settings, is then served from it. The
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
  public void theTermsPageOpenedFromSettingsComesFromItsPackage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TubeTestSupport.loginByPhone("13800000003");
    TubeMainActivity home = TubeTestSupport.launchHome();
    // The app has come to the foreground, where Yoda asks for the packages and downloads the newer ones.
    File page = new File(app.getFilesDir(), "tube-help/pages.example/block/activity/page/FlggxuBC");
    // The wait ends only when the page file has content and the config map holds tube-help, so the
    // assertions below see a finished install.
    TubeTestSupport.waitFor(() -> page.length() > 0 && YodaBridge.get().getHybridConfigMap().containsKey("tube-help"));
    // 3 is the package version the server offers; the second test uses the same number as the
    // server's version.
    assertEquals(3, YodaBridge.get().getHybridConfigMap().get("tube-help").mVersion);
    assertTrue(HybridManager.getManager().getPackageSizes().containsKey("tube-help"));

    ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(2).select();
    // A one-element array lets the lambda hand the found view out to the test.
    View[] settings = new View[1];
    TubeTestSupport.waitFor(() -> (settings[0] = home.findViewById(R.id.profile_setting)) != null && settings[0].isShown());
    settings[0].performClick();
    // A click only records the start of an activity, so the recorded intent is built into a real
    // activity with Robolectric.
    Activity settingsScreen = Robolectric.buildActivity(ProfileSettingActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    RecyclerView rows = TubeTestSupport.filledList(settingsScreen.getWindow().getDecorView());
    // Row 6 of the settings list is the user agreement, as the label check below confirms.
    View agreement = rows.findViewHolderForAdapterPosition(6).itemView;
    assertEquals(app.getString(R.string.my_user_protocol),
        ((TextView) agreement.findViewById(R.id.profile_setting_item_textView)).getText().toString());
    agreement.performClick();
    TubeWebViewActivity terms = Robolectric.buildActivity(TubeWebViewActivity.class,
        shadowOf(settingsScreen).getNextStartedActivity()).setup().get();
    YodaBaseWebView webView = terms.findViewById(com.kwai.yoda.R.id.yoda_web_view);
    String url = "https://pages.example/block/activity/page/FlggxuBC";
    // The web view was given the network URL, not a file path; any serving from the package has to
    // happen in its client.
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    // what the web view asks its client for the page before it goes to the network
    WebResourceResponse served = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request(url));
    assertNotNull("the page was not served from its package", served);
    assertEquals("text/html", served.getMimeType());
    assertEquals("<html><body>Terms of Service</body></html>",
        new String(served.getData().readAllBytes(), StandardCharsets.UTF_8));
  }

  /**
   * A main-frame GET with no headers.
   */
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
    // Captured before getInstance, so the end of loading shows as a new map reference.
    Map<String, HybridPackageInfo> none = YodaBridge.get().getHybridConfigMap();
    HybridManagerImpl manager = HybridManagerImpl.getInstance(); // loads what the app knows, here nothing
    // A non-null bizVersions and a replaced map together show that loading has finished.
    TubeTestSupport.waitFor(() -> manager.bizVersions != null && YodaBridge.get().getHybridConfigMap() != none);
    Map<String, HybridPackageInfo> held = YodaBridge.get().getHybridConfigMap();
    HybridPackageInfo help = info("tube-help", 3); // the server's version
    held.put("tube-help", help);
    held.put("tube-old", info("tube-old", 1)); // withdrawn by the server: answered because the app holds it
    // The check posts what the app holds. The answer drops tube-old and keeps tube-help, which is
    // already at the server's version 3, as the same object.
    manager.checkPackageUpdate(null);
    TubeTestSupport.waitFor(() -> !held.containsKey("tube-old"));
    assertFalse(held.containsKey("tube-old"));
    assertSame(help, held.get("tube-help"));

    // With the app at version 1 of tube-help, the server's version 2 is newer, so mBizInfoList
    // gets one entry.
    manager.bizVersions = new HashMap<>(Map.of("tube-help", 1));
    manager.checkBizUpdate(null);
    TubeTestSupport.waitFor(() -> HybridManager.getAppConfig() != null && HybridManager.getAppConfig().mBizInfoList != null
        && !HybridManager.getAppConfig().mBizInfoList.isEmpty());
    AppConfigParams newer = HybridManager.getAppConfig();
    assertEquals(2, newer.mBizInfoList.get(0).mVersion);
    // With the app now at 2, the server's version, nothing newer is offered, and the reply's list
    // is empty.
    manager.bizVersions = new HashMap<>(Map.of("tube-help", 2));
    manager.checkBizUpdate(null);
    // This waits for the config object to be replaced, because the previous config's non-empty
    // list would otherwise still be read.
    TubeTestSupport.waitFor(() -> HybridManager.getAppConfig() != newer);
    assertTrue(HybridManager.getAppConfig().mBizInfoList.isEmpty());
  }

  /**
   * Only hyId and version are set; all other fields keep their defaults.
   */
  private static HybridPackageInfo info(String hyId, int version) {
    HybridPackageInfo info = new HybridPackageInfo();
    info.mHyId = hyId;
    info.mVersion = version;
    return info;
  }
}
