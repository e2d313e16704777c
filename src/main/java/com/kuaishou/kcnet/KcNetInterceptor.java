/*
 * OkHttp interceptor that hands each request to CronetBridge.execute, unless an optional filter
 * claims the URL, in which case the request continues down the OkHttp chain. The timeout given to
 * the bridge is the larger of the configured value and the chain's combined connect, read and
 * write timeouts.
 */
package com.kuaishou.kcnet;

import android.text.TextUtils;

import com.kuaishou.kcnet.cronet.CronetBridge;
import com.kuaishou.kcnet.cronet.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class KcNetInterceptor implements Interceptor {

  /**
   * Only ever grows: intercept raises it to the chain's total timeout and never lowers it, so a
   * raised value carries over to later requests.
   */
  private long mOvertime;
  private KcStatCallBack statCallBack;
  private KcFilter filter;

  /**
   *
   * @param overtime 用户设置的超时时间
   * @param callBack 回调监听
   */
  public KcNetInterceptor(long overtime, KcStatCallBack callBack) {
    mOvertime = overtime;
    statCallBack = callBack;
  }

  /**
   *
   * @param overtime 用户设置的超时时间
   * @param callBack 回调监听
   * @param filter 自定义的过滤器
   */
  public KcNetInterceptor(long overtime, KcStatCallBack callBack, KcFilter filter) {
    mOvertime = overtime;
    statCallBack = callBack;
    this.filter = filter;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    String url = request.url().toString();
    DebugLog.log("Input Url: " + url);
    // If the filter throws, the exception is logged and treated as false, so the request goes to
    // Cronet.
    if (!TextUtils.isEmpty(url) && filter != null) {
      boolean isUseOkHttp = false;
      try {
        isUseOkHttp = filter.doFilter(url);
        if (isUseOkHttp) {
          DebugLog.log("Filter is true ");
        }
      } catch (Throwable e) {
        DebugLog.log("Filter got exception " + e.getMessage());
      }
      if (isUseOkHttp) {
        return chain.proceed(request);
      }
    }
    // For example, 10000 + 10000 + 10000 = 30000 ms raises an overtime of 20000 to 30000, while an
    // overtime of 40000 stays.
    int okhttpTime = chain.connectTimeoutMillis() + chain.readTimeoutMillis() + chain.writeTimeoutMillis();
    long overtime;
    synchronized (this) {
      if (mOvertime < okhttpTime) {
        mOvertime = okhttpTime;
      }
      overtime = mOvertime;
    }

    return CronetBridge.execute(chain, request, url, overtime, statCallBack);
  }
}
