/*
 * Hooks the web view's load events to show and hide the loading bar, record stage times, log one
 * result per main-page load, and answer resource requests from unzipped offline packages that list
 * the URL. onPageStarted clears the failure flag, onReceivedError sets it for main-frame errors,
 * and onPageFinished logs success only while it is still clear, so a failed page logs just its
 * error. Resources served from a package are noted in the view's matched-resource map.
 */
package com.kwai.yoda.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.cache.YodaCache;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.manager.ViewComponentManager;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.MainFestContentParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Set;

/**
 * Shows the loading bar while a page loads and the error view when the main page fails, and logs
 * each page load. Resources listed in an offline package of the page's hyIds are served from the
 * unzipped package instead of the network.
 */
public class YodaWebViewClient extends WebViewClient {
  protected final YodaBaseWebView mWebView;
  /**
   * Whether the current main-page load has failed; reset at every page start.
   */
  private boolean mMainFrameFailed;

  public YodaWebViewClient(YodaBaseWebView webView) {
    mWebView = webView;
  }

  /**
   * Returning false lets the web view itself navigate to the URL; both overloads behave the same.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return false;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return false;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    WebResourceResponse response = findInPackages(request.getUrl());
    return response != null ? response : super.shouldInterceptRequest(view, request);
  }

  private WebResourceResponse findInPackages(Uri uri) {
    LaunchModel model = mWebView.getLaunchModel();
    Set<String> hyIds = model == null ? null : model.getHyIdSet();
    // No lookup without hyIds or a host, or when a config exists and turns offline packages off; a
    // missing config leaves them on.
    if (hyIds == null || uri.getHost() == null
        || (YodaBridge.get().getConfig() != null && !YodaBridge.get().getConfig().isOfflinePackageEnable())) {
      return null;
    }
    String url = uri.buildUpon().clearQuery().fragment(null).build().toString();
    // Packages are tried in set order, and the first one holding both a manifest entry and the
    // file answers.
    for (String hyId : hyIds) {
      MainFestContentParam entry = YodaCache.getManifest(mWebView.getContext(), hyId).get(url);
      File file = new File(YodaCache.getPackageDir(mWebView.getContext(), hyId), uri.getHost() + uri.getPath());
      if (entry == null || !file.isFile()) {
        continue;
      }
      try {
        WebResourceResponse response = new WebResourceResponse(entry.mContentType, entry.mContentEncoding,
            new FileInputStream(file));
        // A status is set only when the manifest gives a positive one.
        if (entry.mStatus > 0) {
          response.setStatusCodeAndReasonPhrase(entry.mStatus, "OK");
        }
        if (entry.mHeaderMap != null) {
          response.setResponseHeaders(entry.mHeaderMap);
        }
        WebViewLoadParams.ResourceFileInfo info = new WebViewLoadParams.ResourceFileInfo();
        info.mHyId = hyId;
        mWebView.getMatchedResourceFileInfoMap().put(url, info);
        return response;
      } catch (FileNotFoundException e) {
        // If the file cannot be opened, no later package is tried and the network serves the
        // request.
        return null;
      }
    }
    return null;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    mWebView.setProgressVisibility(View.VISIBLE);
    mWebView.recordTime("pageStart");
    mMainFrameFailed = false;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    mWebView.setProgressVisibility(View.GONE);
    mWebView.recordTime("pageFinish");
    if (!mMainFrameFailed) {
      YodaLogger.logWebViewLoad(mWebView, ResultType.SUCCESS, 200, null);
    }
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    // Subresource errors change nothing here.
    if (!request.isForMainFrame()) {
      return;
    }
    mMainFrameFailed = true;
    YodaLogger.logWebViewLoad(mWebView, ResultType.NETWORK_ERROR, error.getErrorCode(),
        String.valueOf(error.getDescription()));
    if (mWebView.getManagerProvider() != null) {
      ViewComponentManager manager = mWebView.getManagerProvider().getViewComponentManager();
      if (manager != null) {
        manager.showErrorView();
      }
    }
  }
}
