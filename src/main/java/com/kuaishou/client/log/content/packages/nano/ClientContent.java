/*
 * Defines five nano protobuf messages for the content of a client log event: ContentPackage holds
 * up to three optional sub-messages, BatchStickerInfoPackage a repeated list of
 * StickerInfoPackage, and TagPackage and MusicDetailPackage two strings each. Every class follows
 * one pattern: clear() resets fields to defaults and marks the cached size stale, writeTo() and
 * computeSerializedSize() skip null or default fields in field-number order, and mergeFrom() reads
 * tags until the input ends. equals() and hashCode() both work on serialized bytes, so a null
 * string compares equal to an empty one.
 */
package com.kuaishou.client.log.content.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages that describe the content a client log event is about: stickers
 * (emotions) shown in the panel, tags shown on a photo and the music of a CDN load.
 */
public interface ClientContent {

    /** The content of one event; only the packages that apply are set. */
    final class ContentPackage extends MessageNano {

        /**
         * Created on first use; the volatile field and the second check under the library's shared
         * lock make every caller get one and the same instance.
         */
        private static volatile ContentPackage[] _emptyArray;

        public static ContentPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Each sub-message is null when absent; null ones are neither written nor counted.
         */
        public BatchStickerInfoPackage batchStickerInfoPackage;
        public TagPackage tagPackage;
        public MusicDetailPackage musicDetailPackage;

        public ContentPackage() {
            clear();
        }

        public ContentPackage clear() {
            batchStickerInfoPackage = null;
            tagPackage = null;
            musicDetailPackage = null;
            // -1 marks the cached serialized size as not computed, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.batchStickerInfoPackage != null) {
                // writeMessage prefixes each sub-message with its length, so writeTo and
                // computeSerializedSize must stay in step field by field.
                output.writeMessage(1, this.batchStickerInfoPackage);
            }
            if (this.tagPackage != null) {
                output.writeMessage(2, this.tagPackage);
            }
            if (this.musicDetailPackage != null) {
                output.writeMessage(3, this.musicDetailPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.batchStickerInfoPackage != null) {
                // computeMessageSize counts the tag, the length prefix and the sub-message's own
                // size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.batchStickerInfoPackage);
            }
            if (this.tagPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.tagPackage);
            }
            if (this.musicDetailPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.musicDetailPackage);
            }
            return size;
        }

        @Override
        public ContentPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag() returns 0 at the end of input, which ends the loop with the message as
                // read so far.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2; likewise
                    // 18 is field 2 and 26 field 3.
                    case 10:
                        // An existing sub-message is merged into rather than replaced, so a field
                        // repeated in the input combines both occurrences.
                        if (this.batchStickerInfoPackage == null) {
                            this.batchStickerInfoPackage = new BatchStickerInfoPackage();
                        }
                        input.readMessage(this.batchStickerInfoPackage);
                        // readMessage reads a length and limits parsing of the sub-message to that
                        // many bytes.
                        break;
                    case 18:
                        if (this.tagPackage == null) {
                            this.tagPackage = new TagPackage();
                        }
                        input.readMessage(this.tagPackage);
                        break;
                    case 26:
                        if (this.musicDetailPackage == null) {
                            this.musicDetailPackage = new MusicDetailPackage();
                        }
                        input.readMessage(this.musicDetailPackage);
                        break;
                    default:
                        // Unknown fields are skipped; parseUnknownField returns false at an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Two packages with equal sub-messages are equal even as different objects; an empty
            // sub-message does not equal a null one, because it is still written as a tag and a
            // zero length.
            return o == this || (o instanceof ContentPackage && MessageNano.messageNanoEquals(this, (ContentPackage) o));
        }

        @Override
        public int hashCode() {
            // Hashes the serialized bytes so it agrees with equals(), which compares those bytes
            // too.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ContentPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when data is not a valid encoding.
            return MessageNano.mergeFrom(new ContentPackage(), data);
        }
    }

    /**
     * Holds stickers as repeated field 1; after clear() or parsing the array is never null.
     */
    final class BatchStickerInfoPackage extends MessageNano {

        private static volatile BatchStickerInfoPackage[] _emptyArray;

        public static BatchStickerInfoPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchStickerInfoPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StickerInfoPackage[] batchInfoPackage;

        public BatchStickerInfoPackage() {
            clear();
        }

        public BatchStickerInfoPackage clear() {
            // Resets to the shared zero-length array rather than null.
            batchInfoPackage = StickerInfoPackage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.batchInfoPackage != null) {
                for (int i = 0; i < this.batchInfoPackage.length; i++) {
                    // Null slots are skipped, so {a, null, b} is written as two elements and
                    // parses back as an array of length 2.
                    if (this.batchInfoPackage[i] != null) {
                        output.writeMessage(1, this.batchInfoPackage[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.batchInfoPackage != null) {
                // Each non-null element adds its tag, length prefix and body; null slots add
                // nothing.
                for (int i = 0; i < this.batchInfoPackage.length; i++) {
                    if (this.batchInfoPackage[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.batchInfoPackage[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public BatchStickerInfoPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            // Each element read grows the array by one and copies the old
                            // contents: reading three stickers makes arrays of length 1, 2 and 3
                            // in turn.
                            int i = this.batchInfoPackage == null ? 0 : this.batchInfoPackage.length;
                            StickerInfoPackage[] grown = new StickerInfoPackage[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.batchInfoPackage, 0, grown, 0, i);
                            }
                            grown[i] = new StickerInfoPackage();
                            input.readMessage(grown[i]);
                            // The field is set only after readMessage succeeds, so a failed read
                            // leaves the previous array in place.
                            this.batchInfoPackage = grown;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof BatchStickerInfoPackage && MessageNano.messageNanoEquals(this, (BatchStickerInfoPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static BatchStickerInfoPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchStickerInfoPackage(), data);
        }
    }

    /** One sticker; type 1 is an emotion package, 3 an emotion. */
    final class StickerInfoPackage extends MessageNano {

        /**
         * This is the array BatchStickerInfoPackage.clear() installs, so every cleared batch
         * shares one instance.
         */
        private static volatile StickerInfoPackage[] _emptyArray;

        public static StickerInfoPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StickerInfoPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * type is written as int32 field 1 only when non-zero; id and secondaryType as string
         * fields 2 and 3 only when non-empty.
         */
        public int type;
        public String id;
        public String secondaryType;

        public StickerInfoPackage() {
            clear();
        }

        public StickerInfoPackage clear() {
            type = 0;
            // Strings default to empty, so a cleared message serializes to zero bytes.
            id = "";
            secondaryType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A type of 0 is never written, so after parsing it cannot be told apart from an unset
            // type.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Null and empty strings are both skipped on write, so both read back as the empty
            // string.
            if (this.id != null && !this.id.equals("")) {
                output.writeString(2, this.id);
            }
            if (this.secondaryType != null && !this.secondaryType.equals("")) {
                output.writeString(3, this.secondaryType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                // A negative type is sign-extended to a ten-byte varint; computeInt32Size counts
                // it the same way writeInt32 writes it.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.id != null && !this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
            }
            if (this.secondaryType != null && !this.secondaryType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.secondaryType);
            }
            return size;
        }

        @Override
        public StickerInfoPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8:
                        this.type = input.readInt32();
                        break;
                    // A later value for the same field replaces the earlier one.
                    case 18:
                        this.id = input.readString();
                        break;
                    case 26:
                        this.secondaryType = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof StickerInfoPackage && MessageNano.messageNanoEquals(this, (StickerInfoPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static StickerInfoPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StickerInfoPackage(), data);
        }
    }

    /**
     * A tag with an id (field 1) and a name (field 2), each written only when non-empty.
     */
    final class TagPackage extends MessageNano {

        private static volatile TagPackage[] _emptyArray;

        public static TagPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String name;

        public TagPackage() {
            clear();
        }

        public TagPackage clear() {
            id = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A tag whose id and name are both empty writes nothing and parses back as a cleared
            // TagPackage.
            if (this.id != null && !this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.name != null && !this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != null && !this.id.equals("")) {
                // Counts the tag, the UTF-8 byte length prefix and the encoded bytes, not the char
                // count.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        @Override
        public TagPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 and tag 18 field 2, both length-delimited strings.
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof TagPackage && MessageNano.messageNanoEquals(this, (TagPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static TagPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagPackage(), data);
        }
    }

    /**
     * Same wire layout as TagPackage, id in field 1 and name in field 2, so the bytes of one parse
     * as the other.
     */
    final class MusicDetailPackage extends MessageNano {

        private static volatile MusicDetailPackage[] _emptyArray;

        public static MusicDetailPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MusicDetailPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String name;

        public MusicDetailPackage() {
            clear();
        }

        public MusicDetailPackage clear() {
            id = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty or null strings are left out, as in the other messages.
            if (this.id != null && !this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.name != null && !this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != null && !this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        @Override
        public MusicDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 reads the id and 18 the name; any other tag is skipped.
                    case 10:
                        this.id = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof MusicDetailPackage && MessageNano.messageNanoEquals(this, (MusicDetailPackage) o));
        }

        @Override
        public int hashCode() {
            // Two MusicDetailPackage objects with the same id and name hash alike, because the
            // hash is over their serialized bytes.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static MusicDetailPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Fields absent from data stay at the defaults set by the constructor's clear().
            return MessageNano.mergeFrom(new MusicDetailPackage(), data);
        }
    }

}
