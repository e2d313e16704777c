package com.velbeno.gifshow.tube2.search.history;

import static org.junit.Assert.assertEquals;
import static com.velbeno.gifshow.tube2.TubeTestSupport.*;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page's hot word block lists the banners the home screen cached. */
@RunWith(RobolectricTestRunner.class)
public class HotWordListTest {

  @After
  public void tearDown() {
    SearchBannerCache.banners.clear();
  }

  @Test
  public void cachedBannersShowAsHotWords() throws Exception {
    SearchBannerCache.banners.clear(); // the home screen of an earlier test may have cached some
    for (String title : new String[] {"lighthouse", "office"}) {
      SearchBanner banner = new SearchBanner();
      banner.title = title;
      SearchBannerCache.banners.add(banner);
    }
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    SearchHotWordFragment hotWords = new SearchHotWordFragment();
    hotWords.setKeyword("tube");
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hotWords).commitNow();

    RecyclerView page = filledList(hotWords.getView());
    page.measure(0, 0);
    page.layout(0, 0, 480, 800);
    RecyclerView words = filledList(page.getChildAt(0).findViewById(R.id.search_hot_word_recycler_view));
    assertEquals(2, words.getAdapter().getItemCount());
    words.measure(0, 0);
    words.layout(0, 0, 480, 800);
    TextView second = words.getChildAt(1).findViewById(R.id.hot_word_content);
    assertEquals("office", second.getText().toString());
  }
}
