/*
 * Defines protocol-buffer message classes, nested in one interface, that hold editing settings as
 * plain public fields and convert them to and from the protobuf wire format through the nano
 * runtime. Each class follows the same cycle: the constructor calls clear() to set defaults,
 * writeTo emits only fields that differ from their defaults, computeSerializedSize must count
 * exactly the bytes writeTo emits, and mergeFrom reads tags until end of input and assigns
 * matching fields. Messages nest: GlobalTrackVolumeParam and MagicTouchOverall hold a TimeRange,
 * EnhanceFilterParam holds an EnhanceFilterParamPrivate, and MagicTouchOverall holds repeated
 * MagicTouchPoint entries. The cachedSize that clear() sets to -1 is state shared with the
 * runtime, which fills it in when the size is first requested.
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
    /**
     * Seven string fields, numbered 1 to 7 in declaration order, each holding a path or directory.
     * An empty string means unset and is never put on the wire.
     */
    public static final class ResourcePathConfig extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so the double-checked
         * lazy init publishes a fully built array to other threads.
         */
        private static volatile ResourcePathConfig[] _emptyArray;
        public String colorFilterPath;
        public String beautyPath;
        public String visualEffectPath;
        public String magicFingerPath;
        public String photoMovieThemePath;
        public String westerosDeformJsonPath;
        public String ylabModelDir;

        /**
         * Checks the field once without the lock and again inside it, so at most one array is
         * built even when threads race. Every caller gets the same instance, which can be shared
         * because a zero-length array holds nothing to change.
         */
        public static ResourcePathConfig[] emptyArray() {
            if (ResourcePathConfig._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ResourcePathConfig._emptyArray == null) {
                        ResourcePathConfig._emptyArray = new ResourcePathConfig[0];
                    }
                }
            }
            return ResourcePathConfig._emptyArray;
        }

        /**
         * Calling clear() gives every new instance the defaults that writeTo treats as absent, so
         * a fresh object serializes to zero bytes.
         */
        public ResourcePathConfig() {
            this.clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks the size as not yet computed, so a size cached before the reset is not reused
         * for the changed content.
         */
        public final ResourcePathConfig clear() {
            this.colorFilterPath = "";
            this.beautyPath = "";
            this.visualEffectPath = "";
            this.magicFingerPath = "";
            this.photoMovieThemePath = "";
            this.westerosDeformJsonPath = "";
            this.ylabModelDir = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and skips empty strings, so a message with
         * only beautyPath set emits just field 2. Every string field must be non-null here,
         * because equals is called on each one.
         */
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.colorFilterPath.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.colorFilterPath);
            }
            if (!this.beautyPath.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.beautyPath);
            }
            if (!this.visualEffectPath.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.visualEffectPath);
            }
            if (!this.magicFingerPath.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.magicFingerPath);
            }
            if (!this.photoMovieThemePath.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.photoMovieThemePath);
            }
            if (!this.westerosDeformJsonPath.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.westerosDeformJsonPath);
            }
            if (!this.ylabModelDir.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.ylabModelDir);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Mirrors writeTo condition by condition. Each string costs one tag byte, a length varint
         * and its UTF-8 bytes, so "abc" in field 1 counts 1 + 1 + 3 = 5 bytes. If this method and
         * writeTo disagree, any writer that prefixes this message with its length writes a wrong
         * prefix.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.colorFilterPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.colorFilterPath);
            }
            if (!this.beautyPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.beautyPath);
            }
            if (!this.visualEffectPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.visualEffectPath);
            }
            if (!this.magicFingerPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.magicFingerPath);
            }
            if (!this.photoMovieThemePath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.photoMovieThemePath);
            }
            if (!this.westerosDeformJsonPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.westerosDeformJsonPath);
            }
            if (!this.ylabModelDir.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.ylabModelDir);
            }
            return computeSerializedSize;
        }

        /**
         * Reads one tag at a time, and readTag returns 0 at end of input, which ends the loop. A
         * tag is the field number shifted left by three plus the wire type, so 10, 18, and so on
         * up to 58 are fields 1 to 7 with wire type 2 (length-delimited). A repeated occurrence of
         * a field overwrites the earlier value, so the last one wins. Absent fields keep their
         * current values, which is why parseFrom starts from a fresh instance.
         */
        public final ResourcePathConfig mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 50) {
                                        if (readTag != 58) {
                                            // Any other tag is skipped and its content is not
                                            // kept. parseUnknownField returns false on an
                                            // end-group tag, which ends this message.
                                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                return this;
                                            }
                                        } else {
                                            this.ylabModelDir = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.westerosDeformJsonPath = codedInputByteBufferNano.readString();
                                    }
                                } else {
                                    this.photoMovieThemePath = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.magicFingerPath = codedInputByteBufferNano.readString();
                            }
                        } else {
                            this.visualEffectPath = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.beautyPath = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.colorFilterPath = codedInputByteBufferNano.readString();
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom reports
         * malformed input as InvalidProtocolBufferNanoException.
         */
        public static ResourcePathConfig parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResourcePathConfig(), byteArray);
        }

        /**
         * Reads until the stream's end or current limit, so a caller reading an embedded message
         * must first limit the stream to that message's bytes.
         */
        public static ResourcePathConfig parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ResourcePathConfig().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Pairs an optional TimeRange (field 1, null when absent) with a double volume (field 2).
     */
    public static final class GlobalTrackVolumeParam extends MessageNano {
        private static volatile GlobalTrackVolumeParam[] _emptyArray;
        public TimeRange range;
        public double volume;

        /**
         * Same lazily built, shared zero-length array scheme as ResourcePathConfig.emptyArray().
         */
        public static GlobalTrackVolumeParam[] emptyArray() {
            if (GlobalTrackVolumeParam._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GlobalTrackVolumeParam._emptyArray == null) {
                        GlobalTrackVolumeParam._emptyArray = new GlobalTrackVolumeParam[0];
                    }
                }
            }
            return GlobalTrackVolumeParam._emptyArray;
        }

        public GlobalTrackVolumeParam() {
            this.clear();
        }

        /**
         * A null range means absent, and writeTo skips it, as it skips a volume of 0.0.
         */
        public final GlobalTrackVolumeParam clear() {
            this.range = null;
            this.volume = 0.0;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.range != null) {
                codedOutputByteBufferNano.writeMessage(1, this.range);
            }
            // Compares bit patterns, not values. 0.0 is skipped, but -0.0 has a different bit
            // pattern and is written, as is NaN, so parsing returns -0.0 rather than 0.0.
            if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0.0)) {
                codedOutputByteBufferNano.writeDouble(2, this.volume);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Uses the same conditions as writeTo. The nested range counts its tag, its length varint
         * and its own serialized size, and a set volume adds one tag byte plus eight data bytes. A
         * message with only volume 0.5 is therefore 9 bytes.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.range != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0.0)) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeDoubleSize(2, this.volume);
            }
            return computeSerializedSize;
        }

        public final GlobalTrackVolumeParam mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. Tag 17 is field 2 with wire type 1
                // (64-bit), the encoding used for a double.
                if (readTag != 10) {
                    if (readTag != 17) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.volume = codedInputByteBufferNano.readDouble();
                    }
                } else {
                    // An existing range is merged into rather than replaced, so two occurrences of
                    // field 1 combine, with later values of its fields overriding earlier ones.
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    codedInputByteBufferNano.readMessage(this.range);
                }
            }
        }

        public static GlobalTrackVolumeParam parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GlobalTrackVolumeParam(), byteArray);
        }

        public static GlobalTrackVolumeParam parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GlobalTrackVolumeParam().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Holds two enum-valued ints (fields 1 and 2) and a flag (field 3). Defaults of 0 and false
     * are never written.
     */
    public static final class EnhanceFilterParamPrivate extends MessageNano {
        private static volatile EnhanceFilterParamPrivate[] _emptyArray;
        public int dehazeFilterType;
        public int grayFilterType;
        public boolean enableCorrection;

        public static EnhanceFilterParamPrivate[] emptyArray() {
            if (EnhanceFilterParamPrivate._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnhanceFilterParamPrivate._emptyArray == null) {
                        EnhanceFilterParamPrivate._emptyArray = new EnhanceFilterParamPrivate[0];
                    }
                }
            }
            return EnhanceFilterParamPrivate._emptyArray;
        }

        public EnhanceFilterParamPrivate() {
            this.clear();
        }

        public final EnhanceFilterParamPrivate clear() {
            this.dehazeFilterType = 0;
            this.grayFilterType = 0;
            this.enableCorrection = false;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.dehazeFilterType != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.dehazeFilterType);
            }
            if (this.grayFilterType != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.grayFilterType);
            }
            if (this.enableCorrection) {
                codedOutputByteBufferNano.writeBool(3, this.enableCorrection);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * A value from 1 to 127 takes one varint byte plus one tag byte, so dehazeFilterType 1 and
         * enableCorrection true give 2 + 2 = 4 bytes. Uses the same conditions as writeTo.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.dehazeFilterType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.dehazeFilterType);
            }
            if (this.grayFilterType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.grayFilterType);
            }
            if (this.enableCorrection) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.enableCorrection);
            }
            return computeSerializedSize;
        }

        /**
         * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. Enum fields are assigned only when
         * the value read is in the accepted set.
         */
        public final EnhanceFilterParamPrivate mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            while (true) {
                readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 24) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.enableCorrection = codedInputByteBufferNano.readBool();
                        }
                    } else {
                        // Accepts values 0 through 6, which fall through to the assignment below.
                        // Any other value reaches default, whose continue moves on to the next tag
                        // and leaves grayFilterType unchanged, so reading 9 keeps the previous
                        // value (0 on a fresh instance).
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // Unknown enum values are ignored.
                        switch (readInt32) {
                            default: {
                                continue;
                            }
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                        }
                        this.grayFilterType = readInt32;
                    }
                } else {
                    // Only 0 and 1 are accepted for dehazeFilterType. Reading 2, for example,
                    // leaves the field unchanged.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
                        default: {
                            continue;
                        }
                        case 0:
                        case 1:
                    }
                    this.dehazeFilterType = readInt32;
                }
            }
        }

        public static EnhanceFilterParamPrivate parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParamPrivate(), byteArray);
        }

        public static EnhanceFilterParamPrivate parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new EnhanceFilterParamPrivate().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Holds a flag (field 1), an optional nested EnhanceFilterParamPrivate (field 2), a float
     * (field 3) and a repeated list of strings (field 4).
     */
    public static final class EnhanceFilterParam extends MessageNano {
        private static volatile EnhanceFilterParam[] _emptyArray;
        public boolean enableEnhanceFilter;
        /**
         * Null means absent. writeTo then skips field 2, and mergeFrom creates the object on first
         * use.
         */
        public EnhanceFilterParamPrivate privateData;
        public float sigmaNoiseVariance;
        /**
         * Starts as the shared empty string array from WireFormatNano. mergeFrom never writes into
         * the current array; it replaces it with a new, larger one.
         */
        public String[] resourceFiles;

        public static EnhanceFilterParam[] emptyArray() {
            if (EnhanceFilterParam._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnhanceFilterParam._emptyArray == null) {
                        EnhanceFilterParam._emptyArray = new EnhanceFilterParam[0];
                    }
                }
            }
            return EnhanceFilterParam._emptyArray;
        }

        public EnhanceFilterParam() {
            this.clear();
        }

        public final EnhanceFilterParam clear() {
            this.enableEnhanceFilter = false;
            this.privateData = null;
            this.sigmaNoiseVariance = 0.0f;
            this.resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.enableEnhanceFilter) {
                codedOutputByteBufferNano.writeBool(1, this.enableEnhanceFilter);
            }
            if (this.privateData != null) {
                codedOutputByteBufferNano.writeMessage(2, this.privateData);
            }
            // As with doubles, the float is compared by bit pattern, so -0.0f is written and 0.0f
            // is not.
            if (Float.floatToIntBits(this.sigmaNoiseVariance) != Float.floatToIntBits(0.0f)) {
                codedOutputByteBufferNano.writeFloat(3, this.sigmaNoiseVariance);
            }
            // Each non-null entry becomes its own field-4 record, in array order. Null entries are
            // skipped, so {"a", null, "b"} writes two records and reads back as {"a", "b"}.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                int i = 0;
                while (i < this.resourceFiles.length) {
                    String resourceFile = this.resourceFiles[i];
                    if (resourceFile != null) {
                        codedOutputByteBufferNano.writeString(4, resourceFile);
                    }
                    ++i;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enableEnhanceFilter) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableEnhanceFilter);
            }
            if (this.privateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.privateData);
            }
            if (Float.floatToIntBits(this.sigmaNoiseVariance) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.sigmaNoiseVariance);
            }
            // Returns early when there are no entries. Otherwise it sums each non-null string's
            // length prefix and bytes, without the tag.
            if (this.resourceFiles == null || this.resourceFiles.length <= 0) {
                return size;
            }
            // For a null entry, newCount and newDataSize carry the old totals forward, so only
            // non-null strings are counted, matching writeTo. For {"ab", null}, dataSize ends at 3
            // (one length byte plus two) and count at 1, adding 4 bytes.
            int count = 0;
            int index = 0;
            int dataSize = 0;
            while (index < this.resourceFiles.length) {
                String resourceFile = this.resourceFiles[index];
                int newCount = count;
                int newDataSize = dataSize;
                if (resourceFile != null) {
                    newCount = count + 1;
                    newDataSize = dataSize + CodedOutputByteBufferNano.computeStringSizeNoTag(resourceFile);
                }
                ++index;
                dataSize = newDataSize;
                count = newCount;
            }
            // One tag byte per non-null entry.
            return size + dataSize + count * 1;
        }

        /**
         * Tag 29 is field 3 with wire type 5 (32-bit), the encoding used for a float. Tag 34 is
         * field 4, length-delimited.
         */
        public final EnhanceFilterParam mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 29) {
                            if (readTag != 34) {
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                                continue;
                            }
                            // getRepeatedFieldArrayLength counts how many field-4 records follow
                            // back to back, starting with the current one, and leaves the stream
                            // position where it was. New strings go after the existing ones: with
                            // 2 entries held and 3 consecutive records, the new array has 5 slots
                            // and the loop fills indexes 2 to 4.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                            int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                            String[] stringArray = new String[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.resourceFiles, 0, stringArray, 0, i);
                            }
                            // Every entry except the last is followed by readTag, which consumes
                            // the next field-4 tag that the count already showed is there. The
                            // last entry is read without it, so the outer loop reads the following
                            // tag itself.
                            while (i < stringArray.length - 1) {
                                stringArray[i] = codedInputByteBufferNano.readString();
                                codedInputByteBufferNano.readTag();
                                ++i;
                            }
                            stringArray[i] = codedInputByteBufferNano.readString();
                            this.resourceFiles = stringArray;
                            continue;
                        }
                        this.sigmaNoiseVariance = codedInputByteBufferNano.readFloat();
                        continue;
                    }
                    // An existing privateData is merged into rather than replaced, so its fields
                    // accumulate across repeated occurrences of field 2.
                    if (this.privateData == null) {
                        this.privateData = new EnhanceFilterParamPrivate();
                    }
                    codedInputByteBufferNano.readMessage(this.privateData);
                    continue;
                }
                this.enableEnhanceFilter = codedInputByteBufferNano.readBool();
            }
        }

        /**
         * Parses a complete byte array into a fresh instance, so fields absent from the input keep
         * the defaults from clear().
         */
        public static EnhanceFilterParam parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParam(), byteArray);
        }

        public static EnhanceFilterParam parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new EnhanceFilterParam().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Holds an enum-valued int (field 1), an optional TimeRange (field 2) and a repeated list of
     * MagicTouchPoint messages (field 3).
     */
    public static final class MagicTouchOverall extends MessageNano {
        private static volatile MagicTouchOverall[] _emptyArray;
        public int touchFilter;
        public TimeRange range;
        public MagicTouchPoint[] points;

        /**
         * Same lazily built, shared zero-length array scheme as the other message classes.
         */
        public static MagicTouchOverall[] emptyArray() {
            if (MagicTouchOverall._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (MagicTouchOverall._emptyArray == null) {
                        MagicTouchOverall._emptyArray = new MagicTouchOverall[0];
                    }
                }
            }
            return MagicTouchOverall._emptyArray;
        }

        public MagicTouchOverall() {
            this.clear();
        }

        public final MagicTouchOverall clear() {
            this.touchFilter = 0;
            this.range = null;
            // Starts from MagicTouchPoint's shared empty array. mergeFrom never writes into it; it
            // builds a larger array instead.
            this.points = MagicTouchPoint.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.touchFilter != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.touchFilter);
            }
            if (this.range != null) {
                codedOutputByteBufferNano.writeMessage(2, this.range);
            }
            // Each non-null point becomes its own length-delimited field-3 record. Null entries
            // are dropped and do not come back on parse.
            if (this.points != null && this.points.length > 0) {
                int i = 0;
                while (i < this.points.length) {
                    MagicTouchPoint magicTouchPoint = this.points[i];
                    if (magicTouchPoint != null) {
                        codedOutputByteBufferNano.writeMessage(3, magicTouchPoint);
                    }
                    ++i;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.touchFilter != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.touchFilter);
            }
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.range);
            }
            if (this.points != null && this.points.length > 0) {
                // Each pass adds the size of a non-null point (tag, length prefix and body) to
                // size. newSize equals size after every pass, so returning newSize returns the
                // full total. Points with bodies of 4 and 6 bytes add 1 + 1 + 4 and 1 + 1 + 6, for
                // 14 in all.
                int newSize = size;
                for (int i = 0; i < this.points.length; ++i) {
                    MagicTouchPoint magicTouchPoint = this.points[i];
                    newSize = size;
                    if (magicTouchPoint != null) {
                        newSize = size + CodedOutputByteBufferNano.computeMessageSize(3, magicTouchPoint);
                    }
                    size = newSize;
                }
                return newSize;
            }
            return size;
        }

        public final MagicTouchOverall mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                            continue;
                        }
                        // Uses the same append scheme as resourceFiles: count consecutive field-3
                        // records, copy the existing points, then read the new ones. Each slot
                        // gets a new MagicTouchPoint that readMessage fills within its record's
                        // length. With no points held and one record, the array has one slot, the
                        // loop is skipped and that point is read directly.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        int i = this.points == null ? 0 : this.points.length;
                        MagicTouchPoint[] magicTouchPointArray = new MagicTouchPoint[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.points, 0, magicTouchPointArray, 0, i);
                        }
                        while (i < magicTouchPointArray.length - 1) {
                            magicTouchPointArray[i] = new MagicTouchPoint();
                            codedInputByteBufferNano.readMessage(magicTouchPointArray[i]);
                            codedInputByteBufferNano.readTag();
                            ++i;
                        }
                        magicTouchPointArray[i] = new MagicTouchPoint();
                        codedInputByteBufferNano.readMessage(magicTouchPointArray[i]);
                        this.points = magicTouchPointArray;
                        continue;
                    }
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    codedInputByteBufferNano.readMessage(this.range);
                    continue;
                }
                // Tag 8 is field 1 as a varint. Values 0 to 12 fall through to the assignment,
                // while any other value takes the default branch, whose continue skips the
                // assignment and leaves touchFilter unchanged.
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Unknown enum values are ignored.
                switch (readInt32) {
                    default: {
                        continue;
                    }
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
                }
                this.touchFilter = readInt32;
            }
        }

        /**
         * Parses a complete byte array into a new instance. The points array is built only from
         * the field-3 records present.
         */
        public static MagicTouchOverall parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MagicTouchOverall(), byteArray);
        }

        /**
         * Reads from a stream already positioned and limited by the caller, into a fresh instance.
         */
        public static MagicTouchOverall parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MagicTouchOverall().mergeFrom(codedInputByteBufferNano);
        }
    }
}
