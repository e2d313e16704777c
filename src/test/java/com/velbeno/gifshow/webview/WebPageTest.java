/*
 * Starts the stub server on a free port, opens one of its pages through WebTestSupport.open, and
 * checks that the web view loaded exactly that URL, both as the shadow recorded it and as the view
 * reports it.
 */
package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** TubeWebViewActivity.launch opens the in-app web page on a page of the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

  @After
  public void stopServer() {
    // Stops the server that the test started, so the next test can start its own.
    TubeTestSupport.stopServer();
  }

  @Test
  public void launchLoadsThePage() throws Exception {
    // start(0) returns the port the server actually bound, and the page URL is built from that
    // port.
    String url = "http://127.0.0.1:" + StubServer.start(0) + "/web/page.html";
    YodaBaseWebView webView = WebTestSupport.open(url);
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    assertEquals(url, webView.getLoadUrl());
  }
}
