/*
 * Shows the web view full-screen for a LaunchModel passed in the intent. onCreate reads the model,
 * wires the view to this activity as its manager provider and URL checker owner, and wraps the
 * window content in a SwipeBackLayout. It then styles the title bar, status bar and background
 * from the model, preloads matching hybrid packages and initialises the bridge. Managers are built
 * fresh on each getter call from views in the inflated layout. The physical back key follows the
 * page's declared back behaviour, which is also announced to the page as an event.
 */
package com.kwai.yoda;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwai.yoda.manager.PageActionManager;
import com.kwai.yoda.manager.StatusBarManager;
import com.kwai.yoda.manager.TitleBarManager;
import com.kwai.yoda.manager.ViewComponentManager;
import com.kwai.yoda.manager.WebViewActivity;
import com.kwai.yoda.bridge.BridgeInitializer;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.util.ColorUtil;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.WindowUtil;
import com.kwai.yoda.event.EventDispatcher;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.models.ButtonParams;
import com.kwai.yoda.models.PageStyleParams;
import com.kwai.yoda.models.StatusBarParams;
import com.kwai.yoda.slide.SwipeBackLayout;
import com.kwai.yoda.ui.ActivityActionHandler;
import com.kwai.yoda.ui.ErrorView;
import com.kwai.yoda.ui.StatusBarController;
import com.kwai.yoda.ui.TitleBarController;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class YodaWebViewActivity extends AppCompatActivity implements WebViewActivity {
  private LaunchModel launchModel;

  protected YodaBaseWebView webView;
  protected TitleBarManager titleBarManager;
  protected StatusBarManager statusBarManager;
  protected SwipeBackLayout swipeBackLayout;

  /**
   * The model travels as a Serializable extra under "model". FLAG_ACTIVITY_NEW_TASK lets a
   * non-activity context, such as the application, start this screen.
   */
  public static void start(Context context, LaunchModel launchModel) {
    Intent intent = new Intent(context, YodaWebViewActivity.class);
    intent.putExtra("model", launchModel);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The model is read before super.onCreate so that everything after it in onCreate can use it.
    if (getIntent() != null && getIntent().getSerializableExtra("model") != null) {
      launchModel = (LaunchModel) getIntent().getSerializableExtra("model");
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_default_webview);

    webView = findViewById(R.id.yoda_web_view);
    webView.attachToWebViewActivity(this);
    webView.setManagerProvider(this);
    webView.setSecurityPolicyChecker(new UrlSecurityChecker(this));
    if (launchModel != null && ColorUtil.isHexColor(launchModel.getWebViewBgColor())) {
      webView.setBackgroundColor(Color.parseColor(
          launchModel.getWebViewBgColor()));
    }

    // Appends " TitleHT/<n>" to the user agent. complexToFloat returns the dimension in its
    // declared unit, so a titleBarHeight declared as 44dp gives TitleHT/44, not a pixel count.
    StringBuilder heightString = new StringBuilder()
        .append(" ").append("TitleHT").append("/");
    TypedValue titleBarHeight = new TypedValue();
    getResources().getValue(R.dimen.titleBarHeight, titleBarHeight, true);
    heightString.append((int) TypedValue.complexToFloat(titleBarHeight.data));
    if (webView.getSettings() != null) {
      webView.getSettings().setUserAgentString(
          webView.getSettings().getUserAgentString() + heightString.toString());
    }

    // Each getter call builds a new controller, so these fields keep the particular instances that
    // the rest of onCreate configures.
    titleBarManager = getTitleBarManager();
    statusBarManager = getStatusBarManager();

    swipeBackLayout = new SwipeBackLayout(this);
    swipeBackLayout.activity = this;

    // The theme's windowBackground resource id (0 if absent) is moved onto the decor's first
    // child, so that content carries the window background with it once it is reparented into the
    // swipe layout.
    TypedArray a = this.getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground
    });
    int background = a.getResourceId(0, 0);
    a.recycle();

    // The decor's first child is detached, placed inside SwipeBackLayout, and the layout is added
    // back to the decor, so the swipe gesture moves the whole window content, title bar included.
    ViewGroup decor = (ViewGroup) getWindow().getDecorView();
    ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
    decorChild.setBackgroundResource(background);
    decor.removeView(decorChild);
    swipeBackLayout.addView(decorChild);
    swipeBackLayout.setContentView(decorChild);
    decor.addView(swipeBackLayout);

    // The spacer is resized to the status bar height in pixels, so the space it reserves matches
    // the status bar.
    View spaceView = findViewById(R.id.statusSpace);
    if (spaceView != null) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
      params.height = WindowUtil.getStatusBarHeight(this);
      spaceView.setLayoutParams(params);
    }
    // Launch styling reaches the title bar manager as JSON strings built from ButtonParams and
    // PageStyleParams. Empty model colours are left out so the params keep their own defaults.
    if (titleBarManager != null && launchModel != null) {
      applySlideBackBehavior(launchModel.getSlideBackBehavior());

      ButtonParams buttonParams = new ButtonParams();
      buttonParams.mTitle = launchModel.getTitle();
      if (!TextUtils.isEmpty(launchModel.getTitleColor())) {
        buttonParams.mTextColor = launchModel.getTitleColor();
      }
      String buttonParamsJson = JsonUtil.toJson(buttonParams);
      titleBarManager.setTitle(buttonParamsJson);

      PageStyleParams pageStyleParams = new PageStyleParams();
      pageStyleParams.mPosition = launchModel.getTopBarPosition();
      if (!TextUtils.isEmpty(launchModel.getTopBarBgColor())) {
        pageStyleParams.mBackgroundColor = launchModel.getTopBarBgColor();
      }
      if (!TextUtils.isEmpty(launchModel.getTopBarBorderColor())) {
        pageStyleParams.mBorderBottomColor = launchModel.getTopBarBorderColor();
      }
      if (!TextUtils.isEmpty(launchModel.getStatusBarColorType())) {
        pageStyleParams.mStatusBarColorType = launchModel.getStatusBarColorType();
      }
      String pageStyleParamsJson = JsonUtil.toJson(pageStyleParams);
      titleBarManager.setPageStyle(pageStyleParamsJson);

      // A valid colour is applied first. The literal "transparent" is checked only when the value
      // is not a valid colour, and any other value leaves the background unchanged.
      if (ColorUtil.isHexColor(launchModel.getWebViewBgColor())) {
        webView.setBackgroundColor(Color.parseColor(
            launchModel.getWebViewBgColor()));
      } else if (TextUtils.equals(launchModel.getWebViewBgColor(), "transparent")) {
        webView.setBackgroundColor(Color.TRANSPARENT);
      }
    }

    preloadHybridPackages();

    BridgeInitializer.initialize(webView, launchModel);

    WindowUtil.setTranslucentStatusBar(this, 0, true);

    // Installs the default left1 back button. Its JSON is recorded in the run-time state under
    // LEFT1's value before the title bar draws it, and pressing it triggers the backOrClose page
    // action.
    if (titleBarManager != null) {
      ButtonParams buttonParams = new ButtonParams();
      buttonParams.mButtonId = ButtonParams.PositionId.LEFT1;
      buttonParams.mImage = ButtonParams.Icon.BACK.mValue;
      buttonParams.mRole = "left1_close";
      buttonParams.mPageAction = "backOrClose";
      buttonParams.mViewType = "imageView";
      String buttonParamsStrng = JsonUtil.toJson(buttonParams);
      // A JSONException only skips recording the button; setTopBarButton still runs afterwards.
      try {
        webView.getRunTimeState().addTitleButtonInfoMap(ButtonParams.PositionId.LEFT1.mValue, new JSONObject(buttonParamsStrng));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      titleBarManager.addButton(buttonParamsStrng, webView);

      if (statusBarManager != null && titleBarManager.getRootView() != null && launchModel != null) {
        // The status bar style is deferred through post on the title bar view. It takes its
        // background from the model's top bar colour and its text colour from the status bar
        // colour type.
        titleBarManager.getRootView().post(new Runnable() {
          @Override
          public void run() {
            PageStyleParams pageStyleParams = new PageStyleParams();
            pageStyleParams.mPosition = launchModel.getTopBarPosition();
            if (!TextUtils.isEmpty(launchModel.getTopBarBgColor())) {
              pageStyleParams.mBackgroundColor = launchModel.getTopBarBgColor();
            }
            if (!TextUtils.isEmpty(launchModel.getTopBarBorderColor())) {
              pageStyleParams.mBorderBottomColor = launchModel.getTopBarBorderColor();
            }
            if (!TextUtils.isEmpty(launchModel.getStatusBarColorType())) {
              pageStyleParams.mStatusBarColorType = launchModel.getStatusBarColorType();
            }
            StatusBarParams statusBarParams = new StatusBarParams();
            if (!TextUtils.isEmpty(launchModel.getTopBarBgColor())) {
              statusBarParams.mBackgroundColor = launchModel.getTopBarBgColor();
            }
            if (!TextUtils.isEmpty(launchModel.getStatusBarColorType())) {
              statusBarParams.mTextColor = launchModel.getStatusBarColorType();
            }
            statusBarManager.apply(JsonUtil.toJson(statusBarParams));
          }
        });
      }
    }
  }

  /**
   * Nothing happens without a model, its hyIds and a package list. A download is requested
   * for every entry whose mHyId is one of the model's hyIds and whose mLoadType is 3, unzipped into
   * the app files directory under that id; for example, hyId "abc" gives <filesDir>/abc.
   */
  private void preloadHybridPackages() {
    if (launchModel != null && launchModel.getHyIdSet() != null
        && HybridManager.getHybridConfigMap() != null) {
      for (HybridPackageInfo packageInfo :
          HybridManager.getHybridConfigMap().values()) {
        if (packageInfo != null && launchModel.getHyIdSet().contains(packageInfo.mHyId)) {
          if (packageInfo.mLoadType == 3) {
            String unZipPath = YodaInitModule.get().getConfig().getApplication().getFilesDir().getAbsolutePath() + File.separator +
                packageInfo.mHyId;
            HybridManager.getManager().downloadPackage(packageInfo.mHyId, packageInfo.mPackageUrl, false,
                packageInfo.mChecksum, unZipPath, null);
          }
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The page always receives a physical-back-button event carrying the current behaviour, even
    // when that behaviour is "none".
    String behavior = webView.getRunTimeState().getPhysicalBackBehavior();
    try {
      JSONObject eventData = new JSONObject();
      eventData.put("behavior", behavior);
      EventDispatcher.getInstance().dispatchEvent(webView, "physical-back-button", eventData.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Any behaviour other than "none" goes to a newly built page action manager. Only "close" also
    // runs the default back handling, which normally finishes the activity.
    if (!"none".equals(behavior)) {
      PageActionManager pageActionManager = webView.getManagerProvider().getPageActionManager();
      pageActionManager.performPageAction(behavior);
      if ("close".equals(behavior)) {
        super.onBackPressed();
      }
    }
  }

  @Override
  public void finish() {
    // Passing 0 for both animations right after finish suppresses the exit transition.
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override
  public final YodaBaseWebView getWebView() {
    return webView;
  }

  /**
   * Each getter wraps views from the inflated layout in a new controller, so state held inside one
   * instance is not shared with the next call.
   */
  @Override
  public TitleBarManager getTitleBarManager() {
    return new TitleBarController(findViewById(R.id.title_layout), webView);
  }

  @Override
  public StatusBarManager getStatusBarManager() {
    return new StatusBarController(this, findViewById(R.id.statusSpace));
  }

  @Override
  public ViewComponentManager getViewComponentManager() {
    return new ErrorView(findViewById(R.id.yoda_root));
  }

  @Override
  public PageActionManager getPageActionManager() {
    return new ActivityActionHandler(this, webView);
  }

  /**
   * Only "none" and "default" change swipe-back; empty or other values leave it as it is.
   * swipeBackLayout must already exist, so this works only after onCreate has created it.
   */
  public final void applySlideBackBehavior(String action) {
    if (TextUtils.isEmpty(action)) {
      return;
    }
    switch (action) {
      case "none":
        swipeBackLayout.setSwipeBackEnable(false);
        break;
      case "default":
        swipeBackLayout.setSwipeBackEnable(true);
        break;
      default:
        break;
    }
  }
}
