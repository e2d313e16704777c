package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PlayProgressPositionManager;
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's rules: auto-next at an episode's end, and the position an episode was left at. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  /**
   * An episode that plays to its end (60 s at the stand-in server) moves the pager to the next
   * episode, which becomes the tube's last-seen episode; the last one moves on to the
   * recommendation page.
   */
  @Test
  public void endedEpisodeMovesToTheNext() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t2_1");
    PlayerTestSupport.awaitPlayingPage(player);
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    List<String> seen = new ArrayList<>();
    Disposable watching = RxBus.observe(TubeLastSeenEpisodeChange.class)
        .subscribe(e -> seen.add(e.getTubeMeta().mTubeEpisodeInfo.mPhotoId));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    PlayerTestSupport.awaitPlayingPage(player);
    assertEquals("t2_2", pager.getCurrPhoto().getPhotoId());
    assertEquals("[t2_2]", seen.toString());
    watching.dispose();
    // After the last episode comes the recommendation page, the pager's last.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals(pager.tubeAdapter.photoCount() - 1, pager.tubeAdapter.getCachedFragments(pager.getCurrentItem()));
  }

  /** An episode left part-way remembers where; coming back to it plays on from there. */
  @Test
  public void leftEpisodeResumesWhereItWasLeft() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t1_1");
    TextView position = PlayerTestSupport.awaitPlayingPage(player).findViewById(R.id.player_current_position);
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
    String left = position.getText().toString();
    pager.setCurrentItem(1, false);
    PlayerTestSupport.awaitPlayingPage(player);
    assertTrue(SingletonManager.get(PlayProgressPositionManager.class).progressMap.get("t1_1") >= 20000);
    pager.setCurrentItem(0, false);
    position = PlayerTestSupport.awaitPlayingPage(player).findViewById(R.id.player_current_position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Two seconds on it plays past where it was left, not from the start.
    assertTrue(left + " then " + position.getText(), position.getText().toString().compareTo(left) > 0);
  }
}
