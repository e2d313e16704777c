package com.velbeno.gifshow.tube2.slideplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** After a tube's last episode the next page lists the tubes the server recommends; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class RecommendPanelTest {

  @Before
  public void startServer() throws Exception {
    PlayerTestSupport.startServer();
  }

  @After
  public void stopServer() {
    PlayerTestSupport.stop();
  }

  @Test
  public void lastEpisodeIsFollowedByRecommendedTubes() throws Exception {
    TubeDetailActivity player = PlayerTestSupport.openPlayer("t2_2");
    PlayerTestSupport.awaitPlayingPage(player);
    TubePlayViewPager pager = player.findViewById(R.id.slide_play_view_pager);
    // The pager takes an index of its pages; the recommendation page comes after the last episode.
    pager.setCurrentItem(pager.tubeAdapter.photoCount() - 1, false);
    List<String> texts = new ArrayList<>();
    RecyclerView[] shown = new RecyclerView[1];
    PlayerTestSupport.waitFor(() -> {
      View page = pager.getCurrentFragment() == null ? null : pager.getCurrentFragment().getView();
      RecyclerView list = page == null ? null : TubeTestSupport.first(page, RecyclerView.class);
      texts.clear();
      if (list != null) {
        PlayerTestSupport.collectTexts(list, texts);
      }
      shown[0] = list;
      return texts.contains("The Lighthouse Keeper");
    });
    assertTrue(texts.toString(), texts.contains("The Lighthouse Keeper"));
    // The header names the ended tube's author, whom the panel offers to follow.
    TextView author = pager.getCurrentFragment().getView().findViewById(R.id.end_author_name);
    assertEquals("Ada Reel", author.getText().toString());
    // Tapping a recommended tube's cover (a card: cover, then its name) opens the player at that tube's first episode.
    View card = shown[0].getChildAt(0);
    View cover = TubeTestSupport.tapTarget(card, R.id.episode_cover, R.id.episode_cover);
    assertTrue("name under the cover", card.findViewById(R.id.episode_name).getTop() >= cover.getBottom());
    cover.performClick();
    Intent next = shadowOf(player).getNextStartedActivity();
    assertEquals(TubeDetailActivity.class.getName(), next.getComponent().getClassName());
    PhotoDetailParam param = Parcels.unwrap(next.getParcelableExtra("PHOTO"));
    assertEquals("t1_1", param.mPhotoId);
  }
}
