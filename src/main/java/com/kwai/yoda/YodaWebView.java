/*
 * Extends the base web view into a page container with a thin horizontal loading bar. Every
 * constructor runs init, which registers the JavaScript bridge and its named handlers, applies the
 * web settings, installs the chrome and view clients, and adds the progress bar as a child view.
 * The bar is kept at the visible top by moving it on each scroll, and setProgressVisibility fades
 * it in or out. Manager lookups are forwarded to the inherited mManagerProvider, so they return
 * null until a provider has been set.
 */
package com.kwai.yoda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kwai.yoda.bridge.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaWebChromeClient;
import com.kwai.yoda.bridge.YodaWebViewClient;
import com.kwai.yoda.function.ToastFunction;
import com.kwai.yoda.jsbridge.AddEventHandler;
import com.kwai.yoda.jsbridge.AppInstalledHandler;
import com.kwai.yoda.jsbridge.BackOrCloseHandler;
import com.kwai.yoda.jsbridge.CloseHandler;
import com.kwai.yoda.jsbridge.ConfigStatusHandler;
import com.kwai.yoda.jsbridge.DeviceInfoHandler;
import com.kwai.yoda.jsbridge.FireEventHandler;
import com.kwai.yoda.jsbridge.GetConfigHandler;
import com.kwai.yoda.jsbridge.NetworkTypeHandler;
import com.kwai.yoda.jsbridge.OpenSchemeHandler;
import com.kwai.yoda.jsbridge.OpenUrlHandler;
import com.kwai.yoda.jsbridge.PageActionHandler;
import com.kwai.yoda.jsbridge.PhysicalBackHandler;
import com.kwai.yoda.jsbridge.RemoveEventHandler;
import com.kwai.yoda.jsbridge.StatusBarHandler;
import com.kwai.yoda.jsbridge.TitleBarColorHandler;
import com.kwai.yoda.jsbridge.TitleBarStyleHandler;
import com.kwai.yoda.jsbridge.TitleBarTextHandler;
import com.kwai.yoda.jsbridge.TitleBarVisibilityHandler;
import com.kwai.yoda.jsbridge.WebViewStartupDataHandler;
import com.kwai.yoda.manager.ManagerProvider;
import com.kwai.yoda.manager.PageActionManager;
import com.kwai.yoda.manager.StatusBarManager;
import com.kwai.yoda.manager.TitleBarManager;
import com.kwai.yoda.manager.ViewComponentManager;
import com.kwai.yoda.util.NetworkUtil;
import com.kwai.yoda.util.WindowUtil;

/**
 * Yoda自定义WebView，带进度条
 *
 */
@Keep
public class YodaWebView extends YodaBaseWebView implements ManagerProvider {
  private static final String TAG = "YodaWebView";

  private Context mContext;
  private ProgressBar mLoadingProgressBar;
  private YodaWebChromeClient mYodaWebChromeClient;
  private YodaWebViewClient mYodaWebViewClient;

  public YodaWebView(Context context) {
    super(context);
    init(context);
  }

  public YodaWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public YodaWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * mContext must be set first, because initSystem hands it to several handlers and setWebSettings
   * reads network type, density and status bar height from it.
   */
  private void init(Context context) {
    mContext = context;
    initJavascriptInterface();
    initWebSettings();
    // The client factories can be overridden; a null result skips installing that client here.
    mYodaWebChromeClient = getWebChromeClient();
    if (mYodaWebChromeClient != null) {
      super.setWebChromeClient(mYodaWebChromeClient);
    }

    mYodaWebViewClient = getWebViewClient();
    if (mYodaWebViewClient != null) {
      super.setWebViewClient(mYodaWebViewClient);
    }

    // 设置webview是否可以调试debug
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Remote debugging follows the host app's FLAG_DEBUGGABLE bit.
      // setWebContentsDebuggingEnabled is static, so the setting applies to every WebView in the
      // process, not just this one.
      ApplicationInfo appInfo = context.getApplicationInfo();
      setWebContentsDebuggingEnabled(appInfo != null
          && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    initLoadingProgressbar();
  }

  private void initLoadingProgressbar() {
    mLoadingProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
    mLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_webview));
    // Progress is measured on a 0 to 100 scale, which is what setProgress values are read against.
    mLoadingProgressBar.setMax(100);
    // The bar is 3 dp tall, rounded to the nearest pixel: at density 2.75, 2.75 * 3 = 8.25, plus
    // 0.5 gives 8.75, which truncates to 8 px.
    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        (int) (getContext().getResources().getDisplayMetrics().density * 3.0f + 0.5f));
    addView(mLoadingProgressBar, lp);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // The cast works because WebView extends AbsoluteLayout, so the bar added in
    // initLoadingProgressbar carries AbsoluteLayout params. Setting x and y to the scroll offset
    // keeps the bar at the visible top instead of letting it scroll away with the content.
    AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mLoadingProgressBar.getLayoutParams();
    lp.x = l;
    lp.y = t;
    mLoadingProgressBar.setLayoutParams(lp);
    super.onScrollChanged(l, t, oldl, oldt);
  }

  public void setProgress(int progress) {
    mLoadingProgressBar.setProgress(progress);
  }

  @Override
  public void setProgressVisibility(final int visibility) {
    View v = mLoadingProgressBar;
    long shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

    // Returning early when the visibility is already the requested one avoids restarting a fade
    // that is already showing.
    if (v == null || v.getVisibility() == visibility) {
      return;
    }

    // Any running animation is cleared first so two fades never overlap. The fade is skipped when
    // the system short animation time is zero or less, and it lasts exactly that many milliseconds
    // otherwise.
    v.clearAnimation();
    if (shortAnimTime > 0) {
      try {
        int resId = visibility == View.VISIBLE ? R.anim.fade_in : R.anim.fade_out;
        Animation anim = AnimationUtils.loadAnimation(v.getContext().getApplicationContext(), resId);
        anim.setAnimationListener(null);
        anim.setDuration(shortAnimTime);
        v.startAnimation(anim);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // setVisibility runs even when loading the animation failed, so the final visibility is
    // reached with or without a fade.
    try {
      v.setVisibility(visibility);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initWebSettings() {
    WebSettings settings = getSettings();
    setWebSettings(settings);
  }

  @SuppressLint("AddJavascriptInterface")
  private void initJavascriptInterface() {
    // The inherited bridge object is exposed to page scripts as __yodaBridge__, and the
    // searchBoxJavaBridge_ interface is removed from this view.
    addJavascriptInterface(mJavascriptBridge, "__yodaBridge__");
    removeJavascriptInterface("searchBoxJavaBridge_");
    // 添加原生js接口
    initSystem();
  }

  /**
   * Each handler is registered under a namespace and function name that page scripts call through
   * the bridge. Look handlers up by the registered pair, not by class name; for example,
   * ui/setTitle goes to TitleBarColorHandler and ui/setTopBarButton to TitleBarStyleHandler.
   */
  private void initSystem() {
    // system
    addSystemFunction("system", "getDeviceInfo", new DeviceInfoHandler(mContext));
    addSystemFunction("system", "getAppInfo", new GetConfigHandler());
    addSystemFunction("system", "getNetworkType", new NetworkTypeHandler(mContext));
    addSystemFunction("system", "getLocation", new ConfigStatusHandler());
    // event
    addSystemFunction("event", "addEventListener", new AddEventHandler(this));
    addSystemFunction("event", "removeEventListener", new RemoveEventHandler(this));
    addSystemFunction("event", "dispatchEvent", new FireEventHandler(this));
    // webview
    addSystemFunction("webview", "open", new OpenUrlHandler(this));
    addSystemFunction("webview", "close", new CloseHandler(this));
    addSystemFunction("webview", "getLaunchParams", new WebViewStartupDataHandler(this));
    addSystemFunction("webview", "backOrClose", new BackOrCloseHandler(this));

    // tool
    addSystemFunction("tool", "checkAppInstalled", new AppInstalledHandler(this));
    addSystemFunction("tool", "launchApp", new OpenSchemeHandler(this));

    addSystemFunction("ui", "setTitle", new TitleBarColorHandler(this));
    addSystemFunction("ui", "setTopBarStyle", new TitleBarVisibilityHandler(this));
    addSystemFunction("ui", "setStatusBarStyle", new StatusBarHandler(this));
    addSystemFunction("ui", "setSlideBackBehavior", new PageActionHandler(this));
    addSystemFunction("ui", "setPhysicalBackButtonBehavior", new PhysicalBackHandler(this));
    addSystemFunction("ui", "removeTopBarButton", new TitleBarTextHandler(this));
    addSystemFunction("ui", "setTopBarButton", new TitleBarStyleHandler(this));
    addFunction("ui", "showToast", new ToastFunction(this));
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void setWebSettings(WebSettings settings) {
    // Null settings are ignored. Enabling JavaScript is wrapped in its own try, so a failure there
    // does not stop the remaining settings from being applied.
    if (settings == null) {
      return;
    }
    try {
      settings.setJavaScriptEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    settings.setAllowContentAccess(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheEnabled(true);

    settings.setSavePassword(false);
    settings.setSaveFormData(false);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // 设置缓存模式
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setBuiltInZoomControls(false);
    settings.setUseWideViewPort(true);
    // 调整为文字内容适应webview宽度
    settings.setLoadWithOverviewMode(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setLoadsImagesAutomatically(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(false);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      //allow play media without user gesture
      settings.setMediaPlaybackRequiresUserGesture(false);
    }
    String netType = NetworkUtil.getNetworkType(mContext);
    // 获取状态栏高度
    int statusBarHeight = (int) (WindowUtil.getStatusBarHeight(mContext)
         / mContext.getResources().getDisplayMetrics().density);
    // Each call appends Yoda/1.0, the network type and the status bar height in dp to the current
    // user agent, so calling it again appends them again. Example: a 72 px status bar at density
    // 3.0 gives 72 / 3.0 = 24, so the agent ends with StatusHT/24.
    settings.setUserAgentString(settings.getUserAgentString()
        + " Yoda/1.0"
        + " NetType/" + netType
        + " StatusHT/" + statusBarHeight);
  }

  @Override
  public YodaWebChromeClient getWebChromeClient() {
    // A new client bound to this view is built on every call; init keeps the instances it
    // installed in mYodaWebChromeClient and mYodaWebViewClient.
    return new YodaWebChromeClient(this);
  }

  @Override
  public YodaWebViewClient getWebViewClient() {
    return new YodaWebViewClient(this);
  }

  @Override
  @Nullable
  public TitleBarManager getTitleBarManager() {
    // All four manager getters forward to the provider set on the base view and return null while
    // none is set.
    if (mManagerProvider != null) {
      return mManagerProvider.getTitleBarManager();
    }
    return null;
  }

  @Nullable
  @Override
  public StatusBarManager getStatusBarManager() {
    if (mManagerProvider != null) {
      return mManagerProvider.getStatusBarManager();
    }
    return null;
  }

  @Override
  @Nullable
  public ViewComponentManager getViewComponentManager() {
    if (mManagerProvider != null) {
      return mManagerProvider.getViewComponentManager();
    }
    return null;
  }

  @Override
  @Nullable
  public PageActionManager getPageActionManager() {
    if (mManagerProvider != null) {
      return mManagerProvider.getPageActionManager();
    }
    return null;
  }

  @Override
  public void loadUrl(String url) {
    super.loadUrl(url);
  }
}
