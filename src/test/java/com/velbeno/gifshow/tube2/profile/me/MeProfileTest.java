/*
 * Checks what the Mine tab's profile header shows in three cases against the stub server: a user
 * logged in before the tab opens, a guest whose tab was built before logging in, and a user who
 * edits the name and intro. The views are looked up inside waitFor because the profile loads after
 * the page appears and the views may be absent at first. The edit test replays the intents the
 * edit screen starts and delivers their results through Robolectric shadows instead of opening the
 * picker screens.
 */
package com.velbeno.gifshow.tube2.profile.me;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.edit.EditProfileActivity;
import com.velbeno.gifshow.entity.UserStore;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The Mine tab loads the logged-in user's profile and shows the name, also when it was made before
 * the login, and shows a name and intro saved on the edit screen it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void mineTabShowsTheUsersName() throws Exception {
    loginByPhone("13800000003");
    FragmentActivity activity = openMineTab().requireActivity();
    TextView[] name = new TextView[1];
    // Each try looks up the view again, since it may not exist yet; the array hands it to the
    // assert after the wait.
    waitFor(() -> (name[0] = activity.findViewById(R.id.tv_profile_title_username)) != null
        && "Cleo Viewer".contentEquals(name[0].getText()));
    assertEquals("Cleo Viewer", name[0].getText().toString());
    // the History tab shows its name inside the tab bar
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    waitFor(() -> tabs.getTabCount() > 0);
    TextView tab = tabs.getTabAt(0).getCustomView().findViewById(R.id.text);
    Rect shown = new Rect();
    Rect bar = new Rect();
    assertEquals(activity.getString(R.string.tube_profile_tab_history), tab.getText().toString());
    // bar.contains(shown) holds only when the tab text's whole visible rect lies inside the tab
    // bar's rect, both measured in window coordinates.
    assertTrue(tab.getGlobalVisibleRect(shown) && tabs.getGlobalVisibleRect(bar) && bar.contains(shown));
  }

  @Test
  public void mineTabMadeForAGuestShowsTheUserAfterLogin() throws Exception {
    // Logging out first makes openMineTab build the page for a guest, so the later login must
    // update a page that already exists.
    PluginManager.get(AccountPlugin.class).logout(); // a guest, whatever an earlier test left stored
    FragmentActivity activity = openMineTab().requireActivity();
    loginByPhone("13800000001");
    TextView[] name = new TextView[1];
    waitFor(() -> (name[0] = activity.findViewById(R.id.tv_profile_title_username)) != null
        && "Ada Reel".contentEquals(name[0].getText()));
    assertEquals("Ada Reel", name[0].getText().toString());
  }

  @Test
  public void mineTabShowsTheEditedNameAndIntro() throws Exception {
    loginByPhone("13800000003");
    FragmentActivity activity = openMineTab().requireActivity();
    activity.findViewById(R.id.profile_edit_button).performClick();
    Intent toEdit = shadowOf(activity).getNextStartedActivity();
    EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();
    edit.findViewById(com.eldero.login.R.id.name_root).performClick();
    // The name picker never runs: its result is handed straight back with the extra_name value the
    // edit screen reads.
    Intent toName = shadowOf(edit).getNextStartedActivityForResult().intent;
    shadowOf(edit).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("extra_name", "Vega"));
    edit.findViewById(com.eldero.login.R.id.intro_root).performClick();
    Intent toIntro = shadowOf(edit).getNextStartedActivityForResult().intent;
    // The intro picker's result returns the same way, with extra_intro.
    shadowOf(edit).receiveResult(toIntro, Activity.RESULT_OK, new Intent().putExtra("extra_intro", "Watches by the sea"));
    waitFor(() -> UserStore.INSTANCE.getRemainUpdateProfileTimes2() > 0);
    edit.findViewById(com.eldero.login.R.id.tv_edit_profile_next).performClick();
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_left_button).performClick(); // "yes"
    // The edit screen finishing marks the save as done; the new values are then awaited on the
    // Mine tab's views in the first activity, which still holds them.
    waitFor(edit::isFinishing);

    TextView name = activity.findViewById(R.id.tv_profile_title_username);
    TextView intro = activity.findViewById(R.id.profile_intro);
    // contentEquals compares a CharSequence directly, so the check works whatever text type the
    // views hold.
    waitFor(() -> "Vega".contentEquals(name.getText()) && "Watches by the sea".contentEquals(intro.getText()));
    assertEquals("Vega", name.getText().toString());
    assertEquals("Watches by the sea", intro.getText().toString());
  }
}
