/*
 * Two Robolectric tests run against the stub server, which each test starts before it runs and
 * stops after. The first test taps a subject card in the home feed, takes the intent that the tap
 * recorded and builds the topic page from it. It then checks the page's item count and that two
 * items sit in one row. The second test builds the watched-topics page directly and follows a tube
 * card to the intent for its series page. Robolectric records started activities but does not
 * launch them, so each test reads the captured intent itself.
 */
package com.velbeno.gifshow.tube2.subject;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.series.SeriesDetailActivity;
import com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A subject card of the home feed opens the topic page, which lists the subject's two tubes side by side. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    // This runs after each test, including a failed one, so one test's server never carries over
    // into the next.
    TubeTestSupport.stopServer();
  }

  @Test
  public void subjectCardOpensTheTopicPage() throws Exception {
    TubeMainActivity home = launchHome();
    // Index 2 is the third feed row, which the title check below expects to be the subject card.
    View card = row(shownFeed(home).getRecyclerView(), 2);
    assertEquals("Late-night bites", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
    tapTarget(card, R.id.tv_show_all, R.id.tv_show_all).performClick();
    Intent started = shadowOf(home).getNextStartedActivity();
    // The page is built from the recorded intent, so it gets the extras the card put there.
    Activity page = Robolectric.buildActivity(TubeSubjectActivity.class, started).setup().get();
    RecyclerView rows = filledList(page.getWindow().getDecorView());
    // The footer counts as an adapter item, so a subject with two tubes reports 3.
    assertEquals("the two tubes and the list footer", 3, rows.getAdapter().getItemCount());
    View first = rows.getChildAt(0), second = rows.getChildAt(1);
    // Equal tops put both tubes in one row, and the check on the next line makes sure the second
    // tube starts at or right of the first tube's right edge, so they do not overlap.
    assertEquals("in one row", first.getTop(), second.getTop());
    assertTrue(first.getRight() <= second.getLeft());
  }

  /** The watched-topics page lists each subject by name with its tubes; a tube's card opens its series. */
  @Test
  public void watchedTopicsListSubjectsWithTheirTubes() throws Exception {
    // This page is built with no intent, so its rows come only from what the server returns.
    Activity page = Robolectric.buildActivity(TubeSubjectHistoryActivity.class).setup().get();
    RecyclerView subjects = filledList(page.getWindow().getDecorView());
    View first = subjects.getChildAt(0);
    assertEquals("Stories by the sea", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    RecyclerView tubes = first.findViewById(R.id.item_recycler_view);
    assertEquals(1, tubes.getAdapter().getItemCount());
    View card = tubes.getChildAt(0);
    // A nonzero width and height show the card was measured and laid out, not only bound.
    assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
    card.performClick();
    Intent opened = shadowOf(page).getNextStartedActivity();
    assertEquals(SeriesDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("t1", opened.getStringExtra(SeriesDetailActivity.PARAMS_TUBE_ID_KEY));
  }
}
