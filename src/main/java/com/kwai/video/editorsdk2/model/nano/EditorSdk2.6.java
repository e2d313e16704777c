/*
 * Holds one snapshot of playback and rendering statistics as a protocol buffer nano message: CPU
 * and memory use, frame rates, buffer levels, pause flags, drop and seek counts, and playing time.
 * Callers set the public fields directly, and the constructor calls clear so every field starts at
 * its default. writeTo and computeSerializedSize go through the same fields in the same order and
 * skip any field still at its default, so a freshly cleared message serializes to zero bytes.
 * mergeFrom reads tags until the input ends, overwriting the fields it recognizes and skipping the
 * rest, and both parseFrom methods run it on a new instance.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface EditorSdk2 {
  final class RealtimeStats extends MessageNano {

    /**
     * A shared zero-length array that emptyArray creates on first use; volatile so the
     * double-checked lock publishes it to other threads.
     */
    private static volatile RealtimeStats[] _emptyArray;
    public int systemCpuUsage;
    public int processCpuUsage;
    public int processMemorySizeKb;
    public double renderFps;
    public double playFps;
    public double currentTrackFps;
    public int videoBufferedFrameCount;
    public int audioBufferedDataSize;
    public boolean isPlayerPaused;
    public boolean isRenderPaused;
    public int droppedFrameCount;
    public int seekCount;
    public double playingDuration;

    public RealtimeStats() {
      clear();
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an array,
     * so every caller gets the same instance.
     */
    public static RealtimeStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RealtimeStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public final RealtimeStats clear() {
      systemCpuUsage = 0;
      processCpuUsage = 0;
      processMemorySizeKb = 0;
      renderFps = 0;
      playFps = 0;
      currentTrackFps = 0;
      videoBufferedFrameCount = 0;
      audioBufferedDataSize = 0;
      isPlayerPaused = false;
      isRenderPaused = false;
      droppedFrameCount = 0;
      seekCount = 0;
      playingDuration = 0;
      // A cachedSize of -1 marks the serialized size as unknown, so values cached before the reset
      // are not reused.
      cachedSize = -1;
      return this;
    }

    /**
     * A field at its default is not written; these conditions must match computeSerializedSize
     * exactly, or the computed length and the bytes written will disagree.
     */
    public final void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.systemCpuUsage != 0) {
        output.writeUInt32(1, this.systemCpuUsage);
      }
      if (this.processCpuUsage != 0) {
        output.writeUInt32(2, this.processCpuUsage);
      }
      if (this.processMemorySizeKb != 0) {
        output.writeUInt32(3, this.processMemorySizeKb);
      }
      // Comparing bit patterns instead of using == means -0.0 counts as non-default and is
      // written, and NaN, whose bits are nonzero, is written too.
      if (Double.doubleToLongBits(this.renderFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(4, this.renderFps);
      }
      if (Double.doubleToLongBits(this.playFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(5, this.playFps);
      }
      if (Double.doubleToLongBits(this.currentTrackFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(6, this.currentTrackFps);
      }
      if (this.videoBufferedFrameCount != 0) {
        output.writeUInt32(7, this.videoBufferedFrameCount);
      }
      if (this.audioBufferedDataSize != 0) {
        output.writeUInt32(8, this.audioBufferedDataSize);
      }
      if (this.isPlayerPaused != false) {
        output.writeBool(9, this.isPlayerPaused);
      }
      if (this.isRenderPaused != false) {
        output.writeBool(10, this.isRenderPaused);
      }
      if (this.droppedFrameCount != 0) {
        output.writeUInt32(11, this.droppedFrameCount);
      }
      if (this.seekCount != 0) {
        output.writeUInt32(12, this.seekCount);
      }
      if (Double.doubleToLongBits(this.playingDuration)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(13, this.playingDuration);
      }
      super.writeTo(output);
    }

    /**
     * Adds the tag size plus the payload size for each non-default field. Tags for fields 1 to 15
     * take one byte, so a double costs 9 bytes. For example, systemCpuUsage 50 and renderFps 30.0
     * give 2 + 9 = 11 bytes.
     */
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.systemCpuUsage != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.systemCpuUsage);
      }
      if (this.processCpuUsage != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.processCpuUsage);
      }
      if (this.processMemorySizeKb != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.processMemorySizeKb);
      }
      if (Double.doubleToLongBits(this.renderFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.renderFps);
      }
      if (Double.doubleToLongBits(this.playFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.playFps);
      }
      if (Double.doubleToLongBits(this.currentTrackFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.currentTrackFps);
      }
      if (this.videoBufferedFrameCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoBufferedFrameCount);
      }
      if (this.audioBufferedDataSize != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.audioBufferedDataSize);
      }
      if (this.isPlayerPaused != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isPlayerPaused);
      }
      if (this.isRenderPaused != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.isRenderPaused);
      }
      if (this.droppedFrameCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, this.droppedFrameCount);
      }
      if (this.seekCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(12, this.seekCount);
      }
      if (Double.doubleToLongBits(this.playingDuration)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(13, this.playingDuration);
      }
      return size;
    }

    public final RealtimeStats mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // The loop stops only at tag 0, which marks the end of input, or when parseUnknownField
      // declines a tag, such as an end-group marker.
      while (true) {
        int tag = input.readTag();
        // Each case is the field number shifted left by three with the wire type in the low bits.
        // For example, 8 is field 1 as a varint, 33 is (4 << 3) | 1 for the 64-bit double in field
        // 4, and 105 is (13 << 3) | 1.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unmatched tags are skipped rather than rejected, so input with extra fields, or a
            // known field number sent with another wire type, still parses.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears more than once, each read overwrites the last, so the final value
            // wins; fields absent from the input keep their prior values.
            this.systemCpuUsage = input.readUInt32();
            break;
          }
          case 16: {
            this.processCpuUsage = input.readUInt32();
            break;
          }
          case 24: {
            this.processMemorySizeKb = input.readUInt32();
            break;
          }
          case 33: {
            this.renderFps = input.readDouble();
            break;
          }
          case 41: {
            this.playFps = input.readDouble();
            break;
          }
          case 49: {
            this.currentTrackFps = input.readDouble();
            break;
          }
          case 56: {
            this.videoBufferedFrameCount = input.readUInt32();
            break;
          }
          case 64: {
            this.audioBufferedDataSize = input.readUInt32();
            break;
          }
          case 72: {
            this.isPlayerPaused = input.readBool();
            break;
          }
          case 80: {
            this.isRenderPaused = input.readBool();
            break;
          }
          case 88: {
            this.droppedFrameCount = input.readUInt32();
            break;
          }
          case 96: {
            this.seekCount = input.readUInt32();
            break;
          }
          case 105: {
            this.playingDuration = input.readDouble();
            break;
          }
        }
      }
    }

    /**
     * Reads until the stream reports end of input, so the stream must end where this message ends.
     */
    public static RealtimeStats parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RealtimeStats().mergeFrom(input);
    }

    /**
     * Routes through the library helper, which reports malformed or truncated bytes as
     * InvalidProtocolBufferNanoException instead of a plain IOException.
     */
    public static RealtimeStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RealtimeStats(), data);
    }
  }
}
