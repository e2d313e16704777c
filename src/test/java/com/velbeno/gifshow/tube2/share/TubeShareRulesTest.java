/*
 * Tests two failure paths of shareTubeInfo for a tube that has only the id "t1" and no name. When
 * the target app is not installed, a new PopupToast must appear with the not-installed text and no
 * activity may start. When the app is installed in Robolectric's package manager and the stub
 * server is stopped, the share must still start an activity whose title extra is the local
 * fallback text.
 */
package com.velbeno.gifshow.tube2.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.toast.PopupToast;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Sharing a tube: an app that is not installed is reported and not started; with no answer from the server the text is made locally. */
@RunWith(RobolectricTestRunner.class)
public class TubeShareRulesTest {

  private FragmentActivity activity;
  private final TubeInfo tube = new TubeInfo();

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
    activity = Robolectric.setupActivity(FragmentActivity.class);
    tube.mTubeId = "t1";
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void appNotInstalledIsReported() throws Exception {
    // The toast showing before the call is kept so that the wait passes only on a toast raised by
    // this share, not one left from earlier.
    PopupToast earlier = PopupToast.getCurrent();
    TubeShareHelperKt.shareTubeInfo(activity, tube, 1, null); // QQ, which is not installed here
    TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier);
    assertEquals("The app is not installed", PopupToast.getCurrent().getText().toString());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void unansweredRequestGivesLocalShareText() throws Exception {
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.2.0";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    // Stopping the server just before sharing leaves the share-text request unanswered, which is
    // what forces the local text.
    StubServer.stop();
    TubeShareHelperKt.shareTubeInfo(activity, tube, 1, null);
    Intent[] started = new Intent[1];
    // The one-element array keeps the intent the lambda found; the wait polls because the activity
    // starts only some time after shareTubeInfo returns.
    TubeTestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals("Watch this series", started[0].getStringExtra("title")); // the tube has no name
  }
}
