package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the comment button of an episode opens the panel with that episode's comments from the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void commentButtonShowsTheComments() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    View page = PlayerTestSupport.awaitPlayingPage(player);
    // The button ignores taps in the first second of the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    page.findViewById(R.id.comment_button).performClick();
    List<String> texts = new ArrayList<>();
    PlayerTestSupport.waitFor(() -> {
      texts.clear();
      for (Fragment f : player.getSupportFragmentManager().getFragments()) {
        if (f instanceof CommentsFragment && f.getView() != null) {
          RecyclerView list = ((CommentsFragment) f).getRecyclerView();
          for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            PlayerTestSupport.collectTexts(list, texts);
          }
        }
      }
      return texts.contains("That ending!");
    });
    assertTrue(texts.toString(), texts.contains("That ending!") && texts.contains("Beautiful shots."));
  }
}
