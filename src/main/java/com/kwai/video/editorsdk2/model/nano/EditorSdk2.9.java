/*
 * Defines protobuf-nano messages that carry renderer performance statistics. A
 * PrivateRenderDetailedStats holds a repeated list of PrivateRendererStats records. Each record
 * holds counters, sizes, timings and up to eight nested PrivatePerfData timing summaries. Every
 * class follows the same cycle: the constructor calls clear() to reset fields and cachedSize,
 * mergeFrom reads tagged fields until end of input, and computeSerializedSize and writeTo walk the
 * fields in field-number order, skipping default values. Nested messages are parsed through
 * readMessage, which calls into the child's mergeFrom, so parsing the outer message builds the
 * whole tree in one pass.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds no members of its own and serves only as an enclosing scope for the static message
 * classes, so they are referred to as EditorSdk2.PrivateRendererStats and so on.
 */
public interface EditorSdk2
{
  /**
   * Message with a single field, number 1, which is a repeated embedded PrivateRendererStats with
   * wire type 2 (length-delimited).
   */
  public static final class PrivateRenderDetailedStats extends MessageNano
  {
    /**
     * Shared zero-length array that is created once on first request; it is volatile so that the
     * double-checked locking in emptyArray publishes it to all threads.
     */
    private static volatile PrivateRenderDetailedStats[] _emptyArray;
    /**
     * The constructor and clear() set this to the shared empty array. Callers may still assign
     * null, or arrays with null slots, and both serialization paths skip them.
     */
    public EditorSdk2.PrivateRendererStats[] renderStats;

    public PrivateRenderDetailedStats()
    {
      // Calling clear() here is what makes renderStats start as an empty array rather than null,
      // and cachedSize start at -1.
      clear();
    }

    /**
     * The unsynchronized first check keeps the common path lock-free, and the lock is taken only
     * while the array is still unset.
     */
    public static PrivateRenderDetailedStats[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          // A second check inside the lock stops two racing threads from each allocating and
          // publishing a different instance.
          if (_emptyArray == null)
            _emptyArray = new PrivateRenderDetailedStats[0];
        }
      }
      return _emptyArray;
    }

    public static PrivateRenderDetailedStats parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // Parses the whole byte array into a fresh instance; malformed or truncated input raises
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new PrivateRenderDetailedStats(), data);
    }

    public static PrivateRenderDetailedStats parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Reads from the stream's current position until readTag returns 0 or an unparseable tag
      // ends the loop, so the caller must bound the input to this one message.
      return new PrivateRenderDetailedStats().mergeFrom(input);
    }

    public final PrivateRenderDetailedStats clear()
    {
      // Sharing the empty array is possible because a zero-length array has no slots to change.
      this.renderStats = EditorSdk2.PrivateRendererStats.emptyArray();
      // A value of -1 marks any cached size as stale, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      // Starts from whatever the base class accounts for and then adds each present field.
      int size = super.computeSerializedSize();
      if ((this.renderStats != null) && (this.renderStats.length > 0))
        for (int j = 0; j < this.renderStats.length; j++)
        {
          EditorSdk2.PrivateRendererStats stats = this.renderStats[j];
          // Null elements are skipped here exactly as in writeTo, so the computed size matches the
          // bytes written.
          if (stats != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, stats);
        }
      return size;
    }

    @Override
    public final PrivateRenderDetailedStats mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // readTag returns 0 at end of input, which ends parsing through case 0.
        int tag = input.readTag();
        switch (tag)
        {
        // Unknown tags are skipped by parseUnknownField. When it returns false, control falls
        // through into case 0 and parsing stops, so this case must stay directly above case 0.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        // 10 is field 1 shifted left 3 with wire type 2: (1 << 3) | 2.
        case 10:
          // Counts how many tag-10 entries follow in a row and then returns to the starting
          // position, so the array can be sized once for the whole run.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Repeated fields append: elements already present from an earlier merge are kept and
          // copied to the front.
          int j = (this.renderStats == null) ? 0 : this.renderStats.length;
          // For example, with 2 existing and 3 incoming entries, the new array has 5 slots and
          // filling starts at index 2.
          EditorSdk2.PrivateRendererStats[] newStats = new EditorSdk2.PrivateRendererStats[j + length];
          if (j != 0)
            System.arraycopy(this.renderStats, 0, newStats, 0, j);
          // every element but the last is followed by a repeated tag that is skipped here
          for (; j < newStats.length - 1; j++)
          {
            // Each slot gets a fresh message, so no incoming data merges into an existing element.
            newStats[j] = new EditorSdk2.PrivateRendererStats();
            input.readMessage(newStats[j]);
            input.readTag();
          }
          // The last entry is read without consuming a following tag, so the next readTag in the
          // outer loop sees the next field. With j = 2 and 5 slots, the loop fills slots 2 and 3
          // and this line fills slot 4.
          newStats[j] = new EditorSdk2.PrivateRendererStats();
          input.readMessage(newStats[j]);
          // The field is replaced only after every element has been read. If readMessage throws
          // partway through, renderStats still refers to the previous array.
          this.renderStats = newStats;
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Writes one tag-10 record per non-null element, in array order, which is the order that
      // mergeFrom rebuilds.
      if ((this.renderStats != null) && (this.renderStats.length > 0))
        for (int i = 0; i < this.renderStats.length; i++)
        {
          EditorSdk2.PrivateRendererStats stats = this.renderStats[i];
          if (stats != null)
            output.writeMessage(1, stats);
        }
      // The base class output is written after the declared fields.
      super.writeTo(output);
    }
  }

  /**
   * Message with 26 fields. Fields 1 to 18 are doubles (wire type 1, fixed 8 bytes) or uint32
   * varints (wire type 0), and fields 19 to 26 are embedded PrivatePerfData messages.
   */
  public static final class PrivateRendererStats extends MessageNano
  {
    private static volatile PrivateRendererStats[] _emptyArray;
    /**
     * Fields are declared alphabetically and not in field-number order; the number of each is the
     * one passed in writeTo, for example droppedFrameCount is field 12.
     */
    public int droppedFrameCount;
    /**
     * Nested timing messages stay null until they are assigned or read; null means the field is
     * absent and is not written.
     */
    public EditorSdk2.PrivatePerfData externalFilterCost;
    public EditorSdk2.PrivatePerfData externalFilterOriginalFrameConfigCost;
    public EditorSdk2.PrivatePerfData externalFilterOriginalFrameDataCost;
    public EditorSdk2.PrivatePerfData externalFilterProcessedFrameConfigCost;
    public EditorSdk2.PrivatePerfData externalFilterProcessedFrameDataCost;
    public EditorSdk2.PrivatePerfData externalFilterRawCost;
    public double firstFrameRenderMs;
    public EditorSdk2.PrivatePerfData mvCost;
    public double percentile50;
    public double percentile5;
    public double percentile95;
    public int projectHeight;
    public int projectWidth;
    /**
     * The uint32 values are held in Java ints, so a wire value above Integer.MAX_VALUE reads back
     * as negative.
     */
    public int renderFrameCount;
    public int renderHeight;
    public int renderModuleFlags;
    public int renderWidth;
    public int seekCacheHit;
    public int seekCacheMiss;
    public double statsDurationMs;
    public double totalAverageMs;
    public double waitingDurationMs;
    public int waitingCount;
    public double distinctFrameCountPerSec;
    public EditorSdk2.PrivatePerfData westerosFilterCost;


    /**
     * Runs clear() so that every scalar starts at zero and every nested message starts as null.
     */
    public PrivateRendererStats()
    {
      clear();
    }

    public static PrivateRendererStats[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new PrivateRendererStats[0];
        }
      }
      return _emptyArray;
    }

    public static PrivateRendererStats parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PrivateRendererStats(), data);
    }

    public static PrivateRendererStats parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PrivateRendererStats().mergeFrom(input);
    }

    /**
     * Nested messages are reset to null and not to new empty instances, so a cleared record
     * serializes with no sub-message fields.
     */
    public final PrivateRendererStats clear()
    {
      this.totalAverageMs = 0.0D;
      this.percentile5 = 0.0D;
      this.percentile50 = 0.0D;
      this.percentile95 = 0.0D;
      this.renderFrameCount = 0;
      this.renderWidth = 0;
      this.renderHeight = 0;
      this.renderModuleFlags = 0;
      this.projectWidth = 0;
      this.projectHeight = 0;
      this.firstFrameRenderMs = 0.0D;
      this.droppedFrameCount = 0;
      this.distinctFrameCountPerSec = 0.0D;
      this.seekCacheHit = 0;
      this.seekCacheMiss = 0;
      this.waitingCount = 0;
      this.waitingDurationMs = 0.0D;
      this.statsDurationMs = 0.0D;
      this.externalFilterCost = null;
      this.westerosFilterCost = null;
      this.externalFilterOriginalFrameConfigCost = null;
      this.externalFilterOriginalFrameDataCost = null;
      this.externalFilterProcessedFrameConfigCost = null;
      this.externalFilterProcessedFrameDataCost = null;
      this.externalFilterRawCost = null;
      this.mvCost = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // Compares bit patterns and not values, so +0.0 is skipped but -0.0 (whose sign bit differs)
      // and NaN are still written; each written double costs 1 tag byte plus 8 data bytes.
      if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.totalAverageMs);
      if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
      if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
      if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
      // Uint32 fields are varints: renderWidth 1920 needs 2 value bytes plus 1 tag byte, 3 bytes
      // in total, and zero is omitted entirely.
      if (this.renderFrameCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.renderFrameCount);
      if (this.renderWidth != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.renderWidth);
      if (this.renderHeight != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(7, this.renderHeight);
      if (this.renderModuleFlags != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.renderModuleFlags);
      if (this.projectWidth != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(9, this.projectWidth);
      if (this.projectHeight != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(10, this.projectHeight);
      if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(11, this.firstFrameRenderMs);
      if (this.droppedFrameCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(12, this.droppedFrameCount);
      if (Double.doubleToLongBits(this.distinctFrameCountPerSec) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(13, this.distinctFrameCountPerSec);
      if (this.seekCacheHit != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(14, this.seekCacheHit);
      if (this.seekCacheMiss != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(15, this.seekCacheMiss);
      // From field 16 onward the tag itself needs two varint bytes, because (16 << 3) = 128 no
      // longer fits in seven bits.
      if (this.waitingCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(16, this.waitingCount);
      if (Double.doubleToLongBits(this.waitingDurationMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(17, this.waitingDurationMs);
      if (Double.doubleToLongBits(this.statsDurationMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(18, this.statsDurationMs);
      // Each present sub-message adds its two-byte tag, a length varint and its own computed size.
      if (this.externalFilterCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.externalFilterCost);
      if (this.westerosFilterCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.westerosFilterCost);
      if (this.externalFilterOriginalFrameConfigCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(21, this.externalFilterOriginalFrameConfigCost);
      if (this.externalFilterOriginalFrameDataCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(22, this.externalFilterOriginalFrameDataCost);
      if (this.externalFilterProcessedFrameConfigCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(23, this.externalFilterProcessedFrameConfigCost);
      if (this.externalFilterProcessedFrameDataCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(24, this.externalFilterProcessedFrameDataCost);
      if (this.externalFilterRawCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(25, this.externalFilterRawCost);
      if (this.mvCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(26, this.mvCost);
      return size;
    }

    @Override
    public final PrivateRendererStats mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // Same loop shape as in the outer message: a zero tag or an unknown tag that cannot be
        // skipped ends the parse.
        int tag = input.readTag();
        switch (tag)
        {
        // The default case must fall through to case 0 when parseUnknownField returns false;
        // moving cases between them would break that.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        // Tag 9 is (1 << 3) | 1, which is field 1 as a fixed 64-bit double.
        case 9:
          this.totalAverageMs = input.readDouble();
          break;
        case 17:
          this.percentile5 = input.readDouble();
          break;
        case 25:
          this.percentile50 = input.readDouble();
          break;
        case 33:
          this.percentile95 = input.readDouble();
          break;
        // Tag 40 is (5 << 3) | 0, which is field 5 as a varint; the other uint32 cases follow the
        // same formula.
        case 40:
          this.renderFrameCount = input.readUInt32();
          break;
        case 48:
          this.renderWidth = input.readUInt32();
          break;
        case 56:
          this.renderHeight = input.readUInt32();
          break;
        case 64:
          this.renderModuleFlags = input.readUInt32();
          break;
        case 72:
          this.projectWidth = input.readUInt32();
          break;
        case 80:
          this.projectHeight = input.readUInt32();
          break;
        case 89:
          this.firstFrameRenderMs = input.readDouble();
          break;
        case 96:
          this.droppedFrameCount = input.readUInt32();
          break;
        case 105:
          this.distinctFrameCountPerSec = input.readDouble();
          break;
        case 112:
          this.seekCacheHit = input.readUInt32();
          break;
        case 120:
          this.seekCacheMiss = input.readUInt32();
          break;
        // Tag 128 is (16 << 3) | 0, the first tag in this message that takes two bytes on the
        // wire.
        case 128:
          this.waitingCount = input.readUInt32();
          break;
        case 137:
          this.waitingDurationMs = input.readDouble();
          break;
        case 145:
          this.statsDurationMs = input.readDouble();
          break;
        // Tag 154 is (19 << 3) | 2. An existing sub-message is reused, so a repeated occurrence
        // merges into it field by field instead of replacing it.
        case 154:
          if (this.externalFilterCost == null)
            this.externalFilterCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterCost);
          break;
        case 162:
          if (this.westerosFilterCost == null)
            this.westerosFilterCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.westerosFilterCost);
          break;
        case 170:
          if (this.externalFilterOriginalFrameConfigCost == null)
            this.externalFilterOriginalFrameConfigCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterOriginalFrameConfigCost);
          break;
        case 178:
          if (this.externalFilterOriginalFrameDataCost == null)
            this.externalFilterOriginalFrameDataCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterOriginalFrameDataCost);
          break;
        case 186:
          if (this.externalFilterProcessedFrameConfigCost == null)
            this.externalFilterProcessedFrameConfigCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterProcessedFrameConfigCost);
          break;
        case 194:
          if (this.externalFilterProcessedFrameDataCost == null)
            this.externalFilterProcessedFrameDataCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterProcessedFrameDataCost);
          break;
        case 202:
          if (this.externalFilterRawCost == null)
            this.externalFilterRawCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterRawCost);
          break;
        // Tag 210 is (26 << 3) | 2. As the last case it needs no break; control leaves the switch
        // and the loop reads the next tag.
        case 210:
          if (this.mvCost == null)
            this.mvCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.mvCost);
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Must apply exactly the same presence tests in the same order as computeSerializedSize, or
      // the reported size will not match the bytes written.
      if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(1, this.totalAverageMs);
      if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0D))
        output.writeDouble(2, this.percentile5);
      if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0D))
        output.writeDouble(3, this.percentile50);
      if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0D))
        output.writeDouble(4, this.percentile95);
      if (this.renderFrameCount != 0)
        output.writeUInt32(5, this.renderFrameCount);
      if (this.renderWidth != 0)
        output.writeUInt32(6, this.renderWidth);
      if (this.renderHeight != 0)
        output.writeUInt32(7, this.renderHeight);
      if (this.renderModuleFlags != 0)
        output.writeUInt32(8, this.renderModuleFlags);
      if (this.projectWidth != 0)
        output.writeUInt32(9, this.projectWidth);
      if (this.projectHeight != 0)
        output.writeUInt32(10, this.projectHeight);
      if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(11, this.firstFrameRenderMs);
      if (this.droppedFrameCount != 0)
        output.writeUInt32(12, this.droppedFrameCount);
      if (Double.doubleToLongBits(this.distinctFrameCountPerSec) != Double.doubleToLongBits(0.0D))
        output.writeDouble(13, this.distinctFrameCountPerSec);
      if (this.seekCacheHit != 0)
        output.writeUInt32(14, this.seekCacheHit);
      if (this.seekCacheMiss != 0)
        output.writeUInt32(15, this.seekCacheMiss);
      if (this.waitingCount != 0)
        output.writeUInt32(16, this.waitingCount);
      if (Double.doubleToLongBits(this.waitingDurationMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(17, this.waitingDurationMs);
      if (Double.doubleToLongBits(this.statsDurationMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(18, this.statsDurationMs);
      // Sub-messages are written with writeMessage, which emits the tag, then the child's size,
      // then the child's fields.
      if (this.externalFilterCost != null)
        output.writeMessage(19, this.externalFilterCost);
      if (this.westerosFilterCost != null)
        output.writeMessage(20, this.westerosFilterCost);
      if (this.externalFilterOriginalFrameConfigCost != null)
        output.writeMessage(21, this.externalFilterOriginalFrameConfigCost);
      if (this.externalFilterOriginalFrameDataCost != null)
        output.writeMessage(22, this.externalFilterOriginalFrameDataCost);
      if (this.externalFilterProcessedFrameConfigCost != null)
        output.writeMessage(23, this.externalFilterProcessedFrameConfigCost);
      if (this.externalFilterProcessedFrameDataCost != null)
        output.writeMessage(24, this.externalFilterProcessedFrameDataCost);
      if (this.externalFilterRawCost != null)
        output.writeMessage(25, this.externalFilterRawCost);
      if (this.mvCost != null)
        output.writeMessage(26, this.mvCost);
      // The base class output follows all 26 declared fields.
      super.writeTo(output);
    }
  }

  /**
   * Timing summary with four double fields, numbered 1 to 4 in the order averageMs, percentile5Ms,
   * percentile50Ms, percentile95Ms, as the writeTo calls show.
   */
  public static final class PrivatePerfData extends MessageNano
  {
    private static volatile PrivatePerfData[] _emptyArray;
    public double averageMs;
    public double percentile50Ms;
    public double percentile5Ms;
    public double percentile95Ms;

    /**
     * The constructor's clear() leaves all four doubles at 0.0 and cachedSize at -1.
     */
    public PrivatePerfData()
    {
      clear();
    }

    /**
     * Same lock-guarded lazy creation of a shared zero-length array as in the other two classes.
     */
    public static PrivatePerfData[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new PrivatePerfData[0];
        }
      }
      return _emptyArray;
    }

    public static PrivatePerfData parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PrivatePerfData(), data);
    }

    public static PrivatePerfData parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PrivatePerfData().mergeFrom(input);
    }

    /**
     * Setting all values to 0.0 means a cleared instance writes no fields, although it still costs
     * a tag and a zero length when embedded in a parent.
     */
    public final PrivatePerfData clear()
    {
      this.averageMs = 0.0D;
      this.percentile5Ms = 0.0D;
      this.percentile50Ms = 0.0D;
      this.percentile95Ms = 0.0D;
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // The bit-pattern test means only +0.0 is treated as absent; a value of -0.0 still costs 9
      // bytes.
      if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
      if (Double.doubleToLongBits(this.percentile5Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5Ms);
      if (Double.doubleToLongBits(this.percentile50Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50Ms);
      if (Double.doubleToLongBits(this.percentile95Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95Ms);
      return size;
    }

    @Override
    public final PrivatePerfData mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        // Tags 9, 17, 25 and 33 are fields 1 to 4 with wire type 1, which are the same tags
        // PrivateRendererStats uses for its first four doubles.
        switch (tag)
        {
        // An unskippable unknown tag falls through to case 0 and ends the parse, just as in the
        // other two messages.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        case 9:
          this.averageMs = input.readDouble();
          break;
        case 17:
          this.percentile5Ms = input.readDouble();
          break;
        case 25:
          this.percentile50Ms = input.readDouble();
          break;
        // The last case has no break and simply leaves the switch, so the loop continues with the
        // next tag.
        case 33:
          this.percentile95Ms = input.readDouble();
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Writes fields in number order with the same zero tests as computeSerializedSize, which
      // keeps the size and the output in agreement.
      if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(1, this.averageMs);
      if (Double.doubleToLongBits(this.percentile5Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(2, this.percentile5Ms);
      if (Double.doubleToLongBits(this.percentile50Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(3, this.percentile50Ms);
      if (Double.doubleToLongBits(this.percentile95Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(4, this.percentile95Ms);
      super.writeTo(output);
    }
  }
}
