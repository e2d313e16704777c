package com.velbeno.gifshow.tube2.rank;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The rank board (v1) lists the server's "Most watched" rank (three tubes). */
@RunWith(RobolectricTestRunner.class)
public class RankBoardTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void rankBoardV1ListsTheRank() throws Exception {
    Activity activity = Robolectric.buildActivity(TubeRankActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertEquals(3, list.getAdapter().getItemCount());
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    // The adapter position reaches the rank number through RankAdapterPositionInjector.
    assertEquals("01", ((TextView) list.getChildAt(0).findViewById(com.velbeno.gifshow.tube2.R.id.tv_rank_num)).getText().toString());
  }
}
