/*
 * Robolectric test of the linked-accounts screen. A phone login and a WeChat bind, made straight
 * through the passport service, set up the server state, and the screen's rows are then read. The
 * stub server is started before the test and stopped after it.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.eldero.login.bind.BindThirdPlatformActivity;
import com.eldero.login.util.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The linked-accounts screen shows the bound phone and the platforms the server lists for the user. */
@RunWith(RobolectricTestRunner.class)
public class BindThirdPlatformTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void showsPhoneAndLinkedWechat() throws Exception {
    TubeTestSupport.loginByPhone("13800138004");
    // Only WeChat is bound, so the QQ row should stay unbound.
    TubeTestSupport.reply(LoginTestSupport.passport().bindBySns("WECHAT", "wx-code-12"));

    BindThirdPlatformActivity activity =
        Robolectric.buildActivity(BindThirdPlatformActivity.class).setup().get();
    TextView phone = activity.findViewById(R.id.tv_phone);
    TextView wechat = activity.findViewById(R.id.tv_wechat);
    TextView qq = activity.findViewById(R.id.tv_qq);
    String unbound = activity.getString(R.string.tube_unbind);
    // The rows fill only after the screen's request returns, so the check waits until both the
    // phone row and the QQ row have text.
    TubeTestSupport.waitFor(() -> phone.getText().length() > 0 && qq.getText().length() > 0);

    assertEquals(PhoneUtils.maskPhoneNumber("13800138004"), phone.getText().toString());
    // A linked row shows "User " followed by the current user id.
    assertEquals("User " + com.velbeno.utility.plugin.PluginManager
        .get(com.eldero.accountinterface.AccountPlugin.class).getCurrentUserId(), wechat.getText().toString());
    assertEquals(unbound, qq.getText().toString());
    assertTrue(qq.getGlobalVisibleRect(new Rect())); // the last row fits on the screen
  }
}
