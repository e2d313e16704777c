/*
 * Walks from a series page to the episode picker and into play against the stub server. The page
 * for series "t5" is scrolled to its episode grid, and its "more" cell, found by its label, is
 * clicked. The intent this starts is built into a picker activity, which must list all twelve
 * episodes. A tap on the third cell's name must then start the detail player with the episode id
 * "t5_3". withText does the depth-first search that finds the more cell.
 */
package com.velbeno.gifshow.tube2.episode;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The "more" cell of a long series opens the episode picker, which lists the episodes; a tap on an
 * episode's cover or name plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickEpisodeTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void moreOpensThePickerAndAPickPlays() throws Exception {
    // The series is chosen by id through the extra that the series activity reads.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
        .putExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY, "t5");
    Activity series = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
    RecyclerView list = filledList(series.getWindow().getDecorView());
    View[] more = new View[1];
    // The list needs more than its header before position 1 can be scrolled to.
    waitFor(() -> list.getAdapter().getItemCount() > 1);
    list.scrollToPosition(1); // the episode grid
    // Looked up by the localized "more" label rather than an id; the one-element array lets the
    // lambda hand the found view back.
    waitFor(() -> (more[0] = withText(series.getWindow().getDecorView(), series.getString(R.string.more))) != null);
    more[0].performClick();
    Intent pick = shadowOf(series).getNextStartedActivity();
    // Robolectric records a started activity instead of launching it, so the picker is built from
    // the recorded intent by hand.
    Activity picker = Robolectric.buildActivity(PickEpisodeActivity.class, pick).setup().get();
    RecyclerView grid = filledList(picker.getWindow().getDecorView());
    waitFor(() -> grid.getAdapter().getItemCount() == 12); // both pages of the server
    assertEquals(12, grid.getAdapter().getItemCount());
    // Cells ignore taps in the first second of the device clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Child 2 is the third cell on screen, the episode whose id ends in _3.
    View march = grid.getChildAt(2);
    assertEquals("March", ((TextView) march.findViewById(R.id.tube_name)).getText().toString());
    // Only the cover's tap target is looked up here; the name's target, on the next line, is the
    // one clicked.
    tapTarget(march, R.id.item_container, R.id.tube_cover);
    tapTarget(march, R.id.item_container, R.id.tube_name).performClick();
    Intent play = shadowOf(picker).getNextStartedActivity();
    assertEquals(TubeDetailActivity.class.getName(), play.getComponent().getClassName());
    // The player receives the episode as a Parceler-wrapped param under the PHOTO extra.
    assertEquals("t5_3", ((PhotoDetailParam) Parcels.unwrap(play.getParcelableExtra("PHOTO"))).mPhotoId);
  }

  /**
   * Searches depth-first, in child order, for the first TextView whose text equals the given
   * string; contentEquals also compares styled text. It returns null when no view matches, which
   * the wait above treats as not found yet.
   */
  private static View withText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
