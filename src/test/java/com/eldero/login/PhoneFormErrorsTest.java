/*
 * Robolectric tests of the phone login form when the input or the server fails. Each test gets a
 * fresh form, built after the stub server starts. One test has the form reject a number before any
 * request. Another stops the server to reach the generic failure messages. A third calls the
 * passport service directly to see a server error result turned into a KwaiException.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.eldero.login.phone.PhoneLoginActivity;
import com.kuaishou.android.toast.PopupToast;
import com.velbeno.retrofit.model.KwaiException;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** Error paths of the phone form and the passport calls behind it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFormErrorsTest {
  private PhoneLoginActivity activity;

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
    activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /**
   * Reads the form's error tip, which stays empty until an error is shown.
   */
  private String errorTips() {
    return ((TextView) activity.findViewById(R.id.tv_error_tips)).getText().toString();
  }

  @Test
  public void aNumberTheFormRejectsAsksForNoCode() {
    ((EditText) activity.findViewById(R.id.et_phone)).setText("12345678901"); // no such prefix
    activity.findViewById(R.id.send_sms_code).performClick();
    // Asserted with no wait, so the form rejects the number itself without making a request.
    assertEquals(activity.getString(R.string.login_phone_error_phone_number), errorTips());
  }

  @Test
  public void anUnreachableServerGivesTheGenericMessages() throws Exception {
    TextView send = activity.findViewById(R.id.send_sms_code);
    ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138020");
    ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
    // Stopped after the form is built and filled, so only the two requests fail.
    StubServer.stop();

    PopupToast earlier = PopupToast.getCurrent();
    send.performClick();
    String failed = activity.getString(R.string.login_phone_send_sms_code_failed);
    // The earlier toast is excluded so that a stale failure message cannot satisfy the wait.
    TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier
        && failed.equals(PopupToast.getCurrent().getText().toString()));
    assertNotSame(earlier, PopupToast.getCurrent());
    assertEquals(failed, PopupToast.getCurrent().getText().toString());
    assertTrue(send.isEnabled()); // no resend countdown

    activity.findViewById(R.id.tv_login_next_step).performClick();
    TubeTestSupport.waitFor(() -> errorTips().length() > 0);
    // With the server down, the login shows the generic code message rather than a message from
    // the server.
    assertEquals(activity.getString(R.string.login_phone_error_sms_code), errorTips());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void aPassportReplyWithAnErrorResultFailsTheCall() {
    KwaiException error = (KwaiException) TubeTestSupport.failure(LoginTestSupport.passport().sendSmsCode("+86", "not-a-number"));
    // The reply's result code and message become the exception's error code and message.
    assertEquals(400, error.getErrorCode());
    assertEquals("invalid phone number", error.getErrorMessage());
  }
}
