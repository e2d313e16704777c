/*
 * Receives serialized log records over a binder interface, stores them in a local database on a
 * single "kanas-log" handler thread, and passes records sent with flag 1 or 3 to
 * LogUploadScheduler for immediate upload. onCreate queues ServiceInitializer at the front of the
 * handler queue. Until it runs, reporter and uploadScheduler are null and uploading is false, so
 * addLog orders its work around that moment. Here the uploading field only means that
 * initialization has finished.
 */
package com.kwai.kanas.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.Kanas;
import com.kwai.kanas.db.greendao.LogRecordDao;
import com.kwai.kanas.storage.LogDatabase;
import com.kwai.kanas.upload.LogReporter;
import com.kwai.kanas.interfaces.KanasLogger;

/**
 * 在后台线程按队列顺序处理日志的入库与上报
 */
public class KanasService extends Service implements LogReporter.Callback {

  /**
   * Created lazily by getDatabase; volatile because it is read on the handler thread and, for flag
   * 2 logs, on the binder thread.
   */
  private volatile LogDatabase database;

  private Handler handler;

  private KanasLogger logger;

  LogReporter reporter;

  LogUploadScheduler uploadScheduler;

  /**
   * Set to true by ServiceInitializer as its last step, after reporter and uploadScheduler have
   * been assigned.
   */
  volatile boolean uploading;

  private IKanasService.Stub listener = new IKanasService.Stub() {
    @Override
    public final void addLog(byte[] log, int flag) {
      switch (flag) {
        case 2:
          // Flag 2 is handled synchronously on the calling binder thread, so the caller blocks
          // until the record is stored. Before initialization the log is parsed only so it can
          // appear in the error message, and is then dropped.
          if (uploading) {
            handleLog(log, flag);
          } else {
            logger.logErrors(new RuntimeException(
                    "Add type blocking log before database is ready."
                            + "This is usually cause by a fatal crash. "
                            + "No time to wait for database ready,ignore this log : "
                            + parseLog(log)));
          }
          break;
        case 0:
          handler.post(() -> handleLog(log, flag));
          break;
        // Jumping the queue is done only after initialization. Posting at the front earlier could
        // run ahead of ServiceInitializer, and handleLog would then call save on a null
        // uploadScheduler; posted normally, the log stays behind the initializer.
        case 1:
        case 3:
          // 初始化完成后插入队首执行
          if (uploading) {
            handler.postAtFrontOfQueue(() -> handleLog(log, flag));
          } else {
            handler.post(() -> handleLog(log, flag));
          }
          break;
      }
    }

    @Override
    public final void resetPendingFlags() {
      // 插入队首执行, 将状态为 1 的记录重置为 0
      handler.postAtFrontOfQueue(() -> {
        // Resets every record with status 1 back to 0, and does nothing when the database is not
        // open.
        LogDatabase db = getDatabase();
        if (db.isOpen()) {
          String sql = "UPDATE LOG_RECORD SET "
                  + LogRecordDao.Properties.Status.columnName + " = \"0\" WHERE "
                  + LogRecordDao.Properties.Status.columnName + " = \"1\"";
          db.execSql(sql);
        }
      });
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    return listener;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    HandlerThread thread = new HandlerThread("kanas-log");
    thread.start();
    handler = new Handler(thread.getLooper());
    // 初始化任务放在队首, 先于已排队的日志执行
    handler.postAtFrontOfQueue(new ServiceInitializer(this));
    logger = Kanas.get().getConfig().logger();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service after it is killed.
    return Service.START_STICKY;
  }

  /**
   * Unparsable bytes are dropped. The id returned by the insert replaces recordId, and only a
   * successful insert (an id other than -1) of a flag 1 or 3 record is passed on to
   * uploadScheduler.
   */
  void handleLog(byte[] bytes, int flag) {
    StickerResultOuterClass.LogRecord record = parseLog(bytes);
    if (record == null) {
      return;
    }
    record.recordId = saveRecord(record, flag);
    if ((record.recordId != -1) && (flag == 3
            || flag == 1)) {
      // 入库成功后再交给上传调度
      uploadScheduler.save(record, flag);
    }
  }

  private StickerResultOuterClass.LogRecord parseLog(byte[] bytes) {
    StickerResultOuterClass.LogRecord record = null;
    try {
      record = MessageNano.mergeFrom(new StickerResultOuterClass.LogRecord(), bytes);
    } catch (InvalidProtocolBufferNanoException e) {
      logger.logErrors(e);
    }
    return record;
  }

  private long saveRecord(StickerResultOuterClass.LogRecord record, int flag) {
    // Overwrites any timestamp the sender set with the service's current time.
    record.timestamp = System.currentTimeMillis();
    // Flags 1 and 3 are stored with pending status 1 and all other flags with 0; for example, flag
    // 0 gives 0.
    int pending = flag == 3
            || flag == 1 ? 1 : 0;
    long recordId = getDatabase().insertRecord(record, pending);
    if (recordId == -1) {
      logger.logErrors(new Exception("Unsuccessful insertion: " + record));
    }
    return recordId;
  }

  LogDatabase getDatabase() {
    if (database == null) {
      database = new LogDatabase(this, "kanas-log-db");
    }
    return database;
  }

  /**
   * Posted to the end of the queue, so it runs after ServiceInitializer has set uploadScheduler.
   */
  @Override
  public final void updateReportInterval(long interval) {
    // 更新日志开始提交的时间间隔
    handler.post(new ReportIntervalUpdater(this, interval));
  }
}
