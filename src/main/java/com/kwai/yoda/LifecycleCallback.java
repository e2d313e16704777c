/*
 * Counts started activities to tell app-level from page-level transitions, and sends matching
 * resume and pause events to a WebViewActivity's WebView. Start and stop change the count in the
 * shared AppLifecycleHelper, resume and stop read it to pick the event type, and destroy
 * unregisters the network receiver once no activity is started.
 */
package com.kwai.yoda;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kwai.yoda.manager.WebViewActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.EventDispatcher;

public final class LifecycleCallback implements Application.ActivityLifecycleCallbacks {

  final YodaInitModule.Config config;
  final AppLifecycleHelper helper;

  public LifecycleCallback(AppLifecycleHelper helper, YodaInitModule.Config config) {
    this.helper = helper;
    this.config = config;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // True only for the start that takes the count from 0 to 1: starting A then B leaves it true
    // after A and false after B.
    helper.isAppForeground = helper.startedActivityCount == 0;
    helper.startedActivityCount += 1;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    if (activity instanceof WebViewActivity && ((WebViewActivity) activity).getWebView() != null) {
      EventDispatcher.getInstance();
      YodaBaseWebView webView = ((WebViewActivity) activity).getWebView();
      // The first resume after the app comes to the foreground reports appResume; setting
      // hasResumed below turns later resumes into pageResume until every activity has stopped.
      EventDispatcher.dispatch(webView,
              "resume",
              helper.isAppForeground && !helper.hasResumed ? "{'type': 'appResume'}" : AppLifecycleHelper.getPageResumeMessage());
    }

    helper.hasResumed = true;
  }

  @Override
  public final void onActivityPaused(Activity activity) {

  }

  @Override
  public final void onActivityStopped(Activity activity) {
    // Decrementing before the dispatch below lets the last stop see zero and report appPause;
    // reaching zero also resets both flags, so the next start counts as an app resume again.
    helper.startedActivityCount -= 1;
    if (helper.startedActivityCount == 0) {
      helper.isAppForeground = false;
      helper.hasResumed = false;
    }

    if (activity instanceof WebViewActivity && ((WebViewActivity) activity).getWebView() != null) {
      EventDispatcher.getInstance();
      EventDispatcher.dispatch(((WebViewActivity) activity).getWebView(),
              "pause",
              helper.startedActivityCount == 0 ? "{'type': 'appPause'}" : "{'type': 'pagePause'}");
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    if (helper.startedActivityCount == 0
            && config != null
            && config.getApplication() != null
            && helper.networkReceiver != null) {
      // Nulling the field after unregistering keeps a later destroy from unregistering the same
      // receiver twice, which Android rejects with an exception.
      config.getApplication().unregisterReceiver(helper.networkReceiver);
      helper.networkReceiver = null;
    }
  }
}
