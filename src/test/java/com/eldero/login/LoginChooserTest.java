package com.eldero.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldero.login.phone.PhoneLoginActivity;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login chooser opens phone login, and a third-party button without its app keeps the chooser open. */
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

  @Test
  public void qqOrWechatWithoutTheAppStaysOnTheChooser() throws Exception {
    for (int button : new int[] {R.id.tv_login_tencent, R.id.tv_login_wechat}) {
      LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
      activity.findViewById(button).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle(); // the loading dialog shows
      TubeTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loading") == null);

      assertNull("the loading dialog stayed", activity.getSupportFragmentManager().findFragmentByTag("loading"));
      assertNull(shadowOf(activity).getNextStartedActivity());
      assertFalse(activity.isFinishing());
    }
  }
}
