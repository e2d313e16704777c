package com.velbeno.gifshow.tube2.feed;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A channel feed longer than a page (the server sends ten a page): scrolled to its end, the next
 * page goes after the first, then there is no more.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedPagingTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void theNextPageIsAppendedUntilNoMore() throws Exception {
    startServer();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelFeedActivity.class)
        .putExtra("channel_id", "3").putExtra("channel_name", "Food");
    ChannelFeedActivity page = Robolectric.buildActivity(ChannelFeedActivity.class, intent).setup().get();
    TubeFeedFragment feed = (TubeFeedFragment) page.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    // the first page opens at the top; scrolled to its end, the feed asks for the next page
    RecyclerView rows = filledList(page.findViewById(R.id.layout_container));
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    waitFor(() -> feed.getPageList() != null && feed.getPageList().getCount() == 11);
    DataList<?, Object> list = feed.getPageList();
    assertEquals(11, list.getCount());
    assertEquals("Noodles at Midnight", ((TubeInfo) list.getItem(0)).mName);
    assertTrue(list.getItem(6) instanceof TubeFeedHorizontalTubeWrapper); // each seventh tube takes a whole row
    assertEquals("Stall 14", ((TubeInfo) list.getItem(10)).mName);
    assertFalse(list.hasMore());
  }
}
