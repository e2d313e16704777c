/*
 * Turns Yoda runtime events into analytics records. Each public method fills a params object from
 * its arguments and, when a web view is given, from its launch model, URL and timing state; it
 * then stamps version 1.0.6 and passes the object to postEvent. postEvent submits writeEvent to
 * ThreadPools, which serializes the object to JSON, logs it and sends it to Kanas as a custom
 * event. The web view is read on the caller's thread, while the JSON is built inside the pool
 * task.
 */
package com.kwai.yoda.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.kanas.Kanas;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.util.DebugLogger;
import com.kwai.yoda.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class YodaLogger {

  public static void logHybridLoad(List<HybridLoadParams.HybridRecord> list) {
    long totalSize = 0;
    // Null records add nothing to the total but stay in the list; e.g. sizes 100, null and 250
    // give mTotalSize 350.
    for (HybridLoadParams.HybridRecord record : list) {
      if (record == null) {
        continue;
      }

      totalSize += record.mSize;
    }

    HybridLoadParams params = new HybridLoadParams();
    // The caller's list itself is stored, not a copy, so changes made before the pool task
    // serializes it appear in the event.
    params.mList = list;
    params.mVersion = "1.0.6";
    params.mTotalSize = totalSize;
    postEvent("yoda", "yoda_hybrid_load_event", params);
  }

  public static void logInvokeEvent(YodaBaseWebView yodaBaseWebView, final long startMs,
      String nameSpace, String command, final String params, final int errorType,
      final String errorMessage) {
    InvokeEventParams eventParams = new InvokeEventParams();
    eventParams.mVersion = "1.0.6";
    eventParams.mResultType = errorType;
    // Duration is measured up to the moment the event is built, not the moment it is written.
    eventParams.mDuration = System.currentTimeMillis() - startMs;
    // An empty message leaves mErrorMsg null rather than storing an empty string. Namespace and
    // command below follow the same rule.
    if (!StringUtils.isEmpty(errorMessage)) {
      eventParams.mErrorMsg = errorMessage;
    }
    if (yodaBaseWebView != null) {
      if (yodaBaseWebView.getLaunchModel() != null) {
        eventParams.mBizId = StringUtils.nullToEmpty(yodaBaseWebView.getLaunchModel().getBizId());
      }
      eventParams.mUrl = StringUtils.nullToEmpty(yodaBaseWebView.getLoadUrl());
    }

    if (!StringUtils.isEmpty(nameSpace)) {
      eventParams.mNameSpace = nameSpace;
    }

    if (!StringUtils.isEmpty(command)) {
      eventParams.mCommand = command;
    }

    eventParams.mParams = params;
    postEvent("yoda", "yoda_js_bridge_invoke_event", eventParams);
  }

  public static void logEmitEvent(YodaBaseWebView yodaBaseWebView, String type, int errorType,
      String data, @Nullable String errorMessage) {
    EmitEventParams eventParams = new EmitEventParams();
    eventParams.mVersion = "1.0.6";
    eventParams.mResultType = errorType;
    // Null type and data become empty strings.
    eventParams.mType = StringUtils.nullToEmpty(type);
    eventParams.mParams = StringUtils.nullToEmpty(data);

    if (!StringUtils.isEmpty(errorMessage)) {
      eventParams.mErrorMsg = errorMessage;
    }

    if (yodaBaseWebView != null) {
      if (yodaBaseWebView.getLaunchModel() != null) {
        eventParams.mBizId = StringUtils.nullToEmpty(yodaBaseWebView.getLaunchModel().getBizId());
      }
      eventParams.mUrl = StringUtils.nullToEmpty(yodaBaseWebView.getLoadUrl());
    }
    postEvent("yoda", "yoda_js_bridge_emit_event", eventParams);
  }

  public static void logWebViewLoad(YodaBaseWebView webView, ResultType resultType, int status,
      String errorMessage) {
    WebViewLoadParams params = new WebViewLoadParams();
    params.mVersion = "1.0.6";
    params.mResultType = resultType;
    params.mStatus = status;

    if (!StringUtils.isEmpty(errorMessage)) {
      params.mErrorMessage = errorMessage;
    }

    if (webView != null) {
      // getAlreadyLoaded is true after an earlier load, so the flag records a first load only when
      // it is false.
      params.mFirstLoad = !webView.getAlreadyLoaded();
      if (webView.getLaunchModel() != null) {
        params.mBizId = webView.getLaunchModel().getBizId();
      }
      params.mUrl = StringUtils.nullToEmpty(webView.getLoadUrl());
      boolean memoryCache = false;
      if (webView.getTimeDataRecordMap() != null) {
        Map<String, Long> map = webView.getTimeDataRecordMap();
        // Sorts a copy of the timing entries by value and rebuilds them in a LinkedHashMap so that
        // the JSON keeps that order; e.g. start 1000, finish 1500 and dom 1200 come out as start,
        // dom, finish.
        List<Map.Entry<String, Long>> entries = new ArrayList(map.entrySet());
        Collections.sort(entries, (o1, o2) -> compareTimeEntries(o1, o2));
        Map<String, Long> linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : entries) {
          linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        params.mTimeDataList = linkedHashMap;
      }

      ConcurrentHashMap<String, WebViewLoadParams.ResourceFileInfo> fileInfoMap =
          webView.getMatchedResourceFileInfoMap();

      // A set, so a hyId matched by several files is listed once; the list's order follows the
      // HashSet.
      Set<String> hyIdSet = new HashSet<>();
      if (fileInfoMap != null) {
        for (final String key : fileInfoMap.keySet()) {
          WebViewLoadParams.ResourceFileInfo fileInfo = fileInfoMap.get(key);
          if (fileInfo != null && !StringUtils.isEmpty(fileInfo.mHyId)) {
            hyIdSet.add(fileInfo.mHyId);
          }
        }
      }

      params.mMatchedHyIdList = new ArrayList<>(hyIdSet);
      // The web view's own map is stored by reference and serialized later, in the pool task.
      params.mResourceFileInfoMap = fileInfoMap;
      params.mMatchedMemoryCache = memoryCache;
      params.mWebViewType = "WebView";
      params.mStartTimestamp = webView.getPageStartTime();
    }
    postEvent("yoda", "yoda_webview_load_event", params);
  }

  private static int compareTimeEntries(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
    // Orders by ascending timestamp using the difference cast to int; e.g. 1200 against 1500 gives
    // -300, so 1200 comes first.
    return (int) (o1.getValue() - o2.getValue());
  }

  private static void postEvent(final String nameSpace, @NonNull final String eventName, final Serializable params) {
    ThreadPools.submit(
        new Runnable() {
          @Override
          public void run() {
            writeEvent(params, nameSpace, eventName);
          }
        });
  }

  private static void writeEvent(Serializable params, String nameSpace, @NonNull String eventName) {
    // Null params send nothing. The event key is the namespace, a dot and the event name, e.g.
    // yoda.yoda_webview_load_event.
    if (params != null) {
      String logStr = JsonUtil.toJson(params);

      DebugLogger.logInfo("YodaLogger", StringUtils.nullToEmpty(logStr));
      Kanas.get().addCustomEvent(nameSpace + "." + eventName, StringUtils.nullToEmpty(logStr), false);
    }
  }
}
