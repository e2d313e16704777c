/*
 * Receives the timing bean for a call when that request finishes.
 */
package com.kuaishou.kcnet;

import okhttp3.Call;

public interface KcStatCallBack {
  void onRequestFinished(Call call, StatisticsTimeBean bean);
}
