/*
 * Records a watch by requesting the detail of episode t3_1 through the app's tube service as the
 * logged-in user. It then opens the Mine tab and finds the TubeHistoryFragment among its child
 * fragments. Once that list has filled, it checks the single row: the series name, a portrait
 * cover placed left of the title, and a cover tap that starts TubeDetailActivity.
 */
package com.velbeno.gifshow.tube2.profile.history;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.network.TubeApiHolder;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** After the viewer watched an episode, the history tab of the Mine tab lists that series. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void historyTabListsTheWatchedSeries() throws Exception {
    loginByPhone("13800000003");
    // The detail request stands for watching the episode and is made before the Mine tab opens, so
    // the history exists when the tab first loads.
    TubeTestSupport.reply(TubeApiHolder.INSTANCE.getTubeService().getPhotoDetail("t3_1"));
    MeProfileFragment mine = openMineTab();
    TubeHistoryFragment[] history = new TubeHistoryFragment[1];
    // page(mine) is null until the history fragment is added, and its view is null until it is
    // created; the wait retries until both exist.
    waitFor(() -> (history[0] = page(mine)) != null && history[0].getView() != null);
    RecyclerView rows = filledList(history[0].getView());
    assertEquals(1, rows.getAdapter().getItemCount());
    TextView name = rows.getChildAt(0).findViewById(R.id.profile_item_tube_name);
    assertEquals("Office Pranks", name.getText().toString());

    // the row's portrait cover sits beside its texts, and a tap on it plays the series on
    View row = rows.getChildAt(0);
    Rect cover = new Rect();
    Rect title = new Rect();
    tapTarget(row, R.id.profile_history_cover, R.id.profile_history_cover).getGlobalVisibleRect(cover);
    name.getGlobalVisibleRect(title);
    // A portrait cover has a height greater than its width, and title.left >= cover.right puts the
    // whole title to the right of the cover in screen coordinates.
    assertTrue(cover.height() > cover.width() && title.left >= cover.right);
    row.findViewById(R.id.profile_history_cover).performClick();
    assertEquals(TubeDetailActivity.class.getName(),
        shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Returns the first child fragment of the Mine page that is a TubeHistoryFragment, or null when
   * none is attached yet; the caller's wait retries on null.
   */
  private static TubeHistoryFragment page(MeProfileFragment mine) {
    for (Fragment f : mine.getChildFragmentManager().getFragments()) {
      if (f instanceof TubeHistoryFragment) {
        return (TubeHistoryFragment) f;
      }
    }
    return null;
  }
}
