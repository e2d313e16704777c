/*
 * Defines the two message types that carry per-event data. CommonPackage wraps an optional
 * AdditionalSeqIdPackage as field 1, and AdditionalSeqIdPackage carries four values: a channel
 * number, a sequence id within that channel, a custom type string and a sequence id within that
 * type. Each type writes itself through writeTo, counts its bytes through computeSerializedSize,
 * and rebuilds itself through mergeFrom, which reads tags until input ends. Values that are zero,
 * empty strings or null are left off the wire, so after parsing they cannot be told apart from
 * values that were never set. Equality and hashing both rest on the serialized bytes.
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
 * Nano protobuf messages common to every Kanas log event.
 */
public interface ClientCommon {

    /** Facts common to every event. */
    final class CommonPackage extends MessageNano {

        /**
         * The array is created lazily, on the first call. The volatile modifier and the second
         * null check inside the lock let threads race on first access and still all get the same
         * single instance.
         */
        private static volatile CommonPackage[] _emptyArray;

        public static CommonPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means the field is absent. writeTo and computeSerializedSize skip it, and mergeFrom
         * creates it only when field 1 appears in the input.
         */
        public AdditionalSeqIdPackage additionalSeqIdPackage;

        public CommonPackage() {
            clear();
        }

        public CommonPackage clear() {
            additionalSeqIdPackage = null;
            // Setting -1 marks the cached byte count as stale, so the next size query recomputes
            // it. The constructor only calls clear, so a new instance starts with every field
            // absent.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.additionalSeqIdPackage != null) {
                output.writeMessage(1, this.additionalSeqIdPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must test the same condition as writeTo. An enclosing message writes this count
            // as the length prefix, so a mismatch would corrupt the bytes that follow.
            if (this.additionalSeqIdPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.additionalSeqIdPackage);
            }
            return size;
        }

        @Override
        public CommonPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). An
                    // existing instance is reused, so a second occurrence of field 1 merges into
                    // the first instead of replacing it: values set only in the earlier copy
                    // survive.
                    case 10:
                        if (this.additionalSeqIdPackage == null) {
                            this.additionalSeqIdPackage = new AdditionalSeqIdPackage();
                        }
                        input.readMessage(this.additionalSeqIdPackage);
                        break;
                    default:
                        // Any other tag is skipped. A false result from the library ends parsing
                        // and returns the message as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof CommonPackage && MessageNano.messageNanoEquals(this, (CommonPackage) o));
        }

        @Override
        public int hashCode() {
            // The whole message is reserialized on every call, so the hash follows the current
            // field values. If a message is changed while it sits in a hash-based collection, it
            // can no longer be found there.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CommonPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommonPackage(), data);
        }
    }

    /** Sequence ids of an event within its channel and custom type. */
    final class AdditionalSeqIdPackage extends MessageNano {

        private static volatile AdditionalSeqIdPackage[] _emptyArray;

        public static AdditionalSeqIdPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdditionalSeqIdPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int channel;
        public int channelSeqId;
        /**
         * customType is never null after clear. writeTo and computeSerializedSize treat null and
         * the empty string alike and write neither.
         */
        public String customType;
        public int customSeqId;

        public AdditionalSeqIdPackage() {
            clear();
        }

        public AdditionalSeqIdPackage clear() {
            channel = 0;
            channelSeqId = 0;
            customType = "";
            customSeqId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written as a varint. A small positive value such as 5 takes one byte
            // after the one-byte tag, while a negative int32 is sign-extended and takes ten bytes.
            if (this.channel != 0) {
                output.writeInt32(1, this.channel);
            }
            if (this.channelSeqId != 0) {
                output.writeInt32(2, this.channelSeqId);
            }
            if (this.customType != null && !this.customType.equals("")) {
                output.writeString(3, this.customType);
            }
            if (this.customSeqId != 0) {
                output.writeInt32(4, this.customSeqId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
            }
            if (this.channelSeqId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.channelSeqId);
            }
            if (this.customType != null && !this.customType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.customType);
            }
            if (this.customSeqId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.customSeqId);
            }
            return size;
        }

        @Override
        public AdditionalSeqIdPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints, and tag 26 is field 3 as
                    // a length-delimited string. A repeated scalar field simply overwrites the
                    // previous value, so the last occurrence wins.
                    case 8:
                        this.channel = input.readInt32();
                        break;
                    case 16:
                        this.channelSeqId = input.readInt32();
                        break;
                    case 26:
                        this.customType = input.readString();
                        break;
                    case 32:
                        this.customSeqId = input.readInt32();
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
            return o == this || (o instanceof AdditionalSeqIdPackage && MessageNano.messageNanoEquals(this, (AdditionalSeqIdPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static AdditionalSeqIdPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdditionalSeqIdPackage(), data);
        }
    }

}
