/*
 * One encoded segment of an export: its byte span, duration, kind, checksum and metadata.
 */
package com.kwai.video.editorsdk2;

public interface EncodedSegmentInfo {
    int getStartByte();

    int getByteLength();

    double getSegmentDuration();

    boolean isVideoSegment();

    long getCrc32();

    byte[] getMetadataBytes();
}
