package com.velbeno.gifshow.log;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.config.VaderConfig;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.android.vader.uploader.UploadParams;
import com.kuaishou.android.vader.uploader.Uploader;
import com.kuaishou.client.log.packages.nano.ClientLog;

import java.util.List;

/**
 * Settings of the app's log service: the local store's database, the upload route of the
 * reporter, whether realtime logs are uploaded at once, and the Vader client's settings.
 */
public class LogConfig {
  private static final String TAG = "LogConfig";

  private final String logStoreConfig;
  private final String reporterConfig;
  private final boolean realtimeUpload;
  private final VaderConfig vaderConfig;

  public LogConfig(String logStoreConfig, String reporterConfig, boolean realtimeUpload) {
    this.logStoreConfig = logStoreConfig;
    this.reporterConfig = reporterConfig;
    this.realtimeUpload = realtimeUpload;
    this.vaderConfig = new AppVaderConfig();
  }

  /** The database name of the local log store. */
  public String getLogStoreConfig() {
    return logStoreConfig;
  }

  /** The route, under the API host, the reporter uploads to. */
  public String getReporterConfig() {
    return reporterConfig;
  }

  public boolean isRealtimeUpload() {
    return realtimeUpload;
  }

  public VaderConfig getVaderConfig() {
    return vaderConfig;
  }

  /** Vader keeps its records in its own database and sends them through the same route. */
  private final class AppVaderConfig implements VaderConfig, VaderExecutor, Uploader {
    @Override
    public VaderExecutor getExecutor() {
      return this;
    }

    @Override
    public VaderExecutor getExceptionHandler() {
      return this;
    }

    @Override
    public void handleException(Exception e) {
      Log.w(TAG, "vader", e);
    }

    @Override
    public String getDatabaseName() {
      return logStoreConfig + "_vader";
    }

    @Override
    public int getRealTimeCapacity() {
      return 1;
    }

    @Override
    public int getHighFreqCapacity() {
      return 50;
    }

    @Override
    public int getNormalCapacity() {
      return 200;
    }

    @Override
    public Uploader getUploader() {
      return this;
    }

    @Override
    public LogResponse upload(List<LogRecord> records, UploadParams params) {
      ClientLog.BatchReportEvent batch = new ClientLog.BatchReportEvent();
      batch.event = new ClientLog.ReportEvent[records.size()];
      try {
        for (int i = 0; i < records.size(); i++) {
          batch.event[i] =
              MessageNano.mergeFrom(new ClientLog.ReportEvent(), records.get(i).payload());
          batch.event[i].clientIncrementId = records.get(i).seqId();
          batch.event[i].clientTimestamp = records.get(i).clientTimestamp();
        }
        return LogReporter.post(reporterConfig, batch) ? new LogResponse() : null;
      } catch (Exception e) {
        handleException(e);
        return null;
      }
    }
  }
}
