package com.velbeno.gifshow.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.home.UpgradeDialogView;
import com.velbeno.upgrade.model.UpgradeResultInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * The check finds the server's newer version, tells the listener and shows the prompt; "Update now" downloads the
 * package under a notification that shows its name and state.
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
  public void newerVersionIsPromptedAndDownloadedUnderANotification() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    AtomicReference<UpgradeResultInfo> result = new AtomicReference<>();
    UpgradeManager.init(activity);
    UpgradeManager.getInstance().setUpgradeListener(result::set);
    UpgradeManager.getInstance().checkUpgrade(activity, new UpgradeDialogView());

    for (int i = 0; i < 100 && result.get() == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    UpgradeResultInfo info = result.get();
    assertNotNull("no upgrade result", info);
    assertEquals(102, info.versionCode);
    assertEquals("1.0.2", info.versionName);
    assertTrue(info.downloadUrl.endsWith("/downloads/app-1.0.2.apk"));
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertNotNull(prompt);
    assertTrue(prompt.isShowing());

    TextView confirm = prompt.findViewById(R.id.tv_upgrade_next_step);
    assertEquals("Update now", confirm.getText().toString());
    // the prompt is as wide as its layout asks (the window's width), so the button reads on one line
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, prompt.getWindow().getAttributes().width);
    assertEquals(1, confirm.getLineCount());
    confirm.performClick();
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    TubeTestSupport.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return !shadowOf(notifications).getAllNotifications().isEmpty();
    });
    // the notification's own view (the system inflates only its allowed view classes) names the file and what to do
    Notification notification = shadowOf(notifications).getAllNotifications().get(0);
    View shown = notification.contentView.apply(activity, new FrameLayout(activity));
    assertEquals("upgrade_1.0.2.apk", textOf(shown, R.id.download_notification_title));
    assertTrue(textOf(shown, R.id.download_notification_text).length() > 0);
  }

  private static String textOf(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
