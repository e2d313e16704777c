/*
 * Robolectric test of a refused phone bind. One user links a WeChat account, and then a second
 * WeChat code, unknown to the server, is bound by SMS to that same user's phone. The server
 * refuses, and the screen shows a dialog naming the owner. Confirming the dialog binds by force
 * and logs the owner in. The stub server runs only for the test.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.model.LoginResult;
import com.eldero.login.phone.bind.BindPhoneModel;
import com.eldero.login.phone.bind.PhoneBindActivity;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.plugin.PluginManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** A bind the server refuses (the phone's user already links a WeChat account) asks first, then retries forced. */
@RunWith(RobolectricTestRunner.class)
public class ForcedBindTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void confirmingTheAuthDialogRebindsByForce() throws Exception {
    TubeTestSupport.loginByPhone("13800138021");
    String owner = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    // Links a first WeChat account to the owner, which is what makes the later bind conflict.
    TubeTestSupport.reply(LoginTestSupport.passport().bindBySns("WECHAT", "wx-old-21"));
    // The bind screen is reached as a guest, as it is after a failed third-party login.
    PluginManager.get(AccountPlugin.class).logout();
    // An unknown WeChat code fails, and the error's body carries the eSnsProfile that the bind
    // screen needs as its token.
    KwaiException unknown = (KwaiException) TubeTestSupport.failure(LoginTestSupport.passport().loginBySns("WECHAT", "wx-new-21"));
    BindPhoneModel model = new BindPhoneModel();
    model.setToken(((LoginResult) unknown.mResponse.body()).eSnsProfile);
    model.setPhone("WECHAT");

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class)
        .putExtra("extra_bind_phone_model", model);
    PhoneBindActivity activity = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.et_code)).setText(LoginTestSupport.sendSmsCode(activity, "13800138021"));
    // Kept so the wait below can tell a newly shown dialog from any earlier one, such as one left
    // by the code request.
    Dialog before = ShadowDialog.getLatestDialog();
    activity.findViewById(R.id.tv_login_next_step).performClick();
    // Only a new dialog that is showing and has a message view counts as the confirmation.
    TubeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_message) != null);

    Dialog auth = ShadowDialog.getLatestDialog();
    String message = ((TextView) auth.findViewById(com.velbeno.gifshow.R.id.tv_message)).getText().toString();
    assertTrue(message, message.contains(owner));
    assertEquals(false, PluginManager.get(AccountPlugin.class).isLogin()); // refused: nobody logged in yet

    TextView yes = (TextView) TubeTestSupport.tapTarget(auth.getWindow().getDecorView(),
        com.velbeno.gifshow.R.id.tv_left_button, com.velbeno.gifshow.R.id.tv_left_button);
    assertEquals(activity.getString(R.string.login_bind_auth_yes), yes.getText().toString());
    yes.performClick(); // "yes": bind by force
    TubeTestSupport.waitFor(activity::isFinishing);
    assertTrue(activity.isFinishing());
    // The forced bind logs in the owner, not a new user.
    assertEquals(owner, PluginManager.get(AccountPlugin.class).getCurrentUserId());
    // The new WeChat code now logs in to the owner as well.
    assertEquals(owner, TubeTestSupport.reply(LoginTestSupport.passport().loginBySns("WECHAT", "wx-new-21")).userId);
  }
}
