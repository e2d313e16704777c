/*
 * Signs in as an author, opens the Mine tab and waits for its second tab to appear. After
 * selecting that tab the test finds the tube list page among the Mine fragment's child fragments.
 * It checks that two cards are listed and that the first card starts the series screen with its
 * tube id.
 */
package com.velbeno.gifshow.tube2.profile.model;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * An author's Mine tab gets a second tab, the author's own tubes, listing both of them; a tap on a
 * card opens its series.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTubeListTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void authorTabListsTheAuthorsTubes() throws Exception {
    loginByPhone("13800000001");
    MeProfileFragment mine = openMineTab();
    FragmentActivity host = mine.requireActivity();
    TabLayout tabs = host.findViewById(R.id.tab_layout);
    // The second tab is added only after the profile loads, so the test waits for the count to
    // reach 2 before selecting index 1.
    waitFor(() -> tabs.getTabCount() == 2);
    tabs.getTabAt(1).select();
    // A one-element array lets the lambda store the fragment it finds, because captured locals
    // must be effectively final.
    ProfileTubeFragment[] own = new ProfileTubeFragment[1];
    // Both parts are needed: the fragment is added before its view exists.
    waitFor(() -> (own[0] = page(mine)) != null && own[0].getView() != null);
    RecyclerView rows = filledList(own[0].getView());
    // Exactly two items, so the list has no footer or other extra row.
    assertEquals(2, rows.getAdapter().getItemCount());
    TextView name = rows.getChildAt(0).findViewById(R.id.series_name);
    assertEquals("The Lighthouse Keeper", name.getText().toString());
    tapTarget(rows.getChildAt(0), R.id.item_view, R.id.series_name).performClick();
    // The activity the fragment runs in records the start, so the intent is read from the host and
    // not from the fragment.
    Intent opened = shadowOf(host).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    // t1 is the id of the first card, the one tapped.
    assertEquals("t1", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
  }

  /**
   * Returns the first ProfileTubeFragment among the Mine fragment's children, or null while none
   * has been added, which keeps waitFor polling.
   */
  private static ProfileTubeFragment page(MeProfileFragment mine) {
    for (Fragment f : mine.getChildFragmentManager().getFragments()) {
      if (f instanceof ProfileTubeFragment) {
        return (ProfileTubeFragment) f;
      }
    }
    return null;
  }
}
