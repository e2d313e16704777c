/*
 * Builds one TubeInfo with a known id and passes it to TubeRequests.uploadTubeInfos. It then polls
 * the stub server until a body kept under log/common appears, and checks that exactly one was kept
 * and that the id's bytes appear inside it.
 */
package com.velbeno.gifshow.tube2.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.tube.TubeInfo;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The tubes a list showed go up to log/common as a TubeLog protobuf part. */
@RunWith(RobolectricTestRunner.class)
public class TubeStatsUploadTest {

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void shownTubesAreUploaded() throws Exception {
    TubeTestSupport.startServer();
    TubeInfo tube = new TubeInfo();
    tube.mTubeId = "tube_4711";

    TubeRequests.uploadTubeInfos(Collections.singletonList(tube), 2);

    List<byte[]> kept = StubServer.keptLogs("log/common");
    // Polls at most 200 times at 25 ms, about five seconds, since the upload finishes off the test
    // thread; the loop ends as soon as one body is kept.
    for (int i = 0; i < 200 && kept.isEmpty(); i++) {
      Thread.sleep(25);
      kept = StubServer.keptLogs("log/common");
    }
    assertEquals(1, kept.size());
    // ISO-8859-1 maps every byte to one char, so the id's ASCII bytes can be found inside binary
    // protobuf data without any decoding failure.
    assertTrue(new String(kept.get(0), StandardCharsets.ISO_8859_1).contains("tube_4711"));
  }
}
