package com.eldero.login.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
 * A nickname typed in the name screen is saved to the server after the user confirms; the avatar
 * row of the screen the Mine tab opens offers the avatar picker.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void newNicknameIsSaved() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138016");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();

    activity.findViewById(R.id.name_root).performClick();
    Intent toName = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(LoginEditNameActivity.class.getName(), toName.getComponent().getClassName());
    shadowOf(activity).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("extra_name", "Vega"));
    // The screen asks the server how many profile edits are left before it offers to save.
    TubeTestSupport.waitFor(() -> UserSession.INSTANCE.getRemainUpdateProfileTimes() > 0);
    activity.findViewById(R.id.tv_edit_profile_next).performClick();
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_left_button).performClick(); // "yes"
    TubeTestSupport.waitFor(activity::isFinishing);

    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals("Vega", StubServer.userField(me, "nickName"));
    assertEquals("U", StubServer.userField(me, "gender")); // only changed fields are sent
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
