package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Text written in the panel's editor, or as a reply, is stored by the server and shows in the panel once; emoji picked
 * in the editor's panel land in the text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentWriteTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() throws InterruptedException {
    TubeTestSupport.stopDownloadsAndServer(); // the app's lifecycle downloads the emoji package
    PlayerTestSupport.stop();
  }

  @Test
  public void sentCommentStaysInThePanel() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000031");
    PlayerTestSupport.panel(player).getView().findViewById(R.id.comment_editor_holder_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View editor = PlayerTestSupport.editor(player).getDialog().getWindow().getDecorView();
    // The editor stays open with its send button until the text is sent.
    assertEquals(player.getString(R.string.send), ((Button) editor.findViewById(R.id.finish_button)).getText().toString());
    ((EditText) editor.findViewById(R.id.editor)).setText("Lovely scene");
    editor.findViewById(R.id.finish_button).performClick();
    List<String> texts = new ArrayList<>();
    PlayerTestSupport.waitFor(() -> {
      texts.clear();
      texts.addAll(PlayerTestSupport.panelTexts(player));
      return texts.contains("Lovely scene") && stored("Lovely scene");
    });
    assertTrue(texts.toString(), texts.contains("Lovely scene") && texts.contains("That ending!"));
    assertTrue(stored("Lovely scene"));
    assertEquals(1, PlayerTestSupport.panel(player).getAdapter().getList().stream()
        .filter(c -> "Lovely scene".equals(c.getComment())).count());
    // the panel header and the side button count it with the three comments it had
    TextView header = PlayerTestSupport.panel(player).getView().findViewById(R.id.comment_header_count);
    PlayerTestSupport.waitFor(() -> "Comment 4".equals(header.getText().toString()));
    assertEquals("Comment 4", header.getText().toString());
    assertEquals("4", ((TextView) ((TubePlayViewPager) player.findViewById(R.id.slide_play_view_pager))
        .getCurrentFragment().getView().findViewById(R.id.comment_count_view)).getText().toString());
    // the strip over the video shows it next, with its author's avatar
    RecyclerView marquee = ((TubePlayViewPager) player.findViewById(R.id.slide_play_view_pager))
        .getCurrentFragment().getView().findViewById(R.id.slide_play_big_marquee);
    texts.clear();
    for (int i = 0; i < marquee.getAdapter().getItemCount(); i++) {
      marquee.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      PlayerTestSupport.collectTexts(marquee, texts);
    }
    assertTrue(texts.toString(), texts.contains("Lovely scene"));
  }

  /**
   * Once the app has been left and come back to, the editor's emoji button opens the server's package; two picked
   * emoji land in the comment.
   */
  @Test
  public void pickedEmojiLandInTheComment() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class, launch).setup();
    ActivityController<TubeMainActivity> home =
        Robolectric.buildActivity(TubeMainActivity.class, shadowOf(router.get()).getNextStartedActivity()).setup();
    router.pause().stop().destroy(); // it finished
    home.pause().stop();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    home.restart().start().resume();
    PlayerTestSupport.waitFor(() -> PluginManager.get(EmotionPlugin.class).isAvailable());

    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000031");
    PlayerTestSupport.panel(player).getView().findViewById(R.id.comment_editor_holder_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View editor = PlayerTestSupport.editor(player).getDialog().getWindow().getDecorView();
    View emotion = editor.findViewById(R.id.emotion_button);
    assertEquals(View.VISIBLE, emotion.getVisibility());
    emotion.performClick();
    // The panel opens after a delay, and its clicks are throttled against the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, editor.findViewById(R.id.emotionLayout).getVisibility());
    GridView page = TubeTestSupport.first(editor.findViewById(R.id.vpEmotion), GridView.class);
    page.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    page.getChildAt(2).performClick();
    assertEquals("[red][blue]", ((EditText) editor.findViewById(R.id.editor)).getText().toString());
  }

  /** A reply to a comment shows once under it, and stays out of the strip over the video. */
  @Test
  public void replyShowsOnce() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "Beautiful shots.");
    TubeTestSupport.loginByPhone("13800000031");
    PlayerTestSupport.send(player, PlayerTestSupport.panelRow(player, "Beautiful shots.").findViewById(R.id.comment_frame),
        "Agreed");
    RecyclerAdapter<QComment> rows = PlayerTestSupport.panel(player).getAdapter();
    assertEquals(1, IntStream.range(0, rows.getItemCount()).filter(i -> "Agreed".equals(rows.getItem(i).getComment()))
        .count());
    // The strip over the video, which shows the episode's comments, does not take the reply up.
    RecyclerView marquee = ((TubePlayViewPager) player.findViewById(R.id.slide_play_view_pager))
        .getCurrentFragment().getView().findViewById(R.id.slide_play_big_marquee);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < marquee.getAdapter().getItemCount(); i++) {
      marquee.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      PlayerTestSupport.collectTexts(marquee, texts);
    }
    assertTrue(texts.toString(), texts.contains("That ending!"));
    assertFalse(texts.toString(), texts.contains("Agreed"));
  }

  private static boolean stored(String text) {
    return TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().anyMatch(c -> text.equals(c.getComment()));
  }
}
