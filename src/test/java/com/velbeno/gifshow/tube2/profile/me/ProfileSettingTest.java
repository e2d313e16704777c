package com.velbeno.gifshow.tube2.profile.me;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The settings screen of a logged-in user lists its eleven setting rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void settingsListTheRows() throws Exception {
    loginByPhone("13800000003");
    Activity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertEquals(11, list.getAdapter().getItemCount());
  }
}
