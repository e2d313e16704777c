/*
 * Defines two nano protobuf messages: LogRecord, with seven scalar fields, and UploadRequest,
 * which holds repeated LogRecord entries in field 1 and a LogProto.LogPackage in field 2. Each
 * writeTo writes only non-default fields, and each computeSerializedSize mirrors it field by
 * field; the library needs that match to write correct length prefixes when a record is nested in
 * a request. UploadRequest.mergeFrom grows its records array once per run of consecutive field-1
 * entries and appends to any records already present. Each parseFrom merges the bytes into a fresh
 * instance.
 */
package com.kuaishou.protobuf.log.report;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import com.kuaishou.protobuf.log.nano.LogProto;

import java.io.IOException;

/**
 * Nano protobuf messages of the Kanas log service: a stored log record and an upload batch.
 */
public interface StickerResultOuterClass {

    /**
     * One log event: its id in the local store, when the service stored it, and the event as Kanas
     * recorded it (type, JSON content, session, page, client time).
     */
    final class LogRecord extends MessageNano {

        /**
         * Lazily built shared empty array. UploadRequest.clear also uses it as the default records
         * value.
         */
        private static volatile LogRecord[] _emptyArray;

        public static LogRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long recordId;
        public long timestamp;
        public String eventType;
        public String content;
        public String sessionId;
        public String pageName;
        public long clientTimestamp;

        public LogRecord() {
            clear();
        }

        /**
         * Resets all fields to their proto defaults and marks the cached size as not computed
         * (-1).
         */
        public LogRecord clear() {
            recordId = 0L;
            timestamp = 0L;
            eventType = "";
            content = "";
            sessionId = "";
            pageName = "";
            clientTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero longs are omitted, which is lossless because a missing field reads back as 0.
            if (this.recordId != 0L) {
                output.writeInt64(1, this.recordId);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
            // Unlike LogPackage, these string fields are dereferenced with no null check, here and
            // in computeSerializedSize. Callers must keep eventType, content, sessionId and
            // pageName non-null; clear sets them to empty.
            if (!this.eventType.equals("")) {
                output.writeString(3, this.eventType);
            }
            if (!this.content.equals("")) {
                output.writeString(4, this.content);
            }
            if (!this.sessionId.equals("")) {
                output.writeString(5, this.sessionId);
            }
            if (!this.pageName.equals("")) {
                output.writeString(6, this.pageName);
            }
            if (this.clientTimestamp != 0L) {
                output.writeInt64(7, this.clientTimestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.recordId);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            if (!this.eventType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.eventType);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
            }
            if (!this.sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.sessionId);
            }
            if (!this.pageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.pageName);
            }
            if (this.clientTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.clientTimestamp);
            }
            return size;
        }

        @Override
        public LogRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The tags are the field number times 8 plus the wire type: 8 and 16 are
                    // fields 1 and 2 as varints, 26, 34, 42 and 50 are fields 3 to 6 as
                    // length-delimited strings, and 56 is field 7 as a varint.
                    case 8:
                        this.recordId = input.readInt64();
                        break;
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    case 26:
                        this.eventType = input.readString();
                        break;
                    case 34:
                        this.content = input.readString();
                        break;
                    case 42:
                        this.sessionId = input.readString();
                        break;
                    case 50:
                        this.pageName = input.readString();
                        break;
                    case 56:
                        this.clientTimestamp = input.readInt64();
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LogRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogRecord(), data);
        }
    }

    /** A batch of records sent in one upload, with the client info of the sender. */
    final class UploadRequest extends MessageNano {

        public LogRecord[] records;
        public LogProto.LogPackage logPackage;

        public UploadRequest() {
            clear();
        }

        public UploadRequest clear() {
            // Starts from the shared empty array rather than null, so mergeFrom can append to it
            // directly.
            records = LogRecord.emptyArray();
            logPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements of records are skipped both here and in the size computation, so they
            // vanish after a round trip.
            if (this.records != null) {
                for (LogRecord record : this.records) {
                    if (record != null) {
                        output.writeMessage(1, record);
                    }
                }
            }
            if (this.logPackage != null) {
                output.writeMessage(2, this.logPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.records != null) {
                for (LogRecord record : this.records) {
                    if (record != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                }
            }
            if (this.logPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.logPackage);
            }
            return size;
        }

        @Override
        public UploadRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many field-1 entries follow back to back, starting at the tag
                        // just read, and leaves the input where it was. For example, with 2
                        // records already held and 3 in a row on the wire, arrayLength is 3, i
                        // starts at 2 and newArray has length 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.records == null ? 0 : this.records.length;
                        LogRecord[] newArray = new LogRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next entry's tag of 10. The last element is read without it, so the
                        // outer loop's readTag sees the tag after the run. In the example above,
                        // the loop fills indices 2 and 3, and index 4 is read after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LogRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LogRecord();
                        input.readMessage(newArray[i]);
                        this.records = newArray;
                        break;
                    }
                    case 18:
                        // An existing logPackage is reused, so a repeated field 2 merges into it.
                        if (this.logPackage == null) {
                            this.logPackage = new LogProto.LogPackage();
                        }
                        input.readMessage(this.logPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UploadRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UploadRequest(), data);
        }
    }
}
