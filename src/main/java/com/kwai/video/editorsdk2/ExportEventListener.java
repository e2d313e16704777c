/*
 * Listener of an export task's events.
 */
package com.kwai.video.editorsdk2;

public interface ExportEventListener {
}
