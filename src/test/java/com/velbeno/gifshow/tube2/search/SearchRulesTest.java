/*
 * Checks the rules of the "tube" search history and of an empty search result against a stub
 * server. The shared SearchHistoryManager singleton is wiped before each test so that words from
 * earlier tests cannot leak in. Words are added straight through the manager, then openHistory
 * hosts the history fragment in a bare FragmentActivity and its list is counted. A search the
 * server has no hits for must show the description view holding the "nothing" string.
 */
package com.velbeno.gifshow.tube2.search;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.search.history.TubeSearchHistoryFragment;
import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.utility.singleton.SingletonManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Rules under the search jobs: the history list (one entry a word, newest first, a clear row only when not empty) and the empty result. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
  private final SearchHistoryManager history = SingletonManager.get(SearchHistoryManager.class);

  @Before
  public void setUp() throws Exception {
    startServer();
    history.preferences.edit().clear().commit(); // the singleton outlives a test's app
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void repeatedWordMovesToTheTopOnceAndClearRowFollows() throws Exception {
    for (String word : new String[] {"night", "office", "night"}) {
      // The stored value is captured before each add so the wait below can tell when this word's
      // write has landed, since it changes only some time after addHistory returns.
      String before = history.preferences.getString("tube", "");
      Thread.sleep(5); // entries are ordered by search time
      history.addHistory("tube", word);
      waitFor(() -> !before.equals(history.preferences.getString("tube", "")));
    }
    RecyclerView rows = filledList(openHistory().getView());
    // Searching night, office, night leaves two entries because the repeated word replaces its
    // older entry, and the third adapter item is the clear row.
    assertEquals("two words and the clear row", 3, rows.getAdapter().getItemCount());
    // Row 0 is "night" because its second search is the newest entry.
    assertEquals("night", ((TextView) rows.getChildAt(0).findViewById(R.id.history_name)).getText().toString());
  }

  @Test
  public void emptyHistoryShowsNoClearRow() throws Exception {
    TubeSearchHistoryFragment page = openHistory();
    // With no words the list never gets rows to wait for, so the test waits for the page list's
    // last page before it counts zero items.
    waitFor(() -> page.getPageList().getLastPage() != null);
    RecyclerView rows = first(page.getView(), RecyclerView.class);
    assertEquals(0, rows.getAdapter().getItemCount());
  }

  @Test
  public void searchWithoutHitsShowsTheEmptyState() throws Exception {
    TubeSearchActivity activity = Robolectric.buildActivity(TubeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    EditText editor = first(activity.findViewById(R.id.search_layout), EditText.class);
    editor.setText("zebra");
    editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    TextView[] tip = new TextView[1];
    // The one-element array lets the lambda keep the view it finds; the wait passes only once the
    // description exists and is shown.
    waitFor(() -> (tip[0] = activity.findViewById(R.id.tube_search_result_container).findViewById(R.id.description)) != null
        && tip[0].isShown());
    assertEquals(activity.getString(R.string.nothing), tip[0].getText().toString());
  }

  /**
   * Hosts a new history fragment for the "tube" keyword in a bare FragmentActivity, and commitNow
   * attaches it at once so getView() can be used as soon as this returns.
   */
  private static TubeSearchHistoryFragment openHistory() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TubeSearchHistoryFragment page = new TubeSearchHistoryFragment();
    page.keyword = "tube";
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    return page;
  }
}
