/*
 * Robolectric tests of the phone login screen against the stub server. They cover a full
 * send-code-then-login run, a login with a wrong code that leaves the screen open, and a recreate
 * that keeps the typed input. The server starts before each test and stops after it.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.phone.PhoneLoginActivity;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** Phone + SMS code login; the server's send-code endpoint issues the code and login accepts it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void smsCodeFromTheServerLogsTheUserIn() throws Exception {
    PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    EditText phone = activity.findViewById(R.id.et_phone);
    EditText code = activity.findViewById(R.id.et_code);
    TextView send = activity.findViewById(R.id.send_sms_code);
    TextView login = activity.findViewById(R.id.tv_login_next_step);

    assertEquals(activity.getString(R.string.login_phone_send_sms_code), send.getText().toString());
    assertTrue(login.getGlobalVisibleRect(new Rect())); // the form fits on the screen
    phone.setText("13800138000");
    assertTrue(send.isEnabled());
    send.performClick();
    // The send is done when the server holds a code for the number, the button is disabled and the
    // loading dialog is gone. Waiting for all three keeps the login click from meeting the same
    // loading dialog while it is still on screen.
    TubeTestSupport.waitFor(() -> StubServer.lastSmsCode("13800138000") != null && !send.isEnabled()
        && activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
    assertFalse(send.isEnabled()); // the 60 s resend countdown runs

    // Types the very code the server issued, as a user would copy it from the SMS.
    code.setText(StubServer.lastSmsCode("13800138000"));
    // Login is enabled once both the number and the code are filled.
    assertTrue(login.isEnabled());
    login.performClick();
    AccountPlugin account = PluginManager.get(AccountPlugin.class);
    TubeTestSupport.waitFor(activity::isFinishing);

    assertTrue(activity.isFinishing());
    assertTrue(account.isLogin());
    // A stored, non-empty token shows that the login result was kept.
    assertFalse(account.getToken().isEmpty());
  }

  @Test
  public void aWrongCodeShowsTheServerMessage() throws Exception {
    PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138001");
    ((EditText) activity.findViewById(R.id.et_code)).setText("0000");
    activity.findViewById(R.id.tv_login_next_step).performClick();
    TextView error = activity.findViewById(R.id.tv_error_tips);
    TubeTestSupport.waitFor(() -> error.getText().length() > 0);

    // The tip shows the server's error message verbatim.
    assertEquals("wrong verification code", error.getText().toString());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void theTypedNumberAndCodeOutliveARotation() {
    // Built without any server request, since only the field state across recreation is checked.
    ActivityController<PhoneLoginActivity> screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup();
    ((EditText) screen.get().findViewById(R.id.et_phone)).setText("13800138000");
    ((EditText) screen.get().findViewById(R.id.et_code)).setText("1234");

    screen.recreate(); // the phone is turned

    assertEquals("13800138000", ((EditText) screen.get().findViewById(R.id.et_phone)).getText().toString());
    assertEquals("1234", ((EditText) screen.get().findViewById(R.id.et_code)).getText().toString());
  }
}
