/*
 * Tests rules of the spring task module through SpringPlugin and the shared TaskTimerManager
 * singleton. Before each test the stub server starts, the task map is emptied and a sync runs
 * until the watch-photo task appears. After each test the map is emptied again and the server
 * stopped. One test checks that a follow task whose report fails stays in the map and is reported
 * once the server is back. The other checks that a timer and the task-list sync do nothing outside
 * the activity window.
 */
package com.eldero.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.spring.model.Task;
import com.eldero.tubespringinterface.SpringPlugin;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The task rules: a failed report keeps the task for the next trigger; timers and syncing stay off outside their window. */
@RunWith(RobolectricTestRunner.class)
public class SpringRulesTest {
  private final SpringPlugin plugin = PluginManager.get(SpringPlugin.class);

  @Before
  public void sync() throws Exception {
    TubeTestSupport.startServer();
    TaskTimerManager.INSTANCE.getTaskMap().clear(); // the tasks are kept across tests
    TaskTimerManager.INSTANCE.startSync();
    // The watch-photo key showing up marks the sync as finished, so both tests start from a filled
    // map.
    TubeTestSupport.waitFor(() -> TaskTimerManager.INSTANCE.getTaskMap().containsKey("eldero_watch_photo"));
  }

  @After
  public void stopServer() {
    TaskTimerManager.INSTANCE.getTaskMap().clear();
    TubeTestSupport.stopServer();
  }

  @Test
  public void aFailedReportKeepsTheTaskForTheNextFollow() throws Exception {
    Task task = TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").get(0);
    StubServer.stop();
    plugin.trigFollowTask();
    plugin.trigFollowTask(); // done, but the report fails
    // The pause and the idle let the failed report and any main-looper work settle before checking
    // that the task is still held.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").contains(task));

    TubeTestSupport.startServer();
    plugin.trigFollowTask();
    // The two triggers before the outage counted 1 and 2; this third one leaves the count at 2.
    assertEquals(2, task.currentCount);
    // The list emptying shows that this time the report reached the server.
    TubeTestSupport.waitFor(() -> TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").isEmpty());
    assertFalse("the task was not reported again", TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").contains(task));
  }

  @Test
  public void timersAndSyncStayOffOutsideTheirWindow() {
    plugin.startTimerTask("eldero_watch_photo"); // the spring window has passed
    assertFalse(TaskTimerManager.INSTANCE.getStatusMap().containsKey("eldero_watch_photo"));
    assertFalse(TaskTimerManager.INSTANCE.getTimer().isRunning());

    TubeTestSupport.reply(plugin.getActivityEntrance()); // the server lists no activity
    // With no activity listed, the sync gives null rather than a task list.
    assertNull(plugin.syncTaskList());
  }
}
