package com.velbeno.gifshow.tube2.profile.following;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The following row of the Mine tab opens the following list, which lists the two followed authors and marks the one who follows back. */
@RunWith(RobolectricTestRunner.class)
public class FollowingListTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void followingRowOpensTheFollowingList() throws Exception {
    loginByPhone("13800000003"); // Ada Reel (1001) follows Cleo in the seed
    follow("1001");
    follow("1002");
    RecyclerView rows = openFromMineTab(R.id.following_layout, FollowingActivity.class);
    assertEquals(2, rows.getAdapter().getItemCount());
    int mutual = 0;
    for (int i = 0; i < 2; i++) {
      TextView label = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_mutual_follow);
      mutual += label.getVisibility() == View.VISIBLE ? 1 : 0;
      assertEquals(rows.getContext().getString(R.string.tube_mutual_follow), label.getText().toString());
    }
    assertEquals(1, mutual);
  }
}
