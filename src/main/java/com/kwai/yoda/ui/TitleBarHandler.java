/*
 * Drives a title bar from JSON requests for a web view: the title text and color, added and
 * removed buttons, the page style (visibility, background, bottom border) and the web view's top
 * margin. Requests are parsed into ButtonParams or PageStyleParams, and values of "default" fall
 * back to the web view's launch model. Button clicks go back to the page both as a bridge
 * notification and as a "top-bar-button-click" event. applyLayoutParams adjusts layout and then
 * hands the raw JSON to the bridge helper.
 */
package com.kwai.yoda.ui;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.yoda.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.interfaces.TitleBarController;
import com.kwai.yoda.interfaces.WebViewBridgeHelper;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.PageStyleParams;
import com.kwai.yoda.models.TitleButtonClickParams;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.view.YodaImageView;
import com.kwai.yoda.view.YodaTitleBar;
import com.kwai.yoda.view.YodaURLImageView;
import com.kwai.yoda.view.YodaWebTitleBar;

import java.util.Locale;

public final class TitleBarHandler implements TitleBarController {
  /**
   * The whole title bar container. Hiding it hides the bar and its bottom border, and its measured
   * height sets the offset for the fixed position.
   */
  View rootView;
  private YodaTitleBar titleBar;
  private View borderBottomLine;
  YodaBaseWebView webView;

  public TitleBarHandler(View view, YodaBaseWebView yodaBaseWebView) {
    this.rootView = view;
    this.titleBar = (YodaTitleBar) this.rootView.findViewById(R.id.titleBar);
    this.borderBottomLine = view.findViewById(R.id.borderBottomLine);
    this.webView = yodaBaseWebView;
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final View getRootView() {
    return this.rootView;
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final void setTitle(String json) {
    ButtonParams buttonParams = new Gson().fromJson(json, ButtonParams.class);
    TextView textView = (TextView) this.titleBar.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
    if (textView == null) {
      YodaWebTitleBar.TitleTextBuilder builder = new YodaWebTitleBar.TitleTextBuilder(this.titleBar.getContext());
      TextView titleView = builder.build();
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
      titleView.setTextColor(builder.textColor);
      titleView.setEllipsize(TextUtils.TruncateAt.END);
      applyTitleStyle(titleView, buttonParams);
      titleView.setId(ButtonParams.PositionId.CENTER.mPositionId);
      this.titleBar.setPageTitle(titleView);
      return;
    }
    applyTitleStyle(textView, buttonParams);
  }

  /**
   * An empty title or color leaves the current value. A color of "default" uses the launch model's
   * title color, and a color that fails the hex check is ignored.
   */
  private void applyTitleStyle(TextView textView, ButtonParams buttonParams) {
    if (!StringUtils.isEmpty(buttonParams.mTitle)) {
      textView.setText(buttonParams.mTitle);
    }
    if (!StringUtils.isEmpty(buttonParams.mTextColor)) {
      if (StringUtils.isEqual(buttonParams.mTextColor, "default")) {
        if (ColorUtil.isHexColor(this.webView.getLaunchModel().getTitleColor())) {
          textView.setTextColor(Color.parseColor(this.webView.getLaunchModel().getTitleColor()));
        }
      } else if (ColorUtil.isHexColor(buttonParams.mTextColor)) {
        textView.setTextColor(Color.parseColor(buttonParams.mTextColor));
      }
    }
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final void addTitleButton(String json, YodaBaseWebView yodaBaseWebView) {
    final ButtonParams buttonParams = new Gson().fromJson(json, ButtonParams.class);
    try {
      String viewType = buttonParams.mViewType;
      char c = 65535;
      int hashCode = viewType.hashCode();
      View buttonView = null;
      if (hashCode != -1003580046) {
        if (hashCode == -878103904 && viewType.equals("imageView")) {
          c = 0;
        }
      } else if (viewType.equals("textView")) {
        c = 1;
      }
      if (c != 0) {
        if (c == 1) {
          YodaWebTitleBar.TitleTextBuilder builder = new YodaWebTitleBar.TitleTextBuilder(this.titleBar.getContext());
          builder.text = buttonParams.mText;
          buttonView = builder.build();
        }
      } else if (StringUtils.isEqual(Uri.parse(buttonParams.mImage).getScheme(), "https")) {
        YodaWebTitleBar.TitleTextBuilder urlBuilder = new YodaWebTitleBar.TitleTextBuilder(this.titleBar.getContext());
        urlBuilder.normalUrl = buttonParams.mImage;
        urlBuilder.selectedUrl = buttonParams.mImage;
        YodaURLImageView yodaURLImageView = new YodaURLImageView(urlBuilder.context);
        String normalUrl = urlBuilder.normalUrl;
        if (normalUrl == null) {
          yodaURLImageView.setController(null);
        } else {
          yodaURLImageView.loadImage(Uri.parse(normalUrl), 0, 0, null);
        }
        yodaURLImageView.setNormalUrl(urlBuilder.normalUrl);
        yodaURLImageView.setSelectedUrl(urlBuilder.selectedUrl);
        yodaURLImageView.setBackgroundColor(Color.TRANSPARENT);
        buttonView = yodaURLImageView;
      } else {
        YodaWebTitleBar.TitleTextBuilder iconBuilder = new YodaWebTitleBar.TitleTextBuilder(this.titleBar.getContext());
        iconBuilder.iconResId = ButtonParams.Icon.valueOf(buttonParams.mImage.toUpperCase(Locale.US)).mIconId;
        YodaImageView yodaImageView = new YodaImageView(iconBuilder.context);
        yodaImageView.setBackgroundColor(Color.TRANSPARENT);
        yodaImageView.setImageResource(iconBuilder.iconResId);
        buttonView = yodaImageView;
      }
      this.titleBar.addButton(buttonParams.mButtonId, buttonView);
      if (buttonView != null) {
        // Without a role the button gets no click handling. With one, a click flips its selected
        // state and reports the click to the page.
        if (TextUtils.isEmpty(buttonParams.mRole)) {
          buttonView.setOnClickListener(null);
          return;
        }
        buttonView.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // Selection flips on every click, so the view is selected after odd-numbered clicks.
            // The page then gets the full button parameters through the bridge, plus an event
            // whose behavior is the page action or "none".
            view.setSelected(!view.isSelected());
            WebViewBridgeHelper.notifyButtonClick(yodaBaseWebView, JsonUtil.toJson(buttonParams));
            TitleButtonClickParams titleButtonClickParams = new TitleButtonClickParams();
            titleButtonClickParams.mId = buttonParams.mButtonId.mValue;
            titleButtonClickParams.mViewType = buttonParams.mViewType;
            titleButtonClickParams.mRole = buttonParams.mRole;
            titleButtonClickParams.mBehavior = StringUtils.orDefault(buttonParams.mPageAction, "none");
            EventDispatcher.getInstance();
            EventDispatcher.dispatchEvent(yodaBaseWebView, "top-bar-button-click", JsonUtil.toJson(titleButtonClickParams));
          }
        });
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final void removeTitleButton(String json) {
    // The view to hide is looked up by the id of the button's position slot, not by the button's
    // id value.
    this.titleBar.hideButton(this.titleBar.findViewById(new Gson().fromJson(json, ButtonParams.class).mButtonId.mPositionId));
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final void setPageStyle(String json) {
    PageStyleParams pageStyleParams = JsonUtil.fromJson(json, PageStyleParams.class);
    String position = pageStyleParams.mPosition;
    if (!StringUtils.isEmpty(position)) {
      char c = 65535;
      int hashCode = position.hashCode();
      if (hashCode != 3387192) {
        if (hashCode != 97445748) {
          if (hashCode == 1544803905 && position.equals("default")) {
            c = 2;
          }
        } else if (position.equals("fixed")) {
          c = 0;
        }
      } else if (position.equals("none")) {
        c = 1;
      }
      // "none" hides the title bar; "fixed" and "default" show it.
      if (c == 1) {
        this.rootView.setVisibility(View.GONE);
      } else if (c == 0 || c == 2) {
        this.rootView.setVisibility(View.VISIBLE);
      }
    }
    String backgroundColor = pageStyleParams.mBackgroundColor;
    if (!StringUtils.isEmpty(backgroundColor)) {
      if (StringUtils.isEqual(backgroundColor, "default")) {
        this.titleBar.setBackgroundColor(Color.parseColor(this.webView.getLaunchModel().getTitleBarBgColor()));
      } else {
        // Unlike the border color, this is not checked with isHexColor; a value the parser rejects
        // is ignored.
        try {
          this.titleBar.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (IllegalArgumentException exception) {
          exception.printStackTrace();
        }
      }
    }
    String borderBottomColor = pageStyleParams.mBorderBottomColor;
    if (!StringUtils.isEmpty(borderBottomColor)) {
      // Both "transparent" and "default" hide the border. Any other value shows it, and a value
      // that fails the hex check shows it with its existing color.
      if (StringUtils.isEqual(borderBottomColor, "transparent") || StringUtils.isEqual(borderBottomColor, "default")) {
        this.borderBottomLine.setVisibility(View.GONE);
      } else {
        this.borderBottomLine.setVisibility(View.VISIBLE);
        if (ColorUtil.isHexColor(borderBottomColor)) {
          this.borderBottomLine.setBackgroundColor(Color.parseColor(borderBottomColor));
        }
      }
    }
  }

  @Override // com.kwai.yoda.interfaces.TitleBarController
  public final void applyLayoutParams(String json) {
    String position = new Gson().fromJson(json, PageStyleParams.class).mPosition;
    // "fixed" pulls the web view up under the bar with a negative top margin and "default" resets
    // the margin to 0. "none" and other values leave the margin alone.
    if (!StringUtils.isEmpty(position)) {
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
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
        // the title bar height is only known after layout, so the web view is moved up under it once measured
        this.rootView.post(new Runnable() {
          @Override
          public final void run() {
            // A nonzero margin is kept, so repeated fixed requests don't stack. For example, a
            // 120px bar gives -120 the first time, and the margin stays -120 afterwards.
            if (layoutParams.topMargin == 0) {
              layoutParams.topMargin = -TitleBarHandler.this.rootView.getMeasuredHeight();
            }
            TitleBarHandler.this.webView.setLayoutParams(layoutParams);
          }
        });
      } else if (c == 1) {
        RelativeLayout.LayoutParams defaultLayoutParams = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
        // Clearing the margin undoes the negative offset that a fixed request set.
        defaultLayoutParams.topMargin = 0;
        this.webView.setLayoutParams(defaultLayoutParams);
      }
    }
    WebViewBridgeHelper.applyPageStyle(this.webView, json);
    WebViewBridgeHelper.notifyPageStyle(this.webView, json);
  }
}
