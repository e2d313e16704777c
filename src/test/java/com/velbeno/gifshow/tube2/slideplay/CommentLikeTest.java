/*
 * Opens the comment panel of "t1_1" through PlayerTestSupport, logs in, and taps the like heart on
 * the "Beautiful shots." row. server() fetches the comment list again and picks comment "c2", so
 * each check reads the server's state and not the view's. After the first tap the server must show
 * the comment liked with count 1, and the row must show "1". After the tap guard has passed, a
 * second tap must set liked back to false and the count to 0.
 */
package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.singleton.SingletonManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heart of a comment likes it on the server and counts it; a second tap takes the like back. */
@RunWith(RobolectricTestRunner.class)
public class CommentLikeTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void heartLikesAndUnlikes() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "Beautiful shots.");
    // Login comes after the panel opens but before the tap, so the like is made by a user and
    // server() reads that user's view of the comment.
    TubeTestSupport.loginByPhone("13800000003");
    PlayerTestSupport.panelRow(player, "Beautiful shots.").findViewById(R.id.comment_like_frame).performClick();
    PlayerTestSupport.waitFor(() -> server("c2").mLiked);
    TextView count = PlayerTestSupport.panelRow(player, "Beautiful shots.").findViewById(R.id.comment_like_count);
    assertTrue(server("c2").mLiked);
    assertEquals(1, server("c2").mLikedCount);
    assertEquals("1", count.getText().toString());
    // Taps within 800 ms of the last one are ignored.
    SystemClock.sleep(1000);
    // Both the system clock and the main looper move forward one second, more than the 800 ms
    // guard, so the second tap counts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    PlayerTestSupport.panelRow(player, "Beautiful shots.").findViewById(R.id.comment_like_frame).performClick();
    PlayerTestSupport.waitFor(() -> !server("c2").mLiked);
    assertEquals(0, server("c2").mLikedCount);
  }

  /** The comment as the server now gives it to the logged-in viewer. */
  private static QComment server(String id) {
    // Calls the comment service's list for "t1_1" with null as its second argument; get() throws
    // when no comment has the id, which fails the test.
    return TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().filter(c -> id.equals(c.getId())).findFirst().get();
  }
}
