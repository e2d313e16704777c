package com.velbeno.gifshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.kwai.third.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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

  @Test
  public void aWechatMessageWithPlainTextClosesItsEntry() {
    WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
    req.message = new WXMediaMessage();
    req.message.messageExt = "Watch this"; // text, not a JSON object with a path
    entry.onReq(req); // as the WeChat SDK hands over a message WeChat shows in the app
    assertNull(shadowOf(entry).getNextStartedActivity());
    assertTrue(entry.isFinishing());
  }
}
