/*
 * Holds one sticker placement as a proto3 message: centre coordinates, rotation, scale, an
 * optional TimeRange, a z-order, preview and output image paths, a rotation lock and a
 * PICTURE/VIDEO type. Bytes come in through the static parseFrom methods, which hand the input to
 * PARSER; the parser runs the stream constructor, which reads tags until end of input and keeps
 * any unrecognised ones in unknownFields. Changes go through Builder: toBuilder or newBuilder
 * copies the non-default fields in, the setters edit the builder's own fields, and buildPartial
 * copies them into a fresh instance. writeTo and getSerializedSize both skip every field left at
 * its default, so the two must test the same fields under the same conditions.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are not changed after buildPartial or the parsing constructor returns, apart from the
 * two string fields switching between String and ByteString form as they are read, and the
 * memoized size, hash and initialization flag.
 */
public final class StickerResult extends GeneratedMessageV3 implements StickerResultOrBuilder {
    /**
     * Every field is at its proto3 default here; the static block creates it, and newBuilder and
     * toBuilder compare against it by identity to skip a needless merge.
     */
    private static final StickerResult DEFAULT_INSTANCE;
    private static final Parser<StickerResult> PARSER;
    /**
     * These numbers appear again as literals in writeTo, getSerializedSize and hashCode, and
     * shifted left three bits and combined with the wire type in the parsing switch, so
     * renumbering a field means changing every one of those places.
     */
    public static final int CENTER_X_FIELD_NUMBER = 1;
    public static final int CENTER_Y_FIELD_NUMBER = 2;
    public static final int DISABLE_ROTATE_FIELD_NUMBER = 9;
    public static final int OUTPUT_IMAGE_FILE_FIELD_NUMBER = 8;
    public static final int PREVIEW_IMAGE_FILE_FIELD_NUMBER = 7;
    public static final int RANGE_FIELD_NUMBER = 5;
    public static final int ROTATE_FIELD_NUMBER = 3;
    public static final int SCALE_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 10;
    public static final int Z_INDEX_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0;
    private float centerX_;
    private float centerY_;
    private boolean disableRotate_;
    /**
     * -1 means not yet checked and 1 means initialized; the message has no required fields, so
     * isInitialized always stores 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString; each getter swaps in whichever form it was last asked
     * for, and volatile makes that swap visible to other threads reading the same instance.
     */
    private volatile Object outputImageFile_;
    private volatile Object previewImageFile_;
    /**
     * Null means the range is absent: hasRange tests it directly, and getRange returns TimeRange's
     * default instance in its place, so readers never see null.
     */
    private TimeRange range_;
    private float rotate_;
    private float scale_;
    /**
     * Raw enum number rather than a Type, so a number with no Type constant is kept and written
     * back out unchanged.
     */
    private int type_;
    /**
     * Read and written as uint32 but stored as a signed int; a negative value goes out as a
     * five-byte varint of its unsigned 32-bit pattern and reads back as the same int.
     */
    private int zIndex_;

    /**
     * UNRECOGNIZED stands for any stored number that has no constant; it is never written, because
     * getNumber throws for it.
     */
    public enum Type implements ProtocolMessageEnum {
        PICTURE(0),
        VIDEO(1),
        UNRECOGNIZED(-1);
        
        public static final int PICTURE_VALUE = 0;
        public static final int VIDEO_VALUE = 1;
        /**
         * Lets the protobuf runtime map a number to a constant without reflection; it simply
         * delegates to forNumber.
         */
        private static final Internal.EnumLiteMap<Type> internalValueMap = new ValueMap();
        /**
         * Cached copy of values(), so valueOf(EnumValueDescriptor) indexes a fixed array instead
         * of cloning the array on every call.
         */
        private static final Type[] VALUES = values();
        private final int value;

        static class ValueMap implements Internal.EnumLiteMap<Type> {
            ValueMap() {
            }

            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        }

        /**
         * Because this throws for UNRECOGNIZED, setType(UNRECOGNIZED) fails; code holding an
         * unknown number must keep it through getTypeValue and setTypeValue instead.
         */
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNRECOGNIZED, for numbers with no constant (for example 2); both
         * getType methods turn that null into UNRECOGNIZED.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return PICTURE;
                case 1:
                    return VIDEO;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Relies on the constants being declared in the same order as the values in the enum
            // descriptor, since ordinal() is used as the index.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // The enum descriptor is taken as the first enum type nested in StickerResult's
            // descriptor.
            return StickerResult.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * A descriptor index of -1 maps to UNRECOGNIZED; any other index selects the constant at
         * that position, again relying on declaration order matching the descriptor.
         */
        public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private Type(int value) {
            this.value = value;
        }
    }

    /**
     * Mutable counterpart of the message. The range is held either as a plain range_ or inside
     * rangeBuilder_, never both: once getRangeFieldBuilder creates rangeBuilder_ it nulls range_,
     * and every later range method takes the builder branch until clear or clearRange drops it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StickerResultOrBuilder {
        private float centerX_;
        private float centerY_;
        private boolean disableRotate_;
        /**
         * Created lazily by getRangeFieldBuilder, the first time a caller asks for a nested range
         * builder; null until then.
         */
        private SingleFieldBuilderV3<TimeRange, TimeRange.Builder, TimeRangeOrBuilder> rangeBuilder_;
        private TimeRange range_;
        private float rotate_;
        private float scale_;
        private int type_;
        /**
         * Same String-or-ByteString scheme as the message fields; buildPartial copies whichever
         * form is held without converting it.
         */
        private Object outputImageFile_;
        private Object previewImageFile_;
        private int zIndex_;

        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_StickerResult_descriptor;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_StickerResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(StickerResult.class, Builder.class);
        }

        /**
         * Starts every field at its proto3 default, the same values the message's no-argument
         * constructor sets.
         */
        private Builder() {
            this.range_ = null;
            this.previewImageFile_ = "";
            this.outputImageFile_ = "";
            this.type_ = 0;
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested inside a parent builder, so edits here can notify that
         * parent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.range_ = null;
            this.previewImageFile_ = "";
            this.outputImageFile_ = "";
            this.type_ = 0;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean z = StickerResult.alwaysUseFieldBuilders;
        }

        /**
         * Resets each field to its proto3 default and discards rangeBuilder_ entirely, so later
         * range calls go back to using plain range_.
         */
        public final Builder clear() {
            super.clear();
            this.centerX_ = 0.0f;
            this.centerY_ = 0.0f;
            this.rotate_ = 0.0f;
            this.scale_ = 0.0f;
            if (this.rangeBuilder_ == null) {
                this.range_ = null;
            } else {
                this.range_ = null;
                this.rangeBuilder_ = null;
            }
            this.zIndex_ = 0;
            this.previewImageFile_ = "";
            this.outputImageFile_ = "";
            this.disableRotate_ = false;
            this.type_ = 0;
            return this;
        }

        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_StickerResult_descriptor;
        }

        public final StickerResult getDefaultInstanceForType() {
            return StickerResult.getDefaultInstance();
        }

        /**
         * The isInitialized check passes for every instance this class creates, so this returns
         * the same result as buildPartial.
         */
        public final StickerResult build() {
            StickerResult result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies each field into a new instance; the range is built from rangeBuilder_ when one
         * exists, otherwise the held range_ (possibly null) is shared by reference.
         */
        public final StickerResult buildPartial() {
            StickerResult result = new StickerResult(this);
            result.centerX_ = this.centerX_;
            result.centerY_ = this.centerY_;
            result.rotate_ = this.rotate_;
            result.scale_ = this.scale_;
            if (this.rangeBuilder_ == null) {
                result.range_ = this.range_;
            } else {
                result.range_ = this.rangeBuilder_.build();
            }
            result.zIndex_ = this.zIndex_;
            result.previewImageFile_ = this.previewImageFile_;
            result.outputImageFile_ = this.outputImageFile_;
            result.disableRotate_ = this.disableRotate_;
            result.type_ = this.type_;
            onBuilt();
            return result;
        }

        public final Builder clone() {
            return super.clone();
        }

        public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public final Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A StickerResult goes to the typed merge below; any other message type falls back to the
         * superclass's descriptor-driven merge.
         */
        public final Builder mergeFrom(Message other) {
            if (other instanceof StickerResult) {
                return mergeFrom((StickerResult) other);
            }
            return super.mergeFrom(other);
        }

        /**
         * Proto3 merge: only non-default values overwrite, so if other has scale 0 and this
         * builder has 2.5, the 2.5 stays. The range is merged field by field rather than replaced,
         * and other's unknown fields are appended to this builder's.
         */
        public final Builder mergeFrom(StickerResult other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == StickerResult.getDefaultInstance()) {
                return this;
            }
            if (other.getCenterX() != 0.0f) {
                setCenterX(other.getCenterX());
            }
            if (other.getCenterY() != 0.0f) {
                setCenterY(other.getCenterY());
            }
            if (other.getRotate() != 0.0f) {
                setRotate(other.getRotate());
            }
            if (other.getScale() != 0.0f) {
                setScale(other.getScale());
            }
            if (other.hasRange()) {
                mergeRange(other.getRange());
            }
            if (other.getZIndex() != 0) {
                setZIndex(other.getZIndex());
            }
            if (!other.getPreviewImageFile().isEmpty()) {
                // Copies the raw field object, so whichever of String or ByteString other holds is
                // reused without re-encoding.
                this.previewImageFile_ = other.previewImageFile_;
                onChanged();
            }
            if (!other.getOutputImageFile().isEmpty()) {
                this.outputImageFile_ = other.outputImageFile_;
                onChanged();
            }
            // Only true is copied, so merging can never switch an already-set true back to false.
            if (other.getDisableRotate()) {
                setDisableRotate(other.getDisableRotate());
            }
            // Reads other.type_ directly rather than getType, so an unrecognised number is carried
            // over as it stands.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses the input into a separate message first and then merges it, so this builder keeps
         * any field the input leaves at its default.
         */
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            StickerResult parsedMessage = null;
            try {
                parsedMessage = StickerResult.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (StickerResult) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parser wrapped one; otherwise
                // rethrows the parse exception. The finally block still merges the partial message
                // first.
                throw e.unwrapIOException();
            } finally {
                // The unfinished message can be null if nothing was attached before the failure,
                // and in that case nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final float getCenterX() {
            return this.centerX_;
        }

        public final Builder setCenterX(float value) {
            this.centerX_ = value;
            onChanged();
            return this;
        }

        public final Builder clearCenterX() {
            this.centerX_ = 0.0f;
            onChanged();
            return this;
        }

        public final float getCenterY() {
            return this.centerY_;
        }

        public final Builder setCenterY(float value) {
            this.centerY_ = value;
            onChanged();
            return this;
        }

        public final Builder clearCenterY() {
            this.centerY_ = 0.0f;
            onChanged();
            return this;
        }

        public final float getRotate() {
            return this.rotate_;
        }

        public final Builder setRotate(float value) {
            this.rotate_ = value;
            onChanged();
            return this;
        }

        public final Builder clearRotate() {
            this.rotate_ = 0.0f;
            onChanged();
            return this;
        }

        public final float getScale() {
            return this.scale_;
        }

        public final Builder setScale(float value) {
            this.scale_ = value;
            onChanged();
            return this;
        }

        public final Builder clearScale() {
            this.scale_ = 0.0f;
            onChanged();
            return this;
        }

        /**
         * True when either holder has a value; after getRangeBuilder has been called this stays
         * true even if no range was ever set.
         */
        public final boolean hasRange() {
            return (this.rangeBuilder_ == null && this.range_ == null) ? false : true;
        }

        /**
         * In builder mode the nested builder's current message is returned; otherwise a missing
         * range reads as TimeRange's default instance.
         */
        public final TimeRange getRange() {
            if (this.rangeBuilder_ == null) {
                return this.range_ == null ? TimeRange.getDefaultInstance() : this.range_;
            } else {
                return this.rangeBuilder_.getMessage();
            }
        }

        /**
         * The null check only covers the plain branch; in builder mode the value is handed
         * straight to rangeBuilder_.
         */
        public final Builder setRange(TimeRange value) {
            if (this.rangeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.range_ = value;
                onChanged();
            } else {
                this.rangeBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Builds the argument immediately, so later edits to builderForValue do not reach this
         * builder.
         */
        public final Builder setRange(com.kuaishou.edit.draft.TimeRange.Builder builderForValue) {
            if (this.rangeBuilder_ == null) {
                this.range_ = builderForValue.build();
                onChanged();
            } else {
                this.rangeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With no existing range, value is stored as it stands; otherwise the existing range and
         * value are combined through a fresh TimeRange builder, where value's non-default fields
         * win.
         */
        public final Builder mergeRange(TimeRange value) {
            if (this.rangeBuilder_ == null) {
                if (this.range_ != null) {
                    this.range_ = TimeRange.newBuilder(this.range_).mergeFrom(value).buildPartial();
                } else {
                    this.range_ = value;
                }
                onChanged();
            } else {
                this.rangeBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In builder mode the nested builder is dropped, not cleared, so any TimeRange.Builder
         * handed out earlier no longer affects this builder.
         */
        public final Builder clearRange() {
            if (this.rangeBuilder_ == null) {
                this.range_ = null;
                onChanged();
            } else {
                this.range_ = null;
                this.rangeBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches this builder to builder mode for the range and returns the nested builder;
         * edits made through it show up in this builder's getRange and in later builds.
         */
        public final com.kuaishou.edit.draft.TimeRange.Builder getRangeBuilder() {
            onChanged();
            return getRangeFieldBuilder().getBuilder();
        }

        /**
         * Gives read access without building: the live nested builder in builder mode, otherwise
         * the stored range or the default instance.
         */
        public final TimeRangeOrBuilder getRangeOrBuilder() {
            if (this.rangeBuilder_ != null) {
                return this.rangeBuilder_.getMessageOrBuilder();
            }
            return this.range_ == null ? TimeRange.getDefaultInstance() : this.range_;
        }

        /**
         * Seeds the new nested builder from getRange, which is the default instance when no range
         * was set, and passes this builder as its parent. range_ is nulled so the nested builder
         * is the only holder.
         */
        private SingleFieldBuilderV3<TimeRange, TimeRange.Builder, TimeRangeOrBuilder> getRangeFieldBuilder() {
            if (this.rangeBuilder_ == null) {
                this.rangeBuilder_ = new SingleFieldBuilderV3<>(getRange(), getParentForChildren(), isClean());
                this.range_ = null;
            }
            return this.rangeBuilder_;
        }

        public final int getZIndex() {
            return this.zIndex_;
        }

        public final Builder setZIndex(int value) {
            this.zIndex_ = value;
            onChanged();
            return this;
        }

        public final Builder clearZIndex() {
            this.zIndex_ = 0;
            onChanged();
            return this;
        }

        /**
         * Decodes a held ByteString as UTF-8 once and stores the String back, so repeated calls
         * skip the decoding.
         */
        public final String getPreviewImageFile() {
            Object ref = this.previewImageFile_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.previewImageFile_ = s;
            return s;
        }

        public final ByteString getPreviewImageFileBytes() {
            Object ref = this.previewImageFile_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            // Encodes a held String to UTF-8 once and stores the ByteString back; the field keeps
            // switching to whichever form was last requested.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.previewImageFile_ = b;
            return b;
        }

        public final Builder setPreviewImageFile(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.previewImageFile_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which the no-argument constructor sets to the
         * empty string.
         */
        public final Builder clearPreviewImageFile() {
            this.previewImageFile_ = StickerResult.getDefaultInstance().getPreviewImageFile();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8, so the field only ever
         * holds valid text, matching readStringRequireUtf8 on the parse side.
         */
        public final Builder setPreviewImageFileBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StickerResult.checkByteStringIsUtf8(value);
            this.previewImageFile_ = value;
            onChanged();
            return this;
        }

        public final String getOutputImageFile() {
            Object ref = this.outputImageFile_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.outputImageFile_ = s;
            return s;
        }

        public final ByteString getOutputImageFileBytes() {
            Object ref = this.outputImageFile_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.outputImageFile_ = b;
            return b;
        }

        public final Builder setOutputImageFile(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.outputImageFile_ = value;
            onChanged();
            return this;
        }

        public final Builder clearOutputImageFile() {
            this.outputImageFile_ = StickerResult.getDefaultInstance().getOutputImageFile();
            onChanged();
            return this;
        }

        public final Builder setOutputImageFileBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StickerResult.checkByteStringIsUtf8(value);
            this.outputImageFile_ = value;
            onChanged();
            return this;
        }

        public final boolean getDisableRotate() {
            return this.disableRotate_;
        }

        public final Builder setDisableRotate(boolean value) {
            this.disableRotate_ = value;
            onChanged();
            return this;
        }

        public final Builder clearDisableRotate() {
            this.disableRotate_ = false;
            onChanged();
            return this;
        }

        /**
         * The raw number, which may have no Type constant, for example after setTypeValue(7) or a
         * parse of a newer sender's data.
         */
        public final int getTypeValue() {
            return this.type_;
        }

        /**
         * Accepts any int: after setTypeValue(7), getType returns UNRECOGNIZED while 7 is still
         * stored and written to the output.
         */
        public final Builder setTypeValue(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        /**
         * Type.valueOf(int) is the deprecated alias of forNumber; its null result for unknown
         * numbers becomes UNRECOGNIZED here.
         */
        public final Type getType() {
            Type result = Type.valueOf(this.type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        /**
         * Stores value.getNumber(), so passing UNRECOGNIZED throws IllegalArgumentException and
         * leaves type_ unchanged.
         */
        public final Builder setType(Type value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.type_ = value.getNumber();
            onChanged();
            return this;
        }

        public final Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Goes through the proto3 variant of setUnknownFields in the superclass.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * AbstractParser supplies parseFrom and parseDelimitedFrom; each one ends in parsePartialFrom,
     * which runs the stream constructor.
     */
    static class StickerResultParser extends AbstractParser<StickerResult> {
        StickerResultParser() {
        }

        public final StickerResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new StickerResult(input, extensionRegistry);
        }
    }

    /**
     * Leaves the fields at their Java defaults; buildPartial fills them in right after this call.
     */
    private StickerResult(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets every field to its proto3 default; used for DEFAULT_INSTANCE and as the starting state
     * of the stream constructor.
     */
    private StickerResult() {
        this.memoizedIsInitialized = (byte) -1;
        this.centerX_ = 0.0f;
        this.centerY_ = 0.0f;
        this.rotate_ = 0.0f;
        this.scale_ = 0.0f;
        this.zIndex_ = 0;
        this.previewImageFile_ = "";
        this.outputImageFile_ = "";
        this.disableRotate_ = false;
        this.type_ = 0;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Starts from the defaults, then reads tags, where each tag is the field number shifted left
     * three bits OR'd with the wire type: 13 is 1<<3|5 (fixed 32-bit, centerX), 42 is 5<<3|2
     * (length-delimited, range) and 48 is 6<<3|0 (varint, zIndex). A scalar seen twice keeps its
     * last value.
     */
    private StickerResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 13:
                        this.centerX_ = input.readFloat();
                        break;
                    case 21:
                        this.centerY_ = input.readFloat();
                        break;
                    case 29:
                        this.rotate_ = input.readFloat();
                        break;
                    case 37:
                        this.scale_ = input.readFloat();
                        break;
                    case 42:
                        // If range appears more than once, each later occurrence is merged into
                        // the earlier one instead of replacing it.
                        com.kuaishou.edit.draft.TimeRange.Builder subBuilder = null;
                        if (this.range_ != null) {
                            subBuilder = this.range_.toBuilder();
                        }
                        this.range_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                        if (subBuilder == null) {
                            break;
                        }
                        subBuilder.mergeFrom(this.range_);
                        this.range_ = subBuilder.buildPartial();
                        break;
                    case 48:
                        this.zIndex_ = input.readUInt32();
                        break;
                    case 58:
                        // readStringRequireUtf8 throws on invalid UTF-8, abandoning the parse
                        // through the catch below; it stores a String, so the getters need no
                        // decoding later.
                        this.previewImageFile_ = input.readStringRequireUtf8();
                        break;
                    case 66:
                        this.outputImageFile_ = input.readStringRequireUtf8();
                        break;
                    case 72:
                        this.disableRotate_ = input.readBool();
                        break;
                    case 80:
                        // readEnum returns any number, including ones with no Type constant, and
                        // type_ keeps it unchanged.
                        this.type_ = input.readEnum();
                        break;
                    default:
                        // Stores unknown fields so they survive a round trip; a false return (an
                        // end-group tag) also ends the loop.
                        if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled instance to the exception; Builder.mergeFrom retrieves
            // it through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other IOException is wrapped, so callers of the parser see one exception type,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message attached to the exception has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_StickerResult_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_StickerResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(StickerResult.class, Builder.class);
    }

    public final float getCenterX() {
        return this.centerX_;
    }

    public final float getCenterY() {
        return this.centerY_;
    }

    public final float getRotate() {
        return this.rotate_;
    }

    public final float getScale() {
        return this.scale_;
    }

    /**
     * Unlike the builder, presence here depends only on range_, since the message has no nested
     * builder.
     */
    public final boolean hasRange() {
        return this.range_ != null;
    }

    public final TimeRange getRange() {
        return this.range_ == null ? TimeRange.getDefaultInstance() : this.range_;
    }

    public final TimeRangeOrBuilder getRangeOrBuilder() {
        return getRange();
    }

    public final int getZIndex() {
        return this.zIndex_;
    }

    /**
     * Parsed messages already hold a String; a ByteString comes only from a builder's set...Bytes
     * call or a cached getBytes conversion.
     */
    public final String getPreviewImageFile() {
        Object ref = this.previewImageFile_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.previewImageFile_ = s;
        return s;
    }

    public final ByteString getPreviewImageFileBytes() {
        Object ref = this.previewImageFile_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.previewImageFile_ = b;
        return b;
    }

    public final String getOutputImageFile() {
        Object ref = this.outputImageFile_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.outputImageFile_ = s;
        return s;
    }

    public final ByteString getOutputImageFileBytes() {
        Object ref = this.outputImageFile_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.outputImageFile_ = b;
        return b;
    }

    public final boolean getDisableRotate() {
        return this.disableRotate_;
    }

    public final int getTypeValue() {
        return this.type_;
    }

    public final Type getType() {
        Type result = Type.valueOf(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * There are no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in field-number order and skips defaults; floats are compared with != 0.0f, so
     * -0.0f counts as equal to 0.0f, is not written, and reads back as 0.0f, while NaN is written.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.centerX_ != 0.0f) {
            output.writeFloat(1, this.centerX_);
        }
        if (this.centerY_ != 0.0f) {
            output.writeFloat(2, this.centerY_);
        }
        if (this.rotate_ != 0.0f) {
            output.writeFloat(3, this.rotate_);
        }
        if (this.scale_ != 0.0f) {
            output.writeFloat(4, this.scale_);
        }
        if (this.range_ != null) {
            output.writeMessage(5, getRange());
        }
        if (this.zIndex_ != 0) {
            output.writeUInt32(6, this.zIndex_);
        }
        // getPreviewImageFileBytes converts the field to a ByteString and caches it, so the
        // emptiness test and the write that follows share one encoded form.
        if (!getPreviewImageFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.previewImageFile_);
        }
        if (!getOutputImageFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.outputImageFile_);
        }
        if (this.disableRotate_) {
            output.writeBool(9, this.disableRotate_);
        }
        // PICTURE's number is 0, the proto3 default, so only VIDEO or an unrecognised number is
        // written.
        if (this.type_ != Type.PICTURE.getNumber()) {
            output.writeEnum(10, this.type_);
        }
        // Unknown fields kept from parsing are written after all known fields.
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not computed yet; every condition below mirrors writeTo, since the
     * length prefix written for a nested message comes from this value.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.centerX_ != 0.0f) {
            size = 0 + CodedOutputStream.computeFloatSize(1, this.centerX_);
        }
        if (this.centerY_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(2, this.centerY_);
        }
        if (this.rotate_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(3, this.rotate_);
        }
        if (this.scale_ != 0.0f) {
            size += CodedOutputStream.computeFloatSize(4, this.scale_);
        }
        if (this.range_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getRange());
        }
        if (this.zIndex_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, this.zIndex_);
        }
        if (!getPreviewImageFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.previewImageFile_);
        }
        if (!getOutputImageFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.outputImageFile_);
        }
        if (this.disableRotate_) {
            size += CodedOutputStream.computeBoolSize(9, this.disableRotate_);
        }
        if (this.type_ != Type.PICTURE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(10, this.type_);
        }
        // Unknown fields count toward the size just as writeTo emits them.
        int size2 = this.unknownFields.getSerializedSize() + size;
        this.memoizedSize = size2;
        return size2;
    }

    /**
     * Floats are compared by bit pattern through floatToIntBits, so NaN equals NaN while 0.0f and
     * -0.0f differ. The range is compared only when both sides have one, strings are compared in
     * decoded form, the type by its raw number, and unknown fields are included.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerResult)) {
            // A non-StickerResult argument is passed to the superclass's descriptor-based
            // comparison.
            return super.equals(obj);
        }
        StickerResult other = (StickerResult) obj;
        boolean z = ((Float.floatToIntBits(getCenterX()) == Float.floatToIntBits(other.getCenterX())) && Float.floatToIntBits(getCenterY()) == Float.floatToIntBits(other.getCenterY())) && Float.floatToIntBits(getRotate()) == Float.floatToIntBits(other.getRotate());
        z = z && Float.floatToIntBits(getScale()) == Float.floatToIntBits(other.getScale());
        z = z && hasRange() == other.hasRange();
        if (hasRange()) {
            z = z && getRange().equals(other.getRange());
        }
        z = ((z && getZIndex() == other.getZIndex()) && getPreviewImageFile().equals(other.getPreviewImageFile())) && getOutputImageFile().equals(other.getOutputImageFile());
        z = (z && getDisableRotate() == other.getDisableRotate()) && this.type_ == other.type_;
        return z && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * A stored hash of 0 means not computed yet. The hash mixes in each field number followed by
     * its value, covering the same fields as equals, with the range included only when present.
     */
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Float.floatToIntBits(getCenterX())) * 37) + 2) * 53) + Float.floatToIntBits(getCenterY())) * 37) + 3) * 53) + Float.floatToIntBits(getRotate())) * 37) + 4) * 53) + Float.floatToIntBits(getScale());
        if (hasRange()) {
            hash = (((hash * 37) + 5) * 53) + getRange().hashCode();
        }
        hash = ((((((((((hash * 37) + 6) * 53) + getZIndex()) * 37) + 7) * 53) + getPreviewImageFile().hashCode()) * 37) + 8) * 53;
        hash = ((((((((hash + getOutputImageFile().hashCode()) * 37) + 9) * 53) + Internal.hashBoolean(getDisableRotate())) * 37) + 10) * 53) + this.type_;
        // Unknown fields are mixed in last, matching their inclusion in equals.
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * These byte-based parsers throw InvalidProtocolBufferException on malformed input; the
     * InputStream and CodedInputStream forms below report read failures as IOException.
     */
    public static StickerResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StickerResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StickerResult parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StickerResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static StickerResult parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static StickerResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StickerResult parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StickerResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public final Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which returns a fresh Builder with every field at
     * its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from defaults and merges in only the prototype's non-default fields and its unknown
     * fields.
     */
    public static Builder newBuilder(StickerResult prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity test skips a merge that would copy nothing from the default instance.
     */
    public final Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the runtime when this message is edited as a field of an enclosing builder.
     */
    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static StickerResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StickerResult> parser() {
        return PARSER;
    }

    public final Parser<StickerResult> getParserForType() {
        return PARSER;
    }

    public final StickerResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is created before PARSER; both are set before any parse or builder call
        // can run.
        DEFAULT_INSTANCE = new StickerResult();
        PARSER = new StickerResultParser();
    }
}
