package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.kuaishou.android.toast.PopupToast;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without the QQ, WeChat or Kwai app the SSO providers answer NO_APP, never an account. */
@RunWith(RobolectricTestRunner.class)
public class SsoStandInTest {

  /** The login chooser tells the user that the app is missing, closes its loading dialog and stays open. */
  @Test
  public void eachPlatformReportsThatItsAppIsMissing() throws Exception {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    String noApp = activity.getString(R.string.login_auth_no_app_tips);
    for (int button : new int[] {R.id.tv_login_tencent, R.id.tv_login_wechat, R.id.tv_login_kwai}) {
      PopupToast earlier = PopupToast.getCurrent();
      activity.findViewById(button).performClick();
      TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier
          && activity.getSupportFragmentManager().findFragmentByTag("loading") == null);

      assertNotSame(earlier, PopupToast.getCurrent());
      assertEquals(noApp, PopupToast.getCurrent().getText().toString());
      assertNull(shadowOf(activity).getNextStartedActivity());
      assertFalse(activity.isFinishing());
    }
  }
}
