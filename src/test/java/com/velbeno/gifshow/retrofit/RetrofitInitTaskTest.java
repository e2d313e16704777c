package com.velbeno.gifshow.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.network.AccountApi;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.retrofit.model.ApiResponse;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * RetrofitInitTask (run by DefaultInitModules) gives RetrofitFactory the app's request
 * config and registers the backend services, so a service taken from SingletonManager reaches the
 * host setting with the session token of that config.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitInitTaskTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void registeredServicesCarryTheInitConfigSession() {
    assertTrue(RetrofitFactory.getInstance().getInitConfig() instanceof RetrofitConfig);
    TubeTestSupport.loginByPhone("13800138081");

    // profile/get answers only a request whose token is a live session
    Thread[] replyThread = new Thread[1];
    ApiResponse<?> reply = TubeTestSupport.reply(SingletonManager.get(AccountApi.class)
        .getProfile(PluginManager.get(AccountPlugin.class).getServiceId())
        .doOnNext(r -> replyThread[0] = Thread.currentThread()));
    assertEquals(ApiResponse.RESULT_OK, reply.getResultCode());
    // the request ran on the networking pool; its callers touch views with the reply
    assertSame(Looper.getMainLooper().getThread(), replyThread[0]);
  }

  @Test
  public void acceptLanguageFollowsTheDeviceLocale() {
    Locale device = Locale.getDefault();
    try {
      Locale.setDefault(new Locale("zh", "HK"));
      assertEquals("zh-tw", RetrofitFactory.getInstance().getInitConfig().getAcceptLanguage());
      Locale.setDefault(Locale.FRANCE);
      assertEquals("en-us", RetrofitFactory.getInstance().getInitConfig().getAcceptLanguage());
    } finally {
      Locale.setDefault(device);
    }
  }
}
