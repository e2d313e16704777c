/*
 * Stores a show event through LogService's binder while StubServer is stopped, so the first upload
 * has no server. It then restarts the server and uploads again. Exactly one batch on "log/common"
 * carrying that one event shows the event was kept after the failure and sent only once.
 */
package com.velbeno.gifshow.log.service;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A log whose upload fails stays stored and goes out with the next upload. */
@RunWith(RobolectricTestRunner.class)
public class LogServiceRetryTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void aFailedUploadKeepsTheLogForTheNext() throws Exception {
    TubeTestSupport.startServer();
    // startServer has already set QPhotoConfig's host to this server's port, so the host stays set
    // but nothing answers there.
    StubServer.stop(); // the log host is down
    LogBinder binder = (LogBinder) Robolectric.buildService(LogService.class).create().get().onBind(null);
    ClientLog.ReportEvent event = new ClientLog.ReportEvent();
    event.eventPackage = new ClientEvent.EventPackage();
    event.eventPackage.showEvent = new ClientEvent.ShowEvent();
    binder.sendLog(false, MessageNano.toByteArray(event));
    binder.uploadBatch(10);
    // Lets the failing upload end before the server returns; otherwise the first upload might
    // reach the restarted server.
    Thread.sleep(500);

    // startServer points QPhotoConfig's host at the new server again.
    TubeTestSupport.startServer();
    binder.uploadBatch(10);
    TubeTestSupport.waitFor(() -> !StubServer.keptLogs("log/common").isEmpty());
    // A single kept batch shows the first attempt never reached a server.
    assertEquals(1, StubServer.keptLogs("log/common").size());
    ClientLog.BatchReportEvent sent = MessageNano.mergeFrom(
        new ClientLog.BatchReportEvent(), StubServer.keptLogs("log/common").get(0));
    assertEquals(1, sent.event.length);
    assertEquals(true, sent.event[0].eventPackage.showEvent != null);
  }
}
