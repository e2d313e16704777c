package com.velbeno.gifshow.tube2.search.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.velbeno.gifshow.tube2.TubeTestSupport.*;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.utility.singleton.SingletonManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The search page's hot word block lists the banners the home screen cached, under the folded search history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the tags fold by their measured text widths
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
    assertTrue("the word has a size", second.getWidth() > 0 && second.getHeight() > 0);
  }

  /** The history block folds its words to two lines behind an "open all" tag, which unfolds them. */
  @Test
  public void historyTagsUnfoldFromTheOpenAllTag() throws Exception {
    SearchHistoryManager history = SingletonManager.get(SearchHistoryManager.class);
    history.preferences.edit().clear().commit(); // the singleton outlives a test's app
    for (int i = 0; i < 12; i++) {
      Thread.sleep(2); // entries are ordered by search time
      history.addHistory("tube", "keyword " + i);
      int stored = i + 1;
      waitFor(() -> history.getHistory("tube").size() == stored); // each word is stored in the background
    }
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    SearchHotWordFragment hotWords = new SearchHotWordFragment();
    hotWords.setKeyword("tube");
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hotWords).commitNow();
    filledList(hotWords.getView());
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup tags = host.findViewById(R.id.history_view_group);
    int folded = tags.getChildCount();
    assertTrue("folded to " + folded, folded > 1 && folded < 12);

    tapTarget(tags, R.id.show_all_history, R.id.show_all_history).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup unfolded = host.findViewById(R.id.history_view_group);
    assertEquals(12, unfolded.getChildCount());
    TextView word = unfolded.getChildAt(0).findViewById(R.id.search_tag);
    assertEquals("keyword 11", word.getText().toString());
    assertTrue("the word has a size", word.getWidth() > 0 && word.getHeight() > 0);
  }
}
