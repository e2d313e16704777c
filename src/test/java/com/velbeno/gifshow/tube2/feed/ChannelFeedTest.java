/*
 * Follows the channel tag on series "t1" to that channel's page against the stub server. The test
 * waits for the series list to fill, scrolls to the header, and waits for the tag strip to lay out
 * a child. It then clicks the first tag and builds the recorded ChannelFeedActivity intent into an
 * activity. On that page it checks the title text, that the title bar ends above the feed
 * container, that the feed has rows, and that the bar's back arrow finishes the page.
 */
package com.velbeno.gifshow.tube2.feed;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The channel tag on a series page opens the channel page, which shows the channel's name in the
 * title bar above its feed from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void seriesTagOpensTheChannelFeed() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
        .putExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY, "t1");
    Activity series = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    RecyclerView list = filledList(series.getWindow().getDecorView());
    waitFor(() -> list.getAdapter().getItemCount() > 1);
    list.scrollToPosition(0); // the header, where the tags are
    RecyclerView[] tags = new RecyclerView[1];
    // The strip is null until the header is bound and has no children until its tags are laid out;
    // both must hold before child 0 can be tapped.
    waitFor(() -> (tags[0] = series.findViewById(R.id.tab_recycler)) != null && tags[0].getChildCount() > 0);
    tapTarget(tags[0].getChildAt(0), R.id.layout_container, R.id.tag).performClick();
    // Robolectric records the started intent instead of running it, so the next step builds the
    // page from it.
    Intent started = shadowOf(series).getNextStartedActivity();
    assertEquals(ChannelFeedActivity.class.getName(), started.getComponent().getClassName());

    ChannelFeedActivity page = Robolectric.buildActivity(ChannelFeedActivity.class, started).setup().get();
    KwaiActionBar bar = page.findViewById(R.id.title_root);
    // The title comes from the channel name that the tag passed on in the intent.
    assertEquals("Drama", bar.getTitleTextView().getText().toString());
    // Comparing the bar's bottom with the container's top checks the laid-out stacking, not just
    // that both views exist.
    assertTrue("title bar above the feed", bar.getBottom() <= page.findViewById(R.id.layout_container).getTop());
    assertTrue(filledList(page.findViewById(R.id.layout_container)).getAdapter().getItemCount() > 0);
    // The first ImageButton inside the action bar is taken to be its back arrow.
    first(bar, ImageButton.class).performClick();
    assertTrue("the back arrow closes the page", page.isFinishing());
  }
}
