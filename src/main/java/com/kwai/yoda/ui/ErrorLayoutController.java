/*
 * Switches a page between its web view and an error layout found in the same view tree. showError
 * hides the web view and shows the error layout, and the retry button reverses that and reloads
 * the page. showToast shows the given text as a short toast, using the web view's context.
 */
package com.kwai.yoda.ui;

import android.view.View;
import android.widget.Toast;

import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.interfaces.PageStateController;
import com.kwai.yoda.model.ToastParams;

public final class ErrorLayoutController implements PageStateController {
  View errorLayout;
  YodaBaseWebView webView;

  public ErrorLayoutController(View view) {
    errorLayout = view.findViewById(R.id.error_layout);
    webView = (YodaBaseWebView) view.findViewById(R.id.yoda_web_view);
    // Visibility is swapped before the reload, so the web view is already on screen while the page
    // loads again.
    errorLayout.findViewById(R.id.retry_btn).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            ErrorLayoutController controller = ErrorLayoutController.this;
            if (controller.webView != null) {
              controller.webView.setVisibility(View.VISIBLE);
            }
            if (controller.errorLayout != null) {
              controller.errorLayout.setVisibility(View.GONE);
            }
            ErrorLayoutController.this.webView.reload();
          }
        });
  }

  @Override // com.kwai.yoda.interfaces.PageStateController
  public final void showError() {
    this.webView.setVisibility(View.GONE);
    this.errorLayout.setVisibility(View.VISIBLE);
  }

  @Override // com.kwai.yoda.interfaces.PageStateController
  public final void showToast(ToastParams toastParams) {
    Toast.makeText(this.webView.getContext(), toastParams.mText, Toast.LENGTH_SHORT).show();
  }
}
