/*
 * Runs the push notification settings screen against a stub server that is started fresh for each
 * test. The host built in startServer goes to QPhotoConfig, and the post helper reuses it, so the
 * test reads and writes switch state on the same server the screen calls. One test sets a switch
 * off on the server, opens the screen, checks the rows, flips another switch and then polls the
 * server until the change shows. The other test blocks system notifications and works the prompt's
 * two buttons.
 */
package com.velbeno.gifshow.tube2.profile.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.preference.ObjectCache;
import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The switches show the server's state, and turning one off is sent to the server; while the system blocks
 * notifications the page asks to turn them on, and its button opens the system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {
  /**
   * Base address ending in the REST prefix, rebuilt in each setUp from the port the stub server
   * returns; post appends a path such as "push/switch" to it.
   */
  private String host;

  @Before
  public void startServer() throws Exception {
    int port = StubServer.start(0);
    host = "http://127.0.0.1:" + port + "/rest/dro/";
    // Must run before any activity is built, so that the screen's requests go to the same server
    // that post() writes to.
    QPhotoConfig.setHost(host);
  }

  @After
  public void stopServer() {
    ObjectCache.savePushSwitchStatus(new ArrayMap<>()); // the stored switches outlive this test's app
    TubeTestSupport.stopServer();
  }

  @Test
  public void switchesFollowTheServerAndUploadChanges() throws Exception {
    // Likes are switched off on the server before the screen opens.
    post("push/switch/set", "pushSwitchType=1&pushSwitchStatus=2");

    // setup() creates, starts and resumes the screen, but the switch list arrives later from the
    // server.
    PushNoticeActivity activity = Robolectric.buildActivity(PushNoticeActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.push_setting_group);
    assertNotNull(list);
    // Polls at most 100 times, 50 ms apart (about 5 seconds). Each pass idles the main looper so
    // the posted response callback can run and set the adapter; without the idle the adapter never
    // appears.
    for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("switches never loaded", list.getAdapter());
    // Nothing is laid out here on its own, so the list is measured and laid out by hand at 1080 by
    // 1920; without this it has no children and findViewHolderForAdapterPosition returns null.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    // Runs any work posted during layout before the rows are read.
    shadowOf(Looper.getMainLooper()).idle();

    // Rows: 0 system entry, 1 header, 2 like, 3 comment, 4 new follower, 5 header, 6 following.
    CompoundButton like = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.notice_btn);
    // Row 3 is the comment switch, which is pushSwitchType 2 in the server calls below.
    CompoundButton comment = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.notice_btn);
    // Type 1 (likes) was set to status 2 on the server before the screen opened, so it shows
    // unchecked; comment was left at the server's own state and is expected checked.
    assertFalse(like.isChecked());
    assertTrue(comment.isChecked());
    TextView label = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.profile_setting_item_textView);
    // The switch's top is above the label's bottom and its left edge is at or right of the label's
    // right edge, so both share a line with the switch to the right.
    assertTrue("the switch sits on its label's line", comment.getTop() < label.getBottom() && comment.getLeft() >= label.getRight());

    // Unchecking comment starts an upload in the background, so the server has to be polled for
    // the result.
    comment.performClick();
    String state = "";
    // state starts empty, so the loop runs at least once. Each pass idles the looper so the upload
    // can go out, then reads the server's switch JSON, until type 2 shows status 2, the same value
    // used above for off.
    for (int i = 0; i < 100 && !state.contains("\"pushSwitchType\":2,\"pushSwitchStatus\":2"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      state = post("push/switch", "");
    }
    // The last state read is used as the failure message, so a failure shows what the server held.
    assertTrue(state, state.contains("\"pushSwitchType\":2,\"pushSwitchStatus\":2"));
  }

  @Test
  public void blockedNotificationsPromptOpensTheSettings() throws Exception {
    NotificationManager notifications =
        (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // With notifications reported as disabled, the screen shows its prompt as it opens.
    shadowOf(notifications).setNotificationsEnabled(false);
    PushNoticeActivity activity = Robolectric.buildActivity(PushNoticeActivity.class).setup().get();
    // Idles the looper so work queued during setup runs before the latest dialog is read.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    View open = TubeTestSupport.tapTarget(prompt.getWindow().getDecorView(), R.id.open_push_settings, R.id.open_push_settings);
    assertEquals(activity.getString(R.string.open_push_notice), ((TextView) open).getText().toString());
    open.performClick();
    // The shadow records the started intent without launching anything; its action must be the app
    // notification settings screen.
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    // The close button has to dismiss the prompt; the next assertion checks this.
    TubeTestSupport.tapTarget(prompt.getWindow().getDecorView(), R.id.close_push_dialog, R.id.close_push_dialog).performClick();
    assertFalse(prompt.isShowing());
  }

  /**
   * Sends form as a UTF-8 form-encoded POST body and returns the whole response body as a string;
   * an empty form sends zero bytes. An HTTP error status makes getInputStream throw, so a failed
   * call fails the test. The connection is closed in finally either way.
   */
  private String post(String path, String form) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = connection.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } finally {
      connection.disconnect();
    }
  }
}
