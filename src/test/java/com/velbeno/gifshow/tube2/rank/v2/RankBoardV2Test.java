/*
 * Reaches the second rank board the way a user would: the home feed's first row is the rank block,
 * and its "show all" button yields the intent that the test then uses to build TubeRankActivityV2.
 * One test picks the second tab in the block first and checks that the board opens on that rank.
 * One stops the server so the board's list fails, then restarts it and retries. One walks both
 * tabs, follows the "more" button to the web screen and fetches the loaded address to check the
 * rule page the server returns.
 */
package com.velbeno.gifshow.tube2.rank.v2;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.webview.TubeWebViewActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The rank board v2, opened from the home feed's rank block on the rank tab chosen there, names that rank in its
 * header and pages it from the server below its tabs; a row opens its series.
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
    TubeMainActivity home = launchHome();
    // The rank block is row 0 of the feed shown on the home screen.
    View block = row(shownFeed(home).getRecyclerView(), 0);
    ((TabLayout) block.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
    // Idles the looper so the block redraws its rows for the newly picked tab.
    shadowOf(Looper.getMainLooper()).idle();
    TextView top = block.findViewById(R.id.item_1).findViewById(R.id.tv_tube_name);
    assertEquals("the Rising list's first tube", "Noodles at Midnight", top.getText().toString());
    tapTarget(block, R.id.show_all_btn, R.id.show_all_btn).performClick();
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertEquals(TubeRankActivityV2.class.getName(), intent.getComponent().getClassName());

    // The board is built from the intent the home screen started, so the tab picked in the block
    // travels in its extras.
    Activity activity = Robolectric.buildActivity(TubeRankActivityV2.class, intent).setup().get();
    // Tab 1 in the block was Rising, so the header must name Rising rather than the first rank.
    assertEquals("Rising", ((TextView) activity.findViewById(R.id.tv_rank_name)).getText().toString());
    assertTrue("the pages get the screen below the tabs", activity.findViewById(R.id.view_pager).getHeight() > 0);
    RecyclerView list = filledList(activity.findViewById(R.id.view_pager));
    View row = list.getChildAt(0);
    // A row with zero height would still be a child but could not be seen or tapped.
    assertTrue(row.getHeight() > 0);
    row.performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    // t4 is the first tube of the Rising rank, matching the block's top item above.
    assertEquals("t4", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
  }

  /** With the server down the board's list shows the failed tip, and its Retry loads the rows once the server answers. */
  @Test
  public void failedRankListRetries() throws Exception {
    TubeMainActivity home = launchHome();
    View block = row(shownFeed(home).getRecyclerView(), 0);
    // No tab is picked here, so the board opens on the rank the block showed first.
    tapTarget(block, R.id.show_all_btn, R.id.show_all_btn).performClick();
    Intent intent = shadowOf(home).getNextStartedActivity();
    // The server stops after the home feed has loaded but before the board opens, so only the
    // board's first request fails.
    StubServer.stop();
    Activity activity = Robolectric.buildActivity(TubeRankActivityV2.class, intent).setup().get();
    View pager = activity.findViewById(R.id.view_pager);
    // A one-element array lets the lambda keep the panel it found; captured locals must be
    // effectively final.
    View[] tip = new View[1];
    waitFor(() -> (tip[0] = pager.findViewById(R.id.loading_failed_panel)) != null);
    View retry = tip[0].findViewById(R.id.retry_btn);
    assertTrue("the tip and Retry show", tip[0].findViewById(R.id.description).isShown() && retry.isShown());
    // The server comes back before Retry is tapped, so the retried request succeeds.
    startServer();
    retry.performClick();
    waitFor(() -> pager.findViewById(R.id.tv_tube_name) != null);
    // The first row is read from the server's rank after the retry.
    assertEquals("Office Pranks", ((TextView) pager.findViewById(R.id.tv_tube_name)).getText().toString());
  }

  /**
   * The title bar's "more" button opens the web page screen on the rule page of the rank on the selected tab, on the
   * server's host; the address its web view loaded answers that rank's HTML page.
   */
  @Test
  public void moreButtonOpensTheTabsRulePage() throws Exception {
    TubeMainActivity home = launchHome();
    tapTarget(row(shownFeed(home).getRecyclerView(), 0), R.id.show_all_btn, R.id.show_all_btn).performClick();
    Activity activity = Robolectric.buildActivity(TubeRankActivityV2.class, shadowOf(home).getNextStartedActivity())
        .setup().get();
    ViewGroup bar = activity.findViewById(R.id.title_root);
    // The "more" button is taken as the last child of the title bar.
    View more = bar.getChildAt(bar.getChildCount() - 1);
    TubeRankHostFragmentV2 board = (TubeRankHostFragmentV2)
        ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    // Rule pages live on the same host as the API, under /rules/ where the API uses /rest/dro/.
    String rules = QPhotoConfig.Config.getBaseUrl().replace("/rest/dro/", "/rules/");
    // pages and titles are parallel arrays indexed by tab position: 0 is Most watched, 1 is
    // Rising.
    String[] pages = {"most-watched.html", "rising.html"};
    String[] titles = {"Most watched", "Rising"};
    for (int tab = 0; tab < 2; tab++) {
      ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).view.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The current page's list is filled before "more" is tapped, so the tab's rank has loaded by
      // then.
      filledList(board.getCurrentFragment().getView());
      assertTrue("the more button shows", more.isShown());
      more.performClick();
      Intent opened = shadowOf(activity).getNextStartedActivity();
      assertEquals(TubeWebViewActivity.class.getName(), opened.getComponent().getClassName());
      // The web screen reads its address from the serialized LaunchModel in the "model" extra.
      assertEquals(rules + pages[tab], ((LaunchModel) opened.getSerializableExtra("model")).getUrl());
      TubeWebViewActivity page = Robolectric.buildActivity(TubeWebViewActivity.class, opened).setup().get();
      // The address the web view actually loaded, which may differ from the one in the intent.
      String loaded = shadowOf(page.getWebView()).getLastLoadedUrl();
      HttpURLConnection get = (HttpURLConnection) new URL(loaded).openConnection();
      // Fetching the loaded address directly shows it resolves on the stub server; the address is
      // used as the failure message.
      assertEquals(loaded, 200, get.getResponseCode());
      assertTrue(get.getContentType(), get.getContentType().startsWith("text/html"));
      try (InputStream in = get.getInputStream()) {
        assertTrue("the page names " + titles[tab], new String(in.readAllBytes(), UTF_8).contains(titles[tab]));
      }
    }
  }
}
