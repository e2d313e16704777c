/*
 * Runs scheduled jobs that carry a log payload by handing each job's extras to the shared log
 * manager, which logs them and calls back to finish the job without rescheduling.
 */
package com.velbeno.gifshow.log.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.annotation.RequiresApi;

@RequiresApi(22)
public class LogJobService extends JobService {

  public static int sequence = 0;

  public static int nextSequence() {
    // Wraps to 0 once sequence reaches Integer.MAX_VALUE and otherwise pre-increments, so 5 yields
    // 6.
    return (sequence >= Integer.MAX_VALUE) ? (sequence = 0) : (++sequence);
  }

  private LogManager logManager = LogManagerImpl.getInstance();

  @Override
  public void onCreate() {
    super.onCreate();
    logManager.init(getApplicationContext());
  }

  @Override
  public boolean onStartJob(final JobParameters params) {
    logManager.handleJob(params, () -> finishJob(params));
    // The job stays active until jobFinished is called, but handleJob invokes the callback before
    // returning, so here it is already finished.
    return true;
  }

  private void finishJob(JobParameters params) {
    jobFinished(params, false);
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
