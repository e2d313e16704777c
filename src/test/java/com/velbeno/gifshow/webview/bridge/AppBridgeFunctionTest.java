/*
 * Opens a page, invokes the bridge command tube.openPage with a JSON argument naming an in-app
 * link, and checks two results: the callback script the bridge sent back reports "result":1, and
 * the page's activity started MessageActivity.
 */
package com.velbeno.gifshow.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.tube2.message.MessageActivity;
import com.velbeno.gifshow.webview.WebTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's call of the app's tube.openPage opens the in-app link and reports success. */
@RunWith(RobolectricTestRunner.class)
public class AppBridgeFunctionTest {

  @Test
  public void openPageOpensTheLink() throws Exception {
    YodaBaseWebView webView = WebTestSupport.open("https://pages.example/page");
    // params travels as a JSON string; the bridge reply is the evaluated callback script, or null
    // if none arrived while WebTestSupport.call was polling.
    String reply = WebTestSupport.call(webView, "tube", "openPage", "{\"url\":\"eldero://message\"}");
    assertNotNull("no callback", reply);
    // The reply is also the failure message, so a wrong result shows the whole script.
    assertTrue(reply, reply.contains("\"result\":1"));
    // The link is started from the activity that hosts the web view, so that activity's shadow
    // records the intent.
    Intent next = shadowOf((Activity) webView.getContext()).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
  }
}
