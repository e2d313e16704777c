/*
 * Checks two rules of the settings screens against the stub server. setUp and tearDown both empty
 * the cached push switches, so the switch screen always loads them from the server rather than
 * from an earlier test. The logout test signs in, seeds the user cache, taps the last settings row
 * and confirms with the dialog's first item. The switch test seeds and reads the server's state
 * through the app's own TubeApiHolder service instead of raw HTTP.
 */
package com.velbeno.gifshow.tube2.profile.me;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.util.ArrayMap;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.preference.AppStateHelper;
import com.smile.gifshow.preference.ObjectCache;
import com.velbeno.gifshow.entity.UserSession;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.network.TubeApiHolder;
import com.velbeno.retrofit.consumer.ResponseDataMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Rules of the settings: confirming logout ends the session, empties the cached users and closes the screen; a push
 * switch turned on while the system blocks notifications waits (closing the prompt turns it back off, allowing
 * notifications uploads it).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {

  @Before
  public void setUp() throws Exception {
    startServer();
    ObjectCache.savePushSwitchStatus(new ArrayMap<>()); // the cache outlives a test's app: load from the server
  }

  @After
  public void tearDown() {
    ObjectCache.savePushSwitchStatus(new ArrayMap<>());
    TubeTestSupport.stopServer();
  }

  @Test
  public void confirmedLogoutEndsTheSession() throws Exception {
    loginByPhone("13800000003");
    ArrayMap<String, Boolean> cache = new ArrayMap<>();
    // One entry, so an empty cache afterwards shows that logout cleared it.
    cache.put("1003", true);
    AppStateHelper.setUserCache(cache);
    Activity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    list.measure(0, 0);
    // Laid out 4000 tall so that every row through position 10 gets a view holder; at 1920 the
    // last row could stay unbound and return null.
    list.layout(0, 0, 1080, 4000);
    list.findViewHolderForAdapterPosition(10).itemView.performClick(); // the last row, logout
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    // Runs the work posted by the confirm before the session, cache and finishing state are
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("", UserSession.getCurrentUserId());
    assertTrue(AppStateHelper.<String, Boolean>getUserCache(ArrayMap.class).isEmpty());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void switchOnWaitsForAllowedNotifications() throws Exception {
    TubeTestSupport.reply(TubeApiHolder.INSTANCE.getTubeService().setPushSwitch(1, 2)); // likes off
    NotificationManager system = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    shadowOf(system).setNotificationsEnabled(false);
    // The controller is kept so the screen can be paused and resumed later in the test.
    ActivityController<PushNoticeActivity> screen = Robolectric.buildActivity(PushNoticeActivity.class).setup();
    RecyclerView list = screen.get().findViewById(R.id.push_setting_group);
    waitFor(() -> list.getAdapter() != null);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    CompoundButton like = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.notice_btn);
    // Turning likes on while notifications are blocked brings up the prompt instead of uploading.
    like.setChecked(true);
    ShadowDialog.getLatestDialog().findViewById(R.id.close_push_dialog).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the dialog's dismiss listener runs from the looper
    // Closing the prompt must undo the check, so the switch reads off again.
    assertFalse(like.isChecked());
    like.setChecked(true);
    shadowOf(system).setNotificationsEnabled(true);
    // Pause then resume makes the screen check the notification state again, now allowed, and send
    // the pending switch.
    screen.pause().resume();
    // Polls the server until type 1 reads open.
    waitFor(() -> likesOn());
    assertTrue(likesOn());
  }

  /**
   * Fetches the switch list through the app's service, maps the response with ResponseDataMapper
   * and returns whether type 1 is open. If no type 1 entry exists it returns false, so a missing
   * switch counts as off.
   */
  private static boolean likesOn() {
    for (PushSwitchModel s : TubeTestSupport.reply(TubeApiHolder.INSTANCE.getTubeService().getPushSwitch()
        .map(new ResponseDataMapper<PushSwitchResponse>())).getSwitchList()) {
      if (s.getPushSwitchType() == 1) {
        return s.switchOpened();
      }
    }
    return false;
  }
}
