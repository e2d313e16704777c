/*
 * Two tests of EmotionPackageManager.loadPackages. One loads the server's package and checks it
 * was stored, paged and turned into stickers. The other stores a package itself, stops the server,
 * and checks that the stored one is loaded instead. kwaiPackage builds such a stored package with
 * a chosen number of emotions. Each test first empties the package table, so the counts it asserts
 * see only its own data.
 */
package com.velbeno.plugin.emotion.manager;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.db.EmotionDbHelper;
import com.velbeno.plugin.emotion.display.EmotionPageBuilder;
import com.velbeno.utility.singleton.SingletonManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;
import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/**
 * The server's emotion packages are loaded, stored in the emotion database, grouped by type, paged and offered as
 * stickers; with the server unreachable, the packages stored before are loaded instead.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionPackagesTest {

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /**
   * Example: kwaiPackage("p1", 30) gives emotions p1_0 to p1_29 with English codes "[e0]" to
   * "[e29]" and one small image address each.
   */
  public static EmotionPackage kwaiPackage(String id, int emotions) {
    List<EmotionInfo> infos = new ArrayList<>();
    for (int i = 0; i < emotions; i++) {
      EmotionInfo info = new EmotionInfo();
      info.mId = id + "_" + i;
      info.mEmotionPackageId = id;
      info.mEmotionImageSmallUrl = Collections.singletonList(new CDNUrl(null, "http://127.0.0.1/e" + i + ".png"));
      EmotionInfo.EmotionCode code = new EmotionInfo.EmotionCode();
      code.mLanguage = "en";
      code.mCode = Collections.singletonList("[e" + i + "]");
      info.mEmotionCode = Collections.singletonList(code);
      infos.add(info);
    }
    return new EmotionPackage(id, "Kwai", "", "", 1, "", null, null, null, null, null, null, infos);
  }

  @Test
  public void serversPackagesAreStoredGroupedPagedAndOfferedAsStickers() throws Exception {
    // Rows persist in the emotion database across tests, so this clears them first.
    EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().deleteAll(); // kept from an earlier test
    EmotionPackageManager manager = SingletonManager.get(EmotionPackageManager.class);

    // The observer holds the map of EmotionPackageGroup keyed by an Integer.
    TestObserver<Map<Integer, EmotionPackageGroup>> result = manager.loadPackages(true).test();
    // Waiting for a value or an error lets a failed load show up in assertNoErrors below.
    TubeTestSupport.waitFor(() -> result.valueCount() > 0 || result.errorCount() > 0);

    result.assertNoErrors().assertValueCount(1);
    assertEquals(1, manager.getAllPackages().size());
    EmotionPackage loaded = manager.getAllPackages().get(0);
    assertEquals("basic", loaded.getMId());
    assertEquals(1, EmotionPageBuilder.getPageCount(loaded));
    assertEquals("basic", EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().loadAll().get(0).getMId());
    // The server's package yields 6 stickers, the first with keyword "[red]".
    assertEquals(6, SingletonManager.get(StickerManager.class).getStickers().size());
    assertEquals("[red]", SingletonManager.get(StickerManager.class).getStickers().get(0).keyword);
  }

  @Test
  public void storedPackagesAreLoadedWhenTheServerIsUnreachable() throws Exception {
    EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().deleteAll(); // kept from an earlier test
    // This stored package is all that the load can fall back on once the server is stopped.
    EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().insertOrReplace(kwaiPackage("p1", 30));
    StubServer.stop();
    EmotionPackageManager manager = SingletonManager.get(EmotionPackageManager.class);

    TestObserver<Map<Integer, EmotionPackageGroup>> result = manager.loadPackages(true).test();
    TubeTestSupport.waitFor(() -> result.valueCount() > 0 || result.errorCount() > 0); // after three retries

    result.assertNoErrors().assertValueCount(1);
    assertEquals(1, manager.getAllPackages().size());
    EmotionPackage stored = manager.getAllPackages().get(0);
    assertEquals("p1", stored.getMId());
    // 30 emotions split as 23 + 7, which gives two pages.
    assertEquals(2, EmotionPageBuilder.getPageCount(stored)); // 23 emotions a page
    // Each of the 30 stored emotions becomes a sticker; the first is p1_0, whose code is "[e0]".
    assertEquals(30, SingletonManager.get(StickerManager.class).getStickers().size());
    assertEquals("[e0]", SingletonManager.get(StickerManager.class).getStickers().get(0).keyword);
  }
}
