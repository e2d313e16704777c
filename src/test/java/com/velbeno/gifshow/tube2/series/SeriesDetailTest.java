package com.velbeno.gifshow.tube2.series;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * A series' detail page loads the series from the server and lists its header and episodes, from
 * the top of the list, right under its bar and with no failure tip over them; scrolled down, the
 * bar shows the series name and the similar series' title stays pinned over the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void seriesDetailListsTheSeries() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
        .putExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY, "t4");
    Activity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertTrue(list.getAdapter().getItemCount() > 0);
    assertEquals("the page opens at its top", 0, list.computeVerticalScrollOffset());
    assertNull(activity.getWindow().getDecorView().findViewWithTag(TipsType.LOADING_FAILED));
    View bar = activity.findViewById(R.id.title_root);
    assertEquals("the list starts right under the bar", top(bar) + bar.getHeight(), top(list));
    TextView title = activity.findViewById(R.id.title_tv);
    assertEquals("Noodles at Midnight", title.getText().toString());
    assertFalse("the header shows the name at the top, not the bar", title.isShown());

    list.scrollBy(0, 2000); // past the episodes, into the similar series
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(title.isShown());
    TextView sticky = activity.findViewById(R.id.sticky_title);
    assertTrue(sticky.isShown());
    assertEquals(activity.getString(R.string.tube_similar_series), sticky.getText().toString());

    list.scrollToPosition(1); // the episode grid under the header
    TextView[] episode = new TextView[1];
    waitFor(() -> (episode[0] = activity.findViewById(R.id.episode_name)) != null);
    assertEquals("The Broth", episode[0].getText().toString());
    first(bar, ImageButton.class).performClick();
    assertTrue("the back arrow closes the page", activity.isFinishing());
  }

  private static int top(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[1];
  }
}
