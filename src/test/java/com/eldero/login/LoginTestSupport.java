package com.eldero.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.PassportService;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.plugin.PluginManager;

import stubs.server.StubServer;

/** The app's passport service, for the login tests (server, login and waiting: TubeTestSupport). */
final class LoginTestSupport {
  private LoginTestSupport() {
  }

  static PassportService passport() {
    return PluginManager.get(AccountPlugin.class).getPassportService();
  }

  /**
   * Asks the open phone form for a code and waits, as a user does, until it is sent and the
   * loading dialog is gone (the next request shows the same dialog again); returns the code.
   */
  static String sendSmsCode(FragmentActivity activity, String phone) throws InterruptedException {
    ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
    View send = activity.findViewById(R.id.send_sms_code);
    send.performClick();
    TubeTestSupport.waitFor(() -> StubServer.lastSmsCode(phone) != null && !send.isEnabled()
        && activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
    return StubServer.lastSmsCode(phone);
  }

  /** The intent the activity started for the screen (other starts, such as the home link, are passed over). */
  static Intent started(Activity activity, Class<? extends Activity> screen) {
    for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
      if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    throw new AssertionError(screen.getName() + " was not started");
  }
}
