package com.velbeno.gifshow.tube2.series;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.app.Activity;
import android.content.Intent;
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
 * the top of the list and with no failure tip over them.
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
        .putExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY, "t1");
    Activity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertTrue(list.getAdapter().getItemCount() > 0);
    assertEquals("the page opens at its top", 0, list.computeVerticalScrollOffset());
    assertNull(activity.getWindow().getDecorView().findViewWithTag(TipsType.LOADING_FAILED));
    list.scrollToPosition(1); // the episode grid under the header
    TextView[] episode = new TextView[1];
    waitFor(() -> (episode[0] = activity.findViewById(R.id.episode_name)) != null);
    assertEquals("The Letter", episode[0].getText().toString());
  }
}
