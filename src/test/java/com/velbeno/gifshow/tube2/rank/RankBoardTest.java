package com.velbeno.gifshow.tube2.rank;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Job 49: the rank board (v1) lists the server's "Most watched" rank (three tubes). */
@RunWith(RobolectricTestRunner.class)
public class RankBoardTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    StubServer.stop();
  }

  @Test
  public void rankBoardV1ListsTheRank() throws Exception {
    Activity activity = Robolectric.buildActivity(TubeRankActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertEquals(3, list.getAdapter().getItemCount());
  }
}
