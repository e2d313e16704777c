/*
 * Exposes an encoded segment's byte range, duration, media kind and checksum from a wrapped
 * message, and can serialize the whole message.
 */
package com.kwai.video.editorsdk2;

import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

class EncodedSegmentInfoWrapper implements EncodedSegmentInfo {
    private final EditorSdk2.EncodedSegmentInfo info;

    EncodedSegmentInfoWrapper(EditorSdk2.EncodedSegmentInfo info) {
        this.info = info;
    }

    @Override
    public int getStartByte() {
        return info.startByte;
    }

    @Override
    public int getByteLength() {
        return info.byteLength;
    }

    @Override
    public double getSegmentDuration() {
        return info.segmentDuration;
    }

    @Override
    public boolean isVideoSegment() {
        return info.isVideoSegment;
    }

    @Override
    public long getCrc32() {
        return info.crc32;
    }

    /**
     * Encodes every field of the wrapped message, not only metadata, into a fresh byte array on
     * each call.
     */
    @Override
    public byte[] getMetadataBytes() {
        return MessageNano.toByteArray(info);
    }
}
