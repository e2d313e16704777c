package com.eldero.tubelog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwai.kanas.Kanas;
import com.velbeno.gifshow.init.module.feature.KanasInitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once Kanas is set up, an opened log page becomes the current Kanas page. */
@RunWith(RobolectricTestRunner.class)
public class PageLoggingTest {

  public static class HistoryPageActivity extends PageLogActivity {
    @Override
    public String getPageName() {
      return "TUBE_HISTORY";
    }
  }

  @Test
  public void anOpenedPageIsTheCurrentKanasPage() {
    Application app = RuntimeEnvironment.getApplication();
    new KanasInitModule().onAppCreate(app);

    Robolectric.buildActivity(HistoryPageActivity.class).setup();

    assertEquals("TUBE_HISTORY", Kanas.get().getCurrentPageName());
  }
}
