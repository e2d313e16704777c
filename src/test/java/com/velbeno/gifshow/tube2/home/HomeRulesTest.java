package com.velbeno.gifshow.tube2.home;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kuaishou.android.model.music.Playscript;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.utils.RedDotManager;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The home screen's rules: leaving with back, the bottom tabs and their dots, hint words, the channel tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /** The first back press only warns; a second one soon after leaves. */
  @Test
  public void backTwiceLeaves() {
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    home.onBackPressed();
    assertFalse(home.isFinishing());
    home.onBackPressed();
    assertTrue(home.isFinishing());
  }

  /** A tab shows its own page; the follow dot stays off while the follow tab is open; the Mine tab carries the profile dot. */
  @Test
  public void bottomTabsSwitchPagesAndCarryDots() throws Exception {
    loginByPhone("13800000002"); // has unread follow and message dots
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    List<Fragment> pages = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
    TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
    waitFor(() -> dot(tabs, 1).getVisibility() == View.VISIBLE && dot(tabs, 2).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, dot(tabs, 1).getVisibility());
    assertEquals(View.VISIBLE, dot(tabs, 2).getVisibility());

    tabs.getTabAt(1).select();
    waitFor(() -> !pages.get(1).isHidden());
    assertTrue(pages.get(0).isHidden());
    assertFalse(pages.get(1).isHidden());
    SingletonManager.get(RedDotManager.class).fetchRedDots();
    waitFor(() -> dot(tabs, 1).getVisibility() == View.GONE);
    assertEquals(View.GONE, dot(tabs, 1).getVisibility());

    tabs.getTabAt(2).select(); // logged in: no login screen in between
    waitFor(() -> !pages.get(2).isHidden());
    assertTrue(pages.get(1).isHidden());
    assertFalse(pages.get(2).isHidden());
  }

  private static View dot(TabLayout tabs, int position) {
    return tabs.getTabAt(position).getCustomView().findViewById(R.id.iv_red_dot);
  }

  /** The server's hot words become the flipping hints, and the one shown goes to search. */
  @Test
  public void hotWordsFlipAndTheShownOneGoesToSearch() throws Exception {
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    ViewFlipper hints = home.findViewById(R.id.inside_editor_hint);
    waitFor(() -> hints.getChildCount() == 3);
    assertEquals(3, hints.getChildCount());
    assertTrue(hints.isFlipping());
    hints.showNext();
    home.findViewById(R.id.tube_search_view_stub).performClick();
    assertEquals("office", shadowOf(home).getNextStartedActivity().getStringExtra("search_hint_text"));
  }

  /** A failed channel load offers retry, which brings the channel tabs; a channel picked in management selects its tab. */
  @Test
  public void failedChannelLoadRetriesAndAPickedChannelIsSelected() throws Exception {
    StubServer.stop();
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    TubeHomeFragment page = (TubeHomeFragment) home.getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().getFragments().get(0);
    View[] retry = new View[1];
    waitFor(() -> (retry[0] = page.requireView().findViewById(R.id.retry_btn)) != null);
    TabLayout channels = home.findViewById(R.id.tab_layout);
    assertEquals(0, channels.getTabCount());
    startServer();
    retry[0].performClick();
    waitFor(() -> channels.getTabCount() == 3);
    assertEquals(3, channels.getTabCount());

    Playscript.Channel food = new Playscript.Channel();
    food.mName = "Food";
    EventBus.post(new TubeHomeFragment.ChannelEvent(food));
    waitFor(() -> channels.getSelectedTabPosition() == 2);
    assertEquals(2, channels.getSelectedTabPosition());
    assertEquals("Food", page.getCurrentFragment().getArguments().getString("channel_name"));
  }
}
