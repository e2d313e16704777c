package com.kwai.kanas.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.Kanas;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The app's Kanas events (a tapped search box, a shown tab) are stored by its log service and
 * uploaded, as protobuf batches with the client info of the app and session, to the host the
 * app's host setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class KanasUploadTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void theAppsEventsReachTheLogHostOfItsHostSetting() throws Exception {
    TubeTestSupport.startServer();
    TubeMainActivity home = TubeTestSupport.launchHome();
    home.findViewById(R.id.tube_search_view_stub).performClick();
    ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();

    // the log service uploads what it stored every ten seconds
    List<StickerResultOuterClass.LogRecord> sent = new ArrayList<>();
    StickerResultOuterClass.UploadRequest[] last = new StickerResultOuterClass.UploadRequest[1];
    for (int i = 0; i < 1200 && !(sent(sent, "task", "FOCUS_SEARCH_BOX") && sent(sent, "page", "FOLLOW")); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      sent.clear();
      for (byte[] batch : StubServer.logBatches()) {
        last[0] = MessageNano.mergeFrom(new StickerResultOuterClass.UploadRequest(), batch);
        sent.addAll(List.of(last[0].records));
      }
    }
    assertTrue("no search box tap uploaded", sent(sent, "task", "FOCUS_SEARCH_BOX"));
    assertTrue("no follow page uploaded", sent(sent, "page", "FOLLOW"));
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(app.getPackageName(), last[0].logPackage.commonPackage.appPackage.packageName);
    assertEquals(Kanas.get().getLifecycleCallbacks().getSessionId(), last[0].logPackage.sessionId);
  }

  /** Whether a record of the type was sent whose page or content names the text. */
  private static boolean sent(List<StickerResultOuterClass.LogRecord> records, String type, String text) {
    for (StickerResultOuterClass.LogRecord record : records) {
      if (type.equals(record.eventType) && (text.equals(record.pageName) || record.content.contains(text))) {
        return true;
      }
    }
    return false;
  }
}
