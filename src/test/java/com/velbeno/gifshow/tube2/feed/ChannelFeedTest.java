package com.velbeno.gifshow.tube2.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A channel page shows the channel's name and its feed from the server. */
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
  public void showsChannelFeed() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelFeedActivity.class)
        .putExtra("channel_id", "1").putExtra("channel_name", "Drama");
    ChannelFeedActivity page = Robolectric.buildActivity(ChannelFeedActivity.class, intent).setup().get();
    KwaiActionBar bar = page.findViewById(R.id.title_root);
    assertEquals("Drama", bar.getTitleTextView().getText().toString());
    assertTrue(TubeTestSupport.filledList(page.findViewById(R.id.layout_container)).getAdapter().getItemCount() > 0);
  }
}
