package com.kwai.middleware.share.qq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The QQ share activity hands the share to the QQ SDK (its stand-in answers cancel) and
 * gives back cancel (1); a platform other than QQ or Qzone gives back an error (2).
 */
@RunWith(RobolectricTestRunner.class)
public class QQShareActivityTest {

  private static Intent share(int platform) {
    return new Intent(RuntimeEnvironment.getApplication(), QQShareActivity.class)
        .putExtra("KEY_SHARE_PLATFORM", platform).putExtra("req_type", 1).putExtra("title", "t1");
  }

  @Test
  public void theSdkAnswerBecomesTheResult() {
    QQShareActivity qq = Robolectric.buildActivity(QQShareActivity.class, share(1)).create().get();
    assertEquals(1, shadowOf(qq).getResultCode());

    QQShareActivity weibo = Robolectric.buildActivity(QQShareActivity.class, share(3)).create().get();
    assertEquals(2, shadowOf(weibo).getResultCode());
    assertEquals(true, weibo.isFinishing());
  }
}
