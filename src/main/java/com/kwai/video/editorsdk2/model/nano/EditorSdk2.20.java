/*
 * Holds one message of picture adjustment settings in the protobuf nano runtime: for each
 * adjustment, a boolean enable flag and a double intensity, plus nine color-balance intensities
 * split into highlights, midtones and shadows. writeTo emits only the fields that differ from
 * their defaults. computeSerializedSize predicts the exact byte count of that output, and
 * mergeFrom reads the same fields back by tag. Field numbers 1 to 34 and the skip conditions must
 * agree across all three methods, and clear sets the defaults those conditions test for. The
 * parseFrom helpers start from a fresh instance and then merge.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves as a container for nested message classes. A class declared inside an interface is
 * implicitly public and static, so it is referenced as EditorSdk2.PictureAdjustmentParam without
 * any outer instance.
 */
public interface EditorSdk2 {

    // a picture adjustment param
    final class PictureAdjustmentParam extends MessageNano {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes the fully built
         * array to other threads. Without it, a thread could see a non-null reference before the
         * array's construction is visible to it.
         */
        private static volatile PictureAdjustmentParam[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on the first call. Sharing it is harmless
         * because an array of length zero has no slots that any caller could modify.
         */
        public static PictureAdjustmentParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the runtime-wide InternalNano.LAZY_INIT_LOCK, so lazy initialization in
                // every message class contends on the same monitor. This happens only while the
                // array has not yet been created.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one waited. Without the recheck, two arrays could be built
                    // and callers could receive different instances.
                    if (_emptyArray == null) {
                        _emptyArray = new PictureAdjustmentParam[0];
                    }
                }
            }
            // Read after the block, so a thread that found the field already set never takes the
            // lock at all.
            return _emptyArray;
        }

        // The brightness adjustment
        public boolean brightnessAdjustmentEnabled;

        // The intensity of the brightness adjustment
        public double brightnessIntensity;

        // The contrast adjustment
        public boolean contrastAdjustmentEnabled;

        // The intensity of the contrast adjustment
        public double contrastIntensity;

        // The temperature adjustment
        public boolean temperatureAdjustmentEnabled;

        // The intensity of the temperature adjustment
        public double temperatureIntensity;

        // The tint adjustment
        public boolean tintAdjustmentEnabled;

        // The intensity of the tint adjustment
        public double tintIntensity;

        // The saturation adjustment
        public boolean saturationAdjustmentEnabled;

        // The intensity of the saturation adjustment
        public double saturationIntensity;

        // The shadow adjustment
        public boolean shadowAdjustmentEnabled;

        // The intensity of the shadow adjustment
        public double shadowIntensity;

        // The highlight adjustment
        public boolean highlightAdjustmentEnabled;

        // The intensity of the highlight adjustment
        public double highlightIntensity;

        // The sharpness adjustment
        public boolean sharpenAdjustmentEnabled;

        // The intensity of the sharpness adjustment
        public double sharpenIntensity;

        // The vignette adjustment
        public boolean vignetteAdjustmentEnabled;

        // The intensity of the vignette adjustment
        public double vignetteIntensity;

        // The texture adjustment
        public boolean textureAdjustmentEnabled;

        // The intensity of the texture adjustment
        public double textureAdjustmentIntensity;

        // The color fading adjustment
        public boolean colorFadingEnabled;

        // The intensity of the color fading adjustment
        public double colorFadingIntensity;

        // Whether the extended tint adjustment is enabled or not
        public boolean tintMoreAdjustmentEnabled;


        // The intensity of the extended tint adjustment
        public double tintMoreAdjustmentIntensity;

        // Whether will the advance color balance be enabled or not
        public boolean advanceColorBalanceEnabled;

        // The advance balance intensity for red in Highlights
        public double advanceColorBalanceHighlightsRedIntensity;

        // The advance balance intensity for green in Highlights
        public double advanceColorBalanceHighlightsGreenIntensity;

        // The advance balance intensity for blue in Highlights
        public double advanceColorBalanceHighlightsBlueIntensity;

        // The advance balance intensity for red in Midtones
        public double advanceColorBalanceMidtonesRedIntensity;

        // The advance balance intensity for green in Midtones
        public double advanceColorBalanceMidtonesGreenIntensity;

        // The advance balance intensity for blue in Midtones
        public double advanceColorBalanceMidtonesBlueIntensity;

        // The advance balance intensity for red in Shadows
        public double advanceColorBalanceShadowsRedIntensity;

        // The advance balance intensity for green in Shadows
        public double advanceColorBalanceShadowsGreenIntensity;

        // The advance balance intensity for blue in Shadows
        public double advanceColorBalanceShadowsBlueIntensity;

        /**
         * Calls clear so that a new instance starts with every field at its default and cachedSize
         * at -1, the same state an explicit clear produces.
         */
        public PictureAdjustmentParam() {
            clear();
        }

        /**
         * Resets every field to the value that writeTo and computeSerializedSize treat as absent,
         * so a cleared instance contributes no bytes of its own. Returns this so calls can be
         * chained, for example new PictureAdjustmentParam().clear(). Reusing an instance for
         * mergeFrom without calling this keeps old values for any field the new input omits.
         */
        public final PictureAdjustmentParam clear() {
            brightnessAdjustmentEnabled = false;
            brightnessIntensity = 0D;
            contrastAdjustmentEnabled = false;
            contrastIntensity = 0D;
            temperatureAdjustmentEnabled = false;
            temperatureIntensity = 0D;
            tintAdjustmentEnabled = false;
            tintIntensity = 0D;
            saturationAdjustmentEnabled = false;
            saturationIntensity = 0D;
            shadowAdjustmentEnabled = false;
            shadowIntensity = 0D;
            highlightAdjustmentEnabled = false;
            highlightIntensity = 0D;
            sharpenAdjustmentEnabled = false;
            sharpenIntensity = 0D;
            vignetteAdjustmentEnabled = false;
            vignetteIntensity = 0D;
            textureAdjustmentEnabled = false;
            textureAdjustmentIntensity = 0D;
            colorFadingEnabled = false;
            colorFadingIntensity = 0D;
            tintMoreAdjustmentEnabled = false;
            tintMoreAdjustmentIntensity = 0D;
            advanceColorBalanceEnabled = false;
            advanceColorBalanceHighlightsRedIntensity = 0D;
            advanceColorBalanceHighlightsGreenIntensity = 0D;
            advanceColorBalanceHighlightsBlueIntensity = 0D;
            advanceColorBalanceMidtonesRedIntensity = 0D;
            advanceColorBalanceMidtonesGreenIntensity = 0D;
            advanceColorBalanceMidtonesBlueIntensity = 0D;
            advanceColorBalanceShadowsRedIntensity = 0D;
            advanceColorBalanceShadowsGreenIntensity = 0D;
            advanceColorBalanceShadowsBlueIntensity = 0D;
            // -1 marks the cached size as unknown, so the next size lookup in MessageNano reruns
            // computeSerializedSize instead of reusing a value computed for the old field
            // contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes present fields in ascending field number, each as a tag followed by its value. A
         * bool counts as present only when true, and a double only when its bits differ from
         * positive zero. The output length must equal what computeSerializedSize returns for the
         * same state, because that size is used to allocate the buffer before writing.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field 1 has tag (1 << 3) | 0 = 8, so an enabled flag costs 2 bytes: one tag byte and
            // one varint byte holding 1.
            if (brightnessAdjustmentEnabled != false) {
                output.writeBool(1, brightnessAdjustmentEnabled);
            }
            // Compares raw bits instead of using ==. -0.0 has bits that differ from 0.0, so it is
            // still written and its sign survives a round trip, whereas the numeric test -0.0 ==
            // 0.0 would drop it. NaN also has nonzero bits and is written.
            if (Double.doubleToLongBits(brightnessIntensity)
                    != Double.doubleToLongBits(0D)) {
                // A double is written as its tag plus 8 fixed little-endian bytes. For field 2 the
                // tag (2 << 3) | 1 = 17 fits in one byte, giving 9 bytes in all.
                output.writeDouble(2, brightnessIntensity);
            }
            if (contrastAdjustmentEnabled != false) {
                output.writeBool(3, contrastAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(contrastIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(4, contrastIntensity);
            }
            if (temperatureAdjustmentEnabled != false) {
                output.writeBool(5, temperatureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(temperatureIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, temperatureIntensity);
            }
            if (tintAdjustmentEnabled != false) {
                output.writeBool(7, tintAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(8, tintIntensity);
            }
            if (saturationAdjustmentEnabled != false) {
                output.writeBool(9, saturationAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(saturationIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(10, saturationIntensity);
            }
            if (shadowAdjustmentEnabled != false) {
                output.writeBool(11, shadowAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(shadowIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(12, shadowIntensity);
            }
            if (highlightAdjustmentEnabled != false) {
                output.writeBool(13, highlightAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(highlightIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(14, highlightIntensity);
            }
            // Field 15 is the last field whose tag fits in one varint byte: (15 << 3) | 0 = 120,
            // which is below 128.
            if (sharpenAdjustmentEnabled != false) {
                output.writeBool(15, sharpenAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(sharpenIntensity)
                    != Double.doubleToLongBits(0D)) {
                // From field 16 on, the tag needs two varint bytes: (16 << 3) | 1 = 129. This
                // double therefore costs 10 bytes, and every later bool costs 3.
                output.writeDouble(16, sharpenIntensity);
            }
            if (vignetteAdjustmentEnabled != false) {
                output.writeBool(17, vignetteAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(vignetteIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(18, vignetteIntensity);
            }
            if (textureAdjustmentEnabled != false) {
                output.writeBool(19, textureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(textureAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(20, textureAdjustmentIntensity);
            }
            if (colorFadingEnabled != false) {
                output.writeBool(21, colorFadingEnabled);
            }
            if (Double.doubleToLongBits(colorFadingIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(22, colorFadingIntensity);
            }
            if (tintMoreAdjustmentEnabled != false) {
                output.writeBool(23, tintMoreAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintMoreAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(24, tintMoreAdjustmentIntensity);
            }
            // Only the flag is tied to field 25. The nine intensities that follow are written on
            // their own conditions, whatever the flag holds, so a disabled color balance with
            // nonzero intensities still carries them.
            if (advanceColorBalanceEnabled != false) {
                output.writeBool(25, advanceColorBalanceEnabled);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(26, advanceColorBalanceHighlightsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(27, advanceColorBalanceHighlightsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(28, advanceColorBalanceHighlightsBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(29, advanceColorBalanceMidtonesRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(30, advanceColorBalanceMidtonesGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(31, advanceColorBalanceMidtonesBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(32, advanceColorBalanceShadowsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(33, advanceColorBalanceShadowsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                // Field 34 is the highest number here. Its tag (34 << 3) | 1 = 273 matches the
                // last case in mergeFrom.
                output.writeDouble(34, advanceColorBalanceShadowsBlueIntensity);
            }
            // Runs after this class's own fields, so anything the base class writes follows them
            // in the output.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo branch for branch. Any field added to one must be added to the other
         * with the same number and condition, or the computed size and the written bytes disagree.
         * Example: brightness enabled with intensity 0.5 and everything else at default gives 2 +
         * 9 = 11 bytes.
         */
        @Override
        protected final int computeSerializedSize() {
            // Starts from the base class's size so that the total matches writeTo, which also
            // calls the base method.
            int size = super.computeSerializedSize();
            // computeBoolSize counts the tag and the one-byte value together, which is 2 bytes for
            // field 1.
            if (brightnessAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, brightnessAdjustmentEnabled);
            }
            // Uses the same bit test as writeTo, so -0.0 is counted here because it is also
            // written there.
            if (Double.doubleToLongBits(brightnessIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(2, brightnessIntensity);
            }
            if (contrastAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, contrastAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(contrastIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, contrastIntensity);
            }
            if (temperatureAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, temperatureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(temperatureIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, temperatureIntensity);
            }
            if (tintAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, tintAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(8, tintIntensity);
            }
            if (saturationAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(9, saturationAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(saturationIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(10, saturationIntensity);
            }
            if (shadowAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(11, shadowAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(shadowIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(12, shadowIntensity);
            }
            if (highlightAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(13, highlightAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(highlightIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(14, highlightIntensity);
            }
            if (sharpenAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(15, sharpenAdjustmentEnabled);
            }
            // Tag 129 takes two bytes, so computeDoubleSize returns 10 here instead of the 9 that
            // fields 2 to 14 cost.
            if (Double.doubleToLongBits(sharpenIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(16, sharpenIntensity);
            }
            if (vignetteAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(17, vignetteAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(vignetteIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(18, vignetteIntensity);
            }
            // Field 19 has tag (19 << 3) | 0 = 152, so this bool costs two tag bytes plus one
            // value byte, 3 in all.
            if (textureAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(19, textureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(textureAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(20, textureAdjustmentIntensity);
            }
            if (colorFadingEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(21, colorFadingEnabled);
            }
            if (Double.doubleToLongBits(colorFadingIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(22, colorFadingIntensity);
            }
            if (tintMoreAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(23, tintMoreAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintMoreAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(24, tintMoreAdjustmentIntensity);
            }
            if (advanceColorBalanceEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(25, advanceColorBalanceEnabled);
            }
            // Counted independently of advanceColorBalanceEnabled, matching the conditions in
            // writeTo.
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(26, advanceColorBalanceHighlightsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(27, advanceColorBalanceHighlightsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(28, advanceColorBalanceHighlightsBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesRedIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(29, advanceColorBalanceMidtonesRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(30, advanceColorBalanceMidtonesGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(31, advanceColorBalanceMidtonesBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsRedIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(32, advanceColorBalanceShadowsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(33, advanceColorBalanceShadowsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(34, advanceColorBalanceShadowsBlueIntensity);
            }
            // MessageNano's size lookup stores this result in cachedSize, which clear later resets
            // to -1.
            return size;
        }

        /**
         * Reads tag after tag until the input ends and assigns each known field. Fields absent
         * from the input keep their current values, and a field that appears twice ends with the
         * last value read. It does not clear first, so calling it on a used instance merges rather
         * than replaces.
         */
        @Override
        public final PictureAdjustmentParam mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 when the input has no more bytes, and the first case uses that
                // value to stop.
                int tag = input.readTag();
                switch (tag) {
                    // Zero is never a valid tag because field numbers start at 1, so it can only
                    // mean the end of the input.
                    case 0:
                        return this;
                    // Declared first, but Java matches switch cases by value, so it still handles
                    // only tags that have no case of their own. parseUnknownField skips over the
                    // field's bytes, discarding them, and returns false on an end-group tag, which
                    // ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are (field number << 3) | wire type, so 8 is field 1 with type 0, the
                    // varint type used for every bool. A field 1 value sent with another wire type
                    // produces a different tag and is skipped by the default case.
                    case 8: {
                        brightnessAdjustmentEnabled = input.readBool();
                        break;
                    }
                    // 17 is field 2 with wire type 1, the fixed 64-bit type used for every double;
                    // readDouble consumes exactly 8 bytes.
                    case 17: {
                        brightnessIntensity = input.readDouble();
                        break;
                    }
                    case 24: {
                        contrastAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 33: {
                        contrastIntensity = input.readDouble();
                        break;
                    }
                    case 40: {
                        temperatureAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 49: {
                        temperatureIntensity = input.readDouble();
                        break;
                    }
                    case 56: {
                        tintAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 65: {
                        tintIntensity = input.readDouble();
                        break;
                    }
                    case 72: {
                        saturationAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 81: {
                        saturationIntensity = input.readDouble();
                        break;
                    }
                    case 88: {
                        shadowAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 97: {
                        shadowIntensity = input.readDouble();
                        break;
                    }
                    case 104: {
                        highlightAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 113: {
                        highlightIntensity = input.readDouble();
                        break;
                    }
                    case 120: {
                        sharpenAdjustmentEnabled = input.readBool();
                        break;
                    }
                    // 129 is field 16 with type 1, the first tag here that takes two varint bytes
                    // on the wire. readTag returns the decoded number, so the case matches that
                    // number, not the raw bytes.
                    case 129: {
                        sharpenIntensity = input.readDouble();
                        break;
                    }
                    case 136: {
                        vignetteAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 145: {
                        vignetteIntensity = input.readDouble();
                        break;
                    }
                    case 152: {
                        textureAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 161: {
                        textureAdjustmentIntensity = input.readDouble();
                        break;
                    }
                    case 168: {
                        colorFadingEnabled = input.readBool();
                        break;
                    }
                    case 177: {
                        colorFadingIntensity = input.readDouble();
                        break;
                    }
                    case 184: {
                        tintMoreAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 193: {
                        tintMoreAdjustmentIntensity = input.readDouble();
                        break;
                    }
                    // 200 is field 25, the advanced color balance flag. The nine doubles after it
                    // follow the same numbering, with tags 209 through 273 in steps of 8.
                    case 200: {
                        advanceColorBalanceEnabled = input.readBool();
                        break;
                    }
                    case 209: {
                        advanceColorBalanceHighlightsRedIntensity = input.readDouble();
                        break;
                    }
                    case 217: {
                        advanceColorBalanceHighlightsGreenIntensity = input.readDouble();
                        break;
                    }
                    case 225: {
                        advanceColorBalanceHighlightsBlueIntensity = input.readDouble();
                        break;
                    }
                    case 233: {
                        advanceColorBalanceMidtonesRedIntensity = input.readDouble();
                        break;
                    }
                    case 241: {
                        advanceColorBalanceMidtonesGreenIntensity = input.readDouble();
                        break;
                    }
                    case 249: {
                        advanceColorBalanceMidtonesBlueIntensity = input.readDouble();
                        break;
                    }
                    // 257 is (32 << 3) | 1. Each field number adds 8 to the tag because the low
                    // three bits hold the wire type.
                    case 257: {
                        advanceColorBalanceShadowsRedIntensity = input.readDouble();
                        break;
                    }
                    case 265: {
                        advanceColorBalanceShadowsGreenIntensity = input.readDouble();
                        break;
                    }
                    // 273 is field 34, the highest tag this parser recognizes; any higher tag is
                    // skipped by the default case.
                    case 273: {
                        advanceColorBalanceShadowsBlueIntensity = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Fills a fresh instance, so no earlier values leak in. The base helper raises
         * InvalidProtocolBufferNanoException for malformed input such as truncated data.
         */
        public static PictureAdjustmentParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PictureAdjustmentParam(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag. Because the
         * instance is fresh, the result holds only what the input supplies plus defaults.
         */
        public static PictureAdjustmentParam parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PictureAdjustmentParam().mergeFrom(input);
        }
    }
}
