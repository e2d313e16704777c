package com.velbeno.gifshow.tube2.follow;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The follow tab of a user who follows no one shows the recommended feed from the server. */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void showsRecommendations() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FollowTabFragment()).commitNow();
    TubeTestSupport.waitFor(() -> shown(host) instanceof FollowTabRecommendFragment && items(host) > 0);
    assertTrue(shown(host) instanceof FollowTabRecommendFragment);
    assertTrue(items(host) > 0);
  }

  private static Fragment shown(FragmentActivity host) {
    return host.getSupportFragmentManager().findFragmentById(R.id.follow_tab_fragment_container);
  }

  private static int items(FragmentActivity host) {
    RecyclerView list = shown(host).getView() == null ? null : shown(host).getView().findViewById(R.id.recycler_view);
    return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }
}
