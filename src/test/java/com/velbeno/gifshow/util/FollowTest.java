/*
 * Two tests cover follow state. The first logs in, subscribes to the event bus, then sends a
 * follow and an unfollow through FollowHelper, waiting for each event before sending the next, so
 * the list holds them in request order. The second gets a FollowStateViewModel from a
 * ViewModelStore, clears that store, and checks that an event posted afterwards does not change
 * the model's state.
 */
package com.velbeno.gifshow.util;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.velbeno.gifshow.details.slideplay.viewmodel.FollowStateViewModel;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.util.rx.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** A signed-in viewer follows and unfollows a user; each change is announced once the server accepts it. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void followThenUnfollowIsAnnounced() throws Exception {
    loginByPhone("13800000003");
    List<FollowStateChangeEvent> events = new ArrayList<>();
    // The subscription is made before any follow is sent, so the first event cannot be missed.
    Disposable watching = EventBus.observe(FollowStateChangeEvent.class).subscribe(events::add);

    FollowHelper.followUser(RuntimeEnvironment.getApplication(), "1002", true);
    // Waiting for the first event before sending the unfollow fixes the order the assertions below
    // expect.
    waitFor(() -> events.size() == 1);
    FollowHelper.followUser(RuntimeEnvironment.getApplication(), "1002", false);
    waitFor(() -> events.size() == 2);
    watching.dispose();

    // assertEquals uses equals, so a new event with the same user id and flag must match the
    // posted one.
    assertEquals(new FollowStateChangeEvent("1002", true), events.get(0));
    assertEquals(new FollowStateChangeEvent("1002", false), events.get(1));
  }

  @Test
  public void clearedFollowStateTakesNoMoreEvents() {
    ViewModelStore screen = new ViewModelStore();
    // NewInstanceFactory creates the model through its no-argument constructor and keeps it in the
    // screen store.
    FollowStateViewModel model =
        new ViewModelProvider(screen, new ViewModelProvider.NewInstanceFactory()).get(FollowStateViewModel.class);
    // Clearing the store clears every model it holds, this one included.
    screen.clear();
    // This follow is posted after the model was cleared; isFollowing staying false shows that the
    // model took no more events.
    EventBus.post(new FollowStateChangeEvent("1002", true));

    assertFalse(model.getState().isFollowing("1002"));
  }
}
