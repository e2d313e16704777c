/*
 * Drives PushDispatcher with XIAOMI messages and reads the tray through Robolectric's
 * NotificationManager shadow. Messages are handled asynchronously, so dispatch() follows each
 * batch with a unique marker message. Once the marker's notification shows, every earlier message
 * has been handled. The tests cover a repeated id (dropped as a notification, still opened as a
 * payload), forgetting an id after ten newer ones, and skipping an empty body.
 */
package com.velbeno.gifshow.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The dispatcher's rules: a repeated notification is dropped (a payload is not), ten ids are remembered, a message without body is not shown. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageRulesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager tray = app.getSystemService(NotificationManager.class);

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  /**
   * The assertions look up each notification by id.hashCode(); the uri is what a payload dispatch
   * opens.
   */
  private static PushMessageData message(String id, String body) {
    PushMessageData data = new PushMessageData();
    data.mPushId = id;
    data.mTitle = "Title " + id;
    data.mBody = body;
    data.mUri = "eldero://tube/" + id;
    return data;
  }

  /** Dispatches the messages, then a marker, and returns once the marker is shown (messages are handled in order). */
  private void dispatch(boolean payload, PushMessageData... messages) throws Exception {
    for (PushMessageData data : messages) {
      PushDispatcher.dispatch(app, data, PushChannel.XIAOMI, payload);
    }
    // nanoTime keeps every marker id unique, so no marker is dropped as a repeat; markers also
    // count toward the remembered ids.
    String marker = "mark" + System.nanoTime();
    PushDispatcher.dispatch(app, message(marker, "b"), PushChannel.XIAOMI, false);
    // This relies on messages being handled in dispatch order.
    TubeTestSupport.waitFor(() -> shadowOf(tray).getNotification(marker.hashCode()) != null);
  }

  @Test
  public void aRepeatedNotificationIsDroppedButARepeatedPayloadOpens() throws Exception {
    dispatch(false, message("d1", "b"));
    // Clears the tray so that a null lookup afterwards means the second "d1" was dropped, not that
    // the first is still showing.
    tray.cancelAll();
    dispatch(false, message("d1", "b"));
    assertNull("a repeated message was shown again", shadowOf(tray).getNotification("d1".hashCode()));

    // As a payload, the same id starts an activity for its uri instead of being dropped.
    dispatch(true, message("d1", "b"));
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertNotNull("a repeated payload did not open", opened);
    assertEquals("eldero://tube/d1", opened.getDataString());
  }

  @Test
  public void theOldestIdIsForgottenAfterTenNewerOnes() throws Exception {
    PushMessageData[] newer = new PushMessageData[8];
    for (int i = 0; i < newer.length; i++) {
      newer[i] = message("n" + i, "b");
    }
    dispatch(false, message("old", "b"));
    // Trace: "old" is followed by its own marker, then n0..n7, then this call's marker, making ten
    // ids newer than "old".
    dispatch(false, newer); // with the two markers, ten newer ids
    tray.cancelAll();
    // "old" is no longer remembered, so it must show again.
    dispatch(false, message("old", "b"));
    assertNotNull("the oldest id was still remembered", shadowOf(tray).getNotification("old".hashCode()));
  }

  @Test
  public void aMessageWithoutBodyIsNotShown() throws Exception {
    // An empty body string counts as no body.
    dispatch(false, message("nobody", ""));
    assertNull(shadowOf(tray).getNotification("nobody".hashCode()));
  }
}
