/*
 * Builds and restyles a page's title bar from JSON parameters: the title text, up to four buttons
 * in fixed slots, the bar and border colors, and whether the bar is shown. Each slot is a view id
 * from ButtonParams.PositionId, so adding to a filled slot replaces the old view, and hiding looks
 * the id up again. applyPageStyle shifts the web view relative to the bar and then forwards the
 * same parameters to setPageStyle and to the status-bar manager. Button clicks run a page action
 * and also send a top-bar-button-click event to the page.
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
import com.kwai.yoda.manager.TitleBarManager;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.PageStyleParams;
import com.kwai.yoda.models.TitleButtonClickParams;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.view.YodaImageView;
import com.kwai.yoda.view.YodaURLImageView;
import com.kwai.yoda.view.YodaWebTitleBar;

import java.util.Locale;

public final class TitleBarController implements TitleBarManager {
  /**
   * This is the title bar's container. setPageStyle changes its visibility, and applyPageStyle
   * reads its measured height.
   */
  View rootView;
  private View borderLine;
  private YodaWebTitleBar titleBar;
  /**
   * This web view's launch model supplies the default colors, and applyPageStyle shifts its
   * layout. addButton takes its own web view argument for click handling.
   */
  YodaBaseWebView webView;

  public TitleBarController(View rootView, YodaBaseWebView webView) {
    this.rootView = rootView;
    this.titleBar = rootView.findViewById(R.id.titleBar);
    this.borderLine = rootView.findViewById(R.id.borderBottomLine);
    this.webView = webView;
  }

  @Override
  public final View getRootView() {
    return rootView;
  }

  @Override
  public final void setTitle(String params) {
    ButtonParams buttonParams = new Gson().fromJson(params, ButtonParams.class);
    // The title is found by the CENTER slot id. The first call creates and registers a TextView,
    // and later calls restyle that same view.
    TextView titleView =
        (TextView) titleBar.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
    if (titleView == null) {
      YodaWebTitleBar.TitleTextBuilder builder =
          new YodaWebTitleBar.TitleTextBuilder(titleBar.getContext());
      TextView titleText = builder.build();
      // builder.textSize is used as a raw pixel size.
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
      titleText.setTextColor(builder.textColor);
      titleText.setEllipsize(TextUtils.TruncateAt.END);
      styleTitleText(titleText, buttonParams);
      titleText.setId(ButtonParams.PositionId.CENTER.mPositionId);
      titleBar.setPageTitle(titleText);
      return;
    }
    styleTitleText(titleView, buttonParams);
  }

  private void styleTitleText(TextView titleView, ButtonParams params) {
    // An empty title keeps the current text and an empty color keeps the current color. "default"
    // applies the launch model's title color only when ColorUtil accepts it.
    if (!StringUtils.isEmpty(params.mTitle)) {
      titleView.setText(params.mTitle);
    }
    if (StringUtils.isEmpty(params.mTextColor)) {
      return;
    }
    if (StringUtils.equals(params.mTextColor, "default")) {
      if (ColorUtil.isHexColor(webView.getLaunchModel().getTitleColor())) {
        titleView.setTextColor(Color.parseColor(webView.getLaunchModel().getTitleColor()));
      }
    } else {
      titleView.setTextColor(Color.parseColor(params.mTextColor));
    }
  }

  @Override
  public final void addButton(String params, final YodaBaseWebView webView) {
    final ButtonParams buttonParams = new Gson().fromJson(params, ButtonParams.class);
    View button = null;
    char c = 65535;
    // The view type is matched by hash and then equals. Only imageView and textView are handled.
    int hashCode = buttonParams.mViewType.hashCode();
    if (hashCode != -1003580046) {
      if (hashCode == -878103904 && buttonParams.mViewType.equals("imageView")) {
        c = 0;
      }
    } else if (buttonParams.mViewType.equals("textView")) {
      c = 1;
    }
    switch (c) {
      case 0:
        // Only an https image is loaded from the network. Any other value, including an http URL,
        // is looked up as a built-in icon name.
        if (StringUtils.equals(
            Uri.parse(buttonParams.mImage).getScheme(), "https")) {
          YodaWebTitleBar.TitleTextBuilder builder =
              new YodaWebTitleBar.TitleTextBuilder(titleBar.getContext());
          // Normal and selected states share one URL, so toggling selection does not change the
          // picture.
          builder.normalUrl = buttonParams.mImage;
          builder.selectedUrl = buttonParams.mImage;
          YodaURLImageView imageView = new YodaURLImageView(builder.context);
          button = imageView;
          String normalUrl = builder.normalUrl;
          if (normalUrl == null) {
            imageView.setController(null);
          } else {
            imageView.loadImage(Uri.parse(normalUrl), 0, 0, null);
          }
          imageView.setNormalUrl(builder.normalUrl);
          imageView.setSelectedUrl(builder.selectedUrl);
          imageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
          // Not a remote image: the value names one of the built-in icons
          YodaWebTitleBar.TitleTextBuilder builder =
              new YodaWebTitleBar.TitleTextBuilder(titleBar.getContext());
          builder.iconResId =
              ButtonParams.Icon.valueOf(buttonParams.mImage.toUpperCase(Locale.US)).mIconId;
          YodaImageView imageView = new YodaImageView(builder.context);
          button = imageView;
          imageView.setBackgroundColor(Color.TRANSPARENT);
          imageView.setImageResource(builder.iconResId);
        }
        break;
      case 1:
        {
          YodaWebTitleBar.TitleTextBuilder builder =
              new YodaWebTitleBar.TitleTextBuilder(titleBar.getContext());
          builder.text = buttonParams.mText;
          button = builder.build();
          break;
        }
    }
    if (button == null) {
      return;
    }
    ButtonParams.PositionId buttonId = buttonParams.mButtonId;
    // Every button is made focusable, visible and at least titleIconMinWidth wide.
    // alignWithParent makes a RIGHT_OF or LEFT_OF rule use the parent edge when its anchor is
    // missing or GONE.
    button.setFocusable(true);
    button.setVisibility(View.VISIBLE);
    button.setMinimumWidth(titleBar.titleIconMinWidth);
    RelativeLayout.LayoutParams layoutParams = titleBar.createLayoutParams(button);
    layoutParams.alignWithParent = true;
    switch (buttonId) {
      case LEFT1:
        {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          // Removing before adding keeps one view per slot id. The id is set after adding, so the
          // next call for this slot finds this button.
          View oldButton = titleBar.findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
          if (oldButton == null) {
            titleBar.addView(button, layoutParams);
          } else {
            titleBar.removeView(oldButton);
            titleBar.addView(button, layoutParams);
          }
          button.setId(ButtonParams.PositionId.LEFT1.mPositionId);
          break;
        }
      case LEFT2:
        {
          // LEFT2 is laid out next to LEFT1, so keep an empty placeholder there if needed
          if (titleBar.findViewById(ButtonParams.PositionId.LEFT1.mPositionId) == null) {
            View placeholder = new View(titleBar.getContext());
            RelativeLayout.LayoutParams placeholderParams =
                titleBar.createLayoutParams(placeholder);
            // The placeholder carries LEFT1's id, so a later LEFT1 button replaces it, and the new
            // view keeps the same id that LEFT2's rule points to.
            placeholder.setId(ButtonParams.PositionId.LEFT1.mPositionId);
            placeholder.setMinimumWidth(titleBar.titleIconMinWidth);
            placeholderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleBar.addView(placeholder, placeholderParams);
          }
          layoutParams.addRule(RelativeLayout.RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);
          View oldButton = titleBar.findViewById(ButtonParams.PositionId.LEFT2.mPositionId);
          if (oldButton == null) {
            titleBar.addView(button, layoutParams);
          } else {
            titleBar.removeView(oldButton);
            titleBar.addView(button, layoutParams);
          }
          button.setId(ButtonParams.PositionId.LEFT2.mPositionId);
          break;
        }
      case RIGHT1:
        {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          View oldButton = titleBar.findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
          if (oldButton == null) {
            titleBar.addView(button, layoutParams);
          } else {
            titleBar.removeView(oldButton);
            titleBar.addView(button, layoutParams);
          }
          button.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
          break;
        }
      case RIGHT2:
        {
          // oldButton is looked up before any placeholder is added. The placeholder takes RIGHT1's
          // id, never RIGHT2's, so this lookup is unaffected.
          View oldButton = titleBar.findViewById(ButtonParams.PositionId.RIGHT2.mPositionId);
          // RIGHT2 is laid out next to RIGHT1, so keep an empty placeholder there if needed
          if (titleBar.findViewById(ButtonParams.PositionId.RIGHT1.mPositionId) == null) {
            View placeholder = new View(titleBar.getContext());
            RelativeLayout.LayoutParams placeholderParams =
                titleBar.createLayoutParams(placeholder);
            placeholder.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
            placeholder.setMinimumWidth(titleBar.titleIconMinWidth);
            placeholderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            titleBar.addView(placeholder, placeholderParams);
          }
          layoutParams.addRule(RelativeLayout.LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);
          if (oldButton == null) {
            titleBar.addView(button, layoutParams);
          } else {
            titleBar.removeView(oldButton);
            titleBar.addView(button, layoutParams);
          }
          button.setId(ButtonParams.PositionId.RIGHT2.mPositionId);
          break;
        }
      default:
        break;
    }
    if (button != null) {
      // Without a role, any earlier listener is cleared and the button does nothing when tapped.
      if (TextUtils.isEmpty(buttonParams.mRole)) {
        button.setOnClickListener(null);
      } else {
        button.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View v) {
                // Each click flips the selected state and runs the button's page action through
                // the page-action manager. It then reports the click to the page, with the
                // behavior set to the page action or "none" when that is empty.
                v.setSelected(!v.isSelected());
                webView
                    .getManagerProvider()
                    .getPageActionManager()
                    .performButtonAction(JsonUtil.toJson(buttonParams));
                TitleButtonClickParams buttonClickParams = new TitleButtonClickParams();
                buttonClickParams.mId = buttonParams.mButtonId.mValue;
                buttonClickParams.mViewType = buttonParams.mViewType;
                buttonClickParams.mRole = buttonParams.mRole;
                buttonClickParams.mBehavior =
                    StringUtils.defaultIfEmpty(buttonParams.mPageAction, "none");
                EventDispatcher.getInstance();
                EventDispatcher.dispatchEvent(
                    webView, "top-bar-button-click", JsonUtil.toJson(buttonClickParams));
              }
            });
      }
    }
  }

  @Override
  public final void hideButton(String params) {
    ButtonParams buttonParams = new Gson().fromJson(params, ButtonParams.class);
    View button = titleBar.findViewById(buttonParams.mButtonId.mPositionId);
    if (button != null) {
      // Hidden buttons become INVISIBLE, not GONE, so they still take up titleIconMinWidth and
      // neighbors anchored to them keep their place.
      button.setVisibility(View.INVISIBLE);
      button.setFocusable(false);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) button.getLayoutParams();
      layoutParams.width = titleBar.titleIconMinWidth;
      button.setLayoutParams(layoutParams);
    }
  }

  @Override
  public final void setPageStyle(String params) {
    PageStyleParams pageStyleParams = JsonUtil.fromJson(params, PageStyleParams.class);
    String position = pageStyleParams.mPosition;
    if (!StringUtils.isEmpty(position)) {
      char c = 65535;
      // Uses the same hash-then-equals lookup as applyPageStyle. none hides the title bar
      // container, and fixed and default show it.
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
        case 2:
          rootView.setVisibility(View.GONE);
          break;
        case 0:
        case 1:
          rootView.setVisibility(View.VISIBLE);
          break;
      }
    }
    String backgroundColor = pageStyleParams.mBackgroundColor;
    if (!StringUtils.isEmpty(backgroundColor)) {
      // "default" takes the launch model's title bar color. Other values go straight to
      // Color.parseColor; a string it cannot parse is ignored.
      if (StringUtils.equals(backgroundColor, "default")) {
        titleBar.setBackgroundColor(Color.parseColor(webView.getLaunchModel().getTitleBarBgColor()));
      } else {
        try {
          titleBar.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (IllegalArgumentException exception) {
          exception.printStackTrace();
        }
      }
    }
    String borderBottomColor = pageStyleParams.mBorderBottomColor;
    if (StringUtils.isEmpty(borderBottomColor)) {
      return;
    }
    // "transparent" and "default" both hide the border line. Any other non-empty value shows the
    // line in that color.
    if (StringUtils.equals(borderBottomColor, "transparent")
        || StringUtils.equals(borderBottomColor, "default")) {
      borderLine.setVisibility(View.GONE);
    } else {
      borderLine.setVisibility(View.VISIBLE);
      borderLine.setBackgroundColor(Color.parseColor(borderBottomColor));
    }
  }

  @Override
  public final void applyPageStyle(String params) {
    String position = new Gson().fromJson(params, PageStyleParams.class).mPosition;
    if (!StringUtils.isEmpty(position)) {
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
        case 0:
          {
            final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) webView.getLayoutParams();
            // Once the title bar is measured, move the web view up beneath it
            rootView.post(
                new Runnable() {
                  @Override
                  public final void run() {
                    // The margin is set only while it is 0, so repeated fixed calls do not add up.
                    // For example, a measured bar height of 120 px gives a topMargin of -120.
                    if (layoutParams.topMargin == 0) {
                      layoutParams.topMargin = -rootView.getMeasuredHeight();
                    }
                    webView.setLayoutParams(layoutParams);
                  }
                });
            break;
          }
        case 1:
          {
            RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) webView.getLayoutParams();
            // default resets the margin to 0, which also lets a later fixed call apply its offset
            // again.
            layoutParams.topMargin = 0;
            webView.setLayoutParams(layoutParams);
            break;
          }
      }
    }
    // Both managers receive the raw parameter string, so one JSON styles both the title bar and
    // the status bar. Positions other than fixed or default skip the margin change but still reach
    // both managers.
    webView.getManagerProvider().getTitleBarManager().setPageStyle(params);
    webView.getManagerProvider().getStatusBarManager().apply(params);
  }
}
