package com.velbeno.plugin.emotion.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
 * With no package list from the server, the packages stored in the emotion database are
 * loaded, grouped by type, paged and offered as stickers.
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
  public void storedPackagesAreLoadedGroupedPagedAndOfferedAsStickers() throws Exception {
    EmotionDbHelper.getInstance().getDaoSession().getEmotionPackageDao().insertOrReplace(kwaiPackage("p1", 30));
    EmotionPackageManager manager = SingletonManager.get(EmotionPackageManager.class);

    TestObserver<Map<Integer, EmotionPackageGroup>> result = manager.loadPackages(true).test();
    for (int i = 0; i < 200 && result.valueCount() == 0 && result.errorCount() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }

    result.assertNoErrors().assertValueCount(1);
    assertEquals(1, manager.getAllPackages().size());
    EmotionPackage stored = manager.getAllPackages().get(0);
    assertEquals("p1", stored.getMId());
    assertEquals(2, EmotionPageBuilder.getPageCount(stored)); // 23 emotions a page
    assertEquals(30, SingletonManager.get(StickerManager.class).getStickers().size());
    assertEquals("[e0]", SingletonManager.get(StickerManager.class).getStickers().get(0).keyword);
  }
}
