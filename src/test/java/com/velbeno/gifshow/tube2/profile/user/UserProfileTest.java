package com.velbeno.gifshow.tube2.profile.user;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * Another user's profile loads that user from the server and, as the user is not the
 * viewer, builds the single tab of the user's tubes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void profileLoadsAndShowsTheTubeTab() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
        .putExtra(UserProfileActivity.getUserIdExtraKey(), "1002");
    Activity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    waitFor(() -> tabs.getTabCount() > 0);
    assertEquals(1, tabs.getTabCount());
    assertEquals(activity.getString(R.string.tube_profile_tab_user_tube), tabs.getTabAt(0).getTag());

    // the tab shows its name inside the tab bar; the bar over the profile has more and a back arrow that leaves it
    TextView name = tabs.getTabAt(0).getCustomView().findViewById(R.id.text);
    Rect shown = new Rect();
    Rect bar = new Rect();
    assertEquals(tabs.getTabAt(0).getTag(), name.getText().toString());
    assertTrue(name.getGlobalVisibleRect(shown) && tabs.getGlobalVisibleRect(bar) && bar.contains(shown));
    View page = activity.getWindow().getDecorView();
    // the author badge beside an author's name tells what it means
    tapTarget(page, R.id.iv_author, R.id.iv_author).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("showVerifyPop") != null);
    tapTarget(page, R.id.tv_profile_title_more, R.id.tv_profile_title_more);
    tapTarget(page, R.id.iv_back, R.id.iv_back).performClick();
    assertTrue(activity.isFinishing());
  }
}
