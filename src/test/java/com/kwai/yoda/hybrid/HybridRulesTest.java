package com.kwai.yoda.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.HybridPackageInfo;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * Offline web packages: a package the app holds and the server lists without a URL is removed, one it marks disabled
 * is removed and not fetched, one whose id leads out of the files directory is ignored, and a download without
 * checksum or from an unreachable address fails with its type.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridRulesTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void withdrawnPackageIsRemovedAndStrayIdIgnored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File old = new File(app.getFilesDir(), "tube-old/index.html");
    old.getParentFile().mkdirs();
    Files.write(old.toPath(), new byte[] {1});
    Map<String, HybridPackageInfo> none = YodaBridge.get().getHybridConfigMap();
    HybridManager manager = HybridManager.getManager(); // loads what the app knows, here nothing
    TubeTestSupport.waitFor(() -> YodaBridge.get().getHybridConfigMap() != none);
    HybridPackageInfo held = new HybridPackageInfo();
    held.mHyId = "tube-old";
    held.mVersion = 1;
    YodaBridge.get().getHybridConfigMap().put("tube-old", held);
    manager.checkPackageUpdate(null); // as Yoda.requestConfig does, without its once-a-while clock

    TubeTestSupport.waitFor(() -> new File(app.getFilesDir(), "tube-help/_manifest_.json").length() > 0
        && !old.getParentFile().exists());
    assertFalse(YodaBridge.get().getHybridConfigMap().containsKey("tube-old"));
    assertFalse(YodaBridge.get().getHybridConfigMap().containsKey("../outside"));
  }

  @Test
  public void disabledPackageIsRemovedAndNotFetched() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File off = new File(app.getFilesDir(), "tube-off/index.html");
    off.getParentFile().mkdirs();
    Files.write(off.toPath(), new byte[] {1});
    Map<String, HybridPackageInfo> none = YodaBridge.get().getHybridConfigMap();
    HybridManager manager = HybridManager.getManager();
    TubeTestSupport.waitFor(() -> YodaBridge.get().getHybridConfigMap() != none);
    manager.checkPackageUpdate(null); // the server lists tube-off as disabled, with load type 1

    TubeTestSupport.waitFor(() -> new File(app.getFilesDir(), "tube-off/_manifest_.json").exists());
    assertFalse(off.getParentFile().exists());
  }

  @Test
  public void failedDownloadsReportTheirType() throws Exception {
    List<ResultType> failures = new ArrayList<>();
    HybridDownloadCallback callback = new HybridDownloadCallback() {
      @Override public void onFailure(ResultType errorCode, String errorMsg) { failures.add(errorCode); }
    };
    String folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tube-x").getPath();
    HybridManager.getManager().downloadPackage("tube-x", "http://127.0.0.1:1/x.zip", false, "", folder, callback);
    HybridManager.getManager().downloadPackage("tube-x", "http://127.0.0.1:1/x.zip", false, "e5", folder, callback);
    TubeTestSupport.waitFor(() -> failures.size() == 2);
    assertEquals("[OTHER, FETCH_URL_ERROR]", failures.toString());
    assertFalse(new File(folder).exists());
  }
}
