package com.kuaishou.protobuf.log.report;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the Kanas log service: a stored log record and an upload batch.
 */
public interface StickerResultOuterClass {

    /** One log record: its id in the local store and when the service stored it. */
    final class LogRecord extends MessageNano {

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

        public LogRecord() {
            clear();
        }

        public LogRecord clear() {
            recordId = 0L;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.recordId != 0L) {
                output.writeInt64(1, this.recordId);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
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
            return size;
        }

        @Override
        public LogRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.recordId = input.readInt64();
                        break;
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    default:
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

    /** A batch of records sent in one upload. */
    final class UploadRequest extends MessageNano {

        public LogRecord[] records;

        public UploadRequest() {
            clear();
        }

        public UploadRequest clear() {
            records = LogRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.records != null) {
                for (LogRecord record : this.records) {
                    if (record != null) {
                        output.writeMessage(1, record);
                    }
                }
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.records == null ? 0 : this.records.length;
                        LogRecord[] newArray = new LogRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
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
