package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.eldero.login.phone.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login chooser shows its four labelled buttons, and its close control leaves it; it opens phone login (a
 * third-party button without its app: SsoStandInTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginChooserTest {

  @Test
  public void theFourButtonsShowTheirLabels() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    int[][] buttons = {{R.id.tv_login_kwai, R.string.login_btn_kwai_login},
        {R.id.tv_login_tencent, R.string.login_btn_tencent_login},
        {R.id.tv_login_wechat, R.string.login_btn_wechat_login}, {R.id.tv_login_phone, R.string.login_btn_phone_login}};
    for (int[] button : buttons) {
      TextView view = activity.findViewById(button[0]);
      assertEquals(activity.getString(button[1]), view.getText().toString());
      assertTrue(view.getGlobalVisibleRect(new Rect()));
    }
    activity.findViewById(R.id.iv_close).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void phoneButtonOpensPhoneLogin() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    activity.findViewById(R.id.tv_login_phone).performClick();

    // finishing the task's root also opens the home page, so look through every started intent
    boolean phoneLoginStarted = false;
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
      phoneLoginStarted |= i.getComponent() != null
          && PhoneLoginActivity.class.getName().equals(i.getComponent().getClassName());
    }
    assertTrue(phoneLoginStarted);
    assertTrue(activity.isFinishing());
  }
}
