/*
 * Defines a protocol buffer nano message that holds performance statistics for one tag: a label,
 * the average, minimum and maximum, the 5th, 50th and 95th percentiles, and a sample count. clear
 * sets every field to its default. writeTo and computeSerializedSize skip any field still at that
 * default, and mergeFrom reads fields back by wire tag, so an omitted field reads back as its
 * default. writeTo and computeSerializedSize must apply the same condition to each field, because
 * the computed size is used to size the buffer before writing.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message class.
 */
public interface EditorSdk2 {
    
    /**
     * Performance statistics for one tag, with its own serialization and parsing.
     */
    final class PerfEntry extends MessageNano {
        /**
         * Shared zero-length array, created lazily once and reused so callers needing an empty
         * PerfEntry[] don't allocate one each time; volatile lets the double-checked locking in
         * emptyArray publish it correctly.
         */
        private static volatile PerfEntry[] _emptyArray;
        public double average;
        public int count;
        public double maxValue;
        public double minValue;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public String tag;

        public static PerfEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an array.
                    if (_emptyArray == null) {
                        _emptyArray = new PerfEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PerfEntry() {
            // Running clear guarantees tag is non-null, which writeTo and computeSerializedSize
            // rely on when they call tag.equals.
            this.clear();
        }

        public final PerfEntry clear() {
            this.tag = "";
            this.average = 0.0;
            this.minValue = 0.0;
            this.maxValue = 0.0;
            this.percentile5 = 0.0;
            this.percentile50 = 0.0;
            this.percentile95 = 0.0;
            this.count = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.tag.equals("")) {
                output.writeString(1, this.tag);
            }
            // Comparing raw bits instead of using != means only positive zero is skipped; -0.0 has
            // different bits and is written, and so is NaN.
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.percentile95);
            }
            // A zero count is omitted, and reading back a message without field 8 leaves count at
            // its cleared value of 0.
            if (this.count != 0) {
                output.writeUInt32(8, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Each added term counts the tag byte plus the payload, so a non-zero double field
            // adds 1 + 8 = 9 bytes.
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.tag.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
            }
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(7, this.percentile95);
            }
            // Mirrors the count check in writeTo, so the computed size always matches the bytes
            // written.
            return this.count != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(8, this.count) : computeSerializedSize;
        }

        @Override
        public final PerfEntry mergeFrom(CodedInputByteBufferNano input) {
            while (true) {
                // Each tag packs (field number << 3) | wire type: 10 is field 1 as a
                // length-delimited string, 17 through 57 are fields 2 to 7 as 64-bit doubles, and
                // 64 is field 8 as a varint; 0 means end of input.
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Fields absent from the input keep their current values, and a field number seen
                // twice is overwritten, so the last value wins.
                if (readTag != 10) {
                    if (readTag != 17) {
                        if (readTag != 25) {
                            if (readTag != 33) {
                                if (readTag != 41) {
                                    if (readTag != 49) {
                                        if (readTag != 57) {
                                            if (readTag != 64) {
                                                // Unknown fields are skipped rather than kept; a
                                                // false return means an end-group tag was read,
                                                // which ends this message.
                                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.count = input.readUInt32();
                                            }
                                        } else {
                                            this.percentile95 = input.readDouble();
                                        }
                                    } else {
                                        this.percentile50 = input.readDouble();
                                    }
                                } else {
                                    this.percentile5 = input.readDouble();
                                }
                            } else {
                                this.maxValue = input.readDouble();
                            }
                        } else {
                            this.minValue = input.readDouble();
                        }
                    } else {
                        this.average = input.readDouble();
                    }
                } else {
                    this.tag = input.readString();
                }
            }
        }

        public static PerfEntry parseFrom(byte[] data) {
            // Parses a whole byte array into a fresh entry, so all absent fields come out at their
            // defaults.
            return MessageNano.mergeFrom(new PerfEntry(), data);
        }

        public static PerfEntry parseFrom(CodedInputByteBufferNano input) {
            // Reads from the stream's current position until end of input or an end-group tag.
            return new PerfEntry().mergeFrom(input);
        }
    }
}
