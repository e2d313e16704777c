/*
 * Protocol buffer nano message classes for touch effects, visual effects, camera movement
 * parameters and RGBA colors, each able to reset itself, serialize, report its encoded size and
 * parse from bytes. Every class follows the same cycle: clear sets every field to its default,
 * writeTo and computeSerializedSize walk the same fields in field-number order and skip default
 * values, and mergeFrom reads tags until end of input, folding values into the current object.
 * VisualEffectParam adds a one-of slot that holds a camera movement message only while its case
 * number is 4. The only shared state is each class's lazily created empty array, guarded by the
 * library's common init lock.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the message classes as nested types; an interface holding them makes each class
 * implicitly public and static, so callers write EditorSdk2.Color and so on.
 */
public interface EditorSdk2 {

    /**
     * Message with an optional time range (field 1), an effect type stored as a plain int (field
     * 2) and an unsigned 64-bit id (field 3).
     */
    final class TouchEffectParam extends MessageNano {
        /**
         * Volatile so the double-checked creation in emptyArray publishes a fully built array to
         * other threads.
         */
        private static volatile TouchEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        public int touchEffectType;

        /**
         * Returns one shared zero-length array; the second null check inside the lock stops two
         * racing threads from each creating their own.
         */
        public static TouchEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TouchEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TouchEffectParam() {
            clear();
        }

        /**
         * Returns this so calls can be chained; a message reused after clear encodes to zero bytes
         * until a field is set again.
         */
        public TouchEffectParam clear() {
            this.range = null;
            this.touchEffectType = 0;
            this.id = 0;
            // The value -1 marks the cached encoded size as unknown, so a later size query
            // recomputes it rather than reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields left at default (null range, type 0, id 0) are not written, so a freshly cleared
         * message encodes to nothing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            // For example type 3 writes the tag byte 16 and then the value byte 3, two bytes in
            // all; a negative type would still be written, as a ten-byte varint.
            if (this.touchEffectType != 0) {
                output.writeInt32(2, this.touchEffectType);
            }
            // The id is written as an unsigned varint, so a negative long is written as a large
            // unsigned value and always takes ten bytes after the tag.
            if (this.id != 0) {
                output.writeUInt64(3, this.id);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same conditions as writeTo, or the size reported ahead of a nested write
         * would disagree with the bytes actually written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.touchEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.touchEffectType);
            }
            if (this.id != 0) {
                // Returning early on the last field adds the same amount as the other branches;
                // any field added later must go before this return.
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            return size;
        }

        /**
         * Each tag packs the field number shifted left by three with the wire type, so 10 is field
         * 1 length-delimited, 16 is field 2 varint and 24 is field 3 varint.
         */
        public TouchEffectParam mergeFrom(CodedInputByteBufferNano input) {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the input is exhausted, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing range is reused, so a second field-1 entry merges into the first
                    // rather than replacing it; scalar fields instead take the last value read.
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    // The varint is consumed before the check, so a rejected value still advances
                    // the input correctly.
                    int value = input.readInt32();
                    // Values outside the known enum range are ignored.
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
                            this.touchEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a new message and fills it from the whole byte array through the library's static
         * merge helper.
         */
        public static TouchEffectParam parseFrom(byte[] data) {
            return MessageNano.mergeFrom(new TouchEffectParam(), data);
        }

        /**
         * Reads from the given stream position until its end or a stopping tag, leaving the stream
         * positioned after what was consumed.
         */
        public static TouchEffectParam parseFrom(CodedInputByteBufferNano input) {
            return new TouchEffectParam().mergeFrom(input);
        }
    }

    /**
     * Start and target positions and box sizes, all 32-bit floats in fields 1 to 8, each sent as a
     * fixed four-byte value.
     */
    final class VisualEffectCameraMovementParams extends MessageNano {
        private static volatile VisualEffectCameraMovementParams[] _emptyArray;
        public float startBoxH;
        public float startBoxW;
        public float startX;
        public float startY;
        public float targetBoxH;
        public float targetBoxW;
        public float targetX;
        public float targetY;

        public static VisualEffectCameraMovementParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisualEffectCameraMovementParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisualEffectCameraMovementParams() {
            clear();
        }

        public VisualEffectCameraMovementParams clear() {
            this.startX = 0.0f;
            this.startY = 0.0f;
            this.startBoxW = 0.0f;
            this.startBoxH = 0.0f;
            this.targetX = 0.0f;
            this.targetY = 0.0f;
            this.targetBoxW = 0.0f;
            this.targetBoxH = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Bit patterns are compared rather than values, so negative zero and NaN differ from
         * positive zero and are written, while only positive zero is skipped.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.startX) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.startX);
            }
            if (Float.floatToIntBits(this.startY) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.startY);
            }
            if (Float.floatToIntBits(this.startBoxW) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.startBoxW);
            }
            if (Float.floatToIntBits(this.startBoxH) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.startBoxH);
            }
            if (Float.floatToIntBits(this.targetX) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, this.targetX);
            }
            if (Float.floatToIntBits(this.targetY) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, this.targetY);
            }
            if (Float.floatToIntBits(this.targetBoxW) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, this.targetBoxW);
            }
            if (Float.floatToIntBits(this.targetBoxH) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(8, this.targetBoxH);
            }
            super.writeTo(output);
        }

        /**
         * Each present float costs five bytes, one tag byte and four data bytes; with startX and
         * targetX both set to 0.5 the result is 10.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.startX) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.startX);
            }
            if (Float.floatToIntBits(this.startY) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.startY);
            }
            if (Float.floatToIntBits(this.startBoxW) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.startBoxW);
            }
            if (Float.floatToIntBits(this.startBoxH) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.startBoxH);
            }
            if (Float.floatToIntBits(this.targetX) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.targetX);
            }
            if (Float.floatToIntBits(this.targetY) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.targetY);
            }
            if (Float.floatToIntBits(this.targetBoxW) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.targetBoxW);
            }
            if (Float.floatToIntBits(this.targetBoxH) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(8, this.targetBoxH);
            }
            return size;
        }

        /**
         * Float fields use wire type 5, so field n has tag n times eight plus five: 13 for field 1
         * up to 69 for field 8.
         */
        public VisualEffectCameraMovementParams mergeFrom(CodedInputByteBufferNano input) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.startX = input.readFloat();
                } else if (tag == 21) {
                    this.startY = input.readFloat();
                } else if (tag == 29) {
                    this.startBoxW = input.readFloat();
                } else if (tag == 37) {
                    this.startBoxH = input.readFloat();
                } else if (tag == 45) {
                    this.targetX = input.readFloat();
                } else if (tag == 53) {
                    this.targetY = input.readFloat();
                } else if (tag == 61) {
                    this.targetBoxW = input.readFloat();
                } else if (tag == 69) {
                    this.targetBoxH = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static VisualEffectCameraMovementParams parseFrom(byte[] data) {
            return MessageNano.mergeFrom(new VisualEffectCameraMovementParams(), data);
        }

        public static VisualEffectCameraMovementParams parseFrom(CodedInputByteBufferNano input) {
            return new VisualEffectCameraMovementParams().mergeFrom(input);
        }
    }

    /**
     * RGBA color with four float channels in fields 1 to 4; an all-zero color encodes to no bytes.
     */
    final class Color extends MessageNano {
        private static volatile Color[] _emptyArray;
        public float alpha;
        public float blue;
        public float green;
        public float red;

        public static Color[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Color[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Color() {
            clear();
        }

        public Color clear() {
            this.red = 0.0f;
            this.green = 0.0f;
            this.blue = 0.0f;
            this.alpha = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Channels are written in red, green, blue, alpha order, and any channel whose bits equal
         * positive zero is left out.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.alpha);
            }
            super.writeTo(output);
        }

        /**
         * Opaque red, red 1.0 and alpha 1.0, gives two five-byte fields, so 10 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(4, this.alpha);
            }
            return size;
        }

        /**
         * Tags 13, 21, 29 and 37 are fields 1 to 4 with the fixed 32-bit wire type; a channel
         * missing from the input keeps its current value.
         */
        public Color mergeFrom(CodedInputByteBufferNano input) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.red = input.readFloat();
                } else if (tag == 21) {
                    this.green = input.readFloat();
                } else if (tag == 29) {
                    this.blue = input.readFloat();
                } else if (tag == 37) {
                    this.alpha = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Color parseFrom(byte[] data) {
            return MessageNano.mergeFrom(new Color(), data);
        }

        public static Color parseFrom(CodedInputByteBufferNano input) {
            return new Color().mergeFrom(input);
        }
    }

    /**
     * Message with a time range, effect type and id like TouchEffectParam, plus a one-of slot
     * whose only member is the camera movement message in field 4.
     */
    final class VisualEffectParam extends MessageNano {
        /**
         * Field number of the camera movement member; it is also the case value stored when that
         * member is set.
         */
        public static final int CAMERA_MOVEMENT_PARAMS_FIELD_NUMBER = 4;
        private static volatile VisualEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        /**
         * Holds the one-of member object; its meaning is given only by the case value beside it.
         */
        private Object visualEffectParams_;
        /**
         * Zero means no member is set; 4 means the slot holds a VisualEffectCameraMovementParams.
         */
        private int visualEffectParamsCase_;
        public int visualEffectType;

        public VisualEffectParam() {
            this.visualEffectParamsCase_ = 0;
            clear();
        }

        public int getVisualEffectParamsCase() {
            return this.visualEffectParamsCase_;
        }

        /**
         * Resets only the one-of slot and leaves range, type and id untouched, unlike clear.
         */
        public VisualEffectParam clearVisualEffectParams() {
            this.visualEffectParamsCase_ = 0;
            this.visualEffectParams_ = null;
            return this;
        }

        public static VisualEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisualEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean hasCameraMovementParams() {
            return this.visualEffectParamsCase_ == 4;
        }

        /**
         * Returns null whenever the case is not 4, so callers must check for null or call
         * hasCameraMovementParams first.
         */
        public VisualEffectCameraMovementParams getCameraMovementParams() {
            if (this.visualEffectParamsCase_ == 4) {
                return (VisualEffectCameraMovementParams) this.visualEffectParams_;
            }
            return null;
        }

        /**
         * Null is rejected so the case can never be 4 with an empty slot, which writeTo relies on
         * when it casts and writes the member.
         */
        public VisualEffectParam setCameraMovementParams(VisualEffectCameraMovementParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.visualEffectParamsCase_ = 4;
            this.visualEffectParams_ = value;
            return this;
        }

        public VisualEffectParam clear() {
            this.range = null;
            this.visualEffectType = 0;
            this.id = 0;
            // Clearing goes through clearVisualEffectParams so the case and the slot are reset
            // together.
            clearVisualEffectParams();
            this.cachedSize = -1;
            return this;
        }

        /**
         * The one-of member is written last, after the plain fields, still in field-number order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            if (this.visualEffectType != 0) {
                output.writeInt32(2, this.visualEffectType);
            }
            if (this.id != 0) {
                output.writeUInt64(3, this.id);
            }
            // Writing is driven by the case value; the slot object alone is never checked.
            if (this.visualEffectParamsCase_ == 4) {
                output.writeMessage(4, (MessageNano) this.visualEffectParams_);
            }
            super.writeTo(output);
        }

        /**
         * Shares its conditions with writeTo; the one-of branch adds the member's own size plus
         * its tag and length prefix.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.visualEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.visualEffectType);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            if (this.visualEffectParamsCase_ == 4) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.visualEffectParams_);
            }
            return size;
        }

        public VisualEffectParam mergeFrom(CodedInputByteBufferNano input) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    // Accepted types run from 0 to 13 and from 29 to 43; a value such as 20 falls
                    // to default and leaves the current type unchanged.
                    int value = input.readInt32();
                    // Values outside the known enum ranges are ignored.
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
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                            this.visualEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readUInt64();
                } else if (tag == 34) {
                    // An existing camera movement member is merged into; when the slot held
                    // nothing, a new object replaces it.
                    if (this.visualEffectParamsCase_ != 4) {
                        this.visualEffectParams_ = new VisualEffectCameraMovementParams();
                    }
                    input.readMessage((MessageNano) this.visualEffectParams_);
                    // The case is set only after the nested message has been read.
                    this.visualEffectParamsCase_ = 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Same helper as the other classes; the new message starts cleared, so absent fields keep
         * their defaults.
         */
        public static VisualEffectParam parseFrom(byte[] data) {
            return MessageNano.mergeFrom(new VisualEffectParam(), data);
        }

        public static VisualEffectParam parseFrom(CodedInputByteBufferNano input) {
            return new VisualEffectParam().mergeFrom(input);
        }
    }
}
