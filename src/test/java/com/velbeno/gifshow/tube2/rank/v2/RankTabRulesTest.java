/*
 * Opens TubeRankActivityV2 straight from an intent carrying a rank id, without going through the
 * home feed. It checks the selected tab and the header, then finds the page fragment the pager
 * shows and waits for its rows. The first row must be the first tube of that rank.
 */
package com.velbeno.gifshow.tube2.rank.v2;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Rule of the rank board v2: the requested rank id picks its tab, names the header and loads that rank. */
@RunWith(RobolectricTestRunner.class)
public class RankTabRulesTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void requestedRankOpensOnItsTab() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubeRankActivityV2.class)
        .putExtra(TubeRankActivityV2.extra_current_rank_id, 2);
    FragmentActivity activity = Robolectric.buildActivity(TubeRankActivityV2.class, intent).setup().get();
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    // Rank id 2 selects the tab at position 1, not position 2.
    assertEquals(1, tabs.getSelectedTabPosition());
    assertEquals(activity.getString(R.string.tube_rank_title_top),
        ((TextView) activity.findViewById(R.id.tv_rank_name)).getText().toString());
    Fragment host = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    TubeRankFragmentV2[] page = new TubeRankFragmentV2[1];
    // The page fragment and its view appear after setup, so the test polls until both exist.
    waitFor(() -> (page[0] = shown(host)) != null && page[0].getView() != null);
    RecyclerView rows = filledList(page[0].getView());
    waitFor(() -> rows.getAdapter().getItemCount() >= 3); // the two tubes and the list footer
    rows.measure(0, 0);
    // Laid out by hand at 1080 by 1920 so the rows have children to read.
    rows.layout(0, 0, 1080, 1920);
    assertEquals("Noodles at Midnight", // first of the Rising rank
        ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tube_name)).getText().toString());
  }

  /**
   * A page counts only if it is resumed and marked visible to the user, so a page the pager keeps
   * beside the shown one is skipped; null keeps waitFor polling.
   */
  private static TubeRankFragmentV2 shown(Fragment host) {
    for (Fragment f : host.getChildFragmentManager().getFragments()) {
      if (f instanceof TubeRankFragmentV2 && f.isResumed() && f.getUserVisibleHint()) {
        return (TubeRankFragmentV2) f;
      }
    }
    return null;
  }
}
