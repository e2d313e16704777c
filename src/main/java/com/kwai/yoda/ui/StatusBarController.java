/*
 * Applies status-bar styling requested as JSON: background color, light or dark text, and a
 * position of fixed, default or none. statusBarView supplies the visible color, while the window's
 * system UI flags decide whether the real bar is shown. The chosen position and text color are
 * recorded in the web view's runtime state, so later calls can check or restore them. The value
 * "default" resolves to values from the web view's launch model.
 */
package com.kwai.yoda.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.StatusBarManager;
import com.kwai.yoda.models.StatusBarParams;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.WindowUtil;

public final class StatusBarController implements StatusBarManager {
  private Activity activity;
  private View statusBarView;
  private YodaBaseWebView webView;

  public StatusBarController(Activity activity, View statusBarView) {
    this.activity = activity;
    this.statusBarView = statusBarView;
    // The web view is found in the activity's layout, so this controller must be built after the
    // content view is set.
    this.webView = (YodaBaseWebView) activity.findViewById(R.id.yoda_web_view);
  }

  @Override
  public final void apply(String params) {
    StatusBarParams statusBarParams = JsonUtil.fromJson(params, StatusBarParams.class);
    String backgroundColor = statusBarParams.mBackgroundColor;
    // "default" uses the launch model's color. Any other non-empty value goes to Color.parseColor,
    // such as "#RRGGBB", and an empty value, or one it cannot parse, leaves the color unchanged.
    if (TextUtils.equals(backgroundColor, "default")) {
      statusBarView.setBackgroundColor(
          Color.parseColor(webView.getLaunchModel().getStatusBarBgColor()));
    } else if (!TextUtils.isEmpty(backgroundColor)) {
      try {
        statusBarView.setBackgroundColor(Color.parseColor(backgroundColor));
      } catch (IllegalArgumentException exception) {
        exception.printStackTrace();
      }
    }
    applyTextColor(statusBarParams.mTextColor);
    String position = statusBarParams.mPosition;
    if (!TextUtils.isEmpty(position)) {
      // The position is stored first so that applyTextColor, called earlier in apply and again
      // from refreshSystemUi, can tell whether the bar is hidden.
      if (webView.getRunTimeState() != null) {
        webView.getRunTimeState().setStatusBarPosition(position);
      }
      char c = 65535;
      switch (position.hashCode()) {
        case 3387192:
          if (position.equals("none")) {
            c = 2;
            break;
          }
        case 97445748:
          if (position.equals("fixed")) {
            c = 0;
            break;
          }
        case 1544803905:
          if (position.equals("default")) {
            c = 1;
            break;
          }
      }
      switch (c) {
        // fixed and default both leave full screen through refreshSystemUi. They differ only in
        // whether statusBarView becomes GONE or VISIBLE.
        case 0:
          refreshSystemUi();
          statusBarView.setVisibility(View.GONE);
          return;
        case 1:
          refreshSystemUi();
          statusBarView.setVisibility(View.VISIBLE);
          return;
        case 2:
          // Full screen, the status bar is hidden
          activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
          statusBarView.setVisibility(View.GONE);
          return;
        default:
          return;
      }
    }
  }

  private void applyTextColor(String params) {
    // The loop lets "default" be replaced by the launch model's color type and then examined
    // again. The break in case 2 leaves only the switch, not the loop. light and dark record the
    // value, set the text style and return.
    while (!TextUtils.isEmpty(params)) {
      if (webView.getRunTimeState() == null
          || !TextUtils.equals(webView.getRunTimeState().getStatusBarPosition(), "none")) {
        char c = 65535;
        switch (params.hashCode()) {
          case 3075958:
            if (params.equals("dark")) {
              c = 1;
              break;
            }
          case 102970646:
            if (params.equals("light")) {
              c = 0;
              break;
            }
          case 1544803905:
            if (params.equals("default")) {
              c = 2;
              break;
            }
        }
        switch (c) {
          case 0:
            if (webView.getRunTimeState() != null) {
              webView.getRunTimeState().setStatusBarTextColor("light");
            }
            WindowUtil.setTranslucentStatusBar(activity, -1, false);
            return;
          case 1:
            if (webView.getRunTimeState() != null) {
              webView.getRunTimeState().setStatusBarTextColor("dark");
            }
            WindowUtil.setTranslucentStatusBar(activity, -1, true);
            return;
          case 2:
            if (webView.getLaunchModel() == null) {
              return;
            }
            // Resolve "default" to the launch model's color type and try again
            params = webView.getLaunchModel().getStatusBarColorType();
            // If the resolved value is itself "default", the method returns, because looping again
            // would resolve to the same value forever.
            if (!TextUtils.equals(params, "default")) {
              break;
            } else {
              return;
            }
          default:
            return;
        }
      } else {
        break;
      }
    }
    // Reached when the stored position is none: a light or dark value is still recorded so it can
    // be applied once the bar is shown again.
    if (("light".equals(params) || "dark".equals(params)) && webView.getRunTimeState() != null) {
      webView.getRunTimeState().setStatusBarTextColor(params);
    }
  }

  private void refreshSystemUi() {
    // Acts only when the decor view carries the full-screen flag set by position none. After
    // replacing the flags, it reapplies the stored text color.
    if (activity.getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_FULLSCREEN) {
      // Leave full screen mode and lay the content out behind the status bar
      activity.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      applyTextColor(webView.getRunTimeState().getStatusBarTextColor());
    }
  }
}
