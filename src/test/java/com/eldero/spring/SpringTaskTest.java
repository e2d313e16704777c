package com.eldero.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eldero.spring.model.Task;
import com.eldero.tubespringinterface.SpringPlugin;
import com.velbeno.utility.plugin.PluginManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The synced follow task counts follows through the plugin and is reported when done. */
@RunWith(RobolectricTestRunner.class)
public class SpringTaskTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void followingTwoAuthorsReportsTheFollowTask() throws Exception {
    // The tasks of a sync an earlier start made are dropped, so the wait sees this sync's list.
    TaskTimerManager.INSTANCE.getTaskMap().clear();
    TaskTimerManager.INSTANCE.startSync();
    TubeTestSupport.waitFor(() -> TaskTimerManager.INSTANCE.getTaskMap().containsKey("eldero_follow_user"));
    List<Task> follow = TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user");
    assertNotNull(follow);
    assertEquals(1, follow.size());
    Task task = follow.get(0);

    SpringPlugin plugin = PluginManager.get(SpringPlugin.class);
    plugin.trigFollowTask();
    assertEquals(1, task.currentCount);
    plugin.trigFollowTask();
    assertEquals(2, task.currentCount);

    // The report succeeds on the server, so the completed task leaves the key's list.
    TubeTestSupport.waitFor(() -> TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").isEmpty());

    // A new sync shows the server kept the report.
    TaskTimerManager.INSTANCE.startSync();
    TubeTestSupport.waitFor(() -> !TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").isEmpty());
    assertEquals(1, TaskTimerManager.INSTANCE.getTaskMap().get("eldero_follow_user").get(0).getStatus());
  }
}
