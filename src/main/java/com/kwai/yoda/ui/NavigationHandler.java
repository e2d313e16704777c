/*
 * Carries out navigation requests for a web view activity: page actions, opening another web view,
 * preparing a launch model, slide behavior, button actions and a file chooser. handleAction is the
 * hub, and handleButtonAction parses its JSON and forwards the page action there. Both recognised
 * actions can finish the activity. Before finishing, each turns fullscreen off when the runtime
 * state records the status bar position "none".
 */
package com.kwai.yoda.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.yoda.YodaWebViewActivity;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.LaunchModelHandler;
import com.kwai.yoda.helper.StatusBarHelper;
import com.kwai.yoda.interfaces.NavigationController;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.logger.WebViewLoadLogger;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.models.BehaviorParams;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.util.JsonUtil;

public final class NavigationHandler extends NavigationController {
  protected YodaWebViewActivity activity;
  private YodaBaseWebView webView;

  public NavigationHandler(@NonNull YodaWebViewActivity yodaWebViewActivity, YodaBaseWebView yodaBaseWebView) {
    this.activity = yodaWebViewActivity;
    this.webView = yodaBaseWebView;
  }

  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void handleAction(String action) {
    YodaBaseWebView yodaBaseWebView = this.webView;
    if (!(yodaBaseWebView == null || yodaBaseWebView.getPageLoadFinished())) {
      WebViewLoadLogger.logLoadResult(this.webView, ResultType.USER_CANCEL, 0, null);
    }
    // c keeps its sentinel unless the action equals "backOrClose" (c = 0) or "close" (c = 1). The
    // hash test only narrows which equals call runs, and any other action does nothing further.
    char c = 65535;
    int hashCode = action.hashCode();
    if (hashCode != 94756344) {
      if (hashCode == 1785505518 && action.equals("backOrClose")) {
        c = 0;
      }
    } else if (action.equals("close")) {
      c = 1;
    }
    if (c == 0) {
      // backOrClose goes back in the web view history when it can. Otherwise it leaves fullscreen
      // if the page had hidden the status bar, then finishes the activity. All of this runs on the
      // main thread.
      Preconditions.runOnMainThread(new Runnable() {
        @Override
        public final void run() {
          YodaBaseWebView yodaBaseWebView = NavigationHandler.this.webView;
          if (yodaBaseWebView == null || !yodaBaseWebView.canGoBack()) {
            YodaBaseWebView currentWebView = NavigationHandler.this.webView;
            if (currentWebView != null && currentWebView.getRunTimeState() != null && "none".equals(NavigationHandler.this.webView.getRunTimeState().getStatusBarPosition())) {
              StatusBarHelper.setFullScreen(NavigationHandler.this.activity.getWindow(), false);
            }
            NavigationHandler.this.activity.finish();
            return;
          }
          NavigationHandler.this.webView.goBack();
        }
      });
    } else if (c == 1) {
      // close skips the history check and finishes at once on the calling thread.
      YodaBaseWebView currentWebView = this.webView;
      if (!(currentWebView == null || currentWebView.getRunTimeState() == null || !"none".equals(this.webView.getRunTimeState().getStatusBarPosition()))) {
        StatusBarHelper.setFullScreen(this.activity.getWindow(), false);
      }
      this.activity.finish();
    }
  }

  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void openWebView(LaunchModel launchModel) {
    YodaWebViewActivity.startWebViewActivity(this.activity, launchModel);
  }

  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void prepareLaunchModel(LaunchModel launchModel) {
    LaunchModelHandler.handle(launchModel);
  }

  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void applySlideBehavior(@Nullable String json) {
    if (!TextUtils.isEmpty(json)) {
      this.activity.setSlideBehavior(new Gson().fromJson(json, BehaviorParams.class).mBehaviorType);
    } else {
      this.activity.setSlideBehavior("default");
    }
  }

  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void handleButtonAction(String json) {
    // Only the button's page action is used, and a button whose page action is empty is ignored.
    if (!TextUtils.isEmpty(json)) {
      ButtonParams buttonParams = JsonUtil.fromJson(json, ButtonParams.class);
      if (!TextUtils.isEmpty(buttonParams.mPageAction)) {
        handleAction(buttonParams.mPageAction);
      }
    }
  }

  @Override // com.kwai.yoda.interfaces.NavigationController
  public final void openFileChooser(String mimeType) {
    // Any openable content matching the given MIME type can be picked; nothing starts when the
    // activity is null.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType(mimeType);
    YodaWebViewActivity yodaWebViewActivity = this.activity;
    if (yodaWebViewActivity != null) {
      // The chooser result comes back to the activity with request code 200.
      yodaWebViewActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 200);
    }
  }
}
