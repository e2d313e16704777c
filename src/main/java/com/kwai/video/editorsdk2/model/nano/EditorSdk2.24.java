/*
 * Defines protocol buffer nano messages that describe a probed media file, each of its streams, a
 * stream's color properties, and a frame range tied to an asset id. Every class follows one
 * pattern: clear() sets proto3-style defaults, writeTo() emits only fields that differ from those
 * defaults, computeSerializedSize() adds up exactly the bytes writeTo() would emit, and
 * mergeFrom() reads tags until the end of input. ProbedFile holds an array of ProbedStream, and
 * ProbedStream holds Rational and VideoColorProperties children, so serializing or parsing a file
 * walks down through these nested messages. Instances are mutable and carry no locking; only the
 * lazily built empty arrays are guarded.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace for the nested message classes; it declares no methods of its own.
 */
public interface EditorSdk2 {

    /**
     * Holds the top-level probe result for one file, with its streams kept as nested ProbedStream
     * messages under field 5.
     */
    public static final class ProbedFile extends
            MessageNano {

        /**
         * Shared zero-length array, created once and then reused as the default for repeated
         * fields of this type; volatile so a thread that sees it non-null also sees the finished
         * array.
         */
        private static volatile ProbedFile[] _emptyArray;

        /**
         * Uses double-checked locking on the library's shared lazy-init lock, so at most one
         * instance is ever published even when threads race on the first call; later calls return
         * without taking the lock.
         */
        public static ProbedFile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProbedFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProbedFile() {
            // Every default is set through clear(), so a fresh instance and a cleared instance
            // serialize to the same bytes, which is zero bytes when nothing else is set.
            clear();
        }

        /**
         * Resets every field to its wire default and returns this so calls can be chained; it must
         * be kept in step with the skip conditions in writeTo().
         */
        public ProbedFile clear() {
            path = "";
            formatName = "";
            probeScore = 0;
            nbStreams = 0;
            // Uses the shared empty array rather than null, so the length check in writeTo() and
            // the copy in mergeFrom() both see a length of 0 without allocating.
            streams = ProbedStream.emptyArray();
            duration = 0D;
            videoStreamIndex = 0;
            audioStreamIndex = 0;
            videoComment = "";
            fileFormat = 0;
            // A cachedSize of -1 marks the serialized size as unknown, so the next size request
            // calls computeSerializedSize() again instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        /**
         * Skips each field that holds its default, so a value of 0, an empty string or an empty
         * array costs no bytes, and a reader cannot tell "absent" from "default". Fields go out in
         * ascending field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (!this.formatName.equals("")) {
                output.writeString(2, this.formatName);
            }
            if (this.probeScore != 0) {
                output.writeInt32(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                output.writeInt32(4, this.nbStreams);
            }
            // Null slots in streams are skipped rather than written as empty messages, so the
            // number of stream entries on the wire can be smaller than streams.length.
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            // Compares raw bit patterns instead of using ==, so only positive zero is treated as
            // the default. For example, -0.0 has bits 0x8000000000000000, not 0, so it is written
            // and survives a round trip; NaN is written as well.
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                output.writeInt32(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                output.writeInt32(8, this.audioStreamIndex);
            }
            if (!this.videoComment.equals("")) {
                output.writeString(9, this.videoComment);
            }
            if (this.fileFormat != 0) {
                output.writeInt32(10, this.fileFormat);
            }
            // The base class adds nothing by itself, but the call is kept so the output stays
            // consistent with super.computeSerializedSize() below.
            super.writeTo(output);
        }

        /**
         * Must test the same conditions in the same way as writeTo(), null stream slots and the
         * bit-pattern test on duration included. A length prefix for a nested message comes from
         * this sum, so any mismatch would put the wrong length on the wire and make the stream
         * unreadable.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.path);
            }
            if (!this.formatName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.formatName);
            }
            if (this.probeScore != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.nbStreams);
            }
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.audioStreamIndex);
            }
            if (!this.videoComment.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.videoComment);
            }
            if (this.fileFormat != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.fileFormat);
            }
            return size;
        }

        /**
         * Merges into the current object instead of replacing it: scalar and string fields are
         * overwritten by the last value read, while stream entries are appended after any already
         * held. Call clear() first when the object must reflect only the new input.
         */
        @Override
        public ProbedFile mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // Each tag is (fieldNumber << 3) | wireType. For example, 10 is field 1 with wire
                // type 2 (length-delimited), and 24 is field 3 with wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, which is the normal way this loop
                    // ends.
                    case 0:
                        return this;
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    case 18: {
                        this.formatName = input.readString();
                        break;
                    }
                    case 24: {
                        this.probeScore = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.nbStreams = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2). Consecutive entries are
                    // read as one batch so the array grows only once for the whole run.
                    case 42: {
                        // Counts how many consecutive field-5 entries follow, starting with the
                        // one whose tag was just read, and then rewinds the input, so the reads
                        // below begin again at the first entry's body.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        // For example, with 2 streams already held and 3 consecutive entries in
                        // the input, newArray has length 5, slots 0 and 1 are copied, and slots 2
                        // to 4 are filled from the input.
                        int i = this.streams == null ? 0 : this.streams.length;
                        ProbedStream[] newArray =
                                new ProbedStream[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.streams, 0, newArray, 0, i);
                        }
                        // Each pass reads one message and then consumes the next tag, which is
                        // known to be 42 because of the count taken above; without that readTag()
                        // the next readMessage() would start on a tag instead of a length.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProbedStream();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // The last entry is read without consuming the tag after it, so the outer
                        // loop's readTag() sees that following tag and dispatches it normally.
                        newArray[i] = new ProbedStream();
                        input.readMessage(newArray[i]);
                        this.streams = newArray;
                        break;
                    }
                    // Tag 49 is field 6 with wire type 1, an 8-byte little-endian double (6 << 3 |
                    // 1).
                    case 49: {
                        this.duration = input.readDouble();
                        break;
                    }
                    case 56: {
                        this.videoStreamIndex = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.audioStreamIndex = input.readInt32();
                        break;
                    }
                    case 74: {
                        this.videoComment = input.readString();
                        break;
                    }
                    // Only 0 and 1 are taken as fileFormat. Any other number is read and dropped,
                    // so fileFormat keeps whatever value it had before this entry, not a value of
                    // 0.
                    case 80: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.fileFormat = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Fields this class does not know are skipped and not stored, so they are lost
                    // if the object is written out again. A false return ends the loop on an
                    // end-group tag.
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
         * Builds a fresh instance and parses the whole array into it. Malformed bytes raise
         * InvalidProtocolBufferNanoException rather than returning a partly filled object.
         */
        public static ProbedFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProbedFile(), data);
        }

        /**
         * Reads from the current position until a zero tag or an end-group tag, so a caller
         * parsing a nested or delimited message must first limit the input itself.
         */
        public static ProbedFile parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ProbedFile().mergeFrom(input);
        }

        public int audioStreamIndex;

        public double duration;

        public int fileFormat;

        public String formatName;

        /**
         * Read and written on its own; nothing here keeps nbStreams equal to streams.length.
         */
        public int nbStreams;

        public String path;

        public int probeScore;

        /**
         * Never null after clear() or construction, but public code can still set it to null;
         * writeTo() and mergeFrom() both accept null as empty.
         */
        public ProbedStream[] streams;

        public int videoStreamIndex;

        public String videoComment;
    }

    /**
     * Describes one stream of a probed file. Frame rates, time base and aspect ratio are held as
     * nested Rational messages, and color information as a nested VideoColorProperties.
     */
    public static final class ProbedStream extends
            MessageNano {

        private static volatile ProbedStream[] _emptyArray;

        public static ProbedStream[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProbedStream[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProbedStream() {
            clear();
        }

        public ProbedStream clear() {
            width = 0;
            height = 0;
            codecType = "";
            // Nested messages default to null rather than to empty instances, so "not set" stays
            // distinct from "set with all-default contents".
            avgFrameRate = null;
            timeBase = null;
            durationTs = 0L;
            rotation = 0;
            sampleAspectRatio = null;
            videoColorProperties = null;
            pixFmt = 0;
            nbFrames = 0;
            colorSpace = 0;
            colorRange = 0;
            bitRate = 0L;
            guessedFrameRate = null;
            privateCodecId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.width != 0) {
                output.writeInt32(1, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(2, this.height);
            }
            if (!this.codecType.equals("")) {
                output.writeString(3, this.codecType);
            }
            // Writes any non-null child, even one whose own fields are all defaults; such a child
            // costs two bytes (tag and a zero length) and parses back as a non-null object.
            if (this.avgFrameRate != null) {
                output.writeMessage(4, this.avgFrameRate);
            }
            if (this.timeBase != null) {
                output.writeMessage(5, this.timeBase);
            }
            // durationTs and bitRate go out as int64 varints, so a negative value takes the full
            // ten bytes.
            if (this.durationTs != 0L) {
                output.writeInt64(6, this.durationTs);
            }
            if (this.rotation != 0) {
                output.writeInt32(7, this.rotation);
            }
            if (this.sampleAspectRatio != null) {
                output.writeMessage(8, this.sampleAspectRatio);
            }
            if (this.videoColorProperties != null) {
                output.writeMessage(9, this.videoColorProperties);
            }
            if (this.pixFmt != 0) {
                output.writeInt32(10, this.pixFmt);
            }
            if (this.nbFrames != 0) {
                output.writeInt32(11, this.nbFrames);
            }
            if (this.colorSpace != 0) {
                output.writeInt32(12, this.colorSpace);
            }
            if (this.colorRange != 0) {
                output.writeInt32(13, this.colorRange);
            }
            if (this.bitRate != 0L) {
                output.writeInt64(14, this.bitRate);
            }
            if (this.guessedFrameRate != null) {
                output.writeMessage(15, this.guessedFrameRate);
            }
            if (this.privateCodecId != 0) {
                output.writeInt32(16, this.privateCodecId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.height);
            }
            if (!this.codecType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.codecType);
            }
            if (this.avgFrameRate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.avgFrameRate);
            }
            if (this.timeBase != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.timeBase);
            }
            if (this.durationTs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, this.durationTs);
            }
            if (this.rotation != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.rotation);
            }
            if (this.sampleAspectRatio != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, this.sampleAspectRatio);
            }
            if (this.videoColorProperties != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.videoColorProperties);
            }
            if (this.pixFmt != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.pixFmt);
            }
            if (this.nbFrames != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.nbFrames);
            }
            if (this.colorSpace != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(12, this.colorSpace);
            }
            if (this.colorRange != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(13, this.colorRange);
            }
            if (this.bitRate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(14, this.bitRate);
            }
            if (this.guessedFrameRate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(15, this.guessedFrameRate);
            }
            if (this.privateCodecId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(16, this.privateCodecId);
            }
            return size;
        }

        @Override
        public ProbedStream mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.width = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.codecType = input.readString();
                        break;
                    }
                    // Parses into the existing Rational when one is already present, so repeated
                    // occurrences merge field by field instead of the last one replacing the
                    // object; a new Rational is created only when the field is null.
                    case 34: {
                        if (this.avgFrameRate == null) {
                            this.avgFrameRate = new Rational();
                        }
                        input.readMessage(this.avgFrameRate);
                        break;
                    }
                    case 42: {
                        if (this.timeBase == null) {
                            this.timeBase = new Rational();
                        }
                        input.readMessage(this.timeBase);
                        break;
                    }
                    case 48: {
                        this.durationTs = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.rotation = input.readInt32();
                        break;
                    }
                    case 66: {
                        if (this.sampleAspectRatio == null) {
                            this.sampleAspectRatio = new Rational();
                        }
                        input.readMessage(this.sampleAspectRatio);
                        break;
                    }
                    // Tag 74 is field 9, length-delimited; the child is merged in the same way as
                    // the Rational fields above.
                    case 74: {
                        if (this.videoColorProperties == null) {
                            this.videoColorProperties
                                    = new VideoColorProperties();
                        }
                        input.readMessage(this.videoColorProperties);
                        break;
                    }
                    case 80: {
                        this.pixFmt = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.nbFrames = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.colorSpace = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.colorRange = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.bitRate = input.readInt64();
                        break;
                    }
                    case 122: {
                        if (this.guessedFrameRate == null) {
                            this.guessedFrameRate = new Rational();
                        }
                        input.readMessage(this.guessedFrameRate);
                        break;
                    }
                    // Tag 128 is field 16 with wire type 0 (16 << 3), the first tag here that
                    // needs two varint bytes. Only 0, 1 and 2 are kept; other numbers are dropped
                    // and the previous privateCodecId stays.
                    case 128: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.privateCodecId = value;
                                break;
                            default:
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

        public static ProbedStream parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProbedStream(), data);
        }

        public static ProbedStream parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ProbedStream().mergeFrom(input);
        }

        public int width;

        public int height;

        public String codecType;

        /**
         * Left null until it is set directly or read from input; code that reads the fields of
         * avgFrameRate, timeBase, sampleAspectRatio or guessedFrameRate has to check for null
         * first.
         */
        public Rational avgFrameRate;

        public Rational timeBase;

        public long durationTs;

        public int rotation;

        public Rational sampleAspectRatio;

        public VideoColorProperties videoColorProperties;

        public int pixFmt;

        public int nbFrames;

        /**
         * colorSpace and colorRange also exist inside videoColorProperties; the two copies are
         * read and written independently, and nothing here keeps them in agreement.
         */
        public int colorSpace;

        public int colorRange;

        public long bitRate;

        public Rational guessedFrameRate;

        public int privateCodecId;
    }

    /**
     * Holds four integer color attributes as plain int32 fields numbered 1 to 4. No range
     * filtering is done on read, so any int32 value is kept.
     */
    public static final class VideoColorProperties extends
            MessageNano {

        private static volatile VideoColorProperties[] _emptyArray;

        public static VideoColorProperties[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoColorProperties[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoColorProperties() {
            clear();
        }

        /**
         * Has no nested or repeated fields, so clearing only zeroes the four ints and drops the
         * cached size.
         */
        public VideoColorProperties clear() {
            colorSpace = 0;
            colorTrc = 0;
            colorPrimaries = 0;
            colorRange = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes at most four varint fields, so an instance with all fields at 0 serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.colorSpace != 0) {
                output.writeInt32(1, this.colorSpace);
            }
            if (this.colorTrc != 0) {
                output.writeInt32(2, this.colorTrc);
            }
            if (this.colorPrimaries != 0) {
                output.writeInt32(3, this.colorPrimaries);
            }
            if (this.colorRange != 0) {
                output.writeInt32(4, this.colorRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.colorSpace != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.colorSpace);
            }
            if (this.colorTrc != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.colorTrc);
            }
            if (this.colorPrimaries != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.colorPrimaries);
            }
            if (this.colorRange != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.colorRange);
            }
            return size;
        }

        @Override
        public VideoColorProperties mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0; every other tag is
            // skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.colorSpace = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.colorTrc = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.colorPrimaries = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.colorRange = input.readInt32();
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

        public static VideoColorProperties parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoColorProperties(), data);
        }

        public static VideoColorProperties parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new VideoColorProperties().mergeFrom(input);
        }

        public int colorSpace;

        public int colorTrc;

        public int colorPrimaries;

        public int colorRange;
    }

    /**
     * Pairs an asset id with a start and end frame. The id is encoded as an unsigned 64-bit
     * varint, and the frames as signed int32.
     */
    public static final class RenderRange extends
            MessageNano {

        private static volatile RenderRange[] _emptyArray;

        public static RenderRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RenderRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RenderRange() {
            clear();
        }

        /**
         * All three fields default to zero, so a cleared range serializes to zero bytes and parses
         * back with assetId 0.
         */
        public RenderRange clear() {
            assetId = 0L;
            startFrame = 0;
            endFrame = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws java.io.IOException {
            // Java has no unsigned long, so the 64 bits are written as an unsigned varint and read
            // back by readUInt64() into the same bit pattern. A negative long round-trips exactly,
            // but it takes ten bytes and reads as a very large value in unsigned terms.
            if (this.assetId != 0L) {
                output.writeUInt64(1, this.assetId);
            }
            if (this.startFrame != 0) {
                output.writeInt32(2, this.startFrame);
            }
            // endFrame is written even when it is smaller than startFrame; no ordering between the
            // two is enforced here.
            if (this.endFrame != 0) {
                output.writeInt32(3, this.endFrame);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.assetId);
            }
            if (this.startFrame != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.startFrame);
            }
            if (this.endFrame != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.endFrame);
            }
            return size;
        }

        @Override
        public RenderRange mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // A later occurrence of a field overwrites the earlier one; since there are no nested
            // messages, nothing is merged.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.assetId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.startFrame = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.endFrame = input.readInt32();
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

        public static RenderRange parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RenderRange(), data);
        }

        public static RenderRange parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new RenderRange().mergeFrom(input);
        }

        public long assetId;

        /**
         * Signed int32; a negative frame number is accepted on both read and write and costs ten
         * bytes as a varint.
         */
        public int startFrame;

        /**
         * Has the same encoding as startFrame, and the two fields are independent of each other.
         */
        public int endFrame;
    }
}
