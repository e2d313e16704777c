/*
 * Declares the logging back end shared by the bound service and the job service: setup, intake
 * from intents, jobs and raw bytes, page tracking, and upload and stat controls.
 */
package com.velbeno.gifshow.log.service;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;

public interface LogManager {

  /** init inside main thread */
  void init(Context context);

  int handleIntent(Intent intent);

  void handleJob(JobParameters params, JobCallback callback);

  void log(byte[] data, boolean realTime);

  void enterPage(String activity);

  void leavePage(String activity);

  boolean isIdle();

  void suspend();

  void uploadBatch(int batchSize);

  void addStat(String maxAccumulated);

  void setDirectMode(boolean val);

  void setMirror(boolean val);

  String getStat();

  interface JobCallback {

    void onCallback();
  }
}
