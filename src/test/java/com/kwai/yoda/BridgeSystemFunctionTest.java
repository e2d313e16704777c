/*
 * Opens a page in a YodaBaseWebView through WebTestSupport and calls bridge functions by namespace
 * and name with a JSON parameter string, getting the callback reply back as a string. Each test
 * first requires that a reply came at all. It then checks the reply text or a side effect on the
 * hosting activity, such as the latest toast or the title layout.
 */
package com.kwai.yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.WebTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A page script's calls of system and ui functions are answered through its callback. */
@RunWith(RobolectricTestRunner.class)
public class BridgeSystemFunctionTest {

  @Test
  public void deviceInfoIsAnswered() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    String reply = WebTestSupport.call(webView, "system", "getDeviceInfo", "{}");
    assertNotNull("no callback", reply);
    // Success shows as result 1 in the reply JSON.
    assertTrue(reply, reply.contains("\"result\":1"));
    assertTrue(reply, reply.contains("\"systemName\":\"android\""));
  }

  @Test
  public void pageToastIsShown() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    String reply = WebTestSupport.call(webView, "ui", "showToast", "{\"text\":\"Saved\"}");
    assertNotNull("no callback", reply);
    assertTrue(reply, reply.contains("\"result\":1"));
    // The toast shows the text parameter unchanged.
    assertEquals("Saved", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void configStatusIsAnswered() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    String reply = WebTestSupport.call(webView, "system", "getLocation", "{}");
    assertNotNull("no callback", reply);
    // The whole object must be just result 1; a reply with more fields inside the same object
    // would not contain this substring.
    assertTrue(reply, reply.contains("{\"result\":1}"));
  }

  @Test
  public void fixedTopBarStaysShown() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    String reply = WebTestSupport.call(webView, "ui", "setTopBarStyle", "{\"position\":\"fixed\"}");
    assertNotNull("no callback", reply);
    // The web view's context is cast to the hosting activity, which holds the title layout.
    View titleLayout = ((Activity) webView.getContext()).findViewById(R.id.title_layout);
    assertEquals(View.VISIBLE, titleLayout.getVisibility());
  }
}
