/*
 * Covers EmojiDownloader and EmotionPackageDownloader against the stub server. urls() pairs an
 * address that fails at once with the working one, so each download must give up on the first and
 * try the second. The local waitFor polls a condition while advancing the main looper, so
 * callbacks posted there get run. The emoji test then swaps in only failing addresses to show the
 * second request is answered from the file saved by the first. tearDown stops pending downloads
 * together with the server.
 */
package com.velbeno.plugin.emotion.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.util.AppDirectories;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.manager.EmotionPackageDownloader;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Emoji images and emotion packages: a failed address gives way to the next one, and a cached emoji is not fetched again. */
@RunWith(RobolectricTestRunner.class)
public class EmotionDownloadRulesTest {

  private String server;

  @Before
  public void setUp() throws Exception {
    // start(0) returns the bound port, from which the base address is built.
    server = "http://127.0.0.1:" + StubServer.start(0);
  }

  @After
  public void tearDown() throws InterruptedException {
    // Downloads are stopped along with the server so none keeps running into the next test.
    TubeTestSupport.stopDownloadsAndServer();
  }

  /** The address on port 1 refuses connections, so its download fails at once. */
  private static List<CDNUrl> urls(String good) {
    return Arrays.asList(new CDNUrl(null, "http://127.0.0.1:1/" + good.substring(good.lastIndexOf('/') + 1)),
        new CDNUrl(null, good));
  }

  /**
   * Up to 400 rounds of a 25 ms sleep plus 25 ms of main-looper time, about ten seconds, then the
   * condition is asserted.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void emojiFallsBackToTheNextUrlAndIsThenServedFromTheCache() throws Exception {
    EmotionInfo info = new EmotionInfo();
    info.mId = "smile";
    info.mEmotionImageSmallUrl = urls(server + "/downloads/smile.png");
    String[] path = new String[2];
    // path[0] is set by the downloader's callback with the saved file's path.
    new EmojiDownloader().download(info, false, p -> path[0] = p);
    waitFor(() -> path[0] != null);
    // The saved file must be as large as what the stub server sends.
    assertEquals(StubServer.DOWNLOAD_SIZE, new File(path[0]).length());

    info.mEmotionImageSmallUrl = urls("http://127.0.0.1:1/other.png"); // nothing could be fetched now
    // There is no wait here: the test expects the cached path to reach the callback before
    // download returns.
    new EmojiDownloader().download(info, false, p -> path[1] = p);
    assertEquals(path[0], path[1]);
  }

  @Test
  public void emojiWhoseAddressHasNoExtensionIsSavedAsPng() throws Exception {
    EmotionInfo info = new EmotionInfo();
    info.mId = "wink";
    // A single address whose last segment has no extension.
    info.mEmotionImageSmallUrl = Arrays.asList(new CDNUrl(null, server + "/downloads/wink"));
    String[] path = new String[1];
    new EmojiDownloader().download(info, false, p -> path[0] = p);
    waitFor(() -> path[0] != null);
    // The saved name is the last segment with ".png" added.
    assertEquals("wink.png", new File(path[0]).getName());
    assertEquals(StubServer.DOWNLOAD_SIZE, new File(path[0]).length());
  }

  @Test
  public void packageFallsBackToTheNextUrlAndIsUnzipped() throws Exception {
    // The fallback address list goes in the constructor's eleventh argument.
    EmotionPackage pkg = new EmotionPackage("p9", "Kwai", "", "", 1, "", null, null, null, null,
        urls(server + "/hybrid/tube-help.zip"), null, null);
    SingletonManager.get(EmotionPackageDownloader.class).downloadPackage(pkg);
    // Success is judged by a file from the unpacked archive appearing under the files directory.
    File unzipped = new File(AppDirectories.getFilesDir(), "message_emotion_resource/_manifest_.json");
    waitFor(() -> unzipped.length() > 0);
  }
}
