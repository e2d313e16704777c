package com.velbeno.gifshow.tube2.rank.v2;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The rank board v2, opened as the feed's rank block opens it, names the chosen rank in its header
 * and pages that rank from the server below its tabs; a row opens its series.
 */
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
    ArrayList<TubeRankHostFragmentV2.TubeRankInfo> ranks = new ArrayList<>();
    ranks.add(new TubeRankHostFragmentV2.TubeRankInfo("Most watched", 1, System.currentTimeMillis()));
    ranks.add(new TubeRankHostFragmentV2.TubeRankInfo("Rising", 2, System.currentTimeMillis()));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubeRankActivityV2.class)
        .putParcelableArrayListExtra(TubeRankActivityV2.extra_rank_id_list, ranks)
        .putExtra(TubeRankActivityV2.extra_current_rank_id, 1);
    Activity activity = Robolectric.buildActivity(TubeRankActivityV2.class, intent).setup().get();
    assertEquals("Most watched", ((TextView) activity.findViewById(R.id.tv_rank_name)).getText().toString());
    assertTrue("the pages get the screen below the tabs", activity.findViewById(R.id.view_pager).getHeight() > 0);
    RecyclerView list = filledList(activity.findViewById(R.id.view_pager));
    View row = list.getChildAt(0);
    assertTrue(row.getHeight() > 0);
    row.performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("t3", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
  }
}
