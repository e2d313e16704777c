/*
 * Hosts a suggestion fragment in a bare FragmentActivity against the stub server and waits for its
 * first, empty load to finish. It then passes the text "light" to the fragment and expects exactly
 * one row, titled "The Lighthouse Keeper".
 */
package com.velbeno.gifshow.tube2.search.suggest;

import static org.junit.Assert.assertEquals;
import static com.velbeno.gifshow.tube2.TubeTestSupport.*;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Text typed in a search bar is sent for suggestions and the list shows the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class SuggestListTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void typedTextShowsSuggestions() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    SuggestFragment suggest = new SuggestFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, suggest).commitNow();
    // The empty first load ends (a session id arrives) before the user types.
    waitFor(() -> suggest.searchSessionId != null);

    // The text goes straight to the fragment's callback, as a search bar would deliver it, instead
    // of being typed into a view.
    suggest.onSearchTextChanged("light");
    RecyclerView list = filledList(suggest.getView());
    assertEquals(1, list.getAdapter().getItemCount());
    // The list is measured and laid out by hand at 480 by 800 so that a bound child exists for
    // getChildAt(0).
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    TextView row = list.getChildAt(0).findViewById(R.id.keyword);
    assertEquals("The Lighthouse Keeper", row.getText().toString());
  }
}
