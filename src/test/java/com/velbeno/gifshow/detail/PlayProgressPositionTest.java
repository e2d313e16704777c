/*
 * Gets the manager the app's start registered, waits until it has loaded, saves one video's
 * position and writes the positions out. It then checks three things: the start position reads the
 * saved value, the stored preference string holds the id and position, and a manager newly made by
 * the registrar loads the same value back.
 */
package com.velbeno.gifshow.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.controller.impl.PlayPositionHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.PreferenceUtils;
import com.velbeno.utility.singleton.SingletonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A position saved for a video survives in "detail_long_video_pref" and is the next start. */
@RunWith(RobolectricTestRunner.class)
public class PlayProgressPositionTest {

  /**
   * Only the photo id is set, and it is the key the manager stores positions under.
   */
  private static QPhoto photo(String id) {
    VideoFeed feed = new VideoFeed();
    feed.mPhotoMeta = new PhotoMeta();
    feed.mPhotoMeta.mPhotoId = id;
    return new QPhoto(feed);
  }

  /**
   * Polls up to 200 times, 10 ms apart (about two seconds), then asserts, so a load that never
   * ends fails the test instead of hanging it.
   */
  private static void awaitInited(PlayProgressPositionManager manager) throws InterruptedException {
    for (int i = 0; i < 200 && !manager.checkInited("test"); i++) {
      Thread.sleep(10);
    }
    assertTrue(manager.checkInited("test"));
  }

  @Test
  public void savedPositionIsPersistedAndBecomesTheStartPosition() throws Exception {
    // The app's registrars put the manager into SingletonManager at start.
    PlayProgressPositionManager manager = SingletonManager.get(PlayProgressPositionManager.class);
    awaitInited(manager);

    QPhoto photo = photo("5012");
    manager.savePosition(photo, 4200L);
    manager.savePositions();

    PhotoDetailActivity.PhotoDetailParam param = new PhotoDetailActivity.PhotoDetailParam();
    param.mPhoto = photo;
    assertEquals(4200L, PlayPositionHelper.getStartPosition(param));
    param.mPhoto = photo("other");
    // An id with no saved position starts at 0.
    assertEquals(0L, PlayPositionHelper.getStartPosition(param));

    SharedPreferences sp = PreferenceUtils.openPreferences(GifshowApp.getAppContext(),
        "detail_long_video_pref", Context.MODE_PRIVATE);
    String stored = null;
    // The preference write may land after savePositions returns, so the string is polled for as
    // long as the load is.
    for (int i = 0; i < 200 && (stored = sp.getString("long_video_progress_key", null)) == null; i++) {
      Thread.sleep(10);
    }
    assertTrue(String.valueOf(stored), stored != null && stored.contains("5012") && stored.contains("4200"));

    // A fresh manager (next app run) loads the same position back from the preferences.
    PlayProgressPositionManager reloaded =
        (PlayProgressPositionManager) new PlayProgressPositionRegistrar().newInstance();
    awaitInited(reloaded);
    // The reloaded map is keyed by photo id, so "5012" finds the 4200 saved above.
    assertEquals(Long.valueOf(4200L), reloaded.progressMap.get("5012"));
  }
}
