package com.kwai.middleware.azeroth.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kwai.middleware.azeroth.R;
import com.kwai.middleware.azeroth.SdkPreferences;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A reported SDK older than the server's is shown in the upgrade dialog at the next check, with the version the
 * server named; "Got it" closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUpgradeDialogTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
    AppConfig.IS_DEBUG_MODE = true; // the SDK upgrade check runs in developer builds
  }

  @After
  public void stopServer() {
    AppConfig.IS_DEBUG_MODE = false;
    TubeTestSupport.stopServer();
  }

  @Test
  public void olderSdkIsListedInTheDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SdkUpgradeManager manager = SdkUpgradeManager.getInstance();
    manager.report("sharekit", "1.0.0");
    manager.checkUpgrade(); // fetches the server's list for the next check
    TubeTestSupport.waitFor(() -> SdkPreferences.getInstance().getPreferences()
        .getString("KEY_UPGRADE_INFO_LIST", "").contains("sharekit"));
    manager.checkUpgrade();

    Intent[] started = new Intent[1];
    TubeTestSupport.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      return (started[0] = shadowOf(app).getNextStartedActivity()) != null;
    });
    assertNotNull("no dialog", started[0]);
    SdkUpgradeDialogActivity dialog = Robolectric.buildActivity(SdkUpgradeDialogActivity.class, started[0])
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = dialog.findViewById(R.id.azeroth_lv_upgrade_info);
    assertEquals(1, list.getChildCount()); // the row is laid out on screen, not only held by the adapter
    TextView row = list.getChildAt(0).findViewById(R.id.item_azeroth_tv_upgrade_info);
    assertEquals("sharekit: version 1.2.0", row.getText().toString()); // the version the server named
    assertTrue(row.getHeight() > 0);
    View known = dialog.findViewById(R.id.azeroth_tv_known);
    assertEquals(View.VISIBLE, known.getVisibility());
    known.performClick();
    assertTrue(dialog.isFinishing());
  }
}
