package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.edit.LoginEditProfileActivity;
import com.eldero.logininterface.UserInfo;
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

/** After a first login the completion screen saves the profile, with a gender from its picker, and stores the returned user. */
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
  public void nextSavesTheProfileAndFinishes() throws Exception {
    TubeTestSupport.loginByPhone("13800138005");
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginEditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    LoginEditProfileActivity activity =
        Robolectric.buildActivity(LoginEditProfileActivity.class, intent).setup().get();
    assertEquals("Nova", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());

    activity.findViewById(R.id.gender_root).performClick();
    TubeTestSupport.first(activity.getWindow().getDecorView(), WheelView.class).setCurrentItem(0);
    activity.findViewById(R.id.finish).performClick();
    assertEquals(activity.getString(R.string.login_gender_male),
        ((TextView) activity.findViewById(R.id.tv_gender)).getText().toString());

    View next = activity.findViewById(R.id.tv_edit_profile_next);
    assertTrue(next.getGlobalVisibleRect(new Rect())); // the rows do not push the button off the screen
    next.performClick();
    TubeTestSupport.waitFor(activity::isFinishing);

    assertTrue(activity.isFinishing());
    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals(me, UserSession.INSTANCE.getUser().mId);
    assertEquals("Nova", UserSession.INSTANCE.getUser().mName);
    assertEquals("M", StubServer.userField(me, "gender"));
  }
}
