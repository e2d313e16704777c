/*
 * Carries out page-level commands for a YodaWebViewActivity: going back or closing, launching a
 * new page, setting slide-back behavior, running a button's page action and opening the system
 * file picker. Most inputs arrive as JSON strings and are parsed into model objects before use.
 * performButtonAction passes its parsed page action back into performPageAction, so buttons and
 * direct calls go through the same branch.
 */
package com.kwai.yoda.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.PageActionManager;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.models.BehaviorParams;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.util.JsonUtil;

public final class ActivityActionHandler implements PageActionManager {
  protected YodaWebViewActivity activity;
  private YodaBaseWebView webView;

  public ActivityActionHandler(@NonNull YodaWebViewActivity activity, YodaBaseWebView webView) {
    this.activity = activity;
    this.webView = webView;
  }

  @Override
  public final void performPageAction(String action) {
    // The action is matched by hash code and then confirmed with equals, because different strings
    // can share a hash. If the hash matches but equals fails, control falls through to the next
    // check, and an unknown action ends at -1.
    int c;
    switch (action.hashCode()) {
      case 1785505518:
        if (action.equals("backOrClose")) {
          c = 0;
          break;
        }
      case 94756344:
        if (action.equals("close")) {
          c = 1;
          break;
        }
      default:
        c = -1;
    }
    switch (c) {
      case 0:
        // The work is posted to the UI thread because WebView history must be read and changed
        // there. It steps back one page while history exists and finishes the activity only when
        // there is none.
        ThreadUtils.runOnUiThread(
            new Runnable() {
              @Override
              public final void run() {
                if (webView != null && webView.canGoBack()) {
                  webView.goBack();
                } else {
                  activity.finish();
                }
              }
            });
        return;
      case 1:
        activity.finish();
        return;
      default:
        return;
    }
  }

  @Override
  public final void launch(LaunchModel model) {
    // Any exception from starting the new activity is printed and swallowed, so a failed launch
    // leaves the current page in place.
    try {
      YodaWebViewActivity.start(activity, model);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void applyBehavior(@Nullable String params) {
    // Null or empty params select the "default" slide-back behavior; otherwise the JSON's behavior
    // type is passed through unchanged.
    if (!TextUtils.isEmpty(params)) {
      BehaviorParams behaviorParams = new Gson().fromJson(params, BehaviorParams.class);
      activity.applySlideBackBehavior(behaviorParams.mBehaviorType);
    } else {
      activity.applySlideBackBehavior("default");
    }
  }

  @Override
  public final void performButtonAction(String params) {
    if (TextUtils.isEmpty(params)) {
      return;
    }
    ButtonParams buttonParams = JsonUtil.fromJson(params, ButtonParams.class);
    if (!TextUtils.isEmpty(buttonParams.mPageAction)) {
      performPageAction(buttonParams.mPageAction);
    }
  }

  @Override
  public final void openFileChooser(String category) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType(category);
    if (activity != null) {
      // The picker's result reaches the activity's onActivityResult with request code 200. If
      // activity is null, nothing is started.
      activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 200);
    }
  }
}
