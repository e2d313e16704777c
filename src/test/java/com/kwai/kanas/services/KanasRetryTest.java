/*
 * Drives LogUploadScheduler directly against a real LogDatabase, with a sender lambda that records
 * each request's record count and can throw IOException. The first test swaps RxJava's computation
 * scheduler for a TestScheduler so retry delays pass in virtual minutes. The second uses real time
 * and polls maxRecordId as the sign that a batch has finished. RxJavaPlugins.reset after each test
 * undoes the scheduler swap so it cannot leak into later tests.
 */
package com.kwai.kanas.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.storage.LogDatabase;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upload pipelines' rules: a failing save is tried four times and its record is then kept for
 * the timer; the timer's partial batch goes out, a follow-up's waits for a full batch.
 */
@RunWith(RobolectricTestRunner.class)
public class KanasRetryTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final LogDatabase store = new LogDatabase(app, "kanas-retry-db");
  /**
   * A CopyOnWriteArrayList, because the sender may run on the scheduler's threads while the test
   * thread reads the list.
   */
  private final List<Integer> sent = new CopyOnWriteArrayList<>();

  @After
  public void resetSchedulers() {
    RxJavaPlugins.reset();
  }

  /** Stores a record as the service does: status 1 for a realtime save, 0 for the timer. */
  private StickerResultOuterClass.LogRecord stored(int status) {
    StickerResultOuterClass.LogRecord record = new StickerResultOuterClass.LogRecord();
    record.eventType = "element";
    // The row id returned by insertRecord is put back on the record; the last assertion compares
    // maxRecordId against it.
    record.recordId = store.insertRecord(record, status);
    return record;
  }

  private LogUploadScheduler scheduler(boolean failing) {
    KanasConfig config = KanasConfig.builder(app).platform(1).build();
    return new LogUploadScheduler(app, config, store, (request, requestId, flag) -> {
      sent.add(request.records.length);
      if (failing) {
        throw new IOException("log host down");
      }
    });
  }

  @Test
  public void aFailingSaveIsTriedFourTimesThenKept() throws Exception {
    TestScheduler clock = new TestScheduler(); // the retry delays run on this clock
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    StickerResultOuterClass.LogRecord record = stored(1);
    scheduler(true).save(record, 1);

    // Each pass gives the worker 10 ms of real time, then moves the virtual clock a minute so the
    // next retry delay elapses. The loop stops once queryRecords(10) returns the kept record, or
    // after 200 passes.
    for (int i = 0; i < 200 && store.queryRecords(10).length == 0; i++) {
      Thread.sleep(10);
      clock.advanceTimeBy(1, TimeUnit.MINUTES);
    }
    assertEquals(4, sent.size());
    assertEquals("the record was not kept for the timer", 1, store.queryRecords(10).length);
  }

  @Test
  public void onlyTheTimersPartialBatchGoesOut() throws Exception {
    LogUploadScheduler scheduler = scheduler(false);
    StickerResultOuterClass.LogRecord[] records = {stored(0), stored(0)};

    // With false, the two records are fewer than a full batch and are held back, so nothing
    // reaches the sender within 200 ms.
    scheduler.uploadBatch(records, false);
    Thread.sleep(200);
    assertEquals(0, sent.size());

    scheduler.uploadBatch(records, true);
    // Polls up to 200 times 10 ms for maxRecordId to leave 0.
    for (int i = 0; i < 200 && scheduler.maxRecordId == 0; i++) {
      Thread.sleep(10);
    }
    assertEquals(1, sent.size());
    assertEquals(2, (int) sent.get(0));
    assertEquals(0, store.queryRecords(10).length);
    // records[1] was inserted second, so its id is the larger one, and that id ends up in
    // maxRecordId.
    assertEquals(records[1].recordId, scheduler.maxRecordId);
  }
}
