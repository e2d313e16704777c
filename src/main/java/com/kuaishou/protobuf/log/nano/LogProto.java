/*
 * Defines the nano protobuf message LogPackage, with a nested CommonProto.CommonPackage in field
 * 1, a time zone string in field 2 and a session id string in field 3. writeTo and
 * computeSerializedSize skip the same default values (null message, null or empty string), so the
 * size the library computes for a length prefix matches the bytes written. mergeFrom reads tags
 * until the input ends. equals compares field by field through MessageNano, while hashCode hashes
 * the serialized bytes.
 */
package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message of one Kanas log package: the client facts, the time zone and the
 * session.
 */
public interface LogProto {

    /** The common part of a Kanas log upload. */
    final class LogPackage extends MessageNano {

        /**
         * Shared zero-length array, created lazily with double-checked locking on the library's
         * lazy-init lock. Being volatile makes the published reference visible to other threads.
         */
        private static volatile LogPackage[] _emptyArray;

        public static LogPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonProto.CommonPackage commonPackage;
        public String timeZone;
        public String sessionId;

        public LogPackage() {
            clear();
        }

        /**
         * Resets every field to its default. A cachedSize of -1 marks the serialized size as not
         * computed, so the next size query recomputes it.
         */
        public LogPackage clear() {
            commonPackage = null;
            timeZone = "";
            sessionId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.commonPackage != null) {
                output.writeMessage(1, this.commonPackage);
            }
            // Null and empty strings are both treated as unset and are not written. The same test
            // must stay in computeSerializedSize, or the computed size will not match the output.
            if (this.timeZone != null && !this.timeZone.equals("")) {
                output.writeString(2, this.timeZone);
            }
            if (this.sessionId != null && !this.sessionId.equals("")) {
                output.writeString(3, this.sessionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.commonPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.commonPackage);
            }
            if (this.timeZone != null && !this.timeZone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.timeZone);
            }
            if (this.sessionId != null && !this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.sessionId);
            }
            return size;
        }

        @Override
        public LogPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left by 3, or'd with the wire type: 10 is
                    // field 1 with wire type 2 (length-delimited). An existing commonPackage is
                    // reused, so repeated occurrences merge into one message.
                    case 10:
                        if (this.commonPackage == null) {
                            this.commonPackage = new CommonProto.CommonPackage();
                        }
                        input.readMessage(this.commonPackage);
                        break;
                    case 18:
                        this.timeZone = input.readString();
                        break;
                    case 26:
                        this.sessionId = input.readString();
                        break;
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message.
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
            return o == this || (o instanceof LogPackage && MessageNano.messageNanoEquals(this, (LogPackage) o));
        }

        @Override
        public int hashCode() {
            // Messages that serialize to the same bytes hash alike, but every call serializes the
            // whole message again.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static LogPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogPackage(), data);
        }
    }
}
