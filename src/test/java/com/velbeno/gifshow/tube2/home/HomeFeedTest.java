package com.velbeno.gifshow.tube2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.feed.TubeFeedFragment;
import com.velbeno.gifshow.tube2.search.TubeSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The home tab loads one tab per server channel with its feed, also on the first tap of another
 * channel's tab, and the search box opens search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void channelsFeedAndSearchBox() throws Exception {
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    TabLayout channels = home.findViewById(R.id.tab_layout);
    TubeTestSupport.waitFor(() -> channels.getTabCount() == 3);
    assertEquals("Drama", channels.getTabAt(0).getTag());

    TubeHomeFragment page = (TubeHomeFragment) home.getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().getFragments().get(0);
    TubeFeedFragment feed = (TubeFeedFragment) page.getCurrentFragment();
    TubeTestSupport.waitFor(() -> feed.getView() != null
        && ((RecyclerView) feed.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    assertTrue(((RecyclerView) feed.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

    home.findViewById(R.id.tube_search_view_stub).performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(TubeSearchActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The first tap on another channel's tab loads that channel's feed. */
  @Test
  public void firstTapOnAChannelTabLoadsIt() throws Exception {
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    TabLayout channels = home.findViewById(R.id.tab_layout);
    TubeTestSupport.waitFor(() -> channels.getTabCount() == 3);
    channels.getTabAt(1).view.performClick();

    TubeHomeFragment page = (TubeHomeFragment) home.getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().getFragments().get(0);
    TubeFeedFragment feed = (TubeFeedFragment) page.getCurrentFragment();
    assertEquals("Comedy", feed.getArguments().getString("channel_name"));
    TubeTestSupport.waitFor(() -> !feed.getPageList().isEmpty());
    assertFalse(feed.getPageList().isEmpty());
  }
}
