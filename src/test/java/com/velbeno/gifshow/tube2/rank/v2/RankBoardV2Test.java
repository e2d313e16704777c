package com.velbeno.gifshow.tube2.rank.v2;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The rank board v2 opens on its default rank tab and lists that rank from the server. */
@RunWith(RobolectricTestRunner.class)
public class RankBoardV2Test {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void rankBoardV2ListsTheRank() throws Exception {
    Activity activity = Robolectric.buildActivity(TubeRankActivityV2.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertTrue(list.getAdapter().getItemCount() > 0);
  }
}
