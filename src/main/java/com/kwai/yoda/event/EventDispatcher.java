package com.kwai.yoda.event;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaBaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers native events (resume, pause, physical-back-button, top-bar-button-click, ...) to the
 * pages that listen for them. Each listener is a callback id of the page; the event data reaches it
 * through __yodaBridgeCallback__(listener, data).
 */
public final class EventDispatcher {
  private static final EventDispatcher INSTANCE = new EventDispatcher();

  private final List<Listener> mListeners = new ArrayList<>();
  private final Map<String, JSONObject> mEventData = new HashMap<>();

  private EventDispatcher() {
  }

  public static EventDispatcher getInstance() {
    return INSTANCE;
  }

  public static void addEventListener(YodaBaseWebView webView, EventParams params) {
    if (webView == null || params == null || TextUtils.isEmpty(params.mType)) {
      return;
    }
    synchronized (INSTANCE.mListeners) {
      INSTANCE.mListeners.add(new Listener(webView, params.mType, params.mListener));
    }
  }

  /** Removes the page's listeners of the type; all of them when no listener id is given. */
  public static void removeEventListener(YodaBaseWebView webView, EventParams params) {
    if (params == null) {
      return;
    }
    synchronized (INSTANCE.mListeners) {
      for (int i = INSTANCE.mListeners.size() - 1; i >= 0; i--) {
        Listener listener = INSTANCE.mListeners.get(i);
        if (listener.webView == webView && TextUtils.equals(listener.type, params.mType)
            && (TextUtils.isEmpty(params.mListener) || TextUtils.equals(listener.id, params.mListener))) {
          INSTANCE.mListeners.remove(i);
        }
      }
    }
  }

  /** Sends the event to the given page's listeners, or to every page's when webView is null. */
  public static void dispatch(YodaBaseWebView webView, String type, String data) {
    List<Listener> targets = new ArrayList<>();
    synchronized (INSTANCE.mListeners) {
      for (Listener listener : INSTANCE.mListeners) {
        if ((webView == null || listener.webView == webView) && TextUtils.equals(listener.type, type)) {
          targets.add(listener);
        }
      }
    }
    String payload = TextUtils.isEmpty(data) ? "null" : data;
    for (Listener listener : targets) {
      listener.webView.evaluateJavascript(
          "typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__("
              + JSONObject.quote(String.valueOf(listener.id)) + ", " + payload + ")");
    }
  }

  public static void dispatchEvent(YodaBaseWebView webView, String type, String data) {
    dispatch(webView, type, data);
  }

  /** Keeps the data as the type's latest and sends it to every listening page. */
  public void sendEvent(String type, JSONObject data) {
    synchronized (mEventData) {
      mEventData.put(type, data);
    }
    dispatch(null, type, data == null ? null : data.toString());
  }

  /** A copy of the latest data sent for the type, or null. */
  public JSONObject getEventData(String type) {
    synchronized (mEventData) {
      JSONObject data = mEventData.get(type);
      try {
        return data == null ? null : new JSONObject(data.toString());
      } catch (JSONException e) {
        return null;
      }
    }
  }

  private static final class Listener {
    final YodaBaseWebView webView;
    final String type;
    final String id;

    Listener(YodaBaseWebView webView, String type, String id) {
      this.webView = webView;
      this.type = type;
      this.id = id;
    }
  }
}
