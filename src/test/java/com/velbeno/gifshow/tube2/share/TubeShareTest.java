/*
 * Runs the whole share flow from the player against the stub server. A bare activity launches the
 * detail player for "t1_1", and the captured intent is used to build the TubeDetailActivity. Once
 * the pager's current fragment has a view and one second of looper time has passed, the forward
 * button is pressed and the "share_dialog" fragment must exist. Tapping the third share channel
 * must start the share activity with the server's title and a non-empty image file.
 */
package com.velbeno.gifshow.tube2.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.middleware.share.qq.QQShareActivity;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The player's share button opens the share dialog; picking QQ there fetches the share text and
 * hands it, with a cover image, to QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class TubeShareTest {

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void qqGetsTheServersShareText() throws Exception {
    TubeTestSupport.startServer();
    // The target app is registered in Robolectric's package manager so that sharing to it is not
    // rejected as not installed, the case TubeShareRulesTest covers.
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.2.0";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    Activity list = Robolectric.buildActivity(Activity.class).setup().get();
    TubeDetailLauncher.launchWithId(list, "t1_1");
    // Robolectric does not start activities by itself, so the launcher's intent is taken from the
    // bare activity's shadow and used to build the player.
    TubeDetailActivity player = Robolectric.buildActivity(TubeDetailActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    // The current fragment and its view come after setup returns, so the test polls for both
    // before it looks up the forward button.
    TubeTestSupport.waitFor(() -> pager.getCurrentFragment() != null && pager.getCurrentFragment().getView() != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps in the first second
    pager.getCurrentFragment().getView().findViewById(R.id.forward_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("share_dialog");
    assertNotNull("no share dialog", dialog);
    RecyclerView channels = dialog.getView().findViewById(R.id.third_share_recycler_view);
    channels.measure(0, 0);
    // The channel list is sized by hand so that its children exist for getChildAt(2).
    channels.layout(0, 0, 1000, 300);
    channels.getChildAt(2).performClick(); // wechat, moments, QQ, ...

    Intent[] started = new Intent[1];
    // The activity starts only after the share text comes back from the server, so the test polls
    // the player's shadow for it.
    TubeTestSupport.waitFor(() -> (started[0] = shadowOf(player).getNextStartedActivity()) != null);
    assertNotNull(started[0]);
    assertEquals(QQShareActivity.class.getName(), started[0].getComponent().getClassName());
    assertEquals("The Lighthouse Keeper", started[0].getStringExtra("title"));
    // The server names no cover, so the app's logo is decoded and saved as the JPEG QQ gets.
    assertTrue(new File(started[0].getStringExtra("imageLocalUrl")).length() > 0);
  }
}
