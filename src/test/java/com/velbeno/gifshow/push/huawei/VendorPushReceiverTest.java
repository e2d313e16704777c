/*
 * Feeds HuaweiPushReceiver the two kinds of input it receives. A pass-through JSON message must
 * become a notification whose id is the hash of push_msg_id and whose title is the JSON title. An
 * opened-notification event must start an activity for the message's uri, carrying provider
 * "huawei" and the PushMessageData. Building RouterActivity with that intent must then route on to
 * MessageActivity.
 */
package com.velbeno.gifshow.push.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.message.MessageActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A vendor's pass-through message becomes a notification; a clicked one opens its link's screen. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void passThroughMessageIsNotified() throws Exception {
    String content = "{\"push_msg_id\":\"m1\",\"title\":\"New episode\",\"body\":\"Episode 2 is out\","
        + "\"uri\":\"eldero://tube/7\"}";
    // The message arrives as the UTF-8 bytes of the JSON, with an empty Bundle of extras.
    new HuaweiPushReceiver().onPushMsg(app, content.getBytes(StandardCharsets.UTF_8), new Bundle());

    NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
    // Waits for any notification at all, then looks this one up by "m1".hashCode().
    TubeTestSupport.waitFor(() -> shadowOf(manager).size() > 0);
    Notification shown = shadowOf(manager).getNotification("m1".hashCode());
    assertNotNull("no notification", shown);
    assertEquals("New episode", shadowOf(shown).getContentTitle().toString());
  }

  @Test
  public void clickedNotificationOpensItsScreen() throws Exception {
    Bundle extras = new Bundle();
    // pushMsg is a JSON array whose entries each carry one field; the assertions expect
    // push_msg_id and uri to be found even though they sit in different entries.
    extras.putString("pushMsg", "[{\"push_msg_id\":\"m2\"},{\"uri\":\"eldero://message\"}]");
    new HuaweiPushReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, extras);

    Intent[] started = new Intent[1];
    // The one-element array lets the lambda hand the started intent out; waitFor stops as soon as
    // one is found.
    TubeTestSupport.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertNotNull("nothing opened", started[0]);
    assertEquals("eldero://message", started[0].getDataString());
    assertEquals("huawei", started[0].getStringExtra("provider"));
    assertEquals("m2", ((PushMessageData) started[0].getSerializableExtra("PUSH_MSG_DATA")).mPushId);

    // The link's activity (the manifest's RouterActivity) routes the message to its screen.
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, started[0]).setup().get();
    // The router starts its target itself, so that intent is read from the router's shadow.
    Intent next = shadowOf(router).getNextStartedActivity();
    assertNotNull("the router opened nothing", next);
    assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
  }
}
