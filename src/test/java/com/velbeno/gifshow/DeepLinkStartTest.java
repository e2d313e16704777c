package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A link that starts the app (eldero://message) goes through RouterActivity and the routes
 * RouterInitModule registered at start (TubeRouter) to its screen, and RouterActivity closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkStartTest {

  @Test
  public void anAppLinkOpensItsScreen() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eldero://message"));
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
    Intent next = shadowOf(router).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(router.isFinishing());
  }
}
