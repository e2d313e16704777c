/*
 * Runs the channel manage screen against the stub server as a logged-in viewer. It waits for the
 * three channels, enters edit mode, moves the first channel to the end through the adapter, and
 * saves with Done. It then polls the server's channel list until the ids read in the new order.
 * The server and login are set up before the test, and the server is stopped after it.
 */
package com.velbeno.gifshow.tube2.channel;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Playscript;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.network.TubeApiHolder;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Channel management lists the server's channels, and a reordered list saved with Done comes back in that order. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManageTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800000003");
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void reorderAndSave() throws Exception {
    ChannelManageActivity activity = Robolectric.buildActivity(ChannelManageActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.channel_list);
    TubeTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
    assertEquals(3, list.getAdapter().getItemCount());

    // Edit mode is opened first, as a user would; the move itself goes straight to the adapter
    // rather than through a drag.
    activity.findViewById(R.id.tv_edit).performClick();
    ((ChannelManageActivity.ChannelAdapter) list.getAdapter()).onItemMove(0, 2);
    activity.findViewById(R.id.tv_done).performClick();

    // Kept outside the poll so the last order read is still there for the final assertion.
    StringBuilder order = new StringBuilder();
    TubeTestSupport.waitFor(() -> {
      // The order is read back from the server, not from the screen, so a match shows the save
      // reached it.
      List<Playscript.Channel> channels = TubeTestSupport.reply(TubeApiHolder.INSTANCE.getTubeService().getChannels()).body().channels;
      // Cleared on each poll so one read's ids never run on into the next.
      order.setLength(0);
      for (Playscript.Channel c : channels) {
        order.append(c.mChannelId);
      }
      // Moving index 0 to 2 in ids 1, 2, 3 takes 1 out and puts it last, giving 231; joining with
      // no separator works because each id is one character.
      return order.toString().equals("231");
    });
    assertEquals("231", order.toString());
  }
}
