package com.velbeno.gifshow.tube2.profile.following;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Job 42: the following row of the Mine tab opens the following list, which lists the two followed authors. */
@RunWith(RobolectricTestRunner.class)
public class FollowingListTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    StubServer.stop();
  }

  @Test
  public void followingRowOpensTheFollowingList() throws Exception {
    loginByPhone("13800000003");
    follow("1001");
    follow("1002");
    MeProfileFragment mine = openMineTab();
    FragmentActivity host = mine.requireActivity();
    View[] row = new View[1];
    waitFor(() -> (row[0] = host.findViewById(R.id.following_layout)) != null);
    row[0].performClick();
    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(FollowingActivity.class.getName(), started.getComponent().getClassName());

    Activity list = Robolectric.buildActivity(FollowingActivity.class, started).setup().get();
    RecyclerView rows = filledList(list.getWindow().getDecorView());
    assertEquals(2, rows.getAdapter().getItemCount());
  }
}
