/*
 * Switches a shared root view between a web view and an error layout, showing one and hiding the
 * other. The retry button inside the error layout reloads the web view.
 */
package com.kwai.yoda.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.kwai.yoda.R;
import com.kwai.yoda.manager.ViewComponentManager;
import com.kwai.yoda.model.ToastParams;

public final class ErrorView implements ViewComponentManager {
  private View errorLayout;
  WebView webView;

  public ErrorView(View rootView) {
    errorLayout = rootView.findViewById(R.id.error_layout);
    webView = rootView.findViewById(R.id.yoda_web_view);
    // The listener reads the webView field when the button is clicked, so the reload goes to
    // whatever web view the field holds at that time.
    errorLayout
        .findViewById(R.id.retry_btn)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                webView.reload();
              }
            });
  }

  @Override
  public final void showWebView() {
    if (webView != null) {
      webView.setVisibility(View.VISIBLE);
    }
    if (errorLayout != null) {
      errorLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final void showErrorView() {
    webView.setVisibility(View.GONE);
    errorLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public final void showToast(ToastParams toastParams) {
    Toast.makeText(webView.getContext(), toastParams.mText, Toast.LENGTH_SHORT).show();
  }
}
