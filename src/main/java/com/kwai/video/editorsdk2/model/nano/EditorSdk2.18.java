/*
 * Nano protobuf message classes for editor settings and export reporting: blur and padding-image
 * options, input file options, encoded segment details, preview player statistics and export
 * events. Every class follows the same cycle. clear resets each field to its default. writeTo and
 * computeSerializedSize emit only the fields that differ from that default. mergeFrom reads tags
 * until end of input, overwriting scalars and merging into nested messages. Messages nest:
 * PaddingAreaImageOptions holds a BlurOptions, and ExportEvent holds an EncodedSegmentInfo and a
 * run of RenderRange elements, which mergeFrom creates the first time it sees them. The only
 * shared state is each class's lazily built empty array.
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
 * Classes declared inside an interface are implicitly public and static, so callers create them as
 * EditorSdk2.BlurOptions and so on without an outer instance.
 */
public interface EditorSdk2 {
	
    /**
     * Blur settings: an enum-like type that keeps only 0, 1 or 2 when parsed, plus two double
     * parameters.
     */
    final class BlurOptions extends MessageNano {

        /**
         * One zero-length array shared by every caller. It is volatile so that the double-checked
         * locking in emptyArray publishes the finished array to other threads.
         */
        private static volatile BlurOptions[] _emptyArray;

        public static BlurOptions[] emptyArray() {
            // The first check skips the lock once the array exists. The second check, inside the
            // lock, makes sure two racing threads still end up with a single shared instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlurOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * writeTo emits any nonzero value. mergeFrom keeps only 0 to 2, so a value such as 7 set
         * in code is written, but it is dropped when read back by this class.
         */
        public int type;
        public double gaussianBlurRadius;
        public double blackAlpha;

        public BlurOptions() {
            clear();
        }

        /**
         * Returns this so calls can be chained, for example new BlurOptions().clear(). Setting
         * cachedSize to -1 marks the stored size as stale, so the next size query recomputes it.
         */
        public final BlurOptions clear() {
            type = 0;
            gaussianBlurRadius = 0.0;
            blackAlpha = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its default is not written at all. A reader gets that value back
            // from clear, so 0 and "absent" cannot be told apart.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Comparing raw bits instead of using == means -0.0, whose bits differ from 0.0, is
            // still written and survives a round trip. NaN is also always written.
            if (Double.doubleToLongBits(this.gaussianBlurRadius) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.gaussianBlurRadius);
            }
            if (Double.doubleToLongBits(this.blackAlpha) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.blackAlpha);
            }
            // The base class's contribution is appended after the known fields, in field-number
            // order.
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. When this message is nested,
            // writeMessage uses this size as the length prefix, so any mismatch would corrupt the
            // enclosing message.
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                // Example: type = 1 costs 2 bytes (1 tag byte and 1 varint byte). Each nonzero
                // double costs 9 bytes (1 tag byte and 8 fixed bytes). With all three fields set,
                // the size is 2 + 9 + 9 = 20.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.gaussianBlurRadius) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.gaussianBlurRadius);
            }
            if (Double.doubleToLongBits(this.blackAlpha) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.blackAlpha);
            }
            return size;
        }

        @Override
        public final BlurOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each pass reads one tag. A tag of 0 means the input or the current nested-message
            // limit is exhausted, which ends the merge normally.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 shifted left three bits with wire type 0 (varint).
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 0 to 2 is consumed and discarded, so type keeps whatever
                        // it held before: 0 after clear, or an earlier valid value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with wire type 1 (fixed 64-bit). Tag 25 below is field 3
                    // with the same wire type.
                    case 17: {
                        this.gaussianBlurRadius = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.blackAlpha = input.readDouble();
                        break;
                    }
                    // Unrecognised tags are skipped. This includes a known field number arriving
                    // with a different wire type: field 2 sent as a varint (tag 16) does not match
                    // case 17, so it is skipped rather than read.
                    default: {
                        // When the library reports it cannot skip the tag, parsing stops and
                        // returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The whole array must hold one message. Malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static BlurOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlurOptions(), data);
        }

        /**
         * Reads into a fresh, cleared instance until the stream's end or its current limit.
         */
        public static BlurOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BlurOptions().mergeFrom(input);
        }
    }

    /**
     * Options for the image that fills padding: a path, an optional nested BlurOptions, and a
     * positioning enum that keeps only 0 or 1 when parsed.
     */
    final class PaddingAreaImageOptions extends MessageNano {

        private static volatile PaddingAreaImageOptions[] _emptyArray;

        public static PaddingAreaImageOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaddingAreaImageOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * writeTo and computeSerializedSize call equals on this string, so it is expected never to
         * be null. clear gives it the empty default, which is omitted from output.
         */
        public String path;
        /**
         * Null means absent. A non-null instance is written even when all of its own fields are
         * default; it then costs 2 bytes, a tag and a zero length.
         */
        public BlurOptions blurOptions;
        public int positioningMethod;

        public PaddingAreaImageOptions() {
            clear();
        }

        public final PaddingAreaImageOptions clear() {
            path = "";
            blurOptions = null;
            positioningMethod = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (this.blurOptions != null) {
                // Writes tag 18, then a length taken from blurOptions' serialized size, then its
                // fields.
                output.writeMessage(2, this.blurOptions);
            }
            if (this.positioningMethod != 0) {
                output.writeInt32(3, this.positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            }
            if (this.blurOptions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.blurOptions);
            }
            if (this.positioningMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.positioningMethod);
            }
            return size;
        }

        @Override
        public final PaddingAreaImageOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    // An existing object is reused, so a repeated field-2 record merges into the
                    // earlier one. Values present in the later record overwrite, and fields
                    // missing from it keep their earlier values.
                    case 18: {
                        if (this.blurOptions == null) {
                            this.blurOptions = new BlurOptions();
                        }
                        input.readMessage(this.blurOptions);
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only 0 and 1 are kept; anything else is read and dropped.
                        switch (value) {
                            case 0:
                            case 1:
                                this.positioningMethod = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PaddingAreaImageOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaddingAreaImageOptions(), data);
        }

        public static PaddingAreaImageOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PaddingAreaImageOptions().mergeFrom(input);
        }
    }

    /**
     * Options for loading an input file: an optional nested Rational frame rate, a flag word, and
     * an audio stream option that keeps only 0 or 1 when parsed.
     */
    final class InputFileOptions extends MessageNano {

        private static volatile InputFileOptions[] _emptyArray;

        public static InputFileOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InputFileOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means no frame rate is sent. mergeFrom creates the Rational on first sight.
         */
        public Rational frameRate;
        /**
         * Any int is accepted here, negatives included. A negative int32 is sign-extended on the
         * wire, so computeInt32Size counts 10 value bytes plus the tag for it.
         */
        public int loadImageFlags;
        public int audioStreamOption;

        public InputFileOptions() {
            clear();
        }

        public final InputFileOptions clear() {
            frameRate = null;
            loadImageFlags = 0;
            audioStreamOption = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.frameRate != null) {
                output.writeMessage(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                output.writeInt32(2, this.loadImageFlags);
            }
            if (this.audioStreamOption != 0) {
                output.writeInt32(3, this.audioStreamOption);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.frameRate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.loadImageFlags);
            }
            if (this.audioStreamOption != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.audioStreamOption);
            }
            return size;
        }

        @Override
        public final InputFileOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.frameRate == null) {
                            this.frameRate = new Rational();
                        }
                        input.readMessage(this.frameRate);
                        break;
                    }
                    // Tag 16 is field 2 as a varint. Unlike field 3, it is stored without a range
                    // check.
                    case 16: {
                        this.loadImageFlags = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Values other than 0 and 1 are discarded, leaving audioStreamOption
                        // unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.audioStreamOption = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static InputFileOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InputFileOptions(), data);
        }

        public static InputFileOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new InputFileOptions().mergeFrom(input);
        }
    }

    /**
     * Describes one encoded segment: where it starts and how long it is in bytes, its duration,
     * whether it is video, and a checksum.
     */
    final class EncodedSegmentInfo extends MessageNano {

        private static volatile EncodedSegmentInfo[] _emptyArray;

        public static EncodedSegmentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncodedSegmentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The byte offset and the byte length are both limited to the int32 range.
         */
        public int startByte;
        public int byteLength;
        public double segmentDuration;
        public boolean isVideoSegment;
        /**
         * Stored as a long and written as an int64 varint. Example: 4294967295, which needs 32
         * bits, takes 5 varint bytes plus 1 tag byte, 6 in all.
         */
        public long crc32;

        public EncodedSegmentInfo() {
            clear();
        }

        public final EncodedSegmentInfo clear() {
            startByte = 0;
            byteLength = 0;
            segmentDuration = 0.0;
            isVideoSegment = false;
            crc32 = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.startByte != 0) {
                output.writeInt32(1, this.startByte);
            }
            if (this.byteLength != 0) {
                output.writeInt32(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(3, this.segmentDuration);
            }
            // Only true is written, as tag 32 followed by a single byte.
            if (this.isVideoSegment != false) {
                output.writeBool(4, this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                output.writeInt64(5, this.crc32);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startByte != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        this.startByte);
            }
            if (this.byteLength != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3,
                        this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.crc32);
            }
            return size;
        }

        @Override
        public final EncodedSegmentInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.startByte = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.byteLength = input.readInt32();
                        break;
                    }
                    // Tag 25 is field 3 fixed64. Tag 32 below is field 4 varint, and tag 40 is
                    // field 5 varint, read back into the long.
                    case 25: {
                        this.segmentDuration = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.isVideoSegment = input.readBool();
                        break;
                    }
                    case 40: {
                        this.crc32 = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static EncodedSegmentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncodedSegmentInfo(), data);
        }

        public static EncodedSegmentInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EncodedSegmentInfo().mergeFrom(input);
        }
    }
	
    /**
     * Statistics from preview playback: an optional nested PerfEntry for frame rate, the
     * start-playing time in seconds, and a decoder type string.
     */
    final class PreviewPlayerStats extends MessageNano {

        private static volatile PreviewPlayerStats[] _emptyArray;

        public static PreviewPlayerStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreviewPlayerStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PerfEntry fpsStats;
        public double startPlayingTimeSec;
        /**
         * Like path above, this must stay non-null for writeTo and computeSerializedSize. The
         * empty default set by clear is not written.
         */
        public String decoderType;

        public PreviewPlayerStats() {
            clear();
        }

        public final PreviewPlayerStats clear() {
            fpsStats = null;
            startPlayingTimeSec = 0.0;
            decoderType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fpsStats != null) {
                output.writeMessage(1, this.fpsStats);
            }
            if (Double.doubleToLongBits(this.startPlayingTimeSec) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(2, this.startPlayingTimeSec);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(3, this.decoderType);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fpsStats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.fpsStats);
            }
            if (Double.doubleToLongBits(this.startPlayingTimeSec) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2,
                        this.startPlayingTimeSec);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.decoderType);
            }
            return size;
        }

        @Override
        public final PreviewPlayerStats mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. The PerfEntry is created only when
                    // absent, and later records merge into it.
                    case 10: {
                        if (this.fpsStats == null) {
                            this.fpsStats = new PerfEntry();
                        }
                        input.readMessage(this.fpsStats);
                        break;
                    }
                    case 17: {
                        this.startPlayingTimeSec = input.readDouble();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; a later occurrence replaces the earlier
                    // string.
                    case 26: {
                        this.decoderType = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PreviewPlayerStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreviewPlayerStats(), data);
        }

        public static PreviewPlayerStats parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PreviewPlayerStats().mergeFrom(input);
        }
    }
    /**
     * An event reported during export. It carries an event type (0 to 5 kept when parsed), a
     * progress value, repeated RenderRange entries, an optional segment description, a psnr value
     * and an integer file descriptor.
     */
    final class ExportEvent extends MessageNano {

        private static volatile ExportEvent[] _emptyArray;

        public static ExportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int eventType;
        /**
         * clear sets this to RenderRange.emptyArray() rather than null. writeTo and
         * computeSerializedSize still accept null or an empty array and then emit nothing for
         * field 3.
         */
        public RenderRange[] renderRanges;
        public double percent;
        public boolean isTranscodeSkipped;
        public EncodedSegmentInfo segmentInfo;
        public double psnr;
        /**
         * Only the integer value is serialized. Nothing here opens, duplicates or closes a
         * descriptor.
         */
        public int linuxFileDescriptor;

        public ExportEvent() {
            clear();
        }

        public final ExportEvent clear() {
            eventType = 0;
            percent = 0.0;
            renderRanges = RenderRange.emptyArray();
            isTranscodeSkipped = false;
            segmentInfo = null;
            psnr = 0.0;
            linuxFileDescriptor = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order. percent (field 2) comes before the renderRanges
            // records (field 3).
            if (this.eventType != 0) {
                output.writeInt32(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(2, this.percent);
            }
            // Each non-null element becomes its own field-3 record. Null slots are skipped, so a
            // reader rebuilds a shorter array with no gaps.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                output.writeBool(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                output.writeMessage(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.psnr);
            }
            if (this.linuxFileDescriptor != 0) {
                output.writeInt32(7, this.linuxFileDescriptor);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percent);
            }
            // This skips null elements exactly as writeTo does, so the computed size matches the
            // bytes actually written.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.psnr);
            }
            if (this.linuxFileDescriptor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7,
                        this.linuxFileDescriptor);
            }
            return size;
        }

        @Override
        public final ExportEvent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Event types outside 0 to 5 are read and dropped, leaving eventType
                        // unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.eventType = value;
                                break;
                        }
                        break;
                    }
                    case 17: {
                        this.percent = input.readDouble();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. Consecutive records with this tag are
                    // read as one run.
                    case 26: {
                        // Counts this record plus any immediately following tag-26 records without
                        // consuming them, giving the number of elements to read now.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended after existing ones rather than replacing
                        // them, matching merge behaviour for repeated fields.
                        int i = this.renderRanges == null ? 0
                                : this.renderRanges.length;
                        RenderRange[] newArray = new RenderRange[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderRanges, 0, newArray, 0, i);
                        }
                        // Reads all but the last element, consuming the tag 26 that the count
                        // showed comes next. Example: with 2 existing and 3 incoming, newArray has
                        // 5 slots, 0 and 1 are copied, the loop fills 2 and 3, and it stops at 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RenderRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without reading a tag after it, because the
                        // outer loop's readTag must see whatever follows the run.
                        newArray[i] = new RenderRange();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after every element has been read. If
                        // readMessage throws partway through, renderRanges still holds the old
                        // array.
                        this.renderRanges = newArray;
                        break;
                    }
                    case 32: {
                        this.isTranscodeSkipped = input.readBool();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited, and it merges into any existing
                    // EncodedSegmentInfo. Tag 49 below is field 6 fixed64, and tag 56 is field 7
                    // varint.
                    case 42: {
                        if (this.segmentInfo == null) {
                            this.segmentInfo = new EncodedSegmentInfo();
                        }
                        input.readMessage(this.segmentInfo);
                        break;
                    }
                    case 49: {
                        this.psnr = input.readDouble();
                        break;
                    }
                    case 56: {
                        this.linuxFileDescriptor = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh event from a complete byte array. Unknown fields in it are skipped, as in
         * mergeFrom.
         */
        public static ExportEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExportEvent(), data);
        }

        public static ExportEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExportEvent().mergeFrom(input);
        }
    }
}
