/*
 * Defines a tree of protocol buffer nano messages: a top-level list of entries, each holding a
 * list of area records (a string id, an int layer and a four-float rectangle) plus an optional
 * photo record with an int time and a list of string-to-int rules. Every class follows one
 * pattern. clear() resets fields to defaults and marks the cached size stale. writeTo and
 * computeSerializedSize walk the fields in the same order and skip the same default values, so the
 * computed length matches the bytes written. mergeFrom reads tags until end of input, dispatching
 * on the combined field number and wire type, and parseFrom builds a fresh instance and merges
 * into it.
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
 * Serves only as a namespace; each nested static class is an independent message that the others
 * reference by type.
 */
public interface EditorSdk2 {

    /**
     * Top-level message holding one repeated field 1 of MvReplaceableAreaDetail entries, kept in
     * an array that is never null after clear().
     */
    public static final class AllMvReplaceableAreaDetail extends
            MessageNano {

        /**
         * Shared zero-length array created once on first use under the library-wide lazy-init
         * lock; volatile so the unlocked first check in emptyArray() sees a fully published value.
         */
        private static volatile AllMvReplaceableAreaDetail[] _emptyArray;
        public MvReplaceableAreaDetail[] details;

        /**
         * Returns the shared zero-length array, so every cleared message can use it as its default
         * repeated value without allocating; the second null check inside the lock stops two
         * racing threads from each creating one.
         */
        public static AllMvReplaceableAreaDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllMvReplaceableAreaDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so details is an empty array rather than null.
         */
        public AllMvReplaceableAreaDetail() {
            clear();
        }

        /**
         * Resets to defaults and returns this for chaining; setting cachedSize to -1 marks any
         * earlier computed size as stale, so the next size query recomputes it.
         */
        public AllMvReplaceableAreaDetail clear() {
            details = MvReplaceableAreaDetail.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element goes out as its own field-1 record in array order; null slots
            // are skipped here and in computeSerializedSize alike, so the two stay in agreement.
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; i++) {
                    MvReplaceableAreaDetail element = this.details[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The base class is called last here, mirroring computeSerializedSize, which starts
            // from the base size.
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Per non-null element, computeMessageSize adds the tag byte, the length prefix and
            // the nested message's own size; any change to which elements writeTo emits must be
            // mirrored here.
            int size = super.computeSerializedSize();
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; i++) {
                    MvReplaceableAreaDetail element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        @Override
        public AllMvReplaceableAreaDetail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // One tag is read per pass; a tag packs the field number in its high bits and the wire
            // type in its low three, so 10 means field 1 with type 2, length-delimited.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge with
                    // whatever has been read so far.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped rather than rejected; a false result
                        // from the skip ends this message's parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many consecutive field-1 records follow, starting with the
                        // one whose tag was just read, so the array grows once per run instead of
                        // once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Merging appends rather than replaces. Example: with 2 existing details
                        // and 3 consecutive incoming records, newArray gets 5 slots, indices 0 and
                        // 1 are copied and 2 to 4 are parsed.
                        int i = this.details == null ? 0 : this.details.length;
                        MvReplaceableAreaDetail[] newArray = new MvReplaceableAreaDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvReplaceableAreaDetail();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next record, which the count above already
                            // showed is another field 1; the final record skips this so the outer
                            // loop reads the next unrelated tag itself.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvReplaceableAreaDetail();
                        input.readMessage(newArray[i]);
                        // The grown array is stored only after every record has parsed; if
                        // readMessage throws, details keeps its previous array.
                        this.details = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static AllMvReplaceableAreaDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllMvReplaceableAreaDetail(), data);
        }

        /**
         * Reads from the given stream until readTag returns 0 or an unknown field cannot be
         * skipped, leaving the stream positioned there.
         */
        public static AllMvReplaceableAreaDetail parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AllMvReplaceableAreaDetail().mergeFrom(input);
        }
    }

    /**
     * One entry of the top-level list: repeated field 1 of ReplaceableAreaInfo records and an
     * optional MvPhotoInfo in field 2.
     */
    public static final class MvReplaceableAreaDetail extends
            MessageNano {

        private static volatile MvReplaceableAreaDetail[] _emptyArray;
        public ReplaceableAreaInfo[] replaceableAreaDetail;
        /**
         * Null means absent; field 2 is written and counted only when this is set.
         */
        public MvPhotoInfo info;

        public static MvReplaceableAreaDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvReplaceableAreaDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvReplaceableAreaDetail() {
            clear();
        }

        public MvReplaceableAreaDetail clear() {
            replaceableAreaDetail = ReplaceableAreaInfo.emptyArray();
            // info has no shared default instance, so clearing drops the reference; an MvPhotoInfo
            // handed out earlier is left untouched.
            info = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Areas are written before info, keeping field numbers ascending in the output.
            if (this.replaceableAreaDetail != null && this.replaceableAreaDetail.length > 0) {
                for (int i = 0; i < this.replaceableAreaDetail.length; i++) {
                    ReplaceableAreaInfo element = this.replaceableAreaDetail[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.replaceableAreaDetail != null && this.replaceableAreaDetail.length > 0) {
                for (int i = 0; i < this.replaceableAreaDetail.length; i++) {
                    ReplaceableAreaInfo element = this.replaceableAreaDetail[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }
        @Override
        public MvReplaceableAreaDetail mergeFrom(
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
                    // Field 1, length-delimited: the same append-on-merge handling as the
                    // top-level list, growing the area array by the number of consecutive records.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.replaceableAreaDetail == null ? 0 : this.replaceableAreaDetail.length;
                        ReplaceableAreaInfo[] newArray = new ReplaceableAreaInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.replaceableAreaDetail, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ReplaceableAreaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ReplaceableAreaInfo();
                        input.readMessage(newArray[i]);
                        this.replaceableAreaDetail = newArray;
                        break;
                    }
                    // 18 is field 2 with type 2. An existing info is reused, so a second
                    // occurrence merges into it: its time is overwritten and its rules array
                    // grows, instead of the whole object being replaced.
                    case 18: {
                        if (this.info == null) {
                            this.info = new MvPhotoInfo();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        public static MvReplaceableAreaDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvReplaceableAreaDetail(), data);
        }

        public static MvReplaceableAreaDetail parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvReplaceableAreaDetail().mergeFrom(input);
        }
    }

    /**
     * One replaceable area: string field 1, int32 field 2 and an optional nested rectangle in
     * field 3.
     */
    public static final class ReplaceableAreaInfo extends
            MessageNano {

        private static volatile ReplaceableAreaInfo[] _emptyArray;
        /**
         * Defaults to an empty string after clear(); writeTo and computeSerializedSize call equals
         * on it, so it must be non-null whenever the message is serialized.
         */
        public String refId;
        public RectF rect;
        /**
         * Goes out as field 2 even though it is declared after rect, which is field 3.
         */
        public int layerId;

        public static ReplaceableAreaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReplaceableAreaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReplaceableAreaInfo() {
            clear();
        }

        public ReplaceableAreaInfo clear() {
            refId = "";
            layerId = 0;
            rect = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Defaults are omitted: an empty refId, a zero layerId and a null rect produce no
            // bytes, so after a round trip an explicit zero or empty string cannot be told from an
            // unset field.
            if (!this.refId.equals("")) {
                output.writeString(1, this.refId);
            }
            if (this.layerId != 0) {
                output.writeInt32(2, this.layerId);
            }
            if (this.rect != null) {
                output.writeMessage(3, this.rect);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.refId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.refId);
            }
            if (this.layerId != 0) {
                // A negative layerId is still counted and written; computeInt32Size charges ten
                // data bytes for it because int32 is sign-extended to 64 bits as a varint.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.layerId);
            }
            if (this.rect != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.rect);
            }
            return size;
        }
        @Override
        public ReplaceableAreaInfo mergeFrom(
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
                    // Tag 10 is field 1 as a string, 16 is field 2 as a varint and 26 is field 3
                    // length-delimited; a scalar tag seen twice simply overwrites, so the last
                    // value read wins.
                    case 10: {
                        this.refId = input.readString();
                        break;
                    }
                    case 16: {
                        this.layerId = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Reusing an existing rect means coordinates missing from a later record
                        // keep their earlier values instead of resetting to zero.
                        if (this.rect == null) {
                            this.rect = new RectF();
                        }
                        input.readMessage(this.rect);
                        break;
                    }
                }
            }
        }

        public static ReplaceableAreaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReplaceableAreaInfo(), data);
        }

        public static ReplaceableAreaInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ReplaceableAreaInfo().mergeFrom(input);
        }
    }

    /**
     * Rectangle of four floats whose field numbers 1 to 4 go to bottom, left, right and top; no
     * ordering between the edges is enforced here.
     */
    public static final class RectF extends
            MessageNano {

        private static volatile RectF[] _emptyArray;
        public float bottom;
        public float left;
        public float right;
        public float top;

        public static RectF[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RectF[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RectF() {
            clear();
        }

        public RectF clear() {
            bottom = 0;
            left = 0;
            right = 0;
            top = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Compares raw bits rather than values, so -0.0f, whose bits differ from +0.0f, and
            // NaN are still written; only positive zero counts as the default and is omitted.
            if (Float.floatToIntBits(this.bottom)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(1, this.bottom);
            }
            if (Float.floatToIntBits(this.left)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(2, this.left);
            }
            if (Float.floatToIntBits(this.right)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(3, this.right);
            }
            if (Float.floatToIntBits(this.top)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(4, this.top);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.bottom)
                    != Float.floatToIntBits(0)) {
                // Each present float costs a fixed five bytes here: one tag byte, since field
                // numbers 1 to 4 fit in it, plus four data bytes.
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.bottom);
            }
            if (Float.floatToIntBits(this.left)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.left);
            }
            if (Float.floatToIntBits(this.right)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.right);
            }
            if (Float.floatToIntBits(this.top)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.top);
            }
            return size;
        }
        @Override
        public RectF mergeFrom(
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
                    // Wire type 5 marks fixed32 floats: 13, 21, 29 and 37 are fields 1 to 4, for
                    // example 37 = (4 << 3) | 5; a float field arriving with another wire type
                    // does not match and is skipped through the unknown-field path.
                    case 13: {
                        this.bottom = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.left = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.right = input.readFloat();
                        break;
                    }
                    case 37: {
                        this.top = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static RectF parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RectF(), data);
        }

        public static RectF parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RectF().mergeFrom(input);
        }
    }

    /**
     * Photo record: int32 time in field 1 and repeated MvReplaceAreaRule entries in field 2.
     */
    public static final class MvPhotoInfo extends
            MessageNano {

        private static volatile MvPhotoInfo[] _emptyArray;
        public int time;
        public MvReplaceAreaRule[] rules;

        public static MvPhotoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvPhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvPhotoInfo() {
            clear();
        }

        public MvPhotoInfo clear() {
            time = 0;
            // Rules default to the shared empty array, so writeTo's length check skips them
            // without a null case in normal use.
            rules = MvReplaceAreaRule.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // time is skipped when zero, so zero and unset read back identically.
            if (this.time != 0) {
                output.writeInt32(1, this.time);
            }
            if (this.rules != null && this.rules.length > 0) {
                for (int i = 0; i < this.rules.length; i++) {
                    MvReplaceAreaRule element = this.rules[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
            }
            if (this.rules != null && this.rules.length > 0) {
                for (int i = 0; i < this.rules.length; i++) {
                    MvReplaceAreaRule element = this.rules[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }
        @Override
        public MvPhotoInfo mergeFrom(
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
                    // 8 is field 1 with varint type, the int32 time.
                    case 8: {
                        this.time = input.readInt32();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Example: rules holds 1 entry and two field-2 records follow; newArray
                        // gets 3 slots, slot 0 is copied, slots 1 and 2 are parsed, and only after
                        // slot 1 is the intervening tag consumed.
                        int i = this.rules == null ? 0 : this.rules.length;
                        MvReplaceAreaRule[] newArray = new MvReplaceAreaRule[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rules, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvReplaceAreaRule();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvReplaceAreaRule();
                        input.readMessage(newArray[i]);
                        this.rules = newArray;
                        break;
                    }
                }
            }
        }

        public static MvPhotoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvPhotoInfo(), data);
        }

        public static MvPhotoInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvPhotoInfo().mergeFrom(input);
        }
    }

    /**
     * A single string-to-int pair; nothing here enforces unique keys, so a rules array may hold
     * several entries with the same key, kept in the order they were read.
     */
    public static final class MvReplaceAreaRule extends
            MessageNano {

        private static volatile MvReplaceAreaRule[] _emptyArray;
        public String key;
        public int val;

        public static MvReplaceAreaRule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvReplaceAreaRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvReplaceAreaRule() {
            clear();
        }

        /**
         * A cleared rule has an empty key and zero val, both omitted by writeTo, so it serializes
         * to zero bytes.
         */
        public MvReplaceAreaRule clear() {
            key = "";
            val = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.val != 0) {
                output.writeInt32(2, this.val);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test exactly the same conditions as writeTo, or the size reported by
            // computeSerializedSize would not match the bytes actually written.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.val != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.val);
            }
            return size;
        }
        @Override
        public MvReplaceAreaRule mergeFrom(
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
                    // Tag 10 is the string key and 16 the int32 val; a repeated tag overwrites the
                    // earlier value.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 16: {
                        this.val = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MvReplaceAreaRule parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Used for standalone bytes; when a rule is nested, MvPhotoInfo.mergeFrom reads it
            // through readMessage instead.
            return MessageNano.mergeFrom(new MvReplaceAreaRule(), data);
        }

        public static MvReplaceAreaRule parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvReplaceAreaRule().mergeFrom(input);
        }
    }

}
