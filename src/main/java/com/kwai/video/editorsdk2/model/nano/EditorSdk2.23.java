/*
 * Defines three protocol buffer nano message types holding parameters for a color filter, a
 * photo-movie transition and an audio effect, each encoding and decoding the protobuf wire format
 * by hand. Every type follows the same cycle: clear() restores defaults, writeTo emits only fields
 * that differ from their defaults, computeSerializedSize must count exactly the bytes writeTo
 * emits, and mergeFrom reads tagged records until the input ends. Merging overwrites scalar fields
 * and appends to repeated ones, so parsing into a fresh instance gives a plain decode while
 * reusing an instance accumulates list entries. The MessageNano base caches the computed size, and
 * clear() resets that cache.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message classes; because it is an interface, those
 * nested classes are implicitly public and static.
 */
public interface EditorSdk2 {

    /**
     * Message with five fields numbered 1 to 5: an enum-like int, a double, an unsigned 64-bit id,
     * a repeated string list and a single string.
     */
    final class ColorFilterParam extends MessageNano {

        /**
         * Shared zero-length array created lazily by emptyArray(); volatile so the double-checked
         * locking there publishes it to every thread.
         */
        private static volatile ColorFilterParam[] _emptyArray;

        /**
         * Field 1; mergeFrom stores only values 0 through 10 and silently keeps the previous value
         * for anything else.
         */
        public int type;

        public double intensity;

        /**
         * Field 3, written as uint64, so a negative long is encoded as a large unsigned value
         * taking ten varint bytes.
         */
        public long id;

        /**
         * Field 4, repeated; null elements are skipped both when writing and when sizing, so they
         * never reach the wire.
         */
        public String[] resourceFiles;

        /**
         * Field 5; writeTo and computeSerializedSize call equals on it, so it must be non-null
         * before serializing.
         */
        public String opaque;

        /**
         * Returns one shared empty array so callers can use it as a default without allocating;
         * the second null check inside the lock stops two threads that both saw null from creating
         * separate arrays.
         */
        public static ColorFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColorFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ColorFilterParam() {
            clear();
        }

        /**
         * Restores every field to the value writeTo treats as absent, so a cleared message
         * serializes to zero bytes of its own; returns this for chaining and is also what the
         * constructor runs.
         */
        public final ColorFilterParam clear() {
            type = 0;
            intensity = 0.0;
            id = 0L;
            resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            opaque = "";
            // Marks the base class's cached serialized size as unknown so the next size request
            // recomputes it from the reset fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order and skips any whose value equals its default,
         * matching proto3 presence rules.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Compares bit patterns rather than values, so -0.0 and NaN differ from 0.0 and are
            // written, while only positive zero is omitted.
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.intensity);
            }
            if (this.id != 0L) {
                output.writeUInt64(3, this.id);
            }
            // Each non-null string becomes its own tag-34 record; the list is never packed.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (!this.opaque.equals("")) {
                output.writeString(5, this.opaque);
            }
            // Lets the base class append anything it carries after the known fields.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo byte for byte: any field written there but not counted here, or the
         * reverse, would corrupt the length prefix of an enclosing message.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.intensity);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every tag for field 4 fits in one byte, so the tag cost is one byte per non-null
                // element; for example, strings "a" and "bc" cost (2 + 3) data bytes plus 2 tag
                // bytes, or 7.
                size += 1 * dataCount;
            }
            if (!this.opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.opaque);
            }
            return size;
        }

        /**
         * Loops over tagged records until the input is exhausted, dispatching on the full tag,
         * which is the field number shifted left by three with the wire type in the low bits.
         */
        @Override
        public final ColorFilterParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the end of the input, so parsing stops normally.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        int value = input.readInt32();
                        // Out-of-range values are read and discarded rather than stored, leaving
                        // type at whatever it held before.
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
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with the 64-bit fixed wire type, matching writeDouble.
                    case 17: {
                        this.intensity = input.readDouble();
                        break;
                    }
                    case 24: {
                        this.id = input.readUInt64();
                        break;
                    }
                    case 34: {
                        // Counts how many consecutive tag-34 records start here, including the one
                        // whose tag was just read, so the array can be grown once instead of once
                        // per string.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resourceFiles, 0, newArray, 0, i);
                        }
                        // Reads all but the last string, each followed by a readTag that consumes
                        // the next repeated tag; for example, 2 existing files plus 3 records give
                        // an array of 5 where indexes 2 and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last string is read without consuming a tag, so the outer loop's
                        // readTag sees whichever field follows.
                        newArray[i] = input.readString();
                        this.resourceFiles = newArray;
                        break;
                    }
                    case 42: {
                        this.opaque = input.readString();
                        break;
                    }
                    default: {
                        // Skips the unknown field's payload; a false result means a group-end tag
                        // was reached, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance, throwing
         * InvalidProtocolBufferNanoException if the bytes are malformed.
         */
        public static ColorFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColorFilterParam(), data);
        }

        public static ColorFilterParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ColorFilterParam().mergeFrom(input);
        }
    }

    /**
     * Message with two fields: an enum-like int (field 1) and a string (field 2), following the
     * same write, size and merge cycle as ColorFilterParam.
     */
    final class KwaiPhotoMovieParam extends MessageNano {

        private static volatile KwaiPhotoMovieParam[] _emptyArray;

        /**
         * Field 1; mergeFrom keeps only values 0 through 23 and ignores others.
         */
        public int transitionType;

        /**
         * Field 2; must be non-null when writing or sizing because equals is called on it.
         */
        public String transitionConfigJson;

        public static KwaiPhotoMovieParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KwaiPhotoMovieParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KwaiPhotoMovieParam() {
            clear();
        }

        public final KwaiPhotoMovieParam clear() {
            transitionType = 0;
            transitionConfigJson = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.transitionType != 0) {
                output.writeInt32(1, this.transitionType);
            }
            if (!this.transitionConfigJson.equals("")) {
                output.writeString(2, this.transitionConfigJson);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.transitionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.transitionType);
            }
            if (!this.transitionConfigJson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.transitionConfigJson);
            }
            return size;
        }

        @Override
        public final KwaiPhotoMovieParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        int value = input.readInt32();
                        // Values outside 0 to 23 are consumed from the stream but not stored, so
                        // transitionType keeps its prior value.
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
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                this.transitionType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with the length-delimited wire type.
                    case 18: {
                        this.transitionConfigJson = input.readString();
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

        public static KwaiPhotoMovieParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KwaiPhotoMovieParam(), data);
        }

        public static KwaiPhotoMovieParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new KwaiPhotoMovieParam().mergeFrom(input);
        }
    }

    /**
     * Message of nine float parameters (fields 1 to 9) and a repeated float list (field 10), all
     * using the 32-bit fixed wire type.
     */
    final class AudioEffectParam extends MessageNano {

        private static volatile AudioEffectParam[] _emptyArray;

        public float reverbSpace;

        public float predelay;

        public float reverbTime;

        public float reverbDamping;

        public float drylevel;

        public float earlylevel;

        public float taillevel;

        public float compressorThreshold;

        public float compressorGain;

        /**
         * Field 10; written as one tag-85 record per element, but mergeFrom also accepts the
         * packed tag-82 form.
         */
        public float[] equalizerGain;

        public static AudioEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioEffectParam() {
            clear();
        }

        public final AudioEffectParam clear() {
            reverbSpace = 0.0F;
            predelay = 0.0F;
            reverbTime = 0.0F;
            reverbDamping = 0.0F;
            drylevel = 0.0F;
            earlylevel = 0.0F;
            taillevel = 0.0F;
            compressorThreshold = 0.0F;
            compressorGain = 0.0F;
            equalizerGain = WireFormatNano.EMPTY_FLOAT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Bit-pattern comparison means -0.0 and NaN are written, and only positive zero is
            // treated as absent.
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(9, this.compressorGain);
            }
            // Elements are written individually with no zero check, so zeros inside the list are
            // kept and positions are preserved.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                for (int i = 0; i < this.equalizerGain.length; i++) {
                    output.writeFloat(10, this.equalizerGain[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.compressorGain);
            }
            // Each element costs 4 data bytes plus a one-byte tag, matching the unpacked form
            // writeTo uses; for example, 3 gains add 15 bytes.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                int dataSize = 4 * this.equalizerGain.length;
                size += dataSize;
                size += 1 * this.equalizerGain.length;
            }
            return size;
        }

        @Override
        public final AudioEffectParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Java matches a case by value regardless of position, so the default placed here
                // still applies only to tags not listed below.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 13, 21, ... 77 are fields 1 to 9 with the 32-bit fixed wire type, each
                    // eight apart because the field number sits above three type bits.
                    case 13: {
                        this.reverbSpace = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.predelay = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.reverbTime = input.readFloat();
                        break;
                    }
                    case 37: {
                        this.reverbDamping = input.readFloat();
                        break;
                    }
                    case 45: {
                        this.drylevel = input.readFloat();
                        break;
                    }
                    case 53: {
                        this.earlylevel = input.readFloat();
                        break;
                    }
                    case 61: {
                        this.taillevel = input.readFloat();
                        break;
                    }
                    case 69: {
                        this.compressorThreshold = input.readFloat();
                        break;
                    }
                    case 77: {
                        this.compressorGain = input.readFloat();
                        break;
                    }
                    // Packed form of field 10: a byte length followed by raw floats with no
                    // per-element tags.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // Each float occupies exactly 4 bytes, so a 12-byte payload yields 3 new
                        // elements, appended after any existing ones.
                        int arrayLength = length / 4;
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readFloat();
                        }
                        this.equalizerGain = newArray;
                        // Restores the outer limit that pushLimit saved, so reading resumes
                        // against the enclosing message's bounds.
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked form of field 10; read like the string list in ColorFilterParam,
                    // consuming every repeated tag except after the last element.
                    case 85: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 85);
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readFloat();
                            input.readTag();
                        }
                        newArray[i] = input.readFloat();
                        this.equalizerGain = newArray;
                        break;
                    }
                }
            }
        }

        public static AudioEffectParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioEffectParam(), data);
        }

        /**
         * Parses from an existing stream, reading until a zero tag or a group-end tag stops
         * mergeFrom.
         */
        public static AudioEffectParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AudioEffectParam().mergeFrom(input);
        }
    }
}
