/*
 * Defines three protocol-buffer messages in the nano runtime: a frame description holding an
 * optional nested BeautyFilterParam plus a width and height, a preview event with a type, a play
 * time and a list of asset ids, and a render-position record of three doubles and an index. Each
 * message follows the same cycle. clear() resets every field to its default. writeTo and
 * computeSerializedSize skip fields still at that default. mergeFrom reads tags until the input
 * ends. The static parseFrom helpers start from a fresh cleared instance, so nothing carries over
 * from earlier data.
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
 * Holds no members of its own and only groups the nested message classes under one name.
 */
public interface EditorSdk2 {
    /**
     * Wire fields are 1 for beautyFilter (length-delimited message), 2 for width and 3 for height
     * (both varints).
     */
    public static final class FrameBeautyDesc extends MessageNano {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes a fully built array
         * to other threads.
         */
        private static volatile FrameBeautyDesc[] _emptyArray;
        public BeautyFilterParam beautyFilter;
        public int height;
        public int width;

        /**
         * Returns one zero-length array shared by all callers, created at most once under the
         * library's lazy-init lock.
         */
        public static FrameBeautyDesc[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FrameBeautyDesc[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FrameBeautyDesc() {
            clear();
        }

        public final FrameBeautyDesc clear() {
            this.beautyFilter = null;
            this.width = 0;
            this.height = 0;
            // A cachedSize of -1 marks the size as not yet computed, so the next size query
            // recomputes it rather than using a stale value.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-null or non-zero fields are written. A zero width is therefore absent from
            // the bytes and reads back as the default 0.
            if (this.beautyFilter != null) {
                output.writeMessage(1, this.beautyFilter);
            }
            if (this.width != 0) {
                output.writeUInt32(2, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(3, this.height);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // The conditions here must match writeTo exactly. Otherwise the length prefix of an
            // enclosing message would disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.beautyFilter);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.width);
            }
            if (this.height != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.height);
            }
            return size;
        }

        @Override
        public final FrameBeautyDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the buffer or of the current pushed limit, which
                // ends this message.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). An existing beautyFilter is
                // reused, so a repeated occurrence merges into it instead of replacing it.
                if (tag == 10) {
                    if (this.beautyFilter == null) {
                        this.beautyFilter = new BeautyFilterParam();
                    }
                    input.readMessage(this.beautyFilter);
                } else if (tag == 16) {
                    this.width = input.readUInt32();
                } else if (tag == 24) {
                    this.height = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static FrameBeautyDesc parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FrameBeautyDesc(), data);
        }

        public static FrameBeautyDesc parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FrameBeautyDesc().mergeFrom(input);
        }
    }

    /**
     * Wire fields are 1 for eventType (varint), 2 for playSec (64-bit double) and 3 for assetIds
     * (repeated unsigned 64-bit varints).
     */
    public static final class PreviewEvent extends MessageNano {
        private static volatile PreviewEvent[] _emptyArray;
        public long[] assetIds;
        public int eventType;
        public double playSec;

        public static PreviewEvent[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreviewEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PreviewEvent() {
            clear();
        }

        public final PreviewEvent clear() {
            this.eventType = 0;
            this.playSec = 0.0d;
            // Uses the shared empty array rather than null, so a cleared event serializes no asset
            // ids and a merge appends from length 0.
            this.assetIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eventType != 0) {
                output.writeInt32(1, this.eventType);
            }
            // Compares raw bits, not values. For example, -0.0 has a sign bit set and is written,
            // while +0.0 is omitted. A NaN is also always written.
            if (Double.doubleToLongBits(this.playSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.playSec);
            }
            // Each id is emitted unpacked, as its own tag-3 varint. mergeFrom accepts both this
            // form and the packed form.
            if (this.assetIds != null && this.assetIds.length > 0) {
                for (long element : this.assetIds) {
                    output.writeUInt64(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.playSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playSec);
            }
            if (this.assetIds == null || this.assetIds.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (long element : this.assetIds) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
            }
            // Every field-3 tag (24) takes one varint byte. For ids {1, 300} the data is 1 + 2 = 3
            // bytes, plus 2 tag bytes, for 5 in total.
            return (size + dataSize) + (this.assetIds.length * 1);
        }

        @Override
        public final PreviewEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only values 0 through 13 are accepted. Any other value is silently dropped,
                    // and eventType keeps whatever it held before.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            this.eventType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 17) {
                    this.playSec = input.readDouble();
                } else if (tag == 24) {
                    // Counts the run of consecutive tag-24 entries starting at the current one, so
                    // the array is grown once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    // Starts at the current length so that new ids are appended after those
                    // already merged, not written over them.
                    int i = this.assetIds == null ? 0 : this.assetIds.length;
                    long[] newArray = new long[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.assetIds, 0, newArray, 0, i);
                    }
                    // Every value except the last is followed by reading its next tag, which is
                    // the next tag-24 entry. For a run of 3 it reads a value, a tag, a value, a
                    // tag and a value. The tag after the run is left for the outer readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readUInt64();
                    this.assetIds = newArray;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The length prefix bounds the block. pushLimit makes getBytesUntilLimit count
                    // down to the block's end.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts the varints, then rewinds to startPos so the
                    // array can be sized exactly before the second pass fills it.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.assetIds == null ? 0 : this.assetIds.length;
                    long[] newArray2 = new long[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.assetIds, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readUInt64();
                        i2++;
                    }
                    this.assetIds = newArray2;
                    // Restores the enclosing limit so that reading continues with the tags after
                    // the packed block.
                    input.popLimit(limit);
                }
            }
        }

        public static PreviewEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreviewEvent(), data);
        }

        public static PreviewEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PreviewEvent().mergeFrom(input);
        }
    }

    /**
     * Wire fields are 1, 2 and 4 as 64-bit doubles and 3 (trackAssetIndex) as a varint.
     */
    public static final class PrivateRenderPosDetail extends MessageNano {
        private static volatile PrivateRenderPosDetail[] _emptyArray;
        public double playbackPtsSec;
        public double renderPosSec;
        public int trackAssetIndex;
        public double trackAssetOriginalPtsSec;

        public static PrivateRenderPosDetail[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateRenderPosDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateRenderPosDetail() {
            clear();
        }

        public final PrivateRenderPosDetail clear() {
            this.renderPosSec = 0.0d;
            this.playbackPtsSec = 0.0d;
            this.trackAssetIndex = 0;
            this.trackAssetOriginalPtsSec = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same bit-level zero test as PreviewEvent, so only a positive zero counts as
            // the default and is skipped.
            if (Double.doubleToLongBits(this.renderPosSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.renderPosSec);
            }
            if (Double.doubleToLongBits(this.playbackPtsSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.playbackPtsSec);
            }
            if (this.trackAssetIndex != 0) {
                output.writeInt32(3, this.trackAssetIndex);
            }
            if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.trackAssetOriginalPtsSec);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.renderPosSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.renderPosSec);
            }
            if (Double.doubleToLongBits(this.playbackPtsSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playbackPtsSec);
            }
            if (this.trackAssetIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackAssetIndex);
            }
            if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(4, this.trackAssetOriginalPtsSec);
            }
            return size;
        }

        @Override
        public final PrivateRenderPosDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 9 is field 1 as a 64-bit value (1 << 3 | 1). Tag 33 is field 4 the same way
                // (4 << 3 | 1).
                if (tag == 9) {
                    this.renderPosSec = input.readDouble();
                } else if (tag == 17) {
                    this.playbackPtsSec = input.readDouble();
                } else if (tag == 24) {
                    this.trackAssetIndex = input.readInt32();
                } else if (tag == 33) {
                    this.trackAssetOriginalPtsSec = input.readDouble();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Data that is not a valid encoding of this message raises
         * InvalidProtocolBufferNanoException instead of returning a partly filled object.
         */
        public static PrivateRenderPosDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateRenderPosDetail(), data);
        }

        public static PrivateRenderPosDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateRenderPosDetail().mergeFrom(input);
        }
    }
}
