package com.velbeno.gifshow.tube2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.middleware.notify.model.Result;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * RedDotManager fetches the unread message count into its subjects and the profile dot,
 * and clearing the message dot reaches the server, so the next fetch shows none unread.
 */
@RunWith(RobolectricTestRunner.class)
public class RedDotTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test(timeout = 30000)
  public void unreadCountsFillAndClear() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800000003");

    RedDotManager manager = new RedDotManager();
    manager.fetchRedDots();
    for (int i = 0; i < 200 && manager.noNewMessage; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(manager.unreadCount > 0);
    assertTrue(manager.getMProfileSubject().getValue());

    // The reply comes back on the main looper, so the test idles it rather than blocking on it.
    TestObserver<Result> cleared = RedDotManager.fetchNotifyResult(1).test();
    for (int i = 0; i < 200 && cleared.valueCount() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    cleared.assertValueCount(1);
    manager.fetchRedDots();
    for (int i = 0; i < 200 && !manager.noNewMessage; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(0L, manager.unreadCount);
  }
}
