/*
 * Extends ExportEventListener with onSegmentEncoded, which receives the task and the encoded
 * segment info.
 */
package com.kwai.video.editorsdk2;

public interface ExportEventListenerV2 extends ExportEventListener {
  void onSegmentEncoded(ExportTask task, EncodedSegmentInfo encodedInfo);
}
