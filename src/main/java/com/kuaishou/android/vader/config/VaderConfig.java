package com.kuaishou.android.vader.config;

import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.uploader.Uploader;

/**
 * Settings of a Vader client: where its records are kept, how many each channel holds before it
 * uploads, who sends them and who hears of the errors met on Vader's thread.
 */
public interface VaderConfig {

  VaderExecutor getExecutor();

  VaderExecutor getExceptionHandler();

  String getDatabaseName();

  int getRealTimeCapacity();

  int getHighFreqCapacity();

  int getNormalCapacity();

  Uploader getUploader();
}
