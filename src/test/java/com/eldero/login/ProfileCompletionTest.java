package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.edit.LoginEditNameActivity;
import com.eldero.login.edit.LoginEditProfileActivity;
import com.eldero.login.phone.PhoneLoginActivity;
import com.velbeno.gifshow.entity.UserSession;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * The first login of a new phone number opens the complete-profile screen; its next saves the profile, with a gender
 * from its picker and the birthday, and stores the returned user, and the number's next login is a plain one.
 */
@RunWith(RobolectricTestRunner.class)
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
    PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    ((android.widget.EditText) login.findViewById(R.id.et_code))
        .setText(LoginTestSupport.sendSmsCode(login, "13800138005"));
    login.findViewById(R.id.tv_login_next_step).performClick();
    TubeTestSupport.waitFor(login::isFinishing);
    Intent next = LoginTestSupport.started(login, LoginEditProfileActivity.class);

    LoginEditProfileActivity activity = Robolectric.buildActivity(LoginEditProfileActivity.class, next).setup().get();
    activity.findViewById(R.id.name_root).performClick();
    Intent toName = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(LoginEditNameActivity.class.getName(), toName.getComponent().getClassName());
    shadowOf(activity).receiveResult(toName, Activity.RESULT_OK, new Intent().putExtra("extra_name", "Nova"));
    activity.findViewById(R.id.gender_root).performClick();
    TubeTestSupport.first(activity.getWindow().getDecorView(), WheelView.class).setCurrentItem(0);
    activity.findViewById(R.id.finish).performClick();
    assertEquals(activity.getString(R.string.login_gender_male),
        ((TextView) activity.findViewById(R.id.tv_gender)).getText().toString());

    View done = activity.findViewById(R.id.tv_edit_profile_next);
    assertTrue(done.getGlobalVisibleRect(new Rect())); // the rows do not push the button off the screen
    done.performClick();
    TubeTestSupport.waitFor(activity::isFinishing);

    assertTrue(activity.isFinishing());
    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals(me, UserSession.INSTANCE.getUser().mId);
    assertEquals("Nova", UserSession.INSTANCE.getUser().mName);
    assertEquals("M", StubServer.userField(me, "gender"));
    assertEquals("Nova", StubServer.userField(me, "nickName"));
    // the birthday the screen showed is kept and comes back in the stored user
    assertEquals("2000-01-01", StubServer.userField(me, "birthday"));
    assertEquals("2000-01-01", UserSession.INSTANCE.getUser().mBirthday);
    TubeTestSupport.reply(LoginTestSupport.passport().sendSmsCode("+86", "13800138005"));
    assertEquals(me, TubeTestSupport.reply(LoginTestSupport.passport()
        .loginBySmsCode("+86", "13800138005", StubServer.lastSmsCode("13800138005"))).userId);
  }
}
