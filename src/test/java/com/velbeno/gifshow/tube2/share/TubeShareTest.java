package com.velbeno.gifshow.tube2.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.kwai.middleware.share.qq.QQShareActivity;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.utility.plugin.PluginManager;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Picking QQ in a tube's share dialog fetches the share text and hands it, with a cover image, to QQ. */
@RunWith(RobolectricTestRunner.class)
public class TubeShareTest {

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  /** Sets Fresco up so that images decode on this JVM (see the comment inside). */
  static void useJavaImagePipeline() {
    // Fresco keeps encoded images in native memory and decodes into reused bitmaps, neither of
    // which the JVM here has; the pipeline is set up again with Java buffers and a plain decoder.
    Fresco.shutDown();
    Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
        .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
            BitmapFactory.decodeStream(image.getInputStream()), SimpleBitmapReleaser.getInstance(), quality, 0))
        .build());
  }

  @Test
  public void qqGetsTheServersShareText() throws Exception {
    TubeTestSupport.startServer();
    useJavaImagePipeline();
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.2.0";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    TubeInfo tube = new TubeInfo();
    tube.mTubeId = "t1";
    DialogFragment dialog = PluginManager.get(RequestTube2Plugin.class).getTubeShareDialogFragment(activity, tube, null);
    dialog.show(activity.getSupportFragmentManager(), "share");
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView channels = dialog.getView().findViewById(R.id.third_share_recycler_view);
    channels.measure(0, 0);
    channels.layout(0, 0, 1000, 300);
    channels.getChildAt(2).performClick(); // wechat, moments, QQ, ...

    Intent[] started = new Intent[1];
    TubeTestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertNotNull(started[0]);
    assertEquals(QQShareActivity.class.getName(), started[0].getComponent().getClassName());
    assertEquals("The Lighthouse Keeper", started[0].getStringExtra("title"));
    // The server names no cover, so the app's logo is decoded and saved as the JPEG QQ gets.
    assertTrue(new File(started[0].getStringExtra("imageLocalUrl")).length() > 0);
  }
}
