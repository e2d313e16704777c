package com.velbeno.gifshow.tube2.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.velbeno.gifshow.tube2.TubeTestSupport.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.widget.SearchHistoryManager;
import com.velbeno.gifshow.widget.search.SearchHistoryData;
import com.velbeno.gifshow.widget.search.SearchLayout;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * A keyword typed into the search box is searched on the server and its tubes fill the result
 * list, each row taking the tap over its cover and texts, and a tapped result opens its series; the
 * keyword goes into the "tube" history, which lists the latest search first, where a row's close icon deletes one
 * word and the clear row empties it; the back button leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TubeSearchTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void searchFillsResultsAndHistory() throws Exception {
    TubeSearchActivity activity = Robolectric.buildActivity(TubeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    EditText editor = first(activity.findViewById(R.id.search_layout), EditText.class);
    editor.setText("lighthouse");
    editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    RecyclerView list = filledList(activity.findViewById(R.id.tube_search_result_container));
    assertEquals(1, list.getAdapter().getItemCount());
    // The result row itself takes the tap, over its cover and texts.
    View row = list.getChildAt(0);
    assertSame(row, tapTarget(row, R.id.item_view, R.id.tv_tube_name));
    row.findViewById(R.id.item_view).performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("t1", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));

    SearchHistoryManager history = SingletonManager.get(SearchHistoryManager.class);
    List<String> words = new ArrayList<>();
    for (SearchHistoryData data : history.getHistory("tube")) {
      words.add(data.mSearchWord);
    }
    assertTrue(words.toString(), words.contains("lighthouse"));

    ((SearchLayout) activity.findViewById(R.id.search_layout)).clearHistory();
    assertTrue(history.getHistory("tube").isEmpty());

    View page = activity.getWindow().getDecorView();
    tapTarget(page, R.id.left_back_btn, R.id.left_back_btn).performClick(); // the back button leaves search
    assertTrue(activity.isFinishing());
  }

  @Test
  public void closeIconDeletesOneHistoryWord() throws Exception {
    SearchHistoryManager history = SingletonManager.get(SearchHistoryManager.class);
    history.preferences.edit().clear().commit(); // the singleton outlives a test's app
    TubeSearchActivity activity = Robolectric.buildActivity(TubeSearchActivity.class).setup().get();
    EditText editor = first(activity.findViewById(R.id.search_layout), EditText.class);
    for (String word : new String[] {"storm", "lighthouse", "storm"}) {
      Thread.sleep(5); // entries are ordered by search time
      editor.setText(word);
      editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      shadowOf(Looper.getMainLooper()).idle();
      editor.setText(""); // an empty box shows the history again
      shadowOf(Looper.getMainLooper()).idle();
    }

    // The word searched again leads, as the history stores it now.
    RecyclerView rows = filledList(activity.findViewById(R.id.search_layout));
    assertEquals("storm", ((TextView) rows.getChildAt(0).findViewById(R.id.history_name)).getText().toString());
    assertEquals("lighthouse", ((TextView) rows.getChildAt(1).findViewById(R.id.history_name)).getText().toString());
    rows.getChildAt(0).findViewById(R.id.close).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("one word and the clear row", 2, rows.getAdapter().getItemCount());
    assertEquals(1, history.getHistory("tube").size());
    assertEquals("lighthouse", history.getHistory("tube").get(0).mSearchWord);
    rows.getChildAt(1).performClick(); // the clear row
    assertTrue(history.getHistory("tube").isEmpty());
  }

  @Test
  public void typingHidesHistory() throws Exception {
    TubeSearchActivity activity = Robolectric.buildActivity(TubeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View layout = activity.findViewById(R.id.search_layout);
    assertTrue("the empty box shows the history", first(layout, RecyclerView.class).isShown());
    first(layout, EditText.class).setText("light");
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = first(layout, RecyclerView.class);
    assertFalse("the history shows only while the box is empty", list != null && list.isShown());
  }

  @Test
  public void theSearchPageOutlivesARotation() throws Exception {
    ActivityController<TubeSearchActivity> screen = Robolectric.buildActivity(TubeSearchActivity.class).setup();
    EditText editor = first(screen.get().findViewById(R.id.search_layout), EditText.class);
    editor.setText("lighthouse");
    editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    filledList(screen.get().findViewById(R.id.tube_search_result_container));

    screen.recreate(); // the phone is turned

    editor = first(screen.get().findViewById(R.id.search_layout), EditText.class);
    editor.setText("train");
    editor.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView list = filledList(screen.get().findViewById(R.id.tube_search_result_container));
    assertEquals("Night Train", ((TextView) list.getChildAt(0).findViewById(R.id.tv_tube_name)).getText().toString());
  }
}
