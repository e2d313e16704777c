package com.eldero.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.PassportService;
import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.utility.plugin.PluginManager;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Shared steps of the login tests: the stand-in server and a phone login through the app's passport service. */
final class LoginTestSupport {
  private LoginTestSupport() {
  }

  static void startServer() throws Exception {
    int port = StubServer.start(0);
    QPhotoConfig.setHost("http://127.0.0.1:" + port + "/rest/dro/");
  }

  static PassportService passport() {
    return PluginManager.get(AccountPlugin.class).getPassportService();
  }

  /** Asks the server for an SMS code and logs in with it, as PhoneLoginFragment does. */
  static void loginByPhone(String phone) {
    passport().sendSmsCode("+86", phone).blockingFirst();
    passport().loginBySmsCode("+86", phone, StubServer.lastSmsCode(phone)).blockingFirst();
  }

  /** Runs the main looper until the condition holds (network replies arrive on other threads). */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
