/*
 * Opens UserProfileActivity for one user id and reads the view of the fragment in
 * fragment_container. The first test opens the viewer's own profile and checks two tabs, a visible
 * edit button and a hidden follow button. The second test follows a user before opening that
 * user's page and checks the button label and its place. It then unfollows through FollowHelper
 * outside the page and waits for the label to change back.
 */
package com.velbeno.gifshow.tube2.profile.user;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.util.FollowHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Rules of the user profile: one's own profile edits instead of following and keeps the history tab; a follow made elsewhere shows at once. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOwnerRulesTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void ownProfileShowsEditAndTheViewersTabs() throws Exception {
    loginByPhone("13800000001");
    // The id opened here is the signed-in viewer's own, which makes the page show the owner's
    // layout.
    View page = open("1001");
    TabLayout tabs = page.findViewById(R.id.tab_layout);
    // Tabs are built after the profile loads, so the test waits for any tab before checking the
    // count, which must then be exactly 2.
    waitFor(() -> tabs.getTabCount() > 0);
    assertEquals("history and the author's own tubes", 2, tabs.getTabCount());
    assertEquals(View.VISIBLE, page.findViewById(R.id.profile_edit_button).getVisibility());
    // GONE, not just invisible, so the follow button takes no space on one's own page.
    assertEquals(View.GONE, page.findViewById(R.id.profile_follow_btn).getVisibility());
  }

  @Test
  public void followedUserShowsFollowingUntilUnfollowedElsewhere() throws Exception {
    loginByPhone("13800000003");
    // The follow is made before the page opens, so the page must show it from its first load.
    follow("1002");
    View page = open("1002");
    TextView button = page.findViewById(R.id.profile_follow_btn);
    String following = RuntimeEnvironment.getApplication().getString(R.string.tube_followed);
    waitFor(() -> following.contentEquals(button.getText()));
    assertEquals(following, button.getText().toString());
    // the button is one to tap, on a line clear of the counts
    Rect shown = new Rect();
    Rect counts = new Rect();
    // The two rectangles must not overlap vertically: the button ends above the counts or starts
    // below them.
    tapTarget(page, R.id.profile_follow_btn, R.id.profile_follow_btn).getGlobalVisibleRect(shown);
    page.findViewById(R.id.follower_layout).getGlobalVisibleRect(counts);
    assertTrue(shown.bottom <= counts.top || shown.top >= counts.bottom);
    // The unfollow happens outside the page, and the open page must update its label without being
    // reopened.
    FollowHelper.followUser(RuntimeEnvironment.getApplication(), "1002", false);
    String follow = RuntimeEnvironment.getApplication().getString(R.string.tube_follow);
    waitFor(() -> follow.contentEquals(button.getText()));
    assertEquals(follow, button.getText().toString());
  }

  /**
   * Builds the activity with the user id extra and returns the view of the fragment placed in
   * fragment_container.
   */
  private static View open(String userId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
        .putExtra(UserProfileActivity.getUserIdExtraKey(), userId);
    FragmentActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
  }
}
