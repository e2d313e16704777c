package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.model.LoginResult;
import com.eldero.login.edit.LoginEditProfileActivity;
import com.eldero.login.phone.bind.BindPhoneModel;
import com.eldero.login.phone.bind.PhoneBindActivity;
import com.eldero.logininterface.UserInfo;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * A third-party account the server does not know yet is bound to a phone, which logs the user in and links the
 * account; as the phone's account is new, the complete-profile screen opens with the profile the server proposes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void bindingAPhoneLogsInAndLinksTheAccount() throws Exception {
    // the server answers an unknown WeChat code with 100110049 and an eSnsProfile, as LoginActivity expects
    KwaiException error = (KwaiException) TubeTestSupport.failure(LoginTestSupport.passport().loginBySns("WECHAT", "wx-new-11"));
    assertEquals(100110049, error.getErrorCode());
    BindPhoneModel model = new BindPhoneModel();
    model.setToken(((LoginResult) error.mResponse.body()).eSnsProfile);
    model.setPhone("WECHAT");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class)
        .putExtra("extra_bind_phone_model", model);
    PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.et_code)).setText(LoginTestSupport.sendSmsCode(activity, "13800138011"));
    activity.findViewById(R.id.tv_login_next_step).performClick();
    AccountPlugin account = PluginManager.get(AccountPlugin.class);
    TubeTestSupport.waitFor(account::isLogin);

    assertTrue(account.isLogin());
    TubeTestSupport.waitFor(activity::isFinishing);
    assertTrue(activity.isFinishing());
    UserInfo prefill = LoginTestSupport.started(activity, LoginEditProfileActivity.class)
        .getParcelableExtra("extra_edit_profile_model");
    assertEquals(StubServer.userField(account.getCurrentUserId(), "nickName"), prefill.name);
    // the WeChat account is now linked: logging in with it again reaches the same user, whose profile is still to fill in
    KwaiException again = (KwaiException) TubeTestSupport.failure(LoginTestSupport.passport().loginBySns("WECHAT", "wx-new-11"));
    assertEquals(100110044, again.getErrorCode());
    assertEquals(account.getCurrentUserId(), ((LoginResult) again.mResponse.body()).userId);
  }
}
