/*
 * Checks that the current Kanas page name follows what is on screen. A minimal PageLogActivity
 * subclass makes TUBE_HISTORY current once set up. Selecting the second tab of the home screen's
 * bottom bar makes FOLLOW current.
 */
package com.eldero.tubelog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kanas.Kanas;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An opened log page, and a shown tab of the home screen, become the current Kanas page. */
@RunWith(RobolectricTestRunner.class)
public class PageLoggingTest {

  /**
   * Gives PageLogActivity a fixed page name, so the test can see the base class hand it to Kanas.
   */
  public static class HistoryPageActivity extends PageLogActivity {
    @Override
    public String getPageName() {
      return "TUBE_HISTORY";
    }
  }

  @After
  public void stopServer() {
    // Runs after both tests, although only the tab test starts the server.
    TubeTestSupport.stopServer();
  }

  @Test
  public void anOpenedPageIsTheCurrentKanasPage() {
    Robolectric.buildActivity(HistoryPageActivity.class).setup();

    assertEquals("TUBE_HISTORY", Kanas.get().getCurrentPageName());
  }

  @Test
  public void aShownTabIsTheCurrentKanasPage() throws Exception {
    TubeTestSupport.startServer();
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
    // Idling lets the work queued by the tab selection run before the page name is read.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("FOLLOW", Kanas.get().getCurrentPageName());
  }
}
