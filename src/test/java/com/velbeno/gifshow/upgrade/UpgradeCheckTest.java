package com.velbeno.gifshow.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smile.gifshow.preference.AppStateHelper;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * At start the home screen's check finds the server's newer version, keeps it and shows the prompt; "Update now"
 * downloads the package under a notification that shows its name and state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeCheckTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() throws InterruptedException {
    TubeTestSupport.stopDownloadsAndServer();
  }

  @Test
  public void newerVersionIsPromptedAtStartAndDownloadedUnderANotification() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    TubeMainActivity home = TubeTestSupport.launchHome();
    TubeTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertNotNull("no prompt at start", prompt);
    assertTrue(prompt.isShowing());
    assertEquals(home.getString(R.string.tube_upgrade_title, "1.0.2"),
        textOf(prompt.getWindow().getDecorView(), R.id.tv_upgrade_title));
    // the home screen keeps the offered version's code, which the settings' version row compares with the app's
    assertEquals(157, AppStateHelper.getUpgradeVersionCode());

    TextView confirm = prompt.findViewById(R.id.tv_upgrade_next_step);
    assertEquals("Update now", confirm.getText().toString());
    assertEquals(1, confirm.getLineCount());
    confirm.performClick();
    assertTrue(UpgradeManager.getInstance().upgrader.info.downloadUrl.endsWith("/downloads/app-1.0.2.apk"));
    NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
    TubeTestSupport.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return !shadowOf(notifications).getAllNotifications().isEmpty();
    });
    // the notification's own view (the system inflates only its allowed view classes) names the file and what to do
    Notification notification = shadowOf(notifications).getAllNotifications().get(0);
    View shown = notification.contentView.apply(home, new FrameLayout(home));
    assertEquals("upgrade_1.0.2.apk", textOf(shown, R.id.download_notification_title));
    assertTrue(textOf(shown, R.id.download_notification_text).length() > 0);
  }

  private static String textOf(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
