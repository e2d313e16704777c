/*
 * Opens the first rank board against the stub server and waits for its list to fill. It checks the
 * three rows, the list's height, the first row's rank number and which series it opens. It then
 * checks that the rule link opens the web page screen and that the title bar's back arrow finishes
 * the activity.
 */
package com.velbeno.gifshow.tube2.rank;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.webview.TubeWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The rank board (v1) lists the server's "Most watched" rank (three tubes) below its header; a row
 * opens its series and the rule link its web page.
 */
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
    // Three items, the same as the three tubes of the rank, so the header is not an adapter row.
    assertEquals(3, list.getAdapter().getItemCount());
    assertTrue("the list gets the screen below the header", list.getHeight() > 0);
    // The adapter position reaches the rank number through RankAdapterPositionInjector.
    View row = list.getChildAt(0);
    // The first row shows its rank as two digits.
    assertEquals("01", ((TextView) row.findViewById(R.id.tv_rank_num)).getText().toString());
    // t3 is the first row's tube, so the server's order is kept on screen.
    tapTarget(row, R.id.item_view, R.id.tv_tube_name).performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("t3", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
    activity.findViewById(R.id.tv_update_rule).performClick();
    assertEquals(TubeWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The back arrow is taken as the first ImageButton inside the title bar.
    first(activity.findViewById(R.id.title_root), ImageButton.class).performClick();
    assertTrue("the back arrow closes the page", activity.isFinishing());
  }
}
