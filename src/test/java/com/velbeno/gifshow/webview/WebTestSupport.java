package com.velbeno.gifshow.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the web page tests: open a page as the app does, and call the bridge as a page script does. */
public final class WebTestSupport {
  private WebTestSupport() {
  }

  /** Opens url through TubeWebViewActivity.launch and returns the started page's web view. */
  public static YodaBaseWebView open(String url) {
    Application app = RuntimeEnvironment.getApplication();
    TubeWebViewActivity.launch(app, url);
    TubeWebViewActivity activity = Robolectric.buildActivity(TubeWebViewActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    return activity.findViewById(com.kwai.yoda.R.id.yoda_web_view);
  }

  /**
   * Calls window.__yodaBridge__.invoke(namespace, command, params, callbackId) and returns the
   * script the bridge answered with (its __yodaBridgeCallback__ call), or null.
   */
  public static String call(YodaBaseWebView webView, String namespace, String command, String params)
      throws Exception {
    Object bridge = shadowOf(webView).getJavascriptInterface("__yodaBridge__");
    java.lang.reflect.Method invoke = bridge.getClass().getMethod("invoke",
        String.class, String.class, String.class, String.class);
    invoke.setAccessible(true);
    String callbackId = namespace + "." + command + "#" + System.nanoTime();
    invoke.invoke(bridge, namespace, command, params, callbackId);
    for (int i = 0; i < 100; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      String script = shadowOf(webView).getLastEvaluatedJavascript();
      if (script != null && script.contains(callbackId)) {
        return script;
      }
    }
    return null;
  }
}
