/*
 * Routes serialized ReportEvent protobufs to a VaderClient or to a local event store and reporter,
 * and tracks open pages to answer isIdle. init creates one background HandlerThread and posts
 * store and reporter construction to it. Later store and upload tasks are posted to the same
 * thread, so they run one at a time after that setup, except work posted to the front of the
 * queue. In direct mode log uses only the store path; otherwise events go to Vader, and also to
 * the store path when mirroring is on.
 */
package com.velbeno.gifshow.log.service;

import static android.app.Service.START_STICKY;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PersistableBundle;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.VaderContextProvider;
import com.kuaishou.android.vader.VaderClient;
import com.kuaishou.android.vader.stat.VaderStat;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogConfig;
import com.velbeno.gifshow.log.LogReporter;
import com.velbeno.gifshow.log.LogGlobals;
import com.velbeno.gifshow.log.policy.LogPolicy;
import com.velbeno.gifshow.log.storage.LogRecordStore;
import com.velbeno.gifshow.log.storage.LogStore;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.reflect.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.internal.commons.codec.binary.Base64;

public final class LogManagerImpl implements LogManager {

  /**
   * Holds pages reported as created or entered and not yet destroyed or left. Duplicates are
   * allowed and List.remove drops only the first match, so a key added twice needs two removals.
   */
  private final List<String> keyPages = new ArrayList<>();
  private final List<String> activePages = new ArrayList<>();
  private LogReporter reporter;
  /**
   * Static so the static persistEvent can reach it. It stays null until the posted initReporter
   * task runs.
   */
  private static LogStore eventStore;
  private Context appContext;
  private Handler handler;
  private VaderClient vader;

  /**
   * While true, isIdle returns false. Set by suspend or the beforePageCreate extra; cleared by
   * keyPage and enterPage.
   */
  private boolean suspended;
  private volatile LogPolicy logPolicy = LogPolicy.DEFAULT;
  private volatile LogPolicy savePolicy = LogPolicy.DEFAULT;
  private volatile boolean realtime = false;
  private String currentPage = null;
  private boolean directMode = false;
  private boolean mirrorEnabled = false;

  private LogManagerImpl() {}

  private static final class SingletonHolder {

    private static LogManager INSTANCE = new LogManagerImpl();
  }

  public static LogManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public final void init(Context context) {

    this.appContext = context.getApplicationContext();

    // Only the first init creates the thread, handler and reporter; later calls keep the existing ones.
    if (handler == null) {
      HandlerThread thread =
              new HandlerThread("log-manager", Process.THREAD_PRIORITY_BACKGROUND);
      thread.start();
      handler = new Handler(thread.getLooper());

      final LogConfig config = LogGlobals.logConfig;

      final Context app = context;

      realtime = config.isRealtimeUpload();
      // Construction runs on the background thread, so init returns before the store exists;
      // reportEvent copes by re-posting itself.
      handler.post(() -> initReporter(app, config));
    }
  }

  private void initReporter(Context context,
                            LogConfig config) {
    eventStore = new LogRecordStore(context.getApplicationContext(), config.getLogStoreConfig());
    reporter = new LogReporter(context.getApplicationContext(),
      eventStore, config.getReporterConfig(), config);
  }

  /**
   * Each extra is handled independently, so one intent may both log an event and change page
   * state. START_STICKY is returned in every case, including a null intent.
   */
  public final int handleIntent(Intent intent) {

    if (intent == null) {
      return START_STICKY;
    }
    log(intent.getByteArrayExtra("log"),
      intent.getBooleanExtra("realTime", false));

    String key = intent.getStringExtra("keyPage");
    if (!TextUtils.isEmpty(key)) {
      suspended = false;
      keyPages.add(key);
    }

    key = intent.getStringExtra("destroyCreate");
    if (!TextUtils.isEmpty(key)) {
      keyPages.remove(key);
    }

    // Checked with hasExtra so an absent key leaves suspended unchanged instead of resetting it to
    // false.
    if (intent.hasExtra("beforePageCreate")) {
      suspended = intent.getBooleanExtra("beforePageCreate", false);
    }

    key = intent.getStringExtra("startPage");
    if (!TextUtils.isEmpty(key)) {
      activePages.add(key);
    }

    key = intent.getStringExtra("stopPage");
    if (!TextUtils.isEmpty(key)) {
      activePages.remove(key);
    }

    return START_STICKY;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  public final void handleJob(JobParameters params, final JobCallback callback) {

    PersistableBundle bundle = params.getExtras();
    // PersistableBundle has no byte-array type, so the payload arrives as a Base64 string and is
    // decoded here.
    final byte[] data = new Base64().decode(bundle.getString("log"));
    final boolean realTime = bundle.getBoolean("realTime", false);
    log(data, realTime);

    if (callback != null) {
      callback.onCallback();
    }
  }

  public final void log(byte[] data, boolean realTime) {
    if (directMode) {
      dispatchLog(data, realTime);
    } else {
      sendEvent(data, realTime);
    }
  }

  /**
   * A real-time event has three outcomes. With config realtime on and an upload policy other than
   * NONE, it is uploaded ahead of queued work. With realtime off and a save policy other than
   * DROP, it is cached. Otherwise it is silently dropped. Non-real-time events are posted for
   * storage. The handler from init must exist first.
   */
  private void dispatchLog(final byte[] data, boolean realTime) {
    if (data == null) {
      return;
    }

    if (realTime) {
      if (realtime && logPolicy.getUploadPolicy() != LogPolicy.Upload.NONE) {
        handler.postAtFrontOfQueue(() -> reportEvent(data));
      } else if (!realtime && savePolicy.getSavePolicy() != LogPolicy.Save.DROP) {
        handler.post(() -> cacheEvent(data));
      }
    } else {
      handler.post(() -> persistEvent(data));
    }
  }

  private void reportEvent(final byte[] data) {
    if (reporter == null) {
      // Setup is still queued; run after it.
      handler.post(() -> reportEvent(data));
      return;
    }
    try {
      ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
      // The store's insert supplies the event's clientIncrementId. The stored row is then deleted,
      // so the event is uploaded but not kept locally.
      long id = event.clientIncrementId = eventStore.insert(event);
      eventStore.deleteEvent(id);
      ClientLog.BatchReportEvent request = new ClientLog.BatchReportEvent();
      request.event = new ClientLog.ReportEvent[] { event };
      reporter.upload(request);
    } catch (Exception ignore) {
    }
  }

  private void cacheEvent(final byte[] data) {
    try {
      ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
      long eventId = eventStore.insert(event);
      // Every cached event is stored. Only under the DEFAULT save policy is it also queued in the
      // reporter's pendingEvents with its store id.
      if (savePolicy.getSavePolicy() == LogPolicy.Save.DEFAULT) {
        event.clientIncrementId = eventId;
        reporter.pendingEvents.add(event);
      }
    } catch (Exception ignore) {
    }
  }

  private static void persistEvent(final byte[] data) {
    try {
      ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
      eventStore.insert(event);
    } catch (Exception ignore) {
    }
  }

  public final void enterPage(String key) {
    suspended = false;
    currentPage = key;
    keyPages.add(key);
  }

  public final void leavePage(String key) {
    if (!TextUtils.isEmpty(key)) {
      currentPage = null;
      keyPages.remove(key);
    }
  }

  /**
   * Idle means not suspended and either no key pages, or only the current page. With keyPages [A]
   * and currentPage A the result is true; with [A, B] it is false.
   */
  public final boolean isIdle() {

    return !suspended && (keyPages.isEmpty()
      || (keyPages.size() == 1 && keyPages.contains(currentPage)));
  }

  public final void suspend() {
    suspended = true;
  }

  public final void addStat(String stat) {
    getVader().updateConfig(stat);
  }

  public final void setDirectMode(boolean val) {
    directMode = val;
  }

  public final void setMirror(boolean val) {
    mirrorEnabled = val;
  }

  public final String getStat() {
    try {
      VaderClient client = getVader();
      // Blocks the caller for up to one second waiting on Vader's stat computation. A timeout or
      // interrupt gives stat_not_ready; a failure inside the computation is reported before
      // returning stat_computation_error.
      return ((VaderStat) client.submit(new VaderClient.StatCallable(client))
        .get(1L, TimeUnit.SECONDS)).toString();
    } catch (TimeoutException | InterruptedException ignore) {
      return "stat_not_ready";
    } catch (ExecutionException e) {
      reportException(e);
      return "stat_computation_error";
    }
  }

  public final void uploadBatch(final int batchSize) {
    // Vader is flushed even when the upload policy is NONE; only the store upload is skipped then.
    getVader().flush();
    if (logPolicy.getUploadPolicy() != LogPolicy.Upload.NONE) {
      handler.post(() -> reportBatch(batchSize));
    }
  }

  private void reportBatch(int batchSize) {
    try {
      ClientLog.ReportEvent[] list
        = eventStore.queryLatestEvents(batchSize);
      ClientLog.BatchReportEvent request = new ClientLog.BatchReportEvent();
      request.event = list;
      reporter.upload(request);
    } catch (Exception ignore) {
    }
  }

  private void sendEvent(final byte[] data, boolean realTime) {
    if (data == null) {
      return;
    }
    try {
      ClientLog.ReportEvent event = MessageNano.mergeFrom(new ClientLog.ReportEvent(), data);
      // A real-time event goes on the HIGH_FREQ channel and others on NORMAL. Bytes that fail to
      // parse are skipped for Vader but still reach the mirror below.
      getVader().log(event, realTime ? Channel.HIGH_FREQ : Channel.NORMAL,
        packageNameOf(event));
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }

    if (mirrorEnabled) {
      dispatchLog(data, realTime);
    }
  }

  private String packageNameOf(ClientLog.ReportEvent message) {
    if (message.eventPackage != null) {
      return fieldNameOf(message.eventPackage);
    } else if (message.statPackage != null) {
      return fieldNameOf(message.statPackage);
    }
    return "unknown";
  }

  private static String fieldNameOf(@NonNull MessageNano message) {

    // Returns the name of the first public field, in getFields order, that holds a MessageNano.
    // instanceof is false for null, so unset fields are passed over; an empty string means none
    // matched.
    Field[] fields = message.getClass().getFields();
    if (fields == null) {
      return "";
    }
    for (Field field : fields) {
      field.setAccessible(true);
      try {
        Object obj = field.get(message);
        if (obj instanceof MessageNano) {
          return field.getName();
        }
      } catch (IllegalAccessException ignore) {
      }
    }
    return "";
  }

  /**
   * Synchronized so concurrent callers share one lazily built client. Before init it falls back to
   * VaderContextProvider's context. The process and null-context checks only report through
   * reportException and never stop construction.
   */
  private synchronized VaderClient getVader() {
    Context ctx = appContext == null ? VaderContextProvider.appContext : appContext;
    if (!SystemUtil.isInMainProcess(ctx)) {
      reportException(new IllegalStateException("Vader shoun't be created from non-main process"));
    }
    if (VaderContextProvider.appContext == null) {
      reportException(new IllegalArgumentException("vaderContextProvider.appContext is null"));
      if (appContext == null) {
        reportException(new IllegalArgumentException("mContext is null"));
      }
    }
    if (vader == null) {
      vader = new VaderClient(ctx, LogGlobals.logConfig.getVaderConfig(), "");
    }
    return vader;
  }

  private static void reportException(Exception e) {
    ReflectionUtils.callStaticMethod("com.velbeno.bugly.Bugly", "postCatchedException", new Object[]{e});
  }
}
