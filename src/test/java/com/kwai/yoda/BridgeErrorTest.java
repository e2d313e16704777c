package com.kwai.yoda;

import static org.junit.Assert.assertTrue;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.WebTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bridge answers a page's faulty calls with their codes: unknown function, missing parameter,
 * unreadable params; a title or status bar value the app cannot show is left out and the page
 * goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeErrorTest {

  private static void assertResult(int code, String reply) {
    assertTrue(reply, reply != null && reply.contains("\"result\":" + code));
  }

  @Test
  public void faultyCallsGetTheirErrorCodes() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    assertResult(125004, WebTestSupport.call(webView, "system", "noSuchFunction", "{}"));
    assertResult(125007, WebTestSupport.call(webView, "tool", "checkAppInstalled", "{}"));
    assertResult(125002, WebTestSupport.call(webView, "tool", "launchApp", "not json"));
  }

  @Test
  public void barValuesTheAppCannotShowAreIgnored() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    assertResult(1, WebTestSupport.call(webView, "ui", "setTopBarButton",
        "{\"id\":\"right1\",\"type\":\"text\",\"text\":\"Share\"}"));
    assertResult(1, WebTestSupport.call(webView, "ui", "setTopBarStyle",
        "{\"backgroundColor\":\"#fff\"}"));
    assertResult(1, WebTestSupport.call(webView, "ui", "setStatusBarStyle",
        "{\"backgroundColor\":\"#fff\"}"));
  }
}
