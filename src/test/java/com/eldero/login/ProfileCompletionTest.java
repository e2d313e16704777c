/*
 * Robolectric end-to-end test of a first login. From the launcher route to the home screen, the
 * Mine tab sends a guest to the login chooser, then to phone login, then to the complete-profile
 * screen. Each activity is built by hand from the intent that the one before it started. The saved
 * profile is checked on the stub server, in the stored user and on the Mine tab, whose picture is
 * written to a file. A second test stops the server and expects a save-failed toast. Native
 * graphics mode lets the drawn picture hold real pixels.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.edit.EditProfileActivity;
import com.eldero.login.edit.LoginEditNameActivity;
import com.eldero.login.edit.LoginEditProfileActivity;
import com.eldero.login.phone.PhoneLoginActivity;
import com.eldero.logininterface.UserInfo;
import com.kuaishou.android.toast.PopupToast;
import com.google.android.material.tabs.TabLayout;
import com.velbeno.gifshow.entity.UserStore;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * A guest who opens the Mine tab from the launcher logs in with a new phone number, which opens the complete-profile
 * screen; its next saves the profile, with a gender from its picker and the birthday, and stores the returned user,
 * whom the Mine tab then shows and edits; the number's next login is a plain one. A next that cannot reach the server
 * says the save failed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileCompletionTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void firstLoginOpensTheCompletionScreenWhoseNextSavesTheProfile() throws Exception {
    PluginManager.get(AccountPlugin.class).logout(); // a guest, whatever an earlier test left stored
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // The launcher route starts the home screen, and its started intent is replayed into a real
    // home activity.
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, launch).setup().get();
    ActivityController<TubeMainActivity> homeScreen =
        Robolectric.buildActivity(TubeMainActivity.class, shadowOf(router).getNextStartedActivity()).setup();
    TubeMainActivity home = homeScreen.get();
    TabLayout tabs = home.findViewById(com.velbeno.gifshow.tube2.R.id.bottom_tab_layout);
    ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick(); // Mine: a guest is asked to log in
    LoginActivity chooser = Robolectric.buildActivity(LoginActivity.class,
        LoginTestSupport.started(home, LoginActivity.class)).setup().get();
    // Home is paused while the login screens are on top, so resuming it later stands for returning
    // to it.
    homeScreen.pause();
    chooser.findViewById(R.id.tv_login_phone).performClick();

    PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class,
        LoginTestSupport.started(chooser, PhoneLoginActivity.class)).setup().get();
    ((android.widget.EditText) login.findViewById(R.id.et_code))
        .setText(LoginTestSupport.sendSmsCode(login, "13800138005"));
    login.findViewById(R.id.tv_login_next_step).performClick();
    // Phone login finishes after starting the complete-profile screen for this new number.
    TubeTestSupport.waitFor(login::isFinishing);
    Intent next = LoginTestSupport.started(login, LoginEditProfileActivity.class);

    LoginEditProfileActivity activity = Robolectric.buildActivity(LoginEditProfileActivity.class, next).setup().get();
    activity.findViewById(R.id.name_root).performClick();
    // The name row starts the name editor for a result, and that result is fed back as if the user
    // typed "Nova".
    Intent toName = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(LoginEditNameActivity.class.getName(), toName.getComponent().getClassName());
    shadowOf(activity).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("extra_name", "Nova"));
    activity.findViewById(R.id.gender_root).performClick();
    // Picks the first wheel entry, which the check below shows to be male.
    TubeTestSupport.first(activity.getWindow().getDecorView(), WheelView.class).setCurrentItem(0);
    // Confirms the picker.
    activity.findViewById(R.id.finish).performClick();
    assertEquals(activity.getString(R.string.login_gender_male),
        ((TextView) activity.findViewById(R.id.tv_gender)).getText().toString());

    View done = activity.findViewById(R.id.tv_edit_profile_next);
    assertTrue(done.getGlobalVisibleRect(new Rect())); // the rows do not push the button off the screen
    done.performClick();
    // Finishing follows the server's reply to the save.
    TubeTestSupport.waitFor(activity::isFinishing);

    assertTrue(activity.isFinishing());
    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    // The user returned by the save is stored as the current user.
    assertEquals(me, UserStore.INSTANCE.getCurrent().mId);
    assertEquals("Nova", UserStore.INSTANCE.getCurrent().mName);
    // The server got "M" from the picked male entry and the name from the editor.
    assertEquals("M", StubServer.userField(me, "gender"));
    assertEquals("Nova", StubServer.userField(me, "nickName"));
    // the birthday the screen showed is kept and comes back in the stored user
    assertEquals("2000-01-01", StubServer.userField(me, "birthday"));
    assertEquals("2000-01-01", UserStore.INSTANCE.getCurrent().mBirthday);

    // back on the home screen, the Mine tab shows the new user, and its edit button opens the edit screen
    homeScreen.resume();
    // A one-element array lets the wait's lambda hand the found view out.
    TextView[] name = new TextView[1];
    // The view may be absent or not yet filled, so the wait needs it present, shown and reading
    // "Nova".
    TubeTestSupport.waitFor(() -> (name[0] = home.findViewById(com.velbeno.gifshow.tube2.R.id.tv_profile_title_username))
        != null && name[0].isShown() && "Nova".contentEquals(name[0].getText()));
    assertEquals("Nova", name[0].getText().toString());
    assertTrue(name[0].isShown());
    View root = home.getWindow().getDecorView();
    // Renders the home window into a bitmap the size of its root view and saves it as a PNG under
    // target, so the Mine tab can be looked at.
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(picture));
    try (FileOutputStream out = new FileOutputStream(new File("target", "mine-after-profile-completion.png"))) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Opening edit from the Mine tab shows the saved name.
    home.findViewById(com.velbeno.gifshow.tube2.R.id.profile_edit_button).performClick();
    EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
        LoginTestSupport.started(home, EditProfileActivity.class)).setup().get();
    assertEquals("Nova", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());

    // A fresh code and login for the same number return the same user, so no new account was made.
    TubeTestSupport.reply(LoginTestSupport.passport().sendSmsCode("+86", "13800138005"));
    assertEquals(me, TubeTestSupport.reply(LoginTestSupport.passport()
        .loginBySmsCode("+86", "13800138005", StubServer.lastSmsCode("13800138005"))).userId);
  }

  @Test
  public void aSaveThatCannotReachTheServerSaysSo() throws Exception {
    TubeTestSupport.loginByPhone("13800138024");
    // The screen is opened directly with a proposed profile, skipping the login screens.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginEditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    LoginEditProfileActivity activity = Robolectric.buildActivity(LoginEditProfileActivity.class, intent).setup().get();
    // Stopped only after the screen is up, so just the save request fails.
    StubServer.stop();

    // Only a toast other than this one can satisfy the wait.
    PopupToast earlier = PopupToast.getCurrent();
    activity.findViewById(R.id.tv_edit_profile_next).performClick();
    String failed = activity.getString(R.string.tube_save_failed);
    TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier
        && failed.equals(PopupToast.getCurrent().getText().toString()));
    assertEquals(failed, PopupToast.getCurrent().getText().toString());
    assertFalse(activity.isFinishing()); // the screen stays for another try
  }
}
