package com.kwai.kanas.services;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.Kanas;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.storage.LogDatabase;
import com.kwai.kanas.upload.LogReporter;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A realtime log the Kanas service stores is uploaded, as one protobuf batch with the
 * client info of the app and session, to the log host.
 */
@RunWith(RobolectricTestRunner.class)
public class KanasUploadTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void aSavedRealtimeLogReachesTheLogHost() throws Exception {
    int port = StubServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    KanasConfig config = KanasConfig.builder(app).platform(1)
        .hosts(Collections.singletonList("http://127.0.0.1:" + port)).build();
    LogDatabase store = new LogDatabase(app, "kanas-test-db");
    LogUploadScheduler scheduler =
        new LogUploadScheduler(app, config, store, new LogReporter(app, config, null));

    StickerResultOuterClass.LogRecord record = new StickerResultOuterClass.LogRecord();
    record.eventType = "element";
    record.pageName = "TUBE_DETAIL";
    record.recordId = store.insertRecord(record, 1);
    scheduler.save(record, 1);

    for (int i = 0; i < 200 && StubServer.logBatches().isEmpty(); i++) {
      Thread.sleep(25);
    }
    StickerResultOuterClass.UploadRequest sent = MessageNano.mergeFrom(
        new StickerResultOuterClass.UploadRequest(), StubServer.logBatches().get(0));
    assertEquals("TUBE_DETAIL", sent.records[0].pageName);
    assertEquals(app.getPackageName(), sent.logPackage.commonPackage.appPackage.packageName);
    assertEquals(Kanas.get().getLifecycleCallbacks().getSessionId(), sent.logPackage.sessionId);
  }
}
