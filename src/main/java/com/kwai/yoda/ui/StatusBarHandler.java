/*
 * Applies status bar style requests, given as JSON, to an activity's window and a separate status
 * bar view. applyStatusBarStyle sets the view background, then the text color, then the position.
 * Position and text color are written to the web view's runtime state, where later calls read them
 * back. Text color handling checks the stored position, and it runs before the new position is
 * stored, so a text color in the same request is judged against the previous position.
 */
package com.kwai.yoda.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.helper.StatusBarHelper;
import com.kwai.yoda.interfaces.StatusBarController;
import com.kwai.yoda.models.StatusBarParams;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.WindowUtil;

public final class StatusBarHandler implements StatusBarController {
  private Activity activity;
  private View statusBarView;
  private YodaBaseWebView webView;

  public StatusBarHandler(Activity activity, View view) {
    this.activity = activity;
    this.statusBarView = view;
    this.webView = (YodaBaseWebView) activity.findViewById(R.id.yoda_web_view);
  }

  @Override // com.kwai.yoda.interfaces.StatusBarController
  public final void applyStatusBarStyle(String json) {
    StatusBarParams statusBarParams = JsonUtil.fromJson(json, StatusBarParams.class);
    String backgroundColor = statusBarParams.mBackgroundColor;
    if (TextUtils.equals(backgroundColor, "default")) {
      // "default" takes the launch model's color; a missing or unparseable color is ignored.
      String defaultColor = this.webView.getLaunchModel() != null ? this.webView.getLaunchModel().getStatusBarBgColor() : null;
      if (!TextUtils.isEmpty(defaultColor)) {
        try {
          this.statusBarView.setBackgroundColor(Color.parseColor(defaultColor));
        } catch (IllegalArgumentException e) {
          // The background stays as it is.
        }
      }
    } else if (!TextUtils.isEmpty(backgroundColor) && ColorUtil.isHexColor(backgroundColor)) {
      // A non-default color is used only when ColorUtil.isHexColor accepts it; otherwise the
      // background stays unchanged.
      this.statusBarView.setBackgroundColor(Color.parseColor(backgroundColor));
    }
    applyTextColor(statusBarParams.mTextColor);
    String position = statusBarParams.mPosition;
    if (!TextUtils.isEmpty(position)) {
      if (this.webView.getRunTimeState() != null) {
        this.webView.getRunTimeState().setStatusBarPosition(position);
      }
      // "fixed" and "default" both restore the layout flags and leave fullscreen, differing only
      // in whether the status bar view is shown. "none" turns fullscreen on and hides the view,
      // and other values are only stored.
      char c = 65535;
      int hashCode = position.hashCode();
      if (hashCode != 3387192) {
        if (hashCode != 97445748) {
          if (hashCode == 1544803905 && position.equals("default")) {
            c = 1;
          }
        } else if (position.equals("fixed")) {
          c = 0;
        }
      } else if (position.equals("none")) {
        c = 2;
      }
      if (c == 0) {
        applyFullscreenLayout();
        this.statusBarView.setVisibility(View.GONE);
        StatusBarHelper.setFullScreen(this.activity.getWindow(), false);
      } else if (c == 1) {
        applyFullscreenLayout();
        this.statusBarView.setVisibility(View.VISIBLE);
        StatusBarHelper.setFullScreen(this.activity.getWindow(), false);
      } else if (c == 2) {
        StatusBarHelper.setFullScreen(this.activity.getWindow(), true);
        this.statusBarView.setVisibility(View.GONE);
      }
    }
  }

  private void applyFullscreenLayout() {
    // SYSTEM_UI_FLAG_FULLSCREEN alone is replaced by LAYOUT_STABLE plus LAYOUT_FULLSCREEN, and the
    // saved text color is applied again.
    if (this.activity.getWindow().getDecorView().getSystemUiVisibility() == View.SYSTEM_UI_FLAG_FULLSCREEN) {
      this.activity.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      // By the time this runs from applyStatusBarStyle, the new position is already stored, so a
      // color saved while the position was "none" now reaches the window.
      if (this.webView.getRunTimeState() != null) {
        applyTextColor(this.webView.getRunTimeState().getStatusBarTextColor());
      }
    }
  }

  /**
   * "light" makes the status bar non-translucent and "dark" makes it translucent, each also
   * recorded in the runtime state, and unknown values change nothing. While the stored position is
   * "none" the loop is skipped, so a light or dark value is only recorded, and
   * applyFullscreenLayout can apply it once the position changes.
   */
  private void applyTextColor(String textColor) {
    // "default" resolves to the launch model's color type and is evaluated again
    while (!TextUtils.isEmpty(textColor) && (this.webView.getRunTimeState() == null || !TextUtils.equals(this.webView.getRunTimeState().getStatusBarPosition(), "none"))) {
      char c = 65535;
      int hashCode = textColor.hashCode();
      if (hashCode != 3075958) {
        if (hashCode != 102970646) {
          if (hashCode == 1544803905 && textColor.equals("default")) {
            c = 2;
          }
        } else if (textColor.equals("light")) {
          c = 0;
        }
      } else if (textColor.equals("dark")) {
        c = 1;
      }
      if (c == 0) {
        if (this.webView.getRunTimeState() != null) {
          this.webView.getRunTimeState().setStatusBarTextColor("light");
        }
        WindowUtil.setTranslucentStatusBar(this.activity, false);
        return;
      } else if (c == 1) {
        if (this.webView.getRunTimeState() != null) {
          this.webView.getRunTimeState().setStatusBarTextColor("dark");
        }
        WindowUtil.setTranslucentStatusBar(this.activity, true);
        return;
      } else if (c == 2) {
        // For example, "default" with a launch model color type of "dark" loops once more and
        // applies dark. A type that is itself "default", or a null launch model, stops here with
        // no change, which keeps the loop from repeating forever.
        if (this.webView.getLaunchModel() != null) {
          textColor = this.webView.getLaunchModel().getStatusBarColorType();
          if (!TextUtils.equals(textColor, "default")) {
            continue;
          }
        }
        return;
      } else {
        return;
      }
    }
    if ("light".equals(textColor) || "dark".equals(textColor)) {
      if (this.webView.getRunTimeState() != null) {
        this.webView.getRunTimeState().setStatusBarTextColor(textColor);
      }
    }
  }
}
