package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.models.ButtonParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page listed in assets/config.json opens with its title and colours; any other page opens with the defaults. */
@RunWith(RobolectricTestRunner.class)
public class WebPageConfigTest {

  private static TextView title(YodaBaseWebView webView) {
    return ((Activity) webView.getContext()).findViewById(ButtonParams.PositionId.CENTER.mPositionId);
  }

  @Test
  public void configuredPageGetsItsTitleOthersTheDefaults() {
    TextView listed = title(WebTestSupport.open("https://pages.example/block/activity/page/bWlUePbs"));
    assertEquals("Privacy Policy", listed.getText().toString());
    assertEquals(Color.RED, listed.getCurrentTextColor());

    TextView other = title(WebTestSupport.open("https://pages.example/block/activity/page/other"));
    assertEquals("", other.getText().toString());
    assertEquals(Color.BLACK, other.getCurrentTextColor()); // the launch model's default title colour
  }
}
