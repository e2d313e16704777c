/*
 * Checks two limits of PlayProgressPositionManager's progressMap. A saved position string that
 * fails to parse leaves the map empty after loading. Once the map holds 20000 entries, putting
 * another removes the entry read or written longest ago. Both tests get their manager through
 * loaded(), which waits for the load to finish before touching the map.
 */
package com.velbeno.gifshow.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PlayProgressPositionManager's limits: unreadable saved positions, and the oldest-used entry dropped past 20000. */
@RunWith(RobolectricTestRunner.class)
public class PlayProgressRulesTest {

  /**
   * Polls checkInited up to 200 times, 10 ms apart (about 2 s), since loading may finish after the
   * constructor returns; the assert fails the test if it never does.
   */
  private static PlayProgressPositionManager loaded() throws InterruptedException {
    PlayProgressPositionManager manager = new PlayProgressPositionManager();
    for (int i = 0; i < 200 && !manager.checkInited("test"); i++) {
      Thread.sleep(10);
    }
    assertTrue(manager.checkInited("test"));
    return manager;
  }

  /** Unreadable saved JSON still loads, as an empty map. */
  @Test
  public void unreadablePositionsLoadEmpty() throws Exception {
    SharedPreferences sp = PreferenceUtils.openPreferences(GifshowApp.getAppContext(),
        "detail_long_video_pref", Context.MODE_PRIVATE);
    // commit writes synchronously, so the malformed value is in place before the manager built in
    // loaded() reads it.
    sp.edit().putString("long_video_progress_key", "{not json").commit();
    assertTrue(loaded().progressMap.isEmpty());
  }

  /** Past 20000 entries the least recently used one goes, so a position read again stays. */
  @Test
  public void leastRecentlyUsedIsDropped() throws Exception {
    PlayProgressPositionManager manager = loaded();
    manager.progressMap.put("a", 1L);
    manager.progressMap.put("b", 2L);
    // Reading "a" makes it more recent than "b", so "b" becomes the eldest entry.
    manager.progressMap.get("a");
    // "a", "b" and 19999 new keys make 20001 entries, one over 20000, so exactly one, "b", goes
    // and the size stays 20000.
    for (int i = 0; i < 19999; i++) {
      manager.progressMap.put("p" + i, 3L);
    }
    assertEquals(20000, manager.progressMap.size());
    assertTrue(manager.progressMap.containsKey("a"));
    assertFalse(manager.progressMap.containsKey("b"));
  }
}
