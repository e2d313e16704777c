/*
 * Creates LogService with Robolectric, hands its binder a serialized ReportEvent carrying a show
 * event, and calls uploadBatch(10). It then waits until StubServer has kept a batch on the
 * "log/common" route. The kept bytes are parsed as a BatchReportEvent and must hold that one event
 * with its show event intact.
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

/** A log sent to the log service is stored by its Vader client and uploaded to the log route. */
@RunWith(RobolectricTestRunner.class)
public class LogServiceUploadTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void aSentLogIsStoredAndUploaded() throws Exception {
    TubeTestSupport.startServer();
    LogService service = Robolectric.buildService(LogService.class).create().get();
    LogBinder binder = (LogBinder) service.onBind(null);

    ClientLog.ReportEvent event = new ClientLog.ReportEvent();
    event.eventPackage = new ClientEvent.EventPackage();
    event.eventPackage.showEvent = new ClientEvent.ShowEvent();
    // The event goes to the binder as nano protobuf bytes; the upload below sends what was stored.
    binder.sendLog(false, MessageNano.toByteArray(event));
    binder.uploadBatch(10);

    // waitFor gives up after 400 rounds of 25 ms (about 10 s) without failing; if nothing arrived,
    // get(0) below throws.
    TubeTestSupport.waitFor(() -> !StubServer.keptLogs("log/common").isEmpty());
    ClientLog.BatchReportEvent sent = MessageNano.mergeFrom(
        new ClientLog.BatchReportEvent(), StubServer.keptLogs("log/common").get(0));
    assertEquals(1, sent.event.length);
    assertEquals(true, sent.event[0].eventPackage.showEvent != null);
  }
}
