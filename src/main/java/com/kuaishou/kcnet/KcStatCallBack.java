/*
 * Receives the timing bean for a call when that request finishes.
 */
package com.kuaishou.kcnet;

import okhttp3.d;

public interface KcStatCallBack {
  void onRequestFinished(d call, StatisticsTimeBean bean);
}
