package com.velbeno.gifshow.tube2.duck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.gifshow.tube2.TubeResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A host typed on the debug screen is stored, with a trailing slash, as the app's API host. */
@RunWith(RobolectricTestRunner.class)
public class DuckHostSwitchTest {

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
