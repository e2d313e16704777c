/*
 * Holds message classes for the protocol buffer nano runtime: TransitionParam, AudioFilterParam,
 * BeautyFilterParam and KwaiMvParam, each a set of public fields with binary encode and decode
 * logic. clear() resets every field to its default. writeTo and computeSerializedSize then skip
 * any field still at that default and handle the rest in ascending field number. The two must test
 * the same conditions, or a length prefix written for a nested copy will not match its bytes.
 * mergeFrom loops over wire tags until tag 0 and skips tags it does not know. The parseFrom
 * factories build a fresh instance and merge the input into it.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace for the static nested message classes; it declares no methods of its
 * own.
 */
public interface EditorSdk2 {
    /**
     * Carries an int code and a double duration for a transition. On the wire these are field 1
     * (varint) and field 2 (64-bit double).
     */
    public static final class TransitionParam extends
            MessageNano {

        /**
         * Starts null and is created on first call to emptyArray(). It is volatile so that another
         * thread never sees a half-published reference under the double-checked lock.
         */
        private static volatile TransitionParam[] _emptyArray;

        /**
         * Returns one shared zero-length array. Callers can use it as the default for repeated
         * TransitionParam fields without allocating each time. The first null check skips locking
         * once the array exists. The second check, inside the lock, stops two racing threads from
         * each creating one.
         */
        public static TransitionParam[] emptyArray() {
            if (_emptyArray == null) {
                // Locks on the runtime's single lazy-init lock, which the emptyArray methods of
                // all four classes share, rather than on this class.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransitionParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decoding accepts only values 0 to 38 here. Any value can still be assigned directly, and
         * writeTo sends whatever is held.
         */
        public int type;

        public double duration;

        /**
         * Runs clear() so a new instance starts with every field at its default and with no cached
         * size.
         */
        public TransitionParam() {
            clear();
        }

        /**
         * Resets all fields and returns this so calls can be chained. Setting cachedSize to -1
         * marks the cached size as stale, so the runtime calls computeSerializedSize again the
         * next time it needs the length.
         */
        public final TransitionParam clear() {
            type = 0;
            duration = 0D;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-default fields, in field-number order, then lets the base class append
         * its share. For example, type 5 with duration 0.5 gives a 2-byte field 1 (tag plus one
         * varint byte) and a 9-byte field 2 (tag plus eight bytes).
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Compares raw bit patterns, not values with ==. So -0.0 counts as non-zero and is
            // written, and NaN is written as well; only a true positive zero is skipped.
            if (Double.doubleToLongBits(this.duration) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(2, this.duration);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field for field. With type 5 and duration 0.5 it returns 2 + 9 = 11
         * plus the base size. A negative int32 would add a 10-byte varint, because
         * computeInt32Size sign-extends.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.duration) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(2, this.duration);
            }
            return size;
        }

        /**
         * Does not clear first. Fields missing from the input keep their current values, and
         * fields that appear more than once end with the last value read.
         */
        @Override
        public final TransitionParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each tag is the field number shifted left by three, ORed with the wire type. Field 1
            // as a varint gives 8 and field 2 as a 64-bit value gives 1 << 3 | 1 = 17.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input or the current length limit is exhausted, so decoding
                    // ends normally here.
                    case 0:
                        return this;
                    default: {
                        // Skips the bytes of any unrecognised field, including a known field
                        // number sent with another wire type. A false result ends parsing early,
                        // which happens on a group-end tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Values outside the known enum range are ignored.
                        int value = input.readInt32();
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
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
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
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with wire type 1, read as eight little-endian bytes into a
                    // double.
                    case 17: {
                        this.duration = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance. The runtime helper throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static TransitionParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransitionParam(), data);
        }

        /**
         * Reads from an already-positioned stream until tag 0. Any enclosing length limit must be
         * set by the caller.
         */
        public static TransitionParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TransitionParam().mergeFrom(input);
        }
    }

    /**
     * Holds audio processing settings under field numbers 1 to 16: enum-like codes, AGC and
     * denoise switches, fade timing, quality, an id and an optional nested AudioEffectParam.
     */
    public static final class AudioFilterParam extends
            MessageNano {

        private static volatile AudioFilterParam[] _emptyArray;

        public static AudioFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mergeFrom accepts only codes 0 to 13 for this field and 0 to 18 for audioEffectType.
         * Other codes leave the old value in place.
         */
        public int audioChangeType;
        public int audioEffectType;
        public int pitch;     //音高
        public int timbre;    //音色
        public double dspPitch;

        public boolean enableRealtimeAgc;

        public boolean enableDenoise;

        public boolean enableAgc;

        public int qualityLevel;

        /**
         * Sent as an unsigned 64-bit varint, so a negative long goes out as its two's-complement
         * bit pattern and reads back the same.
         */
        public long id;

        /**
         * Null means absent. It is written as a length-delimited field 11 only when non-null.
         */
        public AudioEffectParam userDefineAudioEffectParam;

        public int agcTargetEnergy;

        public int originAudioMaxValue;

        /**
         * The fade flag and fadeTime are separate fields (8 and 9). Each is written only when set:
         * false and a bit-exact 0.0 are both skipped.
         */
        public boolean enableFade;
        public double fadeTime;

        public int noiseLevel;

        public AudioFilterParam() {
            clear();
        }

        /**
         * Resets every field, including the nested message reference to null, so clear() fully
         * replaces an instance's contents.
         */
        public final AudioFilterParam clear() {
            audioChangeType = 0;
            audioEffectType = 0;
            enableDenoise = false;
            enableAgc = false;
            id = 0L;
            agcTargetEnergy = 0;
            originAudioMaxValue = 0;
            enableFade = false;
            fadeTime = 0D;
            noiseLevel = 0;
            userDefineAudioEffectParam = null;
            pitch = 0;
            timbre = 0;
            enableRealtimeAgc = false;
            qualityLevel = 0;
            dspPitch = 0D;
            // Invalidates the cached encoded size, since every field may have changed.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the sixteen fields in ascending field number and skips each that holds its
         * default. Booleans are written only when true, so false never takes space on the wire.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioChangeType != 0) {
                output.writeInt32(1, this.audioChangeType);
            }
            if (this.audioEffectType != 0) {
                output.writeInt32(2, this.audioEffectType);
            }
            if (enableDenoise) {
                output.writeBool(3, this.enableDenoise);
            }
            if (enableAgc) {
                output.writeBool(4, this.enableAgc);
            }
            if (this.id != 0L) {
                output.writeUInt64(5, this.id);
            }
            // Written as an unsigned 32-bit varint, which must match the computeUInt32Size call in
            // computeSerializedSize and readUInt32 in mergeFrom.
            if (agcTargetEnergy != 0) {
                output.writeUInt32(6, this.agcTargetEnergy);
            }
            if (this.originAudioMaxValue != 0) {
                output.writeInt32(7, this.originAudioMaxValue);
            }
            if (enableFade) {
                output.writeBool(8, this.enableFade);
            }
            if (Double.doubleToLongBits(this.fadeTime) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(9, this.fadeTime);
            }
            if (this.noiseLevel != 0) {
                output.writeInt32(10, this.noiseLevel);
            }
            // Writes the nested message with a length prefix, and that prefix comes from the
            // nested object's own serialized size.
            if (this.userDefineAudioEffectParam != null) {
                output.writeMessage(11, this.userDefineAudioEffectParam);
            }
            if (this.pitch != 0) {
                output.writeInt32(12, this.pitch);
            }
            if (this.timbre != 0) {
                output.writeInt32(13, this.timbre);
            }
            if (enableRealtimeAgc) {
                output.writeBool(14, this.enableRealtimeAgc);
            }
            if (this.qualityLevel != 0) {
                output.writeInt32(15, this.qualityLevel);
            }
            // The dspPitch check uses the same bit comparison as fadeTime, so -0.0 is written as
            // field 16.
            if (Double.doubleToLongBits(this.dspPitch) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(16, this.dspPitch);
            }
            super.writeTo(output);
        }

        /**
         * Adds one size term per condition in writeTo, with the same field numbers and encodings.
         * If they ever differ, a length prefix for a nested AudioFilterParam would not match the
         * bytes that follow it.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioChangeType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.audioChangeType);
            }
            if (this.audioEffectType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.audioEffectType);
            }
            if (enableDenoise) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, this.enableDenoise);
            }
            if (enableAgc) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, this.enableAgc);
            }
            if (this.id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(5, this.id);
            }
            // Size is computed as UInt32 to match the writeUInt32 call for field 6.
            if (agcTargetEnergy != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(6, agcTargetEnergy);
            }
            if (this.originAudioMaxValue != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, this.originAudioMaxValue);
            }
            if (enableFade) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(8, this.enableFade);
            }
            if (Double.doubleToLongBits(this.fadeTime) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(9, this.fadeTime);
            }
            if (this.noiseLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(10, this.noiseLevel);
            }
            // computeMessageSize includes the tag, the length varint and the nested message's own
            // size.
            if (this.userDefineAudioEffectParam != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(11, this.userDefineAudioEffectParam);
            }
            if (this.pitch != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(12, this.pitch);
            }
            if (this.timbre != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(13, this.timbre);
            }
            if (enableRealtimeAgc) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(14, this.enableRealtimeAgc);
            }
            if (this.qualityLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(15, this.qualityLevel);
            }
            if (Double.doubleToLongBits(this.dspPitch) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(16, this.dspPitch);
            }
            return size;
        }

        /**
         * Merges into the current state rather than replacing it. A repeated field 11 merges into
         * the existing AudioEffectParam instead of creating a new one.
         */
        @Override
        public final AudioFilterParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tag 8 is field 1 as a varint. For example, 13 is stored, while 14 is read
                    // and dropped.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 12:
                            case 11:
                            case 10:
                            case 9:
                            case 8:
                            case 7:
                            case 6:
                            case 5:
                            case 4:
                            case 3:
                            case 2:
                            case 1:
                            case 0:
                            case 13:
                                audioChangeType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2, with the same rule as field 1 but an accepted range of 0
                    // to 18.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 18:
                            case 17:
                            case 16:
                            case 15:
                            case 14:
                            case 13:
                            case 12:
                            case 11:
                            case 10:
                            case 9:
                            case 8:
                            case 7:
                            case 6:
                            case 5:
                            case 4:
                            case 3:
                            case 2:
                            case 1:
                            case 0:
                                audioEffectType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24: {
                        enableDenoise = input.readBool();
                        break;
                    }

                    case 32: {
                        enableAgc = input.readBool();
                        break;
                    }
                    // Tag 40 is field 5 as a varint, read back into the long id.
                    case 40: {
                        id = input.readUInt64();
                        break;
                    }
                    case 48: {
                        agcTargetEnergy = input.readUInt32();
                        break;
                    }
                    case 56: {
                        originAudioMaxValue = input.readInt32();
                        break;
                    }
                    case 64: {
                        enableFade = input.readBool();
                        break;
                    }
                    // Tag 73 is field 9 with wire type 1: 9 << 3 | 1 = 73.
                    case 73: {
                        fadeTime = input.readDouble();
                        break;
                    }
                    case 80: {
                        noiseLevel = input.readInt32();
                        break;
                    }
                    // Tag 90 is field 11 as length-delimited: 11 << 3 | 2 = 90. The nested object
                    // is created only when absent, so repeated occurrences merge into one
                    // instance.
                    case 90: {
                        if (userDefineAudioEffectParam == null) {
                            userDefineAudioEffectParam = new AudioEffectParam();
                        }
                        input.readMessage(userDefineAudioEffectParam);
                        break;
                    }
                    case 96: {
                        pitch = input.readInt32();
                        break;
                    }
                    case 104: {
                        timbre = input.readInt32();
                        break;
                    }
                    case 112: {
                        enableRealtimeAgc = input.readBool();
                        break;
                    }
                    case 120: {
                        qualityLevel = input.readInt32();
                        break;
                    }
                    // Tag 129 is field 16 with wire type 1: 16 << 3 | 1 = 129. This is the first
                    // tag here that needs two varint bytes.
                    case 129: {
                        dspPitch = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new AudioFilterParam from a whole encoded buffer. Fields not present keep the
         * defaults set by the constructor.
         */
        public static AudioFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioFilterParam(), data);
        }

        public static AudioFilterParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AudioFilterParam().mergeFrom(input);
        }
    }

    /**
     * Holds a small set of beauty-filter settings: an enum-like type, soft, bright, quality and a
     * 64-bit id.
     */
    public static final class BeautyFilterParam extends
            MessageNano {

        private static volatile BeautyFilterParam[] _emptyArray;

        public static BeautyFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BeautyFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mergeFrom stores only 0 or 1 here, but writeTo sends any non-zero value it holds.
         */
        public int type;

        public int soft;

        public int bright;

        public int quality;

        public long id;

        public BeautyFilterParam() {
            clear();
        }

        /**
         * Resets all five fields and the cached size, returning this for chaining.
         */
        public final BeautyFilterParam clear() {
            type = 0;
            soft = 0;
            bright = 0;
            id = 0L;
            quality = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes type as int32 and soft, bright and quality as unsigned 32-bit varints. The
         * unsigned forms must stay the same in computeSerializedSize and mergeFrom.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.soft != 0) {
                output.writeUInt32(2, this.soft);
            }
            if (this.bright != 0) {
                output.writeUInt32(3, this.bright);
            }
            if (this.id != 0L) {
                output.writeUInt64(4, this.id);
            }
            if (this.quality != 0) {
                output.writeUInt32(5, this.quality);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (this.soft != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.soft);
            }
            if (this.bright != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.bright);
            }
            if (this.id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.id);
            }
            if (this.quality != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.quality);
            }
            return size;
        }

        /**
         * Reads tags 8, 16, 24, 32 and 40 for fields 1 to 5, all varints. Anything else is skipped
         * through the unknown-field handler.
         */
        @Override
        public final BeautyFilterParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // A type code other than 0 or 1 is consumed from the stream but leaves
                    // this.type unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // soft and bright are read as unsigned 32-bit values into signed ints. A large
                    // unsigned value therefore appears negative but round-trips unchanged.
                    case 16: {
                        soft = input.readUInt32();
                        break;
                    }
                    case 24: {
                        bright = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.id = input.readUInt64();
                        break;
                    }
                    case 40: {
                        this.quality = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a full byte array into a new BeautyFilterParam.
         */
        public static BeautyFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BeautyFilterParam(), data);
        }

        public static BeautyFilterParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BeautyFilterParam().mergeFrom(input);
        }
    }

    /**
     * Holds template settings: two strings, three ints and a repeated list of MvPhotoInfo messages
     * under field 6.
     */
    public static final class KwaiMvParam extends
            MessageNano {

        private static volatile KwaiMvParam[] _emptyArray;

        public static KwaiMvParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KwaiMvParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Empty means absent, so an empty string is never written. Both strings must be non-null
         * when writeTo or computeSerializedSize runs, because both call equals on them.
         */
        public String templateDirectory;
        public String configJsonPath;
        public int blendMode;
        public int encyptedMethod;
        public int renderOrder;
        /**
         * Defaults to the shared empty array, not null. writeTo and computeSerializedSize accept
         * either, and they skip null elements.
         */
        public MvPhotoInfo[] mvPhotoInfos;

        public KwaiMvParam() {
            clear();
        }

        /**
         * Sets mvPhotoInfos to the shared zero-length array, so clearing never allocates.
         */
        public final KwaiMvParam clear() {
            templateDirectory = "";
            configJsonPath = "";
            blendMode = 0;
            encyptedMethod = 0;
            renderOrder = 0;
            mvPhotoInfos = MvPhotoInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the strings as fields 1 and 2 and the ints as fields 3 to 5. It then writes each
         * non-null MvPhotoInfo as its own length-delimited field 6 entry, in array order.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.templateDirectory.equals("")) {
                output.writeString(1, this.templateDirectory);
            }
            if (!this.configJsonPath.equals("")) {
                output.writeString(2, this.configJsonPath);
            }
            if (this.blendMode != 0) {
                output.writeInt32(3, this.blendMode);
            }
            if (this.encyptedMethod != 0) {
                output.writeInt32(4, this.encyptedMethod);
            }
            if (this.renderOrder != 0) {
                output.writeInt32(5, this.renderOrder);
            }
            // Each element gets its own tag and length, so an array of three non-null items
            // produces three field 6 records. Null slots are simply left out.
            if (this.mvPhotoInfos != null && this.mvPhotoInfos.length > 0) {
                for (int i = 0; i < this.mvPhotoInfos.length; i++) {
                    com.kwai.video.editorsdk2.model.nano.EditorSdk2.MvPhotoInfo element =
                            this.mvPhotoInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the same fields as writeTo. In the loop, each non-null element adds its own tag,
         * length and body size, matching the records writeTo emits.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.templateDirectory.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.templateDirectory);
            }
            if (!this.configJsonPath.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.configJsonPath);
            }
            if (this.blendMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.blendMode);
            }
            if (this.encyptedMethod != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.encyptedMethod);
            }
            if (this.renderOrder != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, this.renderOrder);
            }
            if (this.mvPhotoInfos != null && this.mvPhotoInfos.length > 0) {
                for (int i = 0; i < this.mvPhotoInfos.length; i++) {
                    com.kwai.video.editorsdk2.model.nano.EditorSdk2.MvPhotoInfo element =
                            this.mvPhotoInfos[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends to mvPhotoInfos rather than replacing it. Scalar and string fields are
         * overwritten by the last occurrence.
         */
        @Override
        public final KwaiMvParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tags 10 and 18 are fields 1 and 2 as length-delimited UTF-8 strings.
                    case 10: {
                        this.templateDirectory = input.readString();
                        break;
                    }
                    case 18: {
                        this.configJsonPath = input.readString();
                        break;
                    }
                    case 24: {
                        this.blendMode = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.encyptedMethod = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.renderOrder = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6 as length-delimited: 6 << 3 | 2 = 50.
                    case 50: {
                        // Counts how many field 6 records follow one another from the current
                        // position, including this one. It then rewinds, so the loop below can
                        // size the array once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                50);
                        // Starts writing after any elements already held. For example, with 2
                        // existing and 3 incoming, the new array has length 5 and filling begins
                        // at index 2.
                        int i = this.mvPhotoInfos == null ? 0 : this.mvPhotoInfos.length;
                        MvPhotoInfo[] newArray =
                                new MvPhotoInfo[i + arrayLength];
                        // Copies existing elements only when there are any, which also avoids
                        // touching a null array.
                        if (i != 0) {
                            System.arraycopy(this.mvPhotoInfos, 0, newArray, 0, i);
                        }
                        // Reads every record except the last one counted. After each, it consumes
                        // the next tag, which is known to be another 50 because of the count.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvPhotoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvPhotoInfo();
                        // After the last counted record, the following tag is left unread so the
                        // outer loop can read and dispatch it.
                        input.readMessage(newArray[i]);
                        // Swaps in the combined array only after every element has been read. A
                        // read that throws leaves the previous array in place.
                        this.mvPhotoInfos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete buffer into a new KwaiMvParam, whose mvPhotoInfos starts empty before
         * merging.
         */
        public static KwaiMvParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KwaiMvParam(), data);
        }

        /**
         * Reads from a positioned stream until tag 0, appending any field 6 records to the fresh
         * instance's empty list.
         */
        public static KwaiMvParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KwaiMvParam().mergeFrom(input);
        }
    }

}
