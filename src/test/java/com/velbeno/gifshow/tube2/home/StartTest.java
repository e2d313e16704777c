/*
 * Checks the app's launch path under Robolectric with native graphics. RouterActivity gets a
 * launcher intent, and the test takes the activity it started and checks that it is
 * TubeMainActivity. That intent then builds the home screen, whose three bottom tabs must carry
 * the home, following and mine titles in order. Finally the whole window is drawn into a PNG in
 * the target directory. The stub server is started before each test and stopped after it.
 */
package com.velbeno.gifshow.tube2.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/** The launcher activity opens TubeMainActivity, which shows the Home / Follow / Mine tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void launcherOpensTheHomeTabs() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // The router is built only to capture the intent it starts; that intent, not a new one, builds
    // the home activity below, so anything it carries reaches TubeMainActivity.
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, launch).setup().get();
    Intent next = shadowOf(router).getNextStartedActivity();
    assertEquals(TubeMainActivity.class.getName(), next.getComponent().getClassName());

    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class, next).setup().get();
    // Running the main looper's queued work lets the tab layout finish building its custom tab
    // views before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
    assertEquals(3, tabs.getTabCount());
    String[] titles = {home.getString(R.string.home), home.getString(R.string.following), home.getString(R.string.mine)};
    for (int i = 0; i < 3; i++) {
      // The title is read from the text view inside each tab's custom view, so the tabs must have
      // custom views or this throws.
      assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_text)).getText().toString());
    }

    View root = home.getWindow().getDecorView();
    // The bitmap takes the laid-out decor view's size, and native graphics mode makes draw render
    // real pixels; opening the file throws if the target directory is missing.
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(picture));
    try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
