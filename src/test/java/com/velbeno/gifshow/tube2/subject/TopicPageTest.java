package com.velbeno.gifshow.tube2.subject;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.utils.TubeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A subject card opens the topic page, which lists the subject's two tubes. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void subjectCardOpensTheTopicPage() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    TubeUtils.openSubject(host, 2L, "Late-night bites");
    Intent started = shadowOf(host).getNextStartedActivity();
    Activity page = Robolectric.buildActivity(TubeSubjectActivity.class, started).setup().get();
    RecyclerView rows = filledList(page.getWindow().getDecorView());
    assertEquals("the two tubes and the list footer", 3, rows.getAdapter().getItemCount());
  }
}
