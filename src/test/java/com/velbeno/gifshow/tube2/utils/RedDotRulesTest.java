package com.velbeno.gifshow.tube2.utils;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** RedDotManager sorts dots by type: 3 lights the follow tab, 100 to 200 count on the message badge, others are left. */
@RunWith(RobolectricTestRunner.class)
public class RedDotRulesTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test(timeout = 30000)
  public void dotsGoByType() throws Exception {
    startServer();
    loginByPhone("13800000002");
    RedDotManager manager = new RedDotManager();
    manager.fetchRedDots();
    waitFor(() -> !manager.noNewFans);
    assertEquals(Long.valueOf(1), manager.getMNewMessageSubject().getValue()); // the unread reply; type 201 left out
    assertEquals(Long.valueOf(0), manager.getMNewFansSubject().getValue());
    assertTrue(manager.getFollowTabObservable().blockingFirst());
    assertTrue(manager.getMProfileSubject().getValue());
  }
}
