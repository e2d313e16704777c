package com.eldero.login.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.R;
import com.eldero.login.widget.ChangeAvatarDialog;
import com.eldero.logininterface.UserInfo;
import com.velbeno.gifshow.entity.UserSession;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * A nickname and an intro typed in their screens are saved to the server after the user confirms; the avatar
 * row of the screen the Mine tab opens offers the avatar picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void newNicknameAndIntroAreSaved() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138016");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();

    typeInEditor(activity, R.id.name_root, LoginEditNameActivity.class, R.id.et_name, "Vega");
    typeInEditor(activity, R.id.intro_root, LoginEditIntroActivity.class, R.id.et_intro, "Short dramas");
    // The screen asks the server how many profile edits are left before it offers to save.
    TubeTestSupport.waitFor(() -> UserSession.INSTANCE.getRemainUpdateProfileTimes() > 0);
    activity.findViewById(R.id.tv_edit_profile_next).performClick();
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_left_button).performClick(); // "yes"
    TubeTestSupport.waitFor(activity::isFinishing);

    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals("Vega", StubServer.userField(me, "nickName"));
    assertEquals("Short dramas", StubServer.userField(me, "signature"));
    assertEquals("U", StubServer.userField(me, "gender")); // only changed fields are sent
  }

  /** Taps a profile row, types into the screen it opens, taps Done there and hands its result back. */
  private static void typeInEditor(EditProfileActivity profile, int rowId, Class<? extends Activity> screen, int fieldId,
      String text) {
    profile.findViewById(rowId).performClick();
    Intent toEditor = shadowOf(profile).getNextStartedActivityForResult().intent;
    assertEquals(screen.getName(), toEditor.getComponent().getClassName());
    Activity editor = Robolectric.buildActivity(screen, toEditor).setup().get();
    ((EditText) editor.findViewById(fieldId)).setText(text);
    View done = editor.findViewById(R.id.tv_done);
    assertTrue(done.getGlobalVisibleRect(new Rect())); // the field does not push Done off the screen
    done.performClick();
    shadowOf(profile).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
  }

  @Test
  public void avatarTapOpensThePicker() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138016");
    FragmentActivity host = TubeTestSupport.openMineTab().requireActivity();
    host.findViewById(com.velbeno.gifshow.tube2.R.id.profile_edit_button).performClick();
    Intent toEdit = shadowOf(host).getNextStartedActivity();
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();

    activity.findViewById(R.id.avatar_root).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("change_avatar_dialog") instanceof ChangeAvatarDialog);
  }
}
