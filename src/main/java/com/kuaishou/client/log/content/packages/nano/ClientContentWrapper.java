/*
 * Defines ContentWrapper, a nano protobuf message whose only field, number 1, embeds a
 * ClientContent.ContentPackage; it follows the same clear, write, size and merge pattern as the
 * messages in ClientContent.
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
 * Nano protobuf wrapper for content a log page carries beside its ContentPackage.
 */
public interface ClientContentWrapper {

    final class ContentWrapper extends MessageNano {

        private static volatile ContentWrapper[] _emptyArray;

        public static ContentWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent; a non-null package is written even when empty, adding a tag and a
         * zero length.
         */
        public com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage contentPackage;

        public ContentWrapper() {
            clear();
        }

        public ContentWrapper clear() {
            contentPackage = null;
            // -1 forces the next size query to recompute.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.contentPackage != null) {
                // The nested package writes its own sub-messages in turn, so writing the wrapper
                // serializes the whole tree.
                output.writeMessage(1, this.contentPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.contentPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.contentPackage);
            }
            return size;
        }

        @Override
        public ContentWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited; a second occurrence merges into the
                    // package already read, so the stickers of both end up in one
                    // BatchStickerInfoPackage array.
                    case 10:
                        if (this.contentPackage == null) {
                            this.contentPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage();
                        }
                        input.readMessage(this.contentPackage);
                        break;
                    default:
                        // Unknown fields are skipped, so input carrying fields not listed here
                        // still parses.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof ContentWrapper && MessageNano.messageNanoEquals(this, (ContentWrapper) o));
        }

        @Override
        public int hashCode() {
            // The hash is over the serialized bytes, matching equals().
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ContentWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty byte array parses to a wrapper with a null contentPackage.
            return MessageNano.mergeFrom(new ContentWrapper(), data);
        }
    }

}
