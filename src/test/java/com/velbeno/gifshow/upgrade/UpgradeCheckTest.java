package com.velbeno.gifshow.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.tube2.home.UpgradeDialogView;
import com.velbeno.upgrade.model.UpgradeResultInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The check finds the server's newer version, tells the listener and shows the prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void newerVersionIsOfferedAndPrompted() throws Exception {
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
  }
}
