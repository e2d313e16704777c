/*
 * Drives the recommend package under Robolectric against a stub server that runs for each test.
 * One test builds the channel page from an intent holding a channel id and name, then checks that
 * the name becomes the action bar title and that the container's list gets rows. The other loads
 * the recommend page list directly, waits for its items, and requires every item to be a feed row
 * with a non-null tube.
 */
package com.velbeno.gifshow.tube2.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** The recommend package's channel page, started by its intent, lists the channel's rows from the server. */
@RunWith(RobolectricTestRunner.class)
public class RecommendChannelFeedTest {

  /**
   * The stub server must be up before either test builds its page or list, since both read their
   * data from it.
   */
  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void listsChannelRows() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelFeedActivity.class)
        .putExtra("channel_id", "1").putExtra("channel_name", "Drama");
    ChannelFeedActivity page = Robolectric.buildActivity(ChannelFeedActivity.class, intent).setup().get();
    assertEquals("Drama", ((KwaiActionBar) page.findViewById(R.id.title_root)).getTitleTextView().getText().toString());
    assertTrue(TubeTestSupport.filledList(page.findViewById(R.id.layout_container)).getAdapter().getItemCount() > 0);
  }

  @Test
  public void recommendListTurnsTypedSectionsIntoFeedRows() throws Exception {
    TubeRecommendPageList list = new TubeRecommendPageList(null, false);
    list.load();
    // The items are not present when load() returns, so the test polls until some exist instead of
    // asserting right after the call.
    TubeTestSupport.waitFor(() -> !list.getItems().isEmpty());
    assertFalse(list.getItems().isEmpty());
    for (Object row : list.getItems()) {
      assertTrue(row instanceof TubeFeedItem && ((TubeFeedItem) row).tube != null);
    }
  }
}
