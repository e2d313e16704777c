/*
 * Runs page-to-native bridge calls and keeps per-page load bookkeeping for a web view. A call from
 * the page enters through the JavascriptBridge object and is queued on a shared worker thread. In
 * invoke it first passes the security policy, then goes to a registered function or, failing that,
 * a system handler. Errors and handler results become JSON and go back through callback, which
 * moves the script onto the main thread. loadUrl resets the timing and offline-resource maps, so
 * both describe only the latest load, which the web view client fills in as the page progresses.
 */
package com.kwai.yoda.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kwai.yoda.function.BridgeFunction;
import com.kwai.yoda.hybrid.SecurityPolicy;
import com.kwai.yoda.jsbridge.BaseBridgeHandler;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.manager.WebViewActivity;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.RunTimeState;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web view behind the Yoda bridge. Page scripts call __yodaBridge__.invoke(namespace, command,
 * params, callbackId); the call runs on a worker thread through the handler or function registered
 * under namespace and command, and its JSON result goes back through
 * __yodaBridgeCallback__(callbackId, result).
 */
public abstract class YodaBaseWebView extends WebView {
  /**
   * One thread shared by every instance, so bridge calls from all pages run one at a time, in the
   * order they arrive, off the main thread.
   */
  private static final ExecutorService BRIDGE_EXECUTOR = Executors.newSingleThreadExecutor();
  /**
   * Sent back in the result field when no function or handler is registered, when a call throws,
   * or when the policy refuses the API.
   */
  private static final int RESULT_NOT_FOUND = 125004;
  private static final int RESULT_FAILED = 125002;
  private static final int RESULT_NOT_ALLOWED = 125003;

  protected final Object mJavascriptBridge = new JavascriptBridge();
  protected ManagerProvider mManagerProvider;

  /**
   * Keyed by namespace.command through key; consulted only when mFunctions holds nothing under the
   * same key.
   */
  private final Map<String, BaseBridgeHandler> mSystemFunctions = new HashMap<>();
  private final Map<String, BridgeFunction> mFunctions = new HashMap<>();
  /**
   * Moves script evaluation onto the main thread, where WebView expects it to run.
   */
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final RunTimeState mRunTimeState = new RunTimeState();
  /**
   * Stage name to wall-clock time for the current load; both this map and the matched-resource map
   * are cleared at each accepted loadUrl.
   */
  private final Map<String, Long> mTimeDataRecordMap = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> mMatchedResourceFileInfoMap =
      new ConcurrentHashMap<>();
  private WebViewActivity mWebViewActivity;
  private SecurityPolicy mSecurityPolicyChecker;
  private LaunchModel mLaunchModel;
  private String mLoadUrl;
  /**
   * True once loadUrl has accepted a second or later URL.
   */
  private boolean mAlreadyLoaded;
  private long mPageStartTime;

  public YodaBaseWebView(Context context) {
    super(context);
  }

  public YodaBaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YodaBaseWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public abstract void setWebSettings(WebSettings settings);

  public abstract void setProgressVisibility(int visibility);

  @Override
  public abstract YodaWebChromeClient getWebChromeClient();

  @Override
  public abstract YodaWebViewClient getWebViewClient();

  /** Registers a built-in handler under namespace and command. */
  public void addSystemFunction(String namespace, String command, BaseBridgeHandler handler) {
    mSystemFunctions.put(key(namespace, command), handler);
  }

  /** Registers a function that answers the page itself through its callback. */
  public void addFunction(String namespace, String command, BridgeFunction function) {
    mFunctions.put(key(namespace, command), function);
  }

  private static String key(String namespace, String command) {
    return namespace + "." + command;
  }

  public void attachToWebViewActivity(WebViewActivity activity) {
    mWebViewActivity = activity;
  }

  public WebViewActivity getWebViewActivity() {
    return mWebViewActivity;
  }

  public ManagerProvider getManagerProvider() {
    return mManagerProvider;
  }

  public void setManagerProvider(ManagerProvider managerProvider) {
    mManagerProvider = managerProvider;
  }

  public void setSecurityPolicyChecker(SecurityPolicy checker) {
    mSecurityPolicyChecker = checker;
  }

  public SecurityPolicy getSecurityPolicyChecker() {
    return mSecurityPolicyChecker;
  }

  public LaunchModel getLaunchModel() {
    return mLaunchModel;
  }

  public void setLaunchModel(LaunchModel launchModel) {
    mLaunchModel = launchModel;
  }

  public RunTimeState getRunTimeState() {
    return mRunTimeState;
  }

  public Map<String, Long> getTimeDataRecordMap() {
    return mTimeDataRecordMap;
  }

  public String getLoadUrl() {
    return mLoadUrl;
  }

  public boolean getAlreadyLoaded() {
    return mAlreadyLoaded;
  }

  /** When the current URL was asked to load, in wall-clock milliseconds. */
  public long getPageStartTime() {
    return mPageStartTime;
  }

  /** Records when a load stage (e.g. "pageStart", "pageFinish") was reached. */
  public void recordTime(String stage) {
    mTimeDataRecordMap.put(stage, System.currentTimeMillis());
  }

  /** Resources of the current page served from offline packages, by URL. */
  public ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> getMatchedResourceFileInfoMap() {
    return mMatchedResourceFileInfoMap;
  }

  @Override
  public void loadUrl(String url) {
    // A URL the security policy refuses is not loaded.
    if (mSecurityPolicyChecker != null && !mSecurityPolicyChecker.isUrlAllowed(url)) {
      return;
    }
    // Computed before mLoadUrl is overwritten, so null there means this is the first accepted
    // load; a refused URL returns above and leaves all of this state unchanged.
    mAlreadyLoaded = mLoadUrl != null;
    mLoadUrl = url;
    mPageStartTime = System.currentTimeMillis();
    mTimeDataRecordMap.clear();
    mMatchedResourceFileInfoMap.clear();
    recordTime("loadUrl");
    mRunTimeState.setUrl(url);
    super.loadUrl(url);
  }

  /** Runs a script in the page; callable from any thread. */
  public void evaluateJavascript(final String script) {
    // On the main thread the script runs at once; from any other thread, such as the bridge
    // worker, it is posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      evaluateJavascript(script, null);
    } else {
      mMainHandler.post(() -> evaluateJavascript(script, null));
    }
  }

  /**
   * Runs on the bridge worker thread.
   */
  private void invoke(String namespace, String command, String params, String callbackId) {
    String name = key(namespace, command);
    // The policy is checked before any lookup, so a refused call gets the not-allowed answer even
    // when nothing is registered under the name.
    if (mSecurityPolicyChecker != null && !mSecurityPolicyChecker.isApiAllowed(namespace, command)) {
      callback(callbackId, errorResult(RESULT_NOT_ALLOWED, "not allowed: " + name));
      return;
    }
    // A registered function wins over a system handler with the same key; on success it answers
    // the page itself, so nothing is called back here.
    BridgeFunction function = mFunctions.get(name);
    if (function != null) {
      // Functions log the call's duration from this start time.
      function.setCallbackId(System.currentTimeMillis());
      try {
        function.execute(namespace, command, params, callbackId);
      } catch (YodaException e) {
        callback(callbackId, errorResult(e.getCode(), e.getMessage()));
      } catch (Exception e) {
        callback(callbackId, errorResult(RESULT_FAILED, e.getMessage()));
      }
      return;
    }
    BaseBridgeHandler handler = mSystemFunctions.get(name);
    if (handler == null) {
      callback(callbackId, errorResult(RESULT_NOT_FOUND, "function not found: " + name));
      return;
    }
    JSONObject result;
    try {
      // The handler's returned JSON is the page's answer; any exception turns into an error result
      // instead, and a YodaException keeps its own code.
      result = handler.handle(params);
    } catch (YodaException e) {
      result = errorResult(e.getCode(), e.getMessage());
    } catch (Exception e) {
      result = errorResult(RESULT_FAILED, e.getMessage());
    }
    callback(callbackId, result);
  }

  /**
   * Builds {"result": code, "message": message}; with a null message org.json drops the key,
   * leaving only result.
   */
  private static JSONObject errorResult(int code, String message) {
    JSONObject ret = new JSONObject();
    try {
      ret.put("result", code);
      ret.put("message", message);
    } catch (Exception ignored) {
      // put fails only on a non-finite number
    }
    return ret;
  }

  private void callback(String callbackId, JSONObject result) {
    // quote turns the id into a JS string literal, with a null id becoming "null", and the result
    // is inserted as a JSON literal; the typeof test makes the script do nothing when the page has
    // not defined the callback.
    evaluateJavascript("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__("
        + JSONObject.quote(String.valueOf(callbackId)) + ", " + result + ")");
  }

  /** The object page scripts see as window.__yodaBridge__. */
  private final class JavascriptBridge {
    @JavascriptInterface
    public void invoke(final String namespace, final String command, final String params,
        final String callbackId) {
      // Returns to the page at once; a missing params string is passed on as "{}" so handlers
      // always receive JSON text.
      BRIDGE_EXECUTOR.execute(() -> YodaBaseWebView.this.invoke(namespace, command,
          params == null ? "{}" : params, callbackId));
    }
  }
}
