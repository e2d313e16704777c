package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The account plugin keeps the server's tokens in the passport store and logout prunes them. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void loginStoresTokensAndLogoutPrunesThem() {
    AccountPlugin account = PluginManager.get(AccountPlugin.class);
    account.logout(); // a guest, whatever an earlier test left stored
    assertFalse(account.isLogin());

    TubeTestSupport.loginByPhone("13800138003");
    assertTrue(account.isLogin());
    assertEquals("eldero.api", account.getServiceId());
    assertTrue(account.getToken().startsWith("tk"));
    // the stored session token is what the server now accepts (profile/get needs a login)
    assertNotNull(TubeTestSupport.reply(LoginTestSupport.passport().getUserInfo()));

    TestObserver<LogoutEvent> events = EventBus.observe(LogoutEvent.class).test();
    account.logout();
    assertFalse(account.isLogin());
    assertNull(account.getToken());
    events.assertValueCount(1);
  }
}
