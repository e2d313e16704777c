package com.velbeno.gifshow.tube2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * Liking goes to the server through PhotoLikeHelper, the helper the like button and the
 * double tap of LikePresenter call; the request is VideoInteractHelper's (interact/add, /delete).
 * A signed-in viewer's like is stored and counted, and the unlike removes it. The server refuses
 * a like from a signed-out viewer, so the helper posts the rolled-back state and the like button
 * shows "not liked" again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoLikeTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void refusedLikeIsRolledBack() throws Exception {
    List<PhotoLikeChangeEvent> events = new ArrayList<>();
    Disposable watching = PhotoLikeHelper.observeLikeChanges().subscribe(events::add);

    PhotoLikeHelper.INSTANCE.setPhotoLiked("t1_1", true);
    for (int i = 0; i < 500 && events.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    watching.dispose();

    assertEquals(1, events.size());
    assertEquals("t1_1", events.get(0).getPhotoId());
    assertFalse(events.get(0).isLiked());
  }

  @Test
  public void likeAndUnlikeReachTheServer() throws Exception {
    TubeTestSupport.loginByPhone("13800000001");
    List<PhotoLikeChangeEvent> events = new ArrayList<>();
    Disposable watching = PhotoLikeHelper.observeLikeChanges().subscribe(events::add);

    PhotoLikeHelper.INSTANCE.setPhotoLiked("t1_1", true);
    TubeTestSupport.waitFor(() -> events.size() == 1);
    assertTrue(events.get(0).isLiked());
    assertEquals(1, StubServer.likeCount("t1_1"));

    PhotoLikeHelper.INSTANCE.setPhotoLiked("t1_1", false);
    TubeTestSupport.waitFor(() -> events.size() == 2);
    watching.dispose();
    assertFalse(events.get(1).isLiked());
    assertEquals(0, StubServer.likeCount("t1_1"));
  }
}
