package com.velbeno.gifshow.tube2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * Job 27: liking goes to the server through PhotoLikeHelper, the helper the like button and the
 * double tap of LikePresenter call. The server refuses a like from a signed-out viewer, so the
 * helper posts the rolled-back state and the like button shows "not liked" again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoLikeTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    StubServer.stop();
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
}
