/*
 * Opens the series detail page for tube "t1" as a logged-in user whose last-seen episode is
 * recorded beforehand by fetching the photo detail of "t1_2". setUp waits until the list holds
 * more than the header, then moves the main looper clock on one second so that taps on the header
 * are not dropped. One test presses play and reads the photo id from the started intent. The other
 * taps the order control and reads the first episode name from the nested episode grid before and
 * after the tap.
 */
package com.velbeno.gifshow.tube2.series;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.network.TubeApiHolder;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

/**
 * Rules of the series page: the header's play button (a sized button with its label) resumes at the
 * last-seen episode; its order control (holding its label) reverses the episode grid and its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // header and episode grid both on screen
public class SeriesRulesTest {
  /**
   * Both fields are set in setUp for each test; item 0 of list is the header and item 1 holds the
   * episode grid.
   */
  private Activity page;
  private RecyclerView list;

  @Before
  public void setUp() throws Exception {
    startServer();
    // Login comes first so that the detail fetch below and the page load are both made as this
    // user.
    loginByPhone("13800000003");
    TubeTestSupport.reply(TubeApiHolder.INSTANCE.getTubeService().getPhotoDetail("t1_2")); // seen up to episode 2
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
        .putExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY, "t1");
    page = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    list = filledList(page.getWindow().getDecorView());
    // More than one item means the header and the episode grid row have both arrived, and the
    // tests read them as positions 0 and 1.
    waitFor(() -> list.getAdapter().getItemCount() > 1);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps in the clock's first second are ignored
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void playResumesTheLastSeenEpisode() {
    View button = tapTarget(list.getChildAt(0), R.id.play_btn_container, R.id.play_btn_container);
    assertEquals(page.getString(R.string.tube_square_play), ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString());
    button.performClick();
    Intent play = shadowOf(page).getNextStartedActivity();
    // The photo id travels as a Parceler-wrapped PhotoDetailParam under the "PHOTO" extra, so it
    // is unwrapped before mPhotoId is read.
    assertEquals("t1_2", ((PhotoDetailParam) Parcels.unwrap(play.getParcelableExtra("PHOTO"))).mPhotoId);
  }

  @Test
  public void orderSwitchReversesTheEpisodes() {
    assertEquals("The Letter", firstEpisode());
    tapTarget(list.getChildAt(0), R.id.order_layout, R.id.order_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // One tap reverses the grid, so the last episode, "The Return", now comes first and the label
    // reads the reverse-order string.
    assertEquals("The Return", firstEpisode());
    assertEquals(page.getString(R.string.reverse_order), ((TextView) list.getChildAt(0).findViewById(R.id.order_text)).getText().toString());
  }

  private String firstEpisode() {
    // The nested grid gets an explicit layout, 1080 wide and 1000 high, so that its first child is
    // bound before it is read.
    RecyclerView grid = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
    layOut(grid, 1000);
    return ((TextView) grid.getChildAt(0).findViewById(R.id.episode_name)).getText().toString();
  }

  private static void layOut(RecyclerView view, int height) {
    // Both specs are EXACTLY, so the grid takes 1080 by the given height in pixels whatever its
    // content asks for.
    view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, height);
  }
}
