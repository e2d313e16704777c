/*
 * Defines two nano protobuf messages: the element of an event and the page it happened on. Each
 * has public fields reset by clear(), a writeTo and computeSerializedSize pair that skip null,
 * empty and zero fields, and a mergeFrom loop that reads fields by wire tag. equals and hashCode
 * both work on the serialized bytes, so two messages that encode alike compare equal.
 */
package com.kuaishou.protobuf.log.event.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of Kanas events: the element and the page an event happened on. Unlike
 * the client log's ClientEvent (com.kuaishou.client.log.event.packages.nano), a page here is
 * named by text.
 */
public interface ClientEvent {

    /** The element an event happened on. */
    final class ElementPackage extends MessageNano {

        /**
         * Shared zero-length array, built once on the first call of emptyArray under the library's
         * lazy-init lock; volatile lets the unlocked first check see a fully built array.
         */
        private static volatile ElementPackage[] _emptyArray;

        public static ElementPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ElementPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String params;

        public ElementPackage() {
            clear();
        }

        public ElementPackage clear() {
            name = "";
            params = "";
            // A cachedSize of -1 marks the size as unknown, so the next getCachedSize recomputes
            // it rather than reuse a count from before the clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null and empty strings are both left out of the output, so a field set to null
            // serializes like the default and reads back as empty text.
            if (this.name != null && !this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.params != null && !this.params.equals("")) {
                output.writeString(2, this.params);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test each field with the same conditions as writeTo, since toByteArray sizes
            // its buffer from this count. For a name of "ab" the field adds 1 tag byte, 1 length
            // byte and 2 data bytes, 4 in all, on top of the base size of 0.
            int size = super.computeSerializedSize();
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.params != null && !this.params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.params);
            }
            return size;
        }

        @Override
        public ElementPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by three, with the wire type in the low
                // bits. 10 is field 1 with type 2 (length-delimited), 18 is field 2 of the same
                // type, and 0 means the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.params = input.readString();
                        break;
                    default:
                        // Fields of other numbers are skipped; when parseUnknownField returns
                        // false the loop ends and keeps what it has read. A repeated known tag
                        // overwrites the earlier value.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof ElementPackage && MessageNano.messageNanoEquals(this, (ElementPackage) o));
        }

        @Override
        public int hashCode() {
            // Hashes the serialized bytes to stay consistent with equals, which also compares
            // encodings; each call serializes the whole message.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ElementPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Merges into a new message, so fields absent from data keep their cleared defaults;
            // malformed data raises InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ElementPackage(), data);
        }
    }

    /** The page an event happened on. */
    final class UrlPackage extends MessageNano {

        private static volatile UrlPackage[] _emptyArray;

        public static UrlPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UrlPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String page;
        public String params;
        public String identity;
        /**
         * Written as a varint int32; 0 is the default and is never sent.
         */
        public int category;

        public UrlPackage() {
            clear();
        }

        public UrlPackage clear() {
            page = "";
            params = "";
            identity = "";
            category = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != null && !this.page.equals("")) {
                output.writeString(1, this.page);
            }
            if (this.params != null && !this.params.equals("")) {
                output.writeString(2, this.params);
            }
            if (this.identity != null && !this.identity.equals("")) {
                output.writeString(3, this.identity);
            }
            if (this.category != 0) {
                output.writeInt32(4, this.category);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != null && !this.page.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.page);
            }
            if (this.params != null && !this.params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.params);
            }
            if (this.identity != null && !this.identity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.identity);
            }
            if (this.category != 0) {
                // A category of 5 adds 2 bytes, a tag byte and one varint byte; a negative one
                // adds 11, since int32 sign-extends to a ten-byte varint.
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.category);
            }
            return size;
        }

        @Override
        public UrlPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.page = input.readString();
                        break;
                    case 18:
                        this.params = input.readString();
                        break;
                    case 26:
                        this.identity = input.readString();
                        break;
                    // Tag 32 is field 4 with wire type 0, the varint that carries category.
                    case 32:
                        this.category = input.readInt32();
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
            return o == this || (o instanceof UrlPackage && MessageNano.messageNanoEquals(this, (UrlPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static UrlPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlPackage(), data);
        }
    }
}
