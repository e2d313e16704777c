/*
 * Runs two upload pipelines over the log store. saveBatch, fed one record at a time through save,
 * runs on dbScheduler: SaveBatchCallable marks the records, UploadResultConsumer uploads them with
 * the caller's flag, RecordDeleteConsumer deletes them, and UploadErrorConsumer handles final
 * failure. The periodic pipeline is driven by reportTimer on ioScheduler: ReportTimerConsumer
 * queries records into uploadBatch, then UploadCallable, ReportConsumer and UploadSuccessConsumer
 * take the same steps. The uploading flag lets only one periodic upload run at a time, and
 * UploadFinallyAction clears it. Both pipelines retry through RetryUtils.
 */
package com.kwai.kanas.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.storage.LogRecordStore;
import com.kwai.kanas.upload.LogUploader;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.interfaces.KanasLogger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 日志上传调度工具类, 负责日志上传过程中的队列相关处理, 同时对上传结果做出响应.
 */
public final class LogUploadScheduler {
  /**
   * The delay before the first timer tick after startReporting: 10 seconds, that is 10000 ms.
   */
  private static final long INITIAL_DELAY_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);
  private static final long RECORD_RETENTION_MS = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS);

  Context context;
  KanasConfig config;
  LogUploader uploader;
  LogRecordStore store;
  // 避免同时进行多次上传
  volatile boolean uploading;
  /**
   * The largest recordId seen in batches uploaded by the periodic pipeline; written by
   * UploadSuccessConsumer.
   */
  long maxRecordId;
  /**
   * The maximum number of records per periodic query, and also the size a follow-up upload must
   * reach to go out before the next tick.
   */
  int batchSize = 500;
  Scheduler ioScheduler;
  long reportIntervalMs;

  private final KanasLogger logger;
  /**
   * Three retries means at most four attempts per pipeline run.
   */
  private int maxRetries = 3;
  private SharedPreferences preferences;
  private Scheduler dbScheduler;

  Disposable reportTimer;

  /**
   * @param context  用于读取SharedPreference
   * @param config  Kanas 配置-日志
   * @param logRecordStore  具体的数据库操作存储 Dao
   * @param uploader  日志上传
   */
  public LogUploadScheduler(
          Context context,
          KanasConfig config,
          LogRecordStore logRecordStore,
          LogUploader uploader) {
    this.context = context;
    store = logRecordStore;
    this.uploader = uploader;
    this.config = config;
    this.logger = this.config.logger();
    this.preferences = context.getSharedPreferences("KanasSharedPreference", Context.MODE_PRIVATE);
    // 使用单线程执行器, 保证同一调度器上的任务按顺序执行
    ioScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    // Each executor has one thread. Timer ticks, uploadBatch and DeferredUploadTask therefore run
    // one after another on ioScheduler, and save pipelines run one after another on dbScheduler.
    dbScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
  }

  /**
   * 启动定时器, 后续触发日志上传
   *
   * @param reportIntervalMs 日志上传间隔
   */
  final void startReporting(long reportIntervalMs) {
    this.reportIntervalMs = reportIntervalMs;
    // The first tick comes after 10 s and then one comes every reportIntervalMs ms; timer errors
    // go to logError. This only overwrites reportTimer, so a caller must dispose any previous
    // timer first, as ReportIntervalUpdater does.
    reportTimer = Observable.interval(INITIAL_DELAY_MS, reportIntervalMs,
            TimeUnit.MILLISECONDS, ioScheduler)
            .subscribe(new ReportTimerConsumer(this), this::logError);
  }

  /**
   * 保存一条日志并上传
   *
   * @param record 日志记录
   * @param flag   上传标志
   */
  final void save(StickerResultOuterClass.LogRecord record, int flag) {
    saveBatch(new StickerResultOuterClass.LogRecord[]{record}, flag);
  }

  /**
   * 保存一批日志并上传, 会顺序执行数据库状态更新, 日志上传网络请求, 上传完成后删除数据库记录
   *
   * @param logs 日志列表
   * @param flag 日志上传标志
   */
  @SuppressLint("CheckResult")
  private void saveBatch(StickerResultOuterClass.LogRecord[] logs, int flag) {
    // 顺序执行存储->上传->删除, 出错时通过 rxjava 重试机制整体重试
    long id = nextRequestId();
    // Each retry resubscribes from fromCallable, so the status is set to 1 again and the upload is
    // repeated with the same request id. Records are deleted only after an upload succeeds; after
    // the last failure they go through markUploaded.
    Observable
            .fromCallable(new SaveBatchCallable(this, logs, id))
            // 在数据库线程执行
            .subscribeOn(dbScheduler)
            .doOnNext(new UploadResultConsumer(this, flag))
            .retryWhen(RetryUtils.retryWithBackoff(maxRetries, 2, 2, TimeUnit.SECONDS))
            .subscribe(new RecordDeleteConsumer(this),
                    new UploadErrorConsumer(this, logs));
  }

  /**
   * 在 io 线程执行日志上传, 同一时间只进行一次上传
   *
   * @param logs  日志列表
   * @param discardable  为 true 时不足一批也上传
   */
  @SuppressLint("CheckResult")
  void uploadBatch(StickerResultOuterClass.LogRecord[] logs, boolean discardable) {
    // Example with batchSize 500: a timer tick (discardable true) uploads 37 records, while a
    // follow-up (false) with 37 records waits for the next tick. An empty array, or an upload
    // already in progress, always returns without doing anything. The single-record save path
    // never checks this flag.
    if ((logs.length != 0) && ((logs.length >= batchSize) || discardable) && !uploading) {
      // Set before the pipeline starts and cleared by UploadFinallyAction on success, failure or
      // disposal.
      uploading = true;
      long id = nextRequestId();
      Observable
              .fromCallable(new UploadCallable(this, logs, id))
              .subscribeOn(ioScheduler)
              .doOnNext(new ReportConsumer(this))
              .retryWhen(RetryUtils.retryWithBackoff(maxRetries, 2, 2, TimeUnit.SECONDS))
              .doFinally(new UploadFinallyAction(this))
              .subscribe(new UploadSuccessConsumer(this, logs),
                      new UploadErrorHandler(this, logs));
    }
  }

  /**
   * Passes each record's id to store.restoreRecord; both error consumers call this once retries
   * are exhausted.
   */
  void markUploaded(StickerResultOuterClass.LogRecord[] records) {
    for (StickerResultOuterClass.LogRecord record : records) {
      long recordId = record.recordId;
      store.restoreRecord(recordId);
    }
  }

  /**
   * 自增的请求序号, 保存在 SharedPreferences 中
   */
  private synchronized long nextRequestId() {
    // Counting starts at 0: the first call returns 0 and stores 1. The method is synchronized
    // because save runs on the handler thread while uploadBatch runs on the io thread.
    long crid = preferences.getLong("KanasCrid", 0);
    preferences.edit().putLong("KanasCrid", crid + 1).apply();
    return crid;
  }

  void logError(Throwable throwable) {
    logger.logErrors(throwable);
  }

  /**
   * Pairs the request built from a batch with its request id, so that the upload step and the
   * delete step both receive the two together.
   */
  static final class PendingBatch {
    final StickerResultOuterClass.UploadRequest request;
    final long requestId;

    PendingBatch(StickerResultOuterClass.UploadRequest request, long requestId) {
      this.request = request;
      this.requestId = requestId;
    }
  }
}
