package com.velbeno.gifshow.tube2.channel;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Channel management's branches: leaving with or without a change, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManageRulesTest {

  @Before
  public void setUp() throws Exception {
    startServer();
    loginByPhone("13800000003");
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /** Back leaves an unchanged list at once; after a move it asks, and "not save" leaves without saving. */
  @Test
  public void backAsksOnlyAfterAChange() throws Exception {
    ChannelManageActivity unchanged = open();
    unchanged.onBackPressed();
    assertTrue(unchanged.isFinishing());
    assertNull(ShadowDialog.getLatestDialog());

    ChannelManageActivity moved = open();
    ((ChannelManageActivity.ChannelAdapter) list(moved).getAdapter()).onItemMove(0, 2);
    moved.onBackPressed();
    assertFalse(moved.isFinishing());
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_right_button).performClick();
    assertTrue(moved.isFinishing()); // at once: a save would finish only once the server answered
  }

  /** A load that fails shows the retry state, and retry loads the channels once the server answers. */
  @Test
  public void failedLoadRetries() throws Exception {
    StubServer.stop();
    ChannelManageActivity activity = Robolectric.buildActivity(ChannelManageActivity.class).setup().get();
    View[] retry = new View[1];
    waitFor(() -> (retry[0] = activity.findViewById(R.id.retry_btn)) != null);
    assertEquals(0, list(activity).getAdapter().getItemCount());
    startServer();
    retry[0].performClick();
    waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
    assertEquals(3, list(activity).getAdapter().getItemCount());
  }

  private static ChannelManageActivity open() throws InterruptedException {
    ChannelManageActivity activity = Robolectric.buildActivity(ChannelManageActivity.class).setup().get();
    waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
    return activity;
  }

  private static RecyclerView list(ChannelManageActivity activity) {
    return activity.findViewById(R.id.channel_list);
  }
}
