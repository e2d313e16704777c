package com.velbeno.gifshow.tube2.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.middleware.notify.model.NotifyView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The messages screen lists the logged-in user's notifications under an unread label. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void notificationsAreListed() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800000003");

    MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
    MessageFragment fragment = (MessageFragment) activity.getSupportFragmentManager().getFragments().get(0);
    for (int i = 0; i < 200 && fragment.getAdapter().getItemCount() < 2; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Unread", fragment.getAdapter().getItem(0));
    assertTrue(fragment.getAdapter().getItem(1) instanceof NotifyView);
    assertTrue(fragment.getRecyclerView().getChildCount() >= 2);
  }
}
