/*
 * Defines the upload-level log messages: a BatchReportEvent holds an array of ReportEvent, and
 * each ReportEvent carries a timestamp, an increment id, a stat package and an event package from
 * the sibling stat and event message sets. Writing a batch emits each non-null event as its own
 * field 1 entry, and each event writes its two packages recursively. Reading reverses this,
 * appending one ReportEvent per field 1 entry in input order and building each package only when
 * its tag appears.
 */
package com.kuaishou.client.log.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the app log: one report event carries a stat package, and a batch
 * carries the events sent in one upload.
 */
public interface ClientLog {

    /** One logged event with its client-side id and time. */
    final class ReportEvent extends MessageNano {

        /**
         * Shared zero-length array; BatchReportEvent.clear uses it as the starting value of its
         * event list.
         */
        private static volatile ReportEvent[] _emptyArray;

        public static ReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as an int64 varint. The value 0 counts as unset and is not written.
         */
        public long clientTimestamp;
        /**
         * Field 2. As with the timestamp, 0 cannot be told apart from a missing value after a
         * round trip.
         */
        public long clientIncrementId;
        /**
         * Field 3, a nested stat package; null until it is set or read.
         */
        public com.kuaishou.client.log.stat.packages.nano.ClientStat.StatPackage statPackage;
        /**
         * Field 4, a nested event package from the event message set.
         */
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage eventPackage;

        public ReportEvent() {
            clear();
        }

        /**
         * Resets both numbers to 0 and drops both packages, so a cleared report serialises to zero
         * bytes.
         */
        public ReportEvent clear() {
            clientTimestamp = 0L;
            clientIncrementId = 0L;
            statPackage = null;
            eventPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // int64 varints take up to ten bytes. For example, a value of 2^40 needs 41 bits, so
            // it costs 6 varint bytes plus 1 tag byte.
            if (this.clientTimestamp != 0) {
                output.writeInt64(1, this.clientTimestamp);
            }
            if (this.clientIncrementId != 0) {
                output.writeInt64(2, this.clientIncrementId);
            }
            if (this.statPackage != null) {
                output.writeMessage(3, this.statPackage);
            }
            if (this.eventPackage != null) {
                output.writeMessage(4, this.eventPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt64Size must pair with writeInt64 above; a negative value would cost the
            // full 10 value bytes.
            if (this.clientTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.clientTimestamp);
            }
            if (this.clientIncrementId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.clientIncrementId);
            }
            if (this.statPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.statPackage);
            }
            if (this.eventPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.eventPackage);
            }
            return size;
        }

        @Override
        public ReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 and 16 are fields 1 and 2 as varints; 26 and 34 below are fields 3 and 4
                    // as nested messages.
                    case 8:
                        this.clientTimestamp = input.readInt64();
                        break;
                    case 16:
                        this.clientIncrementId = input.readInt64();
                        break;
                    case 26:
                        // Created lazily, so a report without field 3 keeps null; a later field 3
                        // entry merges into the same instance.
                        if (this.statPackage == null) {
                            this.statPackage = new com.kuaishou.client.log.stat.packages.nano.ClientStat.StatPackage();
                        }
                        input.readMessage(this.statPackage);
                        break;
                    case 34:
                        if (this.eventPackage == null) {
                            this.eventPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage();
                        }
                        input.readMessage(this.eventPackage);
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
            return o == this || (o instanceof ReportEvent && MessageNano.messageNanoEquals(this, (ReportEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportEvent(), data);
        }
    }

    /** The events sent in one upload. */
    final class BatchReportEvent extends MessageNano {

        private static volatile BatchReportEvent[] _emptyArray;

        public static BatchReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Set to the shared empty array by clear. writeTo also copes with a null array, and null
         * slots are skipped when writing.
         */
        public ReportEvent[] event;

        public BatchReportEvent() {
            clear();
        }

        public BatchReportEvent clear() {
            // Starts from the shared empty array, not null, so loops over the list run zero times
            // on a new batch.
            event = ReportEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.event != null) {
                // Each non-null element is written as its own field 1 entry, so the wire order is
                // the array order.
                for (int i = 0; i < this.event.length; i++) {
                    if (this.event[i] != null) {
                        output.writeMessage(1, this.event[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.event != null) {
                for (int i = 0; i < this.event.length; i++) {
                    if (this.event[i] != null) {
                        // For example, two events of 20 bytes each add 2 × (1 + 1 + 20) = 44
                        // bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.event[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public BatchReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            // Appends one element per occurrence by copying the current array into
                            // one that is one slot longer. For example, after two field 1 entries
                            // the array has length 2, and a third entry makes it length 3 with the
                            // first two kept in place.
                            int i = this.event == null ? 0 : this.event.length;
                            ReportEvent[] grown = new ReportEvent[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.event, 0, grown, 0, i);
                            }
                            grown[i] = new ReportEvent();
                            // The new event is parsed before the grown array replaces the field,
                            // so if parsing throws, this.event still holds the earlier array.
                            input.readMessage(grown[i]);
                            this.event = grown;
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
            // Batches compare by serialised bytes, so a null slot in the array is invisible to
            // equals.
            return o == this || (o instanceof BatchReportEvent && MessageNano.messageNanoEquals(this, (BatchReportEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        /**
         * data must hold exactly one batch without a length prefix; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static BatchReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchReportEvent(), data);
        }
    }

}
