/*
 * Checks, in a Robolectric-run player, that the comment strip over a playing episode shows that
 * episode's comments and its author's name, and that a long press on a strip row likes the comment
 * on the server. Each test starts the test server before it and stops it after. The like test logs
 * in before it looks for the row. It then reads the server's comment list through
 * CommentApiService to see the liked flag.
 */
package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * While an episode plays, the strip over the video scrolls through its comments, after a
 * row with the author's name and the caption.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMarqueeTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void marqueeShowsTheComments() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    View page = PlayerTestSupport.awaitPlayingPage(player);
    RecyclerView marquee = page.findViewById(R.id.slide_play_big_marquee);
    List<String> texts = new ArrayList<>();
    // Comments reach the adapter asynchronously, so the loop below starts only once the adapter
    // holds at least three items.
    PlayerTestSupport.waitFor(() -> marquee.getAdapter().getItemCount() > 2);
    for (int i = 0; i < marquee.getAdapter().getItemCount(); i++) {
      // RecyclerView binds only the rows in view, so each position is scrolled in and the main
      // looper idled before collectTexts reads the bound rows.
      marquee.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      PlayerTestSupport.collectTexts(marquee, texts);
    }
    // The collected texts are the failure message, so a miss shows what the strip did hold.
    assertTrue(texts.toString(), texts.contains("That ending!") && texts.contains("Ada Reel"));
    // The strip shows: the side list lies closed, so nothing hides it.
    assertEquals(View.VISIBLE, marquee.getVisibility());
    assertEquals(1f, marquee.getAlpha(), 0f);
  }

  @Test
  public void longPressLikesTheComment() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    RecyclerView marquee = PlayerTestSupport.awaitPlayingPage(player).findViewById(R.id.slide_play_big_marquee);
    // The like goes out as this logged-in account, which is the viewer whose liked flag liked()
    // reads back.
    TubeTestSupport.loginByPhone("13800000003");
    List<TextView> rows = new ArrayList<>();
    PlayerTestSupport.waitFor(() -> {
      for (int i = 0; i < marquee.getChildCount(); i++) {
        TextView content = marquee.getChildAt(i).findViewById(R.id.slide_play_big_marquee_content);
        // getText returns a CharSequence that may be styled, so contentEquals compares characters
        // rather than relying on String equality.
        if (content != null && "That ending!".contentEquals(content.getText())) {
          rows.add(content);
          return true;
        }
      }
      return false;
    });
    // The wait above returns true only after adding a row, so index 0 exists here.
    rows.get(0).performLongClick();
    PlayerTestSupport.waitFor(() -> liked("c1"));
    assertTrue(liked("c1"));
  }

  /** Whether the server now gives the comment as liked by the logged-in viewer. */
  private static boolean liked(String id) {
    // Asks the server for episode t1_1's comment list, passing null as the second argument. The
    // result is true only if an item in that reply has this id and its mLiked flag set.
    return TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().anyMatch(c -> id.equals(c.getId()) && c.mLiked);
  }
}
