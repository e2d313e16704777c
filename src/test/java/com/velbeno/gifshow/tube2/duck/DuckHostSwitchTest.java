package com.velbeno.gifshow.tube2.duck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.profile.me.ProfileSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The About row of a test build's settings opens the debug screen, whose host field and buttons fit on the screen;
 * a host typed there is stored, with a trailing slash, as the app's API host.
 */
@RunWith(RobolectricTestRunner.class)
public class DuckHostSwitchTest {

  @Test
  public void aboutRowOfATestBuildOpensTheHostSwitch() throws Exception {
    String channel = AppConfig.channel;
    AppConfig.channel = "TEST"; // what a test build's channel.mf says
    try {
      Activity settings = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
      RecyclerView rows = TubeTestSupport.filledList(settings.getWindow().getDecorView());
      rows.findViewHolderForAdapterPosition(5).itemView.performClick(); // About
      Intent started = shadowOf(settings).getNextStartedActivity();
      assertEquals(DuckActivity.class.getName(), started.getComponent().getClassName());

      DuckActivity duck = Robolectric.buildActivity(DuckActivity.class, started).setup().get();
      for (int id : new int[] {TubeResources.IdResources.button_online_host, TubeResources.IdResources.button_change_host,
          TubeResources.IdResources.host_edit_text}) {
        assertTrue(duck.findViewById(id).getGlobalVisibleRect(new Rect()));
      }
    } finally {
      AppConfig.channel = channel;
    }
  }

  @Test
  public void enteredHostBecomesTheApiHost() {
    // The restart it schedules a second later is never reached: the test's clock does not advance.
    DuckActivity activity = Robolectric.buildActivity(DuckActivity.class).setup().get();
    TextView host = activity.findViewById(TubeResources.IdResources.host_edit_text);
    host.setText("http://127.0.0.1:1/rest/dro");
    activity.findViewById(TubeResources.IdResources.button_change_host).performClick();

    assertEquals("http://127.0.0.1:1/rest/dro/", QPhotoConfig.Config.getBaseUrl());
    assertFalse(activity.isFinishing());
  }
}
