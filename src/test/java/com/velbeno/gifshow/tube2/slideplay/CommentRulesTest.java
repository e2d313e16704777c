package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The comment rules: who may remove a comment; what a refused remove, send or like leaves (panel
 * and marquee); the replies' "more" and fold; the author's follow button.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  /**
   * Someone else's comment offers copy and report; remove is added only for the photo's owner. A
   * remove the server refuses (the comment is already gone) shows its message, closes the waiting
   * dialog and leaves the row.
   */
  @Test
  public void removeIsOfferedToOwnerAndMayBeRefused() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "Beautiful shots.");
    TubeTestSupport.loginByPhone("13800000003");
    assertEquals("[Copy, Report]", menu(player, "Beautiful shots.", -1));
    TubeTestSupport.loginByPhone("13800000001"); // Ada Reel, whose tube it is
    TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).deleteComment("c2"));
    assertEquals("[Copy, Report, Delete]", menu(player, "Beautiful shots.", 2));
    PlayerTestSupport.waitFor(() -> "cannot delete this comment".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("cannot delete this comment", ShadowToast.getTextOfLatestToast());
    assertNull(player.getSupportFragmentManager().findFragmentByTag("runner"));
    assertTrue(PlayerTestSupport.panelTexts(player).contains("Beautiful shots."));
  }

  /**
   * The server refuses a blank comment: its message is shown and the row stays, marked failed;
   * removing the failed row drops it without asking the server.
   */
  @Test
  public void refusedCommentStaysFailedAndIsRemovedLocally() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000003");
    CommentAdapter adapter = (CommentAdapter) PlayerTestSupport.panel(player).getAdapter();
    adapter.getActionListener().sendReply(" ", null, null, false);
    PlayerTestSupport.waitFor(() -> "empty comment".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("empty comment", ShadowToast.getTextOfLatestToast());
    View row = PlayerTestSupport.panelRow(player, " ");
    assertEquals(View.VISIBLE, row.findViewById(R.id.send_fail_img).getVisibility());
    menu(player, " ", 1);
    assertNull(PlayerTestSupport.panelRow(player, " "));
    assertTrue(PlayerTestSupport.panelTexts(player).contains("That ending!"));
  }

  /** A like the server refuses (the comment is gone) is taken back: count and heart as before. */
  @Test
  public void refusedLikeIsRolledBack() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000003");
    TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).deleteComment("c1"));
    View row = PlayerTestSupport.panelRow(player, "That ending!");
    TextView count = row.findViewById(R.id.comment_like_count);
    row.findViewById(R.id.comment_like_frame).performClick();
    assertEquals("3", count.getText().toString());
    PlayerTestSupport.waitFor(() -> "2".contentEquals(count.getText()));
    assertEquals("2", count.getText().toString());
    assertFalse(row.findViewById(R.id.comment_like).isSelected());
  }

  /** "More" loads the next page of replies, fold hides them again, and "more" shows them once more. */
  @Test
  public void subCommentsMoreAndFold() throws Exception {
    TubeTestSupport.loginByPhone("13800000003");
    TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).addComment("t1_1", "Agreed!", "c2"));
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "Beautiful shots.");
    String more = player.getString(R.string.click_to_view_more);
    // The replies loaded with a comment start hidden behind its "more" row.
    assertEquals("[]", replies(player));
    PlayerTestSupport.panelRow(player, more).findViewById(R.id.sub_comment_more).performClick();
    PlayerTestSupport.waitFor(() -> replies(player).contains("Agreed!"));
    assertEquals("[Thank you!, Agreed!]", replies(player));
    // The author's reply is named as the author is, the author icon drawn after the name.
    assertEquals("Ada Reel", replyName(player, "Thank you!"));
    PlayerTestSupport.panelRow(player, more).findViewById(R.id.sub_comment_fold).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[]", replies(player));
    PlayerTestSupport.panelRow(player, more).findViewById(R.id.sub_comment_more).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[Thank you!, Agreed!]", replies(player));
  }

  /**
   * Following another user leaves the follow button of the episode's author (the panel's first row)
   * shown, and a tap on it follows the author.
   */
  @Test
  public void authorsFollowButtonWorksAfterFollowingAnotherUser() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openCommentPanel("t1_1", "That ending!");
    TubeTestSupport.loginByPhone("13800000003");
    View follow = PlayerTestSupport.panelRow(player, player.getString(R.string.follow))
        .findViewById(R.id.comment_follow_frame);
    TubeTestSupport.follow("1002"); // Ben Frames; the episode is Ada Reel's
    assertTrue(follow.isShown());
    List<FollowStateChangeEvent> events = new ArrayList<>();
    Disposable watching = EventBus.observe(FollowStateChangeEvent.class).subscribe(events::add);
    follow.performClick();
    PlayerTestSupport.waitFor(() -> !events.isEmpty());
    watching.dispose();
    assertEquals("[FollowStateChangeEvent(userId=1001, isFollow=true)]", events.toString());
  }

  /**
   * The name line of the reply row whose text starts with text, as it reads: without the text under its images (an
   * image is drawn in that text's place).
   */
  private static String replyName(TubeDetailActivity player, String text) {
    RecyclerView list = PlayerTestSupport.panel(player).getRecyclerView();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.reply_name);
      TextView comment = list.getChildAt(i).findViewById(R.id.comment);
      if (name != null && comment.getText().toString().startsWith(text)) {
        SpannableStringBuilder shown = new SpannableStringBuilder(name.getText());
        for (ImageSpan image : shown.getSpans(0, shown.length(), ImageSpan.class)) {
          shown.delete(shown.getSpanStart(image), shown.getSpanEnd(image));
        }
        return shown.toString();
      }
    }
    return null;
  }

  /** The replies to "Beautiful shots." the panel shows (a reply's text ends with its date). */
  private static String replies(TubeDetailActivity player) {
    return PlayerTestSupport.panelTexts(player).stream().filter(t -> t.matches("(Thank you|Agreed)! .*"))
        .map(t -> t.substring(0, t.indexOf('!') + 1)).distinct().collect(Collectors.toList()).toString();
  }

  /** A marquee like the server refuses (signed out) shows its message and leaves the comment free to be liked again. */
  @Test
  public void refusedMarqueeLikeCanBeSentAgain() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    RecyclerView marquee = PlayerTestSupport.awaitPlayingPage(player).findViewById(R.id.slide_play_big_marquee);
    marqueeRow(marquee, "That ending!").performLongClick();
    for (int i = 0; i < 25; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("please log in", ShadowToast.getTextOfLatestToast());
    TubeTestSupport.loginByPhone("13800000003");
    marqueeRow(marquee, "That ending!").performLongClick();
    PlayerTestSupport.waitFor(() -> liked("c1"));
    assertTrue(liked("c1"));
  }

  /** The marquee's content view that shows text, once it is there. */
  private static View marqueeRow(RecyclerView marquee, String text) throws InterruptedException {
    View[] row = new View[1];
    PlayerTestSupport.waitFor(() -> {
      for (int i = 0; i < marquee.getChildCount(); i++) {
        TextView content = marquee.getChildAt(i).findViewById(R.id.slide_play_big_marquee_content);
        if (content != null && text.contentEquals(content.getText())) {
          row[0] = content;
        }
      }
      return row[0] != null;
    });
    return row[0];
  }

  private static boolean liked(String id) {
    return TubeTestSupport.reply(SingletonManager.get(CommentApiService.class).commentList("t1_1", null)).body()
        .getItems().stream().anyMatch(c -> id.equals(c.getId()) && c.mLiked);
  }

  /** Long-presses the panel row that shows text and taps the menu's item at pick (none if -1); returns the items. */
  private static String menu(TubeDetailActivity player, String text, int pick) {
    PlayerTestSupport.panelRow(player, text).findViewById(R.id.comment_frame).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
    ListAdapter items = menu.getListView().getAdapter();
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < items.getCount(); i++) {
      texts.add(String.valueOf(items.getItem(i)));
    }
    if (pick < 0) {
      menu.dismiss();
    } else {
      menu.getListView().performItemClick(null, pick, pick);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return texts.toString();
  }
}
