package com.eldero.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldero.login.phone.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login chooser opens phone login (a third-party button without its app: SsoStandInTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginChooserTest {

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
