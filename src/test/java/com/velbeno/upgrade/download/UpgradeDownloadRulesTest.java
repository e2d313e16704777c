/*
 * A single test runs three downloads to the same target file and records only the listener's end
 * events: failure, finish or cancel. download() waits until a new event arrives or about ten
 * seconds pass. The first download points at a refused port and must fail; the second fetches the
 * apk from the stub server; the third runs with the server stopped, so its finish can only come
 * from the file already saved.
 */
package com.velbeno.upgrade.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbeno.download.DownloadEnvironment;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.upgrade.network.UpgradeDownloadListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The upgrade download: a failed fetch is reported, and an apk already downloaded is not fetched again. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDownloadRulesTest {

  /**
   * Records end events in arrival order; the final assertion compares the whole list.
   */
  private final List<String> events = new ArrayList<>();

  /**
   * Start and progress are ignored, so each download adds exactly one event.
   */
  private final UpgradeDownloadListener listener = new UpgradeDownloadListener() {
    @Override public void onStart() {}
    @Override public void onProgress(int percent) {}
    @Override public void onFailure(Throwable error) { events.add("failure"); }
    @Override public void onFinish() { events.add("finish"); }
    @Override public void onCancel() { events.add("cancel"); }
  };

  @After
  public void tearDown() throws InterruptedException {
    TubeTestSupport.stopDownloadsAndServer();
  }

  private void download(String url) throws InterruptedException {
    // The wait below ends once this count grows, that is, once this download has ended.
    int before = events.size();
    // Every call uses the same directory and file name, so a later call finds the apk an earlier
    // one saved.
    new DownloadUpgradeAction().download(url, DownloadEnvironment.getDirectory().getPath(), "upgrade_1.0.2.apk",
        false, false, listener);
    for (int i = 0; i < 400 && events.size() == before; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }
  }

  @Test
  public void failureIsReportedAndADownloadedApkIsNotFetchedAgain() throws Exception {
    String url = "http://127.0.0.1:" + StubServer.start(0) + "/downloads/app-1.0.2.apk";
    download("http://127.0.0.1:1/app-1.0.2.apk"); // port 1 refuses connections
    download(url);
    // From here nothing can be fetched, so a finish must come from the existing file.
    StubServer.stop();
    download(url);
    assertEquals("[failure, finish, finish]", events.toString());
    // The apk saved by the second download is still on disk and not empty.
    assertTrue(DownloadEnvironment.getDirectory().toPath().resolve("upgrade_1.0.2.apk").toFile().length() > 0);
  }
}
