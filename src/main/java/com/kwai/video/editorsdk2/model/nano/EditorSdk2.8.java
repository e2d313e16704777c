/*
 * Defines four nano protocol buffer messages: decoder timing statistics, a repeated list of them,
 * a two-value high frame rate setting, and thumbnail timing statistics. Each message can write
 * itself to a CodedOutputByteBufferNano, compute its encoded size, and read itself back. Writing
 * and sizing follow one rule: a field is emitted only when it differs from its default of zero,
 * false or empty string. For that reason computeSerializedSize must stay in step with writeTo
 * field by field. Reading loops over tags, stores each known field, skips unknown ones and stops
 * at tag 0. Every constructor calls clear, so a new message starts at defaults with its cached
 * size marked unknown.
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
 * Serves only as a namespace for the nested message classes and declares no members of its own.
 */
public interface EditorSdk2 {
    /**
     * Carries per-decoder timing figures: decode and seek cost averages with 5th, 50th and 95th
     * percentiles, sample counts, frame size, frame rate and decoder description strings. Field
     * numbers 1 to 19 are fixed by writeTo and mergeFrom, and both must change together if one is
     * touched.
     */
    public static final class PrivateDecoderStats extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray; volatile so the double-checked
         * initialisation publishes the finished array to other threads.
         */
        private static volatile PrivateDecoderStats[] _emptyArray;
        public double averageMs = 0.0d;
        public int averageIdrInterval = 0;
        public double averageSeekCostMs = 0.0d;
        /**
         * String fields default to empty rather than null because writeTo and
         * computeSerializedSize call equals on them, so they must hold a non-null value whenever
         * the message is written or sized.
         */
        public String codecName = "";
        public int count = 0;
        public String decoderConfig = "";
        public String decoderType = "";
        public double frameRate = 0.0d;
        public int height = 0;
        public boolean isFieldContent = false;
        public double percentile5 = 0.0d;
        public double percentile50 = 0.0d;
        public double percentile95 = 0.0d;
        public double seekCostMs5 = 0.0d;
        public double seekCostMs50 = 0.0d;
        public double seekCostMs95 = 0.0d;
        public int seekCount = 0;
        /**
         * The only signed integer field here: it uses writeInt32 and readInt32, while count,
         * width, height, seekCount and averageIdrInterval use the uint32 forms.
         */
        public int timeIndex = 0;
        public int width = 0;

        /**
         * Returns one shared array of length 0, so defaults for repeated fields need no fresh
         * allocation. The second null check inside the lock stops two threads that both saw null
         * from each creating an array.
         */
        public static PrivateDecoderStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so cachedSize starts at -1, the value that marks the size as not yet
         * computed.
         */
        public PrivateDecoderStats() {
            clear();
        }

        /**
         * Restores every field to the same defaults as the declarations and returns this so calls
         * can chain.
         */
        public final PrivateDecoderStats clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.timeIndex = 0;
            this.decoderType = "";
            this.frameRate = 0.0d;
            this.codecName = "";
            this.averageSeekCostMs = 0.0d;
            this.seekCostMs5 = 0.0d;
            this.seekCostMs50 = 0.0d;
            this.seekCostMs95 = 0.0d;
            this.seekCount = 0;
            this.decoderConfig = "";
            this.isFieldContent = false;
            this.averageIdrInterval = 0;
            // A size computed before the reset would describe the old field values, so -1 forces
            // the next size request to recompute it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.count != 0) {
                // A negative int here is written as an unsigned 32-bit varint of five bytes, and
                // readUInt32 turns it back into the same int.
                output.writeUInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeUInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(7, this.height);
            }
            if (this.timeIndex != 0) {
                // writeInt32 sign-extends negative values, so -1 takes ten bytes of varint, unlike
                // the uint32 fields where it takes five.
                output.writeInt32(8, this.timeIndex);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                output.writeString(11, this.codecName);
            }
            if (Double.doubleToLongBits(this.averageSeekCostMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(12, this.averageSeekCostMs);
            }
            if (Double.doubleToLongBits(this.seekCostMs5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(13, this.seekCostMs5);
            }
            if (Double.doubleToLongBits(this.seekCostMs50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(14, this.seekCostMs50);
            }
            if (Double.doubleToLongBits(this.seekCostMs95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(15, this.seekCostMs95);
            }
            if (this.seekCount != 0) {
                output.writeUInt32(16, this.seekCount);
            }
            if (!this.decoderConfig.equals("")) {
                output.writeString(17, this.decoderConfig);
            }
            // A bool is written only when true, so false costs no bytes and reads back as the
            // default.
            if (this.isFieldContent) {
                output.writeBool(18, this.isFieldContent);
            }
            if (this.averageIdrInterval != 0) {
                output.writeUInt32(19, this.averageIdrInterval);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.height);
            }
            if (this.timeIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.timeIndex);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.codecName);
            }
            if (Double.doubleToLongBits(this.averageSeekCostMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(12, this.averageSeekCostMs);
            }
            if (Double.doubleToLongBits(this.seekCostMs5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(13, this.seekCostMs5);
            }
            if (Double.doubleToLongBits(this.seekCostMs50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, this.seekCostMs50);
            }
            if (Double.doubleToLongBits(this.seekCostMs95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, this.seekCostMs95);
            }
            if (this.seekCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.seekCount);
            }
            if (!this.decoderConfig.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.decoderConfig);
            }
            if (this.isFieldContent) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.isFieldContent);
            }
            if (this.averageIdrInterval != 0) {
                // Returning here gives the same total as adding to size and falling through.
                return size + CodedOutputByteBufferNano.computeUInt32Size(19, this.averageIdrInterval);
            }
            return size;
        }

        @Override
        public final PrivateDecoderStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        this.averageMs = input.readDouble();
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
                    case 40:
                        this.count = input.readUInt32();
                        break;
                    case 48:
                        this.width = input.readUInt32();
                        break;
                    case 56:
                        this.height = input.readUInt32();
                        break;
                    case 64:
                        this.timeIndex = input.readInt32();
                        break;
                    case 74:
                        this.decoderType = input.readString();
                        break;
                    case 81:
                        this.frameRate = input.readDouble();
                        break;
                    case 90:
                        this.codecName = input.readString();
                        break;
                    case 97:
                        this.averageSeekCostMs = input.readDouble();
                        break;
                    case 105:
                        this.seekCostMs5 = input.readDouble();
                        break;
                    case 113:
                        this.seekCostMs50 = input.readDouble();
                        break;
                    case 121:
                        this.seekCostMs95 = input.readDouble();
                        break;
                    // 16 << 3 = 128 with wire type 0 (varint); from here on tags no longer fit in
                    // one byte, though readTag still returns the plain int.
                    case 128:
                        this.seekCount = input.readUInt32();
                        break;
                    // 17 << 3 | 2 = 138, a length-delimited string.
                    case 138:
                        this.decoderConfig = input.readString();
                        break;
                    case 144:
                        this.isFieldContent = input.readBool();
                        break;
                    case 152:
                        this.averageIdrInterval = input.readUInt32();
                        break;
                    // Any other tag goes to parseUnknownField, which skips its value. This
                    // includes a known field number arriving with an unexpected wire type, such as
                    // 8 for field 1 as a varint. A false result, as for an end-group tag, stops
                    // parsing and keeps the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message; MessageNano.mergeFrom reports
         * malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static PrivateDecoderStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderStats(), data);
        }

        /**
         * Reads from an already open stream until its end or a stopping tag; any length limit on
         * the stream is up to the caller.
         */
        public static PrivateDecoderStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderStats().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated list of PrivateDecoderStats under field 1, each element encoded as its own
     * length-delimited nested message.
     */
    public static final class PrivateDecoderDetailedStats extends MessageNano {
        private static volatile PrivateDecoderDetailedStats[] _emptyArray;
        /**
         * Starts as the shared empty array. writeTo and computeSerializedSize also accept null
         * here and skip null elements, so neither case adds bytes.
         */
        public PrivateDecoderStats[] decoderStats = PrivateDecoderStats.emptyArray();

        public static PrivateDecoderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderDetailedStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateDecoderDetailedStats() {
            clear();
        }

        public final PrivateDecoderDetailedStats clear() {
            // Resets to the shared empty array instead of allocating a new one, so cleared
            // messages all point at the same instance.
            this.decoderStats = PrivateDecoderStats.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes a separate field-1 entry in array order, so the reader
            // rebuilds the list in the same order minus any nulls.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Uses the same null checks as writeTo so the size matches what is written; each
            // element adds its tag, a length varint and its own serialized size.
            int size = super.computeSerializedSize();
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final PrivateDecoderDetailedStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Looks ahead to count how many consecutive field-1 tags follow, starting with
                    // the current one, then rewinds the input, so the whole run is read into a
                    // single allocation.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i begins at the count already held, so new elements land after them; a null
                    // array is treated as empty.
                    int i = this.decoderStats == null ? 0 : this.decoderStats.length;
                    PrivateDecoderStats[] newArray = new PrivateDecoderStats[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.decoderStats, 0, newArray, 0, i);
                    }
                    // Example: with 2 existing and 3 incoming, newArray has 5 slots. The loop
                    // fills slots 2 and 3, reading the next tag after each. The read below then
                    // fills slot 4 without consuming a tag, leaving the outer loop to read
                    // whatever follows.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PrivateDecoderStats();
                        input.readMessage(newArray[i]);
                        // The look-ahead count guarantees this tag is another 10, so its value is
                        // discarded.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PrivateDecoderStats();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every element in the run has been read.
                    this.decoderStats = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateDecoderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderDetailedStats(), data);
        }

        public static PrivateDecoderDetailedStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Holds two doubles, field 1 highFpsLowerLimit and field 2 targetDecodingFps, both omitted
     * from output when exactly 0.0.
     */
    public static final class PrivateHighFpsDegradationConfig extends MessageNano {
        private static volatile PrivateHighFpsDegradationConfig[] _emptyArray;
        public double highFpsLowerLimit = 0.0d;
        public double targetDecodingFps = 0.0d;

        public static PrivateHighFpsDegradationConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateHighFpsDegradationConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateHighFpsDegradationConfig() {
            clear();
        }

        /**
         * Same reset pattern as the other messages: defaults restored and cachedSize set to -1.
         */
        public final PrivateHighFpsDegradationConfig clear() {
            this.highFpsLowerLimit = 0.0d;
            this.targetDecodingFps = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bit-pattern comparison means -0.0 and NaN are written while positive zero is not.
            if (Double.doubleToLongBits(this.highFpsLowerLimit) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.highFpsLowerLimit);
            }
            if (Double.doubleToLongBits(this.targetDecodingFps) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.targetDecodingFps);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.highFpsLowerLimit) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.highFpsLowerLimit);
            }
            if (Double.doubleToLongBits(this.targetDecodingFps) != Double.doubleToLongBits(0.0d)) {
                // Returning here equals adding to size and falling through; each present field
                // costs 1 tag byte plus 8 value bytes.
                return size + CodedOutputByteBufferNano.computeDoubleSize(2, this.targetDecodingFps);
            }
            return size;
        }

        @Override
        public final PrivateHighFpsDegradationConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 9) {
                    if (tag != 17) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.targetDecodingFps = input.readDouble();
                    }
                } else {
                    this.highFpsLowerLimit = input.readDouble();
                }
            }
        }

        public static PrivateHighFpsDegradationConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateHighFpsDegradationConfig(), data);
        }

        public static PrivateHighFpsDegradationConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateHighFpsDegradationConfig().mergeFrom(input);
        }
    }

    /**
     * Holds thumbnail timing figures with the same field numbers 1 to 7 as PrivateDecoderStats,
     * but a different layout from field 8 on. Here decoderType is 8, codecName 9, cacheOn 10 and
     * decoderConfig 11. Parsed as this type, PrivateDecoderStats bytes would skip timeIndex, since
     * tag 64 is unknown here. Its decoderType string would land in codecName, because both use tag
     * 74.
     */
    public static final class PrivateThumbnailStatsUnit extends MessageNano {
        private static volatile PrivateThumbnailStatsUnit[] _emptyArray;
        public double averageMs = 0.0d;
        public boolean cacheOn = false;
        public String codecName = "";
        public int count = 0;
        public String decoderConfig = "";
        public String decoderType = "";
        public int height = 0;
        public double percentile5 = 0.0d;
        public double percentile50 = 0.0d;
        public double percentile95 = 0.0d;
        public int width = 0;

        /**
         * Same lazily created shared zero-length array as in the other messages, guarded by
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static PrivateThumbnailStatsUnit[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStatsUnit[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateThumbnailStatsUnit() {
            clear();
        }

        /**
         * Resets the eleven fields to their declared defaults and sets cachedSize to -1 so a stale
         * size is not reused.
         */
        public final PrivateThumbnailStatsUnit clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.decoderType = "";
            this.codecName = "";
            this.cacheOn = false;
            this.decoderConfig = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.count != 0) {
                output.writeUInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeUInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(7, this.height);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(8, this.decoderType);
            }
            if (!this.codecName.equals("")) {
                output.writeString(9, this.codecName);
            }
            if (this.cacheOn) {
                output.writeBool(10, this.cacheOn);
            }
            if (!this.decoderConfig.equals("")) {
                output.writeString(11, this.decoderConfig);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.height);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.decoderType);
            }
            if (!this.codecName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.codecName);
            }
            if (this.cacheOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.cacheOn);
            }
            if (!this.decoderConfig.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(11, this.decoderConfig);
            }
            return size;
        }

        @Override
        public final PrivateThumbnailStatsUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        this.averageMs = input.readDouble();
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
                    case 40:
                        this.count = input.readUInt32();
                        break;
                    case 48:
                        this.width = input.readUInt32();
                        break;
                    case 56:
                        this.height = input.readUInt32();
                        break;
                    case 66:
                        this.decoderType = input.readString();
                        break;
                    case 74:
                        this.codecName = input.readString();
                        break;
                    case 80:
                        this.cacheOn = input.readBool();
                        break;
                    case 90:
                        this.decoderConfig = input.readString();
                        break;
                    // Unrecognised tags are skipped; a false result from parseUnknownField ends
                    // parsing and keeps the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance, with malformed input reported as
         * InvalidProtocolBufferNanoException.
         */
        public static PrivateThumbnailStatsUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStatsUnit(), data);
        }

        /**
         * Builds a new instance and fills it from the stream until its end or a stopping tag.
         */
        public static PrivateThumbnailStatsUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateThumbnailStatsUnit().mergeFrom(input);
        }
    }
}
