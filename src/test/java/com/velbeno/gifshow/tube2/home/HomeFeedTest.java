/*
 * Drives the home activity against the stub server using the statically imported helpers
 * launchHome, shownFeed and row. The first test waits for three channel tabs and reads the shown
 * feed's page list in order: a rank block, two admin subjects, then tubes. It also checks that the
 * rank row is laid out and that the search stub opens search. The second clicks the tab already
 * shown and waits until adapter item 1 is a new object, then waits for that subject's card list to
 * lay out. The third clicks the second tab and works through its subject, recommend and channel
 * blocks, checking the intent each one starts.
 */
package com.velbeno.gifshow.tube2.home;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity;
import com.velbeno.gifshow.tube2.feed.TubeFeedFragment;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2;
import com.velbeno.gifshow.tube2.search.TubeSearchActivity;
import com.velbeno.gifshow.tube2.subject.TubeSubjectActivity;
import com.velbeno.gifshow.tube2.subject.TubeSubjectFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The home tab loads one tab per server channel with its feed, whose first page carries the channel's blocks before
 * its tubes, also on the first tap of another channel's tab, and the search box opens search.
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
    TubeMainActivity home = launchHome();
    TabLayout channels = home.findViewById(R.id.tab_layout);
    waitFor(() -> channels.getTabCount() == 3);
    // Each tab carries its channel name as its tag, and that tag is how the first tab is checked.
    assertEquals("Drama", channels.getTabAt(0).getTag());

    TubeFeedFragment feed = shownFeed(home);
    // The page list's order is part of the contract: blocks at indexes 0 to 2 and the first tube
    // at 3.
    assertTrue("the rank block first", feed.getPageList().getItem(0) instanceof TubeFeedRankWrapperV2);
    assertEquals("Stories by the sea", ((TubeFeedAdminSubjectWrapper) feed.getPageList().getItem(1)).getSubjectName());
    assertEquals("Late-night bites", ((TubeFeedAdminSubjectWrapper) feed.getPageList().getItem(2)).getSubjectName());
    assertEquals("The Lighthouse Keeper", ((TubeInfo) feed.getPageList().getItem(3)).mName);
    // The name and the cover height together show that the rank block's first item is bound and
    // laid out, not just present in the list.
    View rankRow = row(feed.getRecyclerView(), 0).findViewById(R.id.item_1);
    assertEquals("Office Pranks", ((TextView) rankRow.findViewById(R.id.tv_tube_name)).getText().toString());
    assertTrue(rankRow.findViewById(R.id.iv_cover).getHeight() > 0);

    // Robolectric records the start instead of launching search, so the recorded intent is
    // checked.
    home.findViewById(R.id.tube_search_view_stub).performClick();
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(TubeSearchActivity.class.getName(), next.getComponent().getClassName());
  }

  /** A tap on the shown channel's tab refreshes its feed, whose subject block in sight still shows its cards. */
  @Test
  public void refreshedFeedStillShowsTheSubjectCards() throws Exception {
    TubeMainActivity home = launchHome();
    TubeFeedFragment feed = shownFeed(home);
    // The subject row is brought into sight before the refresh, so the rebound block checked
    // afterwards is one on screen.
    row(feed.getRecyclerView(), 1);
    // Kept by reference: the wait compares by identity, so a freshly loaded item counts as changed
    // even if its content is equal.
    Object before = feed.getAdapter().getItem(1);
    ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).view.performClick();
    waitFor(() -> feed.getAdapter().getItem(1) != before);
    RecyclerView[] cards = new RecyclerView[1];
    // The rebound block's inner card list must lay out at least one child, which is what a refresh
    // must not lose.
    waitFor(() -> (cards[0] = row(feed.getRecyclerView(), 1).findViewById(R.id.item_recycler_view)).getChildCount() > 0);
    assertTrue("the subject block shows its cards", cards[0].getChildCount() > 0);
  }

  /**
   * The first tap on another channel's tab loads that channel's feed: its subject block's last card opens the whole
   * subject, its recommend block shows the next three on a tap, and its channel block, under its title, opens that channel.
   */
  @Test
  public void firstTapOnAChannelTabLoadsIt() throws Exception {
    TubeMainActivity home = launchHome();
    TabLayout channels = home.findViewById(R.id.tab_layout);
    waitFor(() -> channels.getTabCount() == 3);
    // The tab's view is clicked, as a user would tap it, rather than the tab being selected in
    // code.
    channels.getTabAt(1).view.performClick();
    TubeFeedFragment feed = shownFeed(home);
    assertEquals("Comedy", feed.getArguments().getString("channel_name"));
    RecyclerView rows = feed.getRecyclerView();

    // Row 0 of the Comedy feed is its subject block; child 6 of its card list, the seventh card,
    // is the last one.
    RecyclerView cards = row(rows, 0).findViewById(R.id.item_recycler_view);
    View more = row(cards, 6);
    tapTarget(more, R.id.iv_shadow_mask, R.id.iv_shadow_mask).performClick();
    Intent subject = shadowOf(home).getNextStartedActivity();
    assertEquals(TubeSubjectActivity.class.getName(), subject.getComponent().getClassName());
    // The extra defaults to 0 when it is missing, so reading 3 shows the subject id was passed on.
    assertEquals(3L, subject.getLongExtra(TubeSubjectFragment.KEY_SUBJECT_ID, 0));

    View block = row(rows, 1);
    tapTarget(block, R.id.ll_refresh_wrapper, R.id.iv_refresh).performClick();
    // Idling the main looper for half a second lets work posted by the refresh run before the grid
    // is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // findViewById returns the first match inside the grid, which is its first tube's name after
    // the tap.
    TextView first = block.findViewById(R.id.recommend_grid_layout).findViewById(R.id.tv_tube_name);
    assertEquals("the fourth recommended tube", "Noodles at Midnight", first.getText().toString());

    View channel = row(rows, 2);
    assertEquals("Hungry yet?", ((TextView) channel.findViewById(R.id.title)).getText().toString());
    assertEquals("Food", ((TextView) channel.findViewById(R.id.tv_channel_name)).getText().toString());
    tapTarget(channel, R.id.tv_channel_name, R.id.tv_channel_name).performClick();
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals(ChannelFeedActivity.class.getName(), opened.getComponent().getClassName());
    // The channel id travels as a string extra, "3" for the Food channel named above.
    assertEquals("3", opened.getStringExtra("channel_id"));
  }
}
