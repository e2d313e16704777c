/*
 * Calls ShareManager and ShareHelper on a plain FragmentActivity and records each callback as a
 * string in events, so the order of start, failure, cancel and success can be checked as one list.
 * For system share, the test takes the intent the helper started for result, hands it back a
 * result code and idles the main looper so the answer reaches the callback. Both rounds of the
 * second test share one callback and one activity.
 */
package com.kwai.middleware.sharekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Share results: a platform nobody registered fails, and a system share reports cancel or success as the app answers. */
@RunWith(RobolectricTestRunner.class)
public class ShareRulesTest {

  /**
   * JUnit makes a new test instance per test method, so each test starts with an empty list.
   */
  private final List<String> events = new ArrayList<>();

  private final ShareCallback callback = new ShareCallback() {
    @Override public void onStart() { events.add("start"); }
    // Only the exception's simple class name is kept, so the assertion does not depend on its
    // message.
    @Override public void onFailure(Throwable throwable) { events.add("failure:" + throwable.getClass().getSimpleName()); }
    @Override public void onSuccess() { events.add("success"); }
    @Override public void onCancel() { events.add("cancel"); }
  };

  /** A text request (type 1) through system share; the kit's builder stores type 2 and no system share whatever it is given. */
  private static ShareRequest textRequest() {
    ShareMessage message = ShareMessage.builder().setTitle("Tube ").setShareUrl("https://share.example/t1").build();
    // An anonymous request gives exactly type 1 with system share on and client-only share off.
    return new ShareRequest() {
      @Override public int getShareType() { return 1; }
      @Override public boolean isThroughSystemShare() { return true; }
      @Override public boolean isOnlyClientShare() { return false; }
      @Override public ShareMessage getMessage() { return message; }
    };
  }

  @Test
  public void unregisteredPlatformFails() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    // 99 is an id no platform was registered under; share returns false and has already reported
    // start then failure when it returns.
    assertFalse(ShareManager.getInstance().share(activity, 99, textRequest(), callback));
    assertEquals("[start, failure:" + ShareException.class.getSimpleName() + "]", events.toString());
  }

  @Test
  public void systemShareReportsTheAppsAnswer() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
      // Each round starts a new system share aimed at the same package and class; the next started
      // intent is the one for that round.
      ShareHelper.shareBySystem("com.sina.weibo", "com.sina.weibo.Composer", 3, activity, textRequest(), callback);
      Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
      // EXTRA_TEXT is the title directly followed by the share URL; the trailing space in the
      // title is the only separator.
      assertEquals("Tube https://share.example/t1", sent.getStringExtra(Intent.EXTRA_TEXT));
      shadowOf(activity).receiveResult(sent, result, null);
      // Idling delivers the result to the callback before the next round and the final checks.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("[cancel, success]", events.toString());
    // After both answers, no fragment tagged TAG_SHARE_FRAGMENT remains on the activity.
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAG_SHARE_FRAGMENT") == null);
  }
}
