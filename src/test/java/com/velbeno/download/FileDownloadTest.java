package com.velbeno.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The download engine set up at app start (DownloadInitModule) fetches a file through
 * its OkHttp connection into the download directory and reports completion to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test(timeout = 30000)
  public void fileIsDownloaded() throws Exception {
    String url = "http://127.0.0.1:" + StubServer.start(0) + "/downloads/pack.zip";
    assertNotNull(DownloadEnvironment.getDirectory());
    // The download service's replies are posted with a delay, so the test moves the main looper clock on.
    final boolean[] done = new boolean[2];
    DownloadManager.getInstance().start(new DownloadTask.DownloadRequest(url)
        .setDestinationFileName("pack.zip"), new TaskListener() {
          @Override public void onPrepare(DownloadTask task) {}
          @Override public void onProgress(DownloadTask task, int downloadedBytes, int totalBytes) {}
          @Override public void onError(DownloadTask task, Throwable error) { done[1] = true; }
          @Override public void onComplete(DownloadTask task) { done[0] = true; }
          @Override public void onReset() {}
        });
    for (int i = 0; i < 400 && !done[0] && !done[1]; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }
    assertTrue(done[0]);
    File file = new File(DownloadEnvironment.getDirectory(), "pack.zip");
    byte[] bytes = Files.readAllBytes(file.toPath());
    byte[] expected = new byte[StubServer.DOWNLOAD_SIZE];
    for (int i = 0; i < expected.length; i++) {
      expected[i] = StubServer.downloadByte(i);
    }
    assertArrayEquals(expected, bytes);
  }
}
