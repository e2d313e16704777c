package com.velbeno.gifshow.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.webview.TubeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of UrlRouter and RouterActivity for links no route takes, and for web links of the app's own host. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** A web link no route takes opens the in-app page, or the system browser with outer=true; other schemes open nothing. */
  @Test
  public void unroutedLinks() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    UrlRouter.INSTANCE.openUrl(activity, "https://help.example.org/faq?outer=true");
    Intent browser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse("https://help.example.org/faq?outer=true"), browser.getData());
    assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    UrlRouter.INSTANCE.openUrl(activity, "https://help.example.org/faq?outer=no");
    assertEquals(TubeWebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    UrlRouter.INSTANCE.openUrl(activity, "ftp://help.example.org/profile/1002");
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /**
   * A web link of the app's host loses its "eldero/" part and takes the route of its path; a start link
   * no route takes opens home, marked as an unhandled link.
   */
  @Test
  public void appHostLinksRouteAndUnknownOpensHome() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    UrlRouter.INSTANCE.openUrl(activity, "https://m.eldero.com/eldero/profile/1002");
    Intent profile = shadowOf(app).getNextStartedActivity();
    assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals("1002", profile.getStringExtra("extra_key_user_id"));

    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eldero://nowhere/1"));
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
    Intent home = shadowOf(app).getNextStartedActivity();
    assertEquals(TubeMainActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(home.getBooleanExtra("is_from_un_handle_link", false));
    assertTrue(router.isFinishing());
  }
}
