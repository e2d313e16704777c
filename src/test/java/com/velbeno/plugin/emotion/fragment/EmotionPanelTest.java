package com.velbeno.plugin.emotion.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.display.EmojiResourceCache;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import com.liulishuo.filedownloader.FileDownloader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * With the server's emoji package the comment editor offers its emotion button, which opens the emoji panel with
 * the server's images; a picked emoji lands in the text.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionPanelTest {

  @After
  public void tearDown() throws InterruptedException {
    // FileDownloader hands download messages to the main looper in delayed batches and posts no batch while one
    // is pending; Robolectric drops the pending one between tests, which would stall later tests' downloads. So the
    // emoji downloads are stopped and their messages handed over (a handed-over completion starts the next emoji,
    // hence the rounds) until FileDownloader is idle and unbinds.
    FileDownloader downloader = FileDownloader.getImpl();
    int rounds = 0;
    do {
      downloader.pauseAll();
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    } while (++rounds < 40 && !downloader.unBindServiceIfIdle() && downloader.isServiceConnected());
    TubeTestSupport.stopServer();
  }

  @Test
  public void pickedEmojiLandsInTheEditor() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.bindDownloadService(); // the emoji images are fetched in the background
    // As at app start: the plugin loads the server's packages and lists the emojis of the first one.
    PluginManager.get(EmotionPlugin.class).init();
    TubeTestSupport.waitFor(() -> PluginManager.get(EmotionPlugin.class).isAvailable()
        && SingletonManager.get(EmojiResourceCache.class).containsPath("e_red", false));
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    BaseEditorFragment editor = EmotionEditorFragment.newInstance(100, false);
    editor.setArguments(new BaseEditorFragment.Arguments() // as the comment editors set it
        .setEnableEmoji(PluginManager.get(EmotionPlugin.class).isAvailable()).setOnlyShowKwaiEmoji(true).build());
    editor.show(activity.getSupportFragmentManager(), "editor");
    shadowOf(Looper.getMainLooper()).idle();

    View root = editor.getView();
    root.findViewById(R.id.emotion_button).performClick();
    // The panel opens after a delay, and its clicks are throttled against the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, root.findViewById(R.id.emotionLayout).getVisibility());
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    GridView page = TubeTestSupport.first(root.findViewById(R.id.vpEmotion), GridView.class);
    page.getChildAt(0).performClick();

    assertEquals("[red]", ((EmojiEditText) root.findViewById(R.id.editor)).getText().toString());
  }
}
