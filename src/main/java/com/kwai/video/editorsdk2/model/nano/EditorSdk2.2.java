/*
 * Defines a nano protobuf message holding a CPU data width, a height and an output type, plus
 * integer constants for touch visual effects and YUV alpha layouts. A new message starts zeroed
 * through clear(). Writing goes through computeSerializedSize and writeTo, which both skip zero
 * fields. Parsing goes through mergeFrom, which reads tags until the input ends, and parseFrom
 * runs mergeFrom on a fresh instance. The only shared state is a lazily created empty array,
 * guarded by the library's init lock.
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

    public static final class ExternalFilterDataFormatConfigPrivate extends
            MessageNano {

        /**
         * Volatile, so the unlocked first check sees a fully built array once another thread has
         * published it.
         */
        private static volatile ExternalFilterDataFormatConfigPrivate[] _emptyArray;
        public static ExternalFilterDataFormatConfigPrivate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so that two racing callers still create a
                    // single array, and every caller gets the same zero-length instance.
                    if (_emptyArray == null) {
                        _emptyArray = new ExternalFilterDataFormatConfigPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int cpuDataWidth;

        public int cpuDataHeight;

        public int outputType;

        public ExternalFilterDataFormatConfigPrivate() {
            clear();
        }

        public final ExternalFilterDataFormatConfigPrivate clear() {
            cpuDataWidth = 0;
            cpuDataHeight = 0;
            outputType = 0;
            // -1 marks the serialized size as not yet computed, so a later size query recomputes
            // it rather than reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A zero field is omitted because zero is the default. A reader leaves an absent field
            // at zero from clear(), so round trips still preserve it.
            if (cpuDataWidth != 0) {
                output.writeInt32(1, cpuDataWidth);
            }
            if (cpuDataHeight != 0) {
                output.writeInt32(2, cpuDataHeight);
            }
            if (outputType != 0) {
                output.writeInt32(3, outputType);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Each condition here must mirror writeTo exactly, or a buffer sized from this total
            // would not match the bytes written.
            int size = super.computeSerializedSize();
            if (cpuDataWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, cpuDataWidth);
            }
            if (cpuDataHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, cpuDataHeight);
            }
            if (outputType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, outputType);
            }
            return size;
        }

        @Override
        public final ExternalFilterDataFormatConfigPrivate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type. Varint
                // fields have wire type 0, so fields 1, 2 and 3 arrive as 8, 16 and 24, and 0
                // means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so that data with extra fields still parses.
                        // A false result, for an end-group tag, stops parsing with the fields read
                        // so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        cpuDataWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        cpuDataHeight = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Only output types 0..4 are accepted; other values are ignored
                        int value = input.readInt32();
                        // For example, reading 7 consumes its bytes but leaves outputType at its
                        // earlier value, which is 0 on a fresh instance.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                outputType = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        public static ExternalFilterDataFormatConfigPrivate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a
            // partly filled message.
            return MessageNano.mergeFrom(new ExternalFilterDataFormatConfigPrivate(), data);
        }

        public static ExternalFilterDataFormatConfigPrivate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ExternalFilterDataFormatConfigPrivate().mergeFrom(input);
        }
    }

    /**
     * The touch effect ids are not contiguous; values such as 1 and 3 have no named constant here.
     */
    public static final int VISUAL_EFFECT_TOUCH_NONE = 0;
    public static final int VISUAL_EFFECT_TOUCH_PRISM = 2;
    public static final int VISUAL_EFFECT_TOUCH_RICH = 4;
    public static final int VISUAL_EFFECT_TOUCH_LIPS = 5;

    public static final int VISUAL_EFFECT_TOUCH_LOTUS = 6;
    public static final int VISUAL_EFFECT_TOUCH_RAIN = 7;

    public static final int VISUAL_EFFECT_TOUCH_METEOR_SHOWER = 10;

    public static final int VISUAL_EFFECT_TOUCH_MAGIC_STICK = 12;
    public static final int VISUAL_EFFECT_TVSHAKE = 34;
    public static final int VISUAL_EFFECT_TVBLACK = 35;
    public static final int VISUAL_EFFECT_TURNOVER = 43;

    /**
     * These three values, 0 through 2, select the alpha layout; 0 is the value named NONE.
     */
    public static final int YUV_ALPHA_TYPE_NONE = 0;

    public static final int YUV_ALPHA_TYPE_LEFT_RIGHT = 1;

    public static final int YUV_ALPHA_TYPE_TOP_BOTTOM = 2;

}
