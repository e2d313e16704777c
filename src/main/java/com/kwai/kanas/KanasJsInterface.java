/*
 * Exposes reporting calls to JavaScript running in a WebView. Each bridge method takes a JSON
 * string, and invokeWithParams parses it twice: first as JsParams to get the callback name, then
 * as the concrete params type. The parsed params go to a lambda that builds a Page, Element or
 * Task and passes it to the Kanas singleton. The outcome is then reported by evaluating the named
 * JS callback with a JsResult: 1 on success, or 412 with a truncated stack trace on failure.
 */
package com.kwai.kanas;

import androidx.annotation.NonNull;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kwai.kanas.interfaces.Element;
import com.kwai.kanas.interfaces.Page;
import com.kwai.kanas.interfaces.Task;
import com.kwai.kanas.js.JsElement;
import com.kwai.kanas.js.JsPage;
import com.kwai.kanas.js.JsParams;
import com.kwai.kanas.js.JsResult;
import com.kwai.kanas.js.JsTask;
import com.kwai.middleware.azeroth.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Interface which exposed to the JavaScript in webView.
 */
public class KanasJsInterface {
  public static final String NAME = "Kanas";

  private static final Gson gson = new Gson();

  /**
   * The callback name must be a dotted JS identifier path. "app.onLog" passes, but anything with
   * parentheses, quotes or spaces is rejected, so callJs never splices arbitrary script into the
   * javascript: URL.
   */
  private static final Pattern CALLBACK_NAME_PATTERN =
          Pattern.compile("^[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*$");

  private WebView webView;

  public KanasJsInterface(WebView webView) {
    this.webView = webView;
  }

  /**
   * Sets the current page from JSON formatted parameters.
   *
   * @param jsonParams JSON formatted parameters
   */
  @JavascriptInterface
  public void setCurrentPage(@NonNull String jsonParams) {
    invokeWithParams(jsonParams, JsPage.class, (JsPage params) -> {
      Page page = Page.builder()
              .name(params.page)
              .status(params.status)
              .params(StringUtils.emptyIfNull(params.pageParams))
              .details(StringUtils.emptyIfNull(params.content))
              .pageType(2)
              .build();
      Kanas.get().setCurrentPage(page);
    });
  }

  /**
   * Reports an element show event.
   *
   * @param jsonParams JSON formatted parameters
   */
  @JavascriptInterface
  public void showElement(@NonNull String jsonParams) {
    invokeWithParams(jsonParams, JsElement.class, (JsElement params) -> {
      Element element = Element.builder()
              .action(params.action)
              .params(StringUtils.emptyIfNull(params.elementParams))
              .details(StringUtils.emptyIfNull(params.content))
              .build();
      Kanas.get().addElementShowEvent(element);
    });
  }

  /**
   * Report business event.
   */
  @JavascriptInterface
  public void addTask(@NonNull String jsonParams) {
    invokeWithParams(jsonParams, JsTask.class, (JsTask params) -> {
      Task task = Task.builder()
              .action(params.action)
              .type(params.taskType)
              .status(params.status)
              .operationType(params.operationType)
              .sessionId(params.sessionId)
              .params(StringUtils.emptyIfNull(params.elementParams))
              .details(StringUtils.emptyIfNull(params.content))
              .build();
      Kanas.get().addTaskEvent(task);
    });
  }

  private void callbackSuccess(String callbackName) {
    if (callbackName == null) {
      return;
    }
    JsResult result = new JsResult();
    result.result = 1;
    callJs(callbackName, result);
  }

  private void callbackError(String callbackName, Throwable e) {
    if (callbackName == null) {
      return;
    }
    JsResult result = new JsResult();
    result.result = 412;
    String errorMsg = Log.getStackTraceString(e);
    // The error message keeps at most the first 1000 characters of the stack trace.
    result.error_msg = errorMsg == null ? "" : errorMsg.substring(0, Math.min(1000, errorMsg.length()));
    callJs(callbackName, result);
  }

  private <T extends JsParams> void invokeWithParams(@NonNull String jsonParams, Type classType,
                                                     @NonNull JsCallback<T> callback) {
    // The callback name is read before the typed parse, so both the success path and the failure
    // path can report to it. A null name means no callback runs either way.
    String callbackName = null;
    try {
      JsParams head = gson.fromJson(jsonParams, JsParams.class);
      callbackName = head == null ? null : head.callback;
    } catch (RuntimeException e) {
      // Left null; the typed parse below fails the same way and takes the error path.
    }
    if (callbackName == null) {
      new StringBuilder("Missing callback function: ").append(jsonParams);
    }
    try {
      T params = gson.fromJson(jsonParams, classType);
      // Gson yields null for empty input. Treating that as a syntax error makes the caller receive
      // 412 rather than a silent success.
      if (params == null) {
        throw new JsonSyntaxException(jsonParams);
      }
      callback.invoke(params);
      // Success is reported only after the Kanas call returns. Any exception it throws takes the
      // error path instead.
      callbackSuccess(callbackName);
    } catch (JsonSyntaxException e) {
      new StringBuilder("Invalid parameter format: ").append(jsonParams);
      callbackError(callbackName, e);
    } catch (Throwable t) {
      callbackError(callbackName, t);
    }
  }

  private void callJs(@NonNull String function, Object params) {
    // A name that fails the pattern is dropped silently, and no result reaches the page.
    if (!CALLBACK_NAME_PATTERN.matcher(function).matches()) {
      return;
    }
    String data = gson.toJson(params);
    // For example, callback "app.onLog" with a success result gives
    // javascript:app.onLog({"result":1}). Locale.US keeps the formatting stable across device
    // locales.
    String expr = String.format(Locale.US, "javascript:%s(%s)", function, data);
    webView.post(() -> webView.loadUrl(expr));
  }

  private interface JsCallback<T> {
    void invoke(T params);
  }
}
