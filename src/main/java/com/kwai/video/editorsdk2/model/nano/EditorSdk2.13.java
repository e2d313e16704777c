/*
 * Defines protocol buffer (nano runtime) message classes that turn small groups of settings into
 * bytes and back: a timed touch point, a time-effect entry with a nested range, three float
 * thresholds, three seek flags, and a block of computed project values with a nested configuration
 * message. Every class follows one cycle. clear() resets fields to zero defaults and marks the
 * cached size stale. computeSerializedSize() sums the bytes of each non-default field, and
 * writeTo() emits those same fields in field-number order. mergeFrom() reads tags until end of
 * input and dispatches on field number plus wire type.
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
 * Serves only as a container for the nested static message classes; it declares no methods of its
 * own.
 */
public interface EditorSdk2 {

    /**
     * Carries field 1 as a double, fields 2 and 3 as floats and field 4 as an int32, each omitted
     * from the output when it holds its zero default.
     */
    public static final class MagicTouchPoint extends MessageNano {
        /**
         * One shared zero-length array per class, so callers needing an empty array of this type
         * never allocate a new one.
         */
        private static volatile MagicTouchPoint[] _emptyArray;
        public double time;
        public float touchX;
        public float touchY;
        public int touchEvent;

        public static MagicTouchPoint[] emptyArray() {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built array, and the second check inside the lock stops two racing threads from each
            // creating one.
            if (_emptyArray == null) {
                // The lock object is shared by every nano message class, so this lazy creation
                // briefly contends with the same step in the other classes.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MagicTouchPoint[0];
                    }
                }
            }
            return _emptyArray;
        }


        public MagicTouchPoint() {
            // Starting from clear() gives a new instance the same state as a reset one, so
            // parseFrom always merges into all-default fields.
            clear();
        }

        public MagicTouchPoint clear() {
            time = 0.0;
            touchX = 0F;
            touchY = 0F;
            touchEvent = 0;
            // Setting -1 marks the cached serialized size as unknown, so the library recomputes it
            // instead of reusing a length measured before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Comparing raw bits instead of using == means only positive zero is skipped: -0.0 has
            // different bits and is written, and NaN, which never equals itself under ==, is also
            // written.
            if (Double.doubleToLongBits(this.time)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, this.time);
            }

            if (Float.floatToIntBits(this.touchX)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.touchX);
            }

            if (Float.floatToIntBits(this.touchY)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.touchY);
            }

            // A negative event code is sign-extended to 64 bits on the wire, so it costs a 10-byte
            // varint plus the tag byte.
            if (this.touchEvent != 0) {
                output.writeInt32(4, this.touchEvent);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This method must test exactly the same conditions as writeTo, because a parent
            // message writes this length before the bytes. Example: time=1.5, touchX=0, touchY=2,
            // touchEvent=1 gives 1+8 for the double, 0 for touchX, 1+4 for touchY and 1+1 for the
            // event, 16 bytes in all.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.time)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(1, this.time);
            }

            if (Float.floatToIntBits(this.touchX)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(2, this.touchX);
            }

            if (Float.floatToIntBits(this.touchY)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(3, this.touchY);
            }

            if (this.touchEvent != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.touchEvent);
            }

            return size;
        }

        @Override
        public MagicTouchPoint mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number shifted left by three, OR'd with the wire type;
                // readTag returns 0 once the buffer or the current length limit is exhausted,
                // which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped and dropped, because this class keeps no
                        // unknown-field storage, so re-serializing a parsed message loses them; a
                        // false result, as for an end-group tag, stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 9 is field 1 with wire type 1 (fixed 64-bit). If field 1 arrives with any
                    // other wire type it falls to the default branch and is skipped rather than
                    // read.
                    case 9: {
                        this.time = input.readDouble();
                        break;
                    }
                    // 21 is field 2 with wire type 5 (fixed 32-bit); 29 below is field 3 with the
                    // same wire type.
                    case 21: {
                        this.touchX = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.touchY = input.readFloat();
                        break;
                    }
                    // 32 is field 4 as a varint. When a field appears more than once, each read
                    // overwrites the last, so the final occurrence wins.
                    case 32: {
                        this.touchEvent = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MagicTouchPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException; fields absent
            // from the data keep the zero defaults set by the constructor.
            return MessageNano.mergeFrom(new MagicTouchPoint(), data);
        }

        public static MagicTouchPoint parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream ends or reaches its current limit, so a caller reading an
            // embedded message must set that limit first.
            return new MagicTouchPoint().mergeFrom(input);
        }
    }

    /**
     * Holds a nested range in field 1, an enumerated type in field 2, a double in field 3, an
     * int32 in field 4 and an unsigned 64-bit value in field 5.
     */
    public static final class TimeEffectParam extends MessageNano {
        private static volatile TimeEffectParam[] _emptyArray;
        /**
         * Null means the range is absent and nothing is written for field 1; a non-null range is
         * always written, even if all its own fields are defaults.
         */
        public TimeRange range;
        public int timeEffectType;
        public int effectRepeatTimes;
        public double effectSlowSpeed;
        public long id;

        public static TimeEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }


        public TimeEffectParam() {
            clear();
        }

        public TimeEffectParam clear() {
            range = null;
            timeEffectType = 0;
            // Resets fields in a different order from their declaration; the order has no effect,
            // but every field must be listed here or a reused instance would carry old values into
            // mergeFrom.
            effectSlowSpeed = 0.0;
            effectRepeatTimes = 0;
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                // Writes the tag, the nested message's length and then its body. An all-default
                // range still costs the tag byte plus a zero-length byte, two bytes in all.
                output.writeMessage(1, this.range);
            }

            if (this.timeEffectType != 0) {
                output.writeInt32(2, this.timeEffectType);
            }

            if (Double.doubleToLongBits(this.effectSlowSpeed)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.effectSlowSpeed);
            }

            if (this.effectRepeatTimes != 0) {
                output.writeInt32(4, this.effectRepeatTimes);
            }

            // id is written as unsigned: a negative long becomes a 10-byte varint and reads back
            // with the same bits through readUInt64.
            if (this.id != 0) {
                output.writeUInt64(5, this.id);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.range);
            }

            if (this.timeEffectType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.timeEffectType);
            }

            if (Double.doubleToLongBits(this.effectSlowSpeed)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.effectSlowSpeed);
            }

            if (this.effectRepeatTimes != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.effectRepeatTimes);
            }

            // Example: id=300 needs nine bits, so its varint takes 2 bytes, plus 1 tag byte,
            // giving 3.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(5, this.id);
            }

            return size;
        }

        @Override
        public TimeEffectParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing range is merged into, not replaced, so a second field-1
                        // entry combines with the first, and merging into a reused instance keeps
                        // its old range values unless clear() ran first.
                        if (this.range == null) {
                            this.range = new TimeRange();
                        }
                        input.readMessage(this.range);
                        break;
                    }
                    case 16: {
                        // 16 is field 2 as a varint; the value is read in full before being
                        // checked against the accepted set.
                        int value = input.readInt32();
                        // Unknown enum values are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Only 0 through 3 are stored; any other value leaves
                                // timeEffectType as it was (0 on a fresh instance) and is not kept
                                // for re-serialization.
                                this.timeEffectType = value;
                                break;
                        }
                        break;
                    }
                    // 25 is field 3 as fixed 64-bit, 32 below is field 4 as a varint, and 40 is
                    // field 5 as a varint.
                    case 25: {
                        this.effectSlowSpeed = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.effectRepeatTimes = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.id = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static TimeEffectParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeEffectParam(), data);
        }

        public static TimeEffectParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TimeEffectParam().mergeFrom(input);
        }
    }

    /**
     * Three float thresholds in fields 1 to 3, each omitted when it is positive zero.
     */
    public static final class CorrectionConfig extends MessageNano {
        private static volatile CorrectionConfig[] _emptyArray;
        public float sigmaNoiseVariance;
        public float correctionThresholdLow;
        public float correctionThresholdHigh;

        public static CorrectionConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CorrectionConfig[0];
                    }
                }
            }
            return _emptyArray;
        }


        public CorrectionConfig() {
            clear();
        }

        public CorrectionConfig clear() {
            sigmaNoiseVariance = 0F;
            correctionThresholdLow = 0F;
            correctionThresholdHigh = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // As with the doubles above, -0.0F and NaN differ in bits from 0.0F and are therefore
            // written.
            if (Float.floatToIntBits(this.sigmaNoiseVariance)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(1, this.sigmaNoiseVariance);
            }

            if (Float.floatToIntBits(this.correctionThresholdLow)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.correctionThresholdLow);
            }

            if (Float.floatToIntBits(this.correctionThresholdHigh)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.correctionThresholdHigh);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-zero float costs one tag byte plus four data bytes, so this message is at
            // most 15 bytes.
            if (Float.floatToIntBits(this.sigmaNoiseVariance)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(1, this.sigmaNoiseVariance);
            }

            if (Float.floatToIntBits(this.correctionThresholdLow)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(2, this.correctionThresholdLow);
            }

            if (Float.floatToIntBits(this.correctionThresholdHigh)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(3, this.correctionThresholdHigh);
            }

            return size;
        }

        @Override
        public CorrectionConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13 is field 1 with wire type 5; 21 and 29 are fields 2 and 3 with the same
                    // wire type.
                    case 13: {
                        this.sigmaNoiseVariance = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.correctionThresholdLow = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.correctionThresholdHigh = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static CorrectionConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CorrectionConfig(), data);
        }

        public static CorrectionConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CorrectionConfig().mergeFrom(input);
        }
    }

    /**
     * Three boolean flags in fields 1 to 3; all default to false.
     */
    public static final class FastSeekOption extends MessageNano {
        private static volatile FastSeekOption[] _emptyArray;
        public boolean disableContinuousForwardFastSeek;
        public boolean disableContinuousBackwardFastSeek;
        public boolean continuousBackwardSeekAllowPriorFrames;

        public static FastSeekOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FastSeekOption[0];
                    }
                }
            }
            return _emptyArray;
        }


        public FastSeekOption() {
            clear();
        }

        public FastSeekOption clear() {
            disableContinuousForwardFastSeek = false;
            disableContinuousBackwardFastSeek = false;
            continuousBackwardSeekAllowPriorFrames = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only true is written; a missing field reads back as false, so false and absent
            // cannot be told apart on the wire.
            if (this.disableContinuousForwardFastSeek != false) {
                output.writeBool(1, this.disableContinuousForwardFastSeek);
            }

            if (this.disableContinuousBackwardFastSeek != false) {
                output.writeBool(2, this.disableContinuousBackwardFastSeek);
            }

            if (this.continuousBackwardSeekAllowPriorFrames != false) {
                output.writeBool(3, this.continuousBackwardSeekAllowPriorFrames);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each true flag costs a tag byte and a one-byte value, so the message is 0 to 6
            // bytes.
            if (this.disableContinuousForwardFastSeek != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.disableContinuousForwardFastSeek);
            }

            if (this.disableContinuousBackwardFastSeek != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.disableContinuousBackwardFastSeek);
            }

            if (this.continuousBackwardSeekAllowPriorFrames != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.continuousBackwardSeekAllowPriorFrames);
            }

            return size;
        }

        @Override
        public FastSeekOption mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8, 16 and 24 are fields 1, 2 and 3 as varints. readBool treats any non-zero
                    // varint as true.
                    case 8: {
                        this.disableContinuousForwardFastSeek = input.readBool();
                        break;
                    }
                    case 16: {
                        this.disableContinuousBackwardFastSeek = input.readBool();
                        break;
                    }
                    case 24: {
                        this.continuousBackwardSeekAllowPriorFrames = input.readBool();
                        break;
                    }
                }
            }
        }

        public static FastSeekOption parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FastSeekOption(), data);
        }

        public static FastSeekOption parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FastSeekOption().mergeFrom(input);
        }
    }

    /**
     * Holds computed width, height, frame rate and duration, an asset count, two seek flags, a
     * nested configuration message, and two export edge lengths.
     */
    public static final class VideoEditorProjectPrivate extends MessageNano {
        private static volatile VideoEditorProjectPrivate[] _emptyArray;
        public int computedWidth;
        public int computedHeight;
        public double computedFps;
        public double computedDuration;
        public int inputTrackAssetsNumber;
        public boolean disableSeekOptDiscardNonRef;
        public boolean disableSeekOptDiscardMediacodecOutput;
        /**
         * Null means absent; when non-null it is written as a length-delimited field 9, even if
         * its own fields are all defaults.
         */
        public PrivateHighFpsDegradationConfig highFpsDowngradingConfig;
        public int exportLongEdge;
        public int exportShortEdge;

        public static VideoEditorProjectPrivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProjectPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }


        public VideoEditorProjectPrivate() {
            clear();
        }

        public VideoEditorProjectPrivate clear() {
            computedWidth = 0;
            computedHeight = 0;
            computedFps = 0.0;
            computedDuration = 0.0;
            inputTrackAssetsNumber = 0;
            disableSeekOptDiscardNonRef = false;
            disableSeekOptDiscardMediacodecOutput = false;
            highFpsDowngradingConfig = null;
            exportLongEdge = 0;
            exportShortEdge = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, 1 through 11, matching the order
            // used by computeSerializedSize.
            if (this.computedWidth != 0) {
                output.writeInt32(1, this.computedWidth);
            }

            if (this.computedHeight != 0) {
                output.writeInt32(2, this.computedHeight);
            }

            if (Double.doubleToLongBits(this.computedFps)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.computedFps);
            }

            if (Double.doubleToLongBits(this.computedDuration)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.computedDuration);
            }

            if (this.inputTrackAssetsNumber != 0) {
                output.writeInt32(5, this.inputTrackAssetsNumber);
            }

            // Booleans use field numbers 7 and 8 and are written only when true.
            if (this.disableSeekOptDiscardNonRef != false) {
                output.writeBool(7, this.disableSeekOptDiscardNonRef);
            }

            if (this.disableSeekOptDiscardMediacodecOutput != false) {
                output.writeBool(8, this.disableSeekOptDiscardMediacodecOutput);
            }

            if (this.highFpsDowngradingConfig != null) {
                output.writeMessage(9, this.highFpsDowngradingConfig);
            }

            if (this.exportLongEdge != 0) {
                output.writeInt32(10, this.exportLongEdge);
            }

            if (this.exportShortEdge != 0) {
                output.writeInt32(11, this.exportShortEdge);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Int32 sizes depend on value: a width of 1920 is a 2-byte varint plus 1 tag byte,
            // while any negative value costs 11 bytes.
            if (this.computedWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.computedWidth);
            }

            if (this.computedHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.computedHeight);
            }

            if (Double.doubleToLongBits(this.computedFps)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.computedFps);
            }

            if (Double.doubleToLongBits(this.computedDuration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, this.computedDuration);
            }

            if (this.inputTrackAssetsNumber != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.inputTrackAssetsNumber);
            }

            if (this.disableSeekOptDiscardNonRef != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.disableSeekOptDiscardNonRef);
            }

            if (this.disableSeekOptDiscardMediacodecOutput != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(8, this.disableSeekOptDiscardMediacodecOutput);
            }

            if (this.highFpsDowngradingConfig != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.highFpsDowngradingConfig);
            }

            if (this.exportLongEdge != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.exportLongEdge);
            }

            if (this.exportShortEdge != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.exportShortEdge);
            }

            return size;
        }

        @Override
        public VideoEditorProjectPrivate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.computedWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.computedHeight = input.readInt32();
                        break;
                    }
                    // 25 is field 3 and 33 is field 4, both fixed 64-bit, each taking 8 data bytes
                    // whatever the value.
                    case 25: {
                        this.computedFps = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.computedDuration = input.readDouble();
                        break;
                    }
                    case 40: {
                        this.inputTrackAssetsNumber = input.readInt32();
                        break;
                    }
                    // 56 is field 7 and 64 is field 8, both varints.
                    case 56: {
                        this.disableSeekOptDiscardNonRef = input.readBool();
                        break;
                    }
                    case 64: {
                        this.disableSeekOptDiscardMediacodecOutput = input.readBool();
                        break;
                    }
                    // 74 is field 9, length-delimited; an existing config is merged into rather
                    // than replaced, as with the range in TimeEffectParam.
                    case 74: {
                        if (this.highFpsDowngradingConfig == null) {
                            this.highFpsDowngradingConfig = new PrivateHighFpsDegradationConfig();
                        }
                        input.readMessage(this.highFpsDowngradingConfig);
                        break;
                    }
                    // 80 is field 10 and 88 is field 11, both varints; negative edge values are
                    // accepted as read.
                    case 80: {
                        this.exportLongEdge = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.exportShortEdge = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static VideoEditorProjectPrivate parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Any field left out of the bytes keeps the zero or null default set by the
            // constructor's clear().
            return MessageNano.mergeFrom(new VideoEditorProjectPrivate(), data);
        }

        public static VideoEditorProjectPrivate parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // The new instance starts cleared, so the result holds only what this stream supplies,
            // up to its end or current limit.
            return new VideoEditorProjectPrivate().mergeFrom(input);
        }
    }
}
