package com.velbeno.gifshow.tube2.profile.follower;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/** The fans row of the Mine tab opens the followers list, which lists the user's one fan by name with a follow back button that follows. */
@RunWith(RobolectricTestRunner.class)
public class FollowerListTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void fansRowOpensTheFollowersList() throws Exception {
    loginByPhone("13800000003");
    follow("1002");
    loginByPhone("13800000002");
    RecyclerView rows = openFromMineTab(R.id.follower_layout, FollowerActivity.class);
    assertEquals(1, rows.getAdapter().getItemCount());
    TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
    assertEquals("Cleo Viewer", name.getText().toString());

    View followBack = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button);
    assertEquals(View.VISIBLE, followBack.getVisibility());
    assertTrue(followBack.getWidth() > 0 && followBack.getHeight() > 0);
    followBack.performClick();
    // the list reloads once the follow is stored, and the fan is then marked as a mutual follow
    waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.findViewHolderForAdapterPosition(0)
        .itemView.findViewById(R.id.tv_mutual_follow).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_button).getVisibility());
  }

  @Test
  public void aListWhoseViewIsRebuiltWhileLoadingStillFills() throws Exception {
    loginByPhone("13800000003");
    follow("1002");
    loginByPhone("13800000002");
    ActivityController<FollowerActivity> screen = Robolectric.buildActivity(FollowerActivity.class).create().start();
    // the list's view is torn down and built again (as a pager does with a page it leaves) before its first page comes
    FragmentManager fragments = screen.get().getSupportFragmentManager();
    Fragment list = fragments.findFragmentById(R.id.fragment_container);
    fragments.beginTransaction().detach(list).commitNow();
    fragments.beginTransaction().attach(list).commitNow();
    RecyclerView rows = filledList(screen.resume().visible().get().getWindow().getDecorView());
    assertEquals(1, rows.getAdapter().getItemCount());
  }
}
