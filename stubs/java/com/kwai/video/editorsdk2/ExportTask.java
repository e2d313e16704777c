/*
 * Stand-in for the editor SDK's export task (com.kwai.video.editorsdk2; native export engine,
 * served by no registry). There is no engine to export with, so a queued task never starts.
 */
package com.kwai.video.editorsdk2;

public class ExportTask {

  boolean startQueued() {
    return false;
  }

  void stopQueued() {}

  void suspendQueued() {}

  void resumeQueued() {}
}
