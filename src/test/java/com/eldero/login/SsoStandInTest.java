package com.eldero.login;

import static org.junit.Assert.assertEquals;

import com.eldero.accountinterface.common.LocalException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without the QQ, WeChat or Kwai app the SSO providers answer NO_APP, never an account. */
@RunWith(RobolectricTestRunner.class)
public class SsoStandInTest {

  @Test
  public void eachPlatformReportsThatItsAppIsMissing() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    for (String sns : new String[] {"QQ", "WECHAT", "KUAI_SHOU"}) {
      Throwable error = LoginTestSupport.passport().requestAuthCode(activity, sns).test()
          .assertNoValues().errors().get(0);
      assertEquals(sns, LocalException.Type.NO_APP, ((LocalException) error).getType());
    }
  }
}
