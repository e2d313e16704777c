/*
 * Defines the nano protobuf messages for a logged client event and converts each one between Java
 * fields and the protobuf wire format. EventPackage holds a ShowEvent and an ExceptionEvent, and a
 * ShowEvent holds an ElementPackage, a content package and a UrlPackage, so writing an
 * EventPackage recurses into each non-null child and reading one creates children only as their
 * tags appear. In every class, writeTo and computeSerializedSize test the same zero, empty and
 * null conditions, so the size a parent writes as a length prefix matches the bytes. mergeFrom
 * reads tags until the input ends, overwriting scalars and merging into sub-messages that already
 * exist.
 */
package com.kuaishou.client.log.event.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of client log events: the element and page an event happened on, show
 * events and exceptions.
 */
public interface ClientEvent {

    /** The element an action was taken on. */
    final class ElementPackage extends MessageNano {

        /**
         * Shared zero-length array, created on the first call to emptyArray; it is volatile so the
         * double-checked lock below hands a fully built array to other threads.
         */
        private static volatile ElementPackage[] _emptyArray;

        /**
         * Returns the same empty array on every call after the first. Callers can use it as the
         * starting value of a repeated field of this type, and since it has no slots, sharing it
         * cannot leak elements between messages.
         */
        public static ElementPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, because another thread may have created the
                    // array between the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new ElementPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Wire field 1, written as a varint int32. The default 0 is never written, so after a
         * round trip a reader cannot tell 0 from an unset value.
         */
        public int action;
        /**
         * Wire field 2. Both null and "" are left out of the output, and a reader gets "" back in
         * either case.
         */
        public String name;
        /**
         * Wire field 3, treated the same way as name: only a non-null, non-empty string is
         * written.
         */
        public String params;

        /**
         * Runs clear so that strings start as "" instead of Java's null; a new message therefore
         * serialises to zero bytes.
         */
        public ElementPackage() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so calls can be chained. Call it
         * before reusing an instance for mergeFrom, because mergeFrom only overwrites the fields
         * present in the input and leaves the others as they were.
         */
        public ElementPackage clear() {
            action = 0;
            name = "";
            params = "";
            // -1 marks any stored size as stale, so the next size query recomputes it from the
            // reset fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in field-number order, and only when they differ from the default.
            // computeSerializedSize must test exactly the same conditions, or a parent's length
            // prefix for this message will not match the bytes written.
            if (this.action != 0) {
                output.writeInt32(1, this.action);
            }
            // The null test comes first so that a null name is skipped instead of throwing from
            // equals.
            if (this.name != null && !this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.params != null && !this.params.equals("")) {
                output.writeString(3, this.params);
            }
            // Kept paired with the super call in computeSerializedSize, so that both methods count
            // the same bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds each written field's tag and value bytes. For
            // example, action 150 costs 1 tag byte plus 2 varint bytes, 3 in all.
            int size = super.computeSerializedSize();
            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.action);
            }
            if (this.name != null && !this.name.equals("")) {
                // A string costs its tag, a varint length and its UTF-8 bytes: "abc" under field 2
                // comes to 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.params != null && !this.params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.params);
            }
            return size;
        }

        @Override
        public ElementPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops over tags until the input ends. Each tag is the field number shifted left by
            // three, with the wire type in the low three bits.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge and returns
                    // the filled message.
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | 0 (varint). If field 1 occurs twice in the input, the
                    // later value overwrites the earlier one, so the last one wins.
                    case 8:
                        this.action = input.readInt32();
                        break;
                    // 18 = field 2 << 3 | 2 (length-delimited); 26 below is field 3 with the same
                    // wire type.
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        this.params = input.readString();
                        break;
                    // Unknown fields are skipped and not kept, so writing this message back drops
                    // them. A false result, which comes from an end-group tag, stops the merge and
                    // returns what was read so far.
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
            // messageNanoEquals compares the two messages by their serialised bytes. Differences
            // that are never written therefore do not count: a null name and a "" name compare
            // equal.
            return o == this || (o instanceof ElementPackage && MessageNano.messageNanoEquals(this, (ElementPackage) o));
        }

        @Override
        public int hashCode() {
            // Hashes the serialised bytes, which keeps it consistent with equals. It encodes the
            // whole message on every call, so each lookup in a hash set costs a full
            // serialisation.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        /**
         * Parses one whole message from the array into a fresh instance; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partly filled message.
         */
        public static ElementPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ElementPackage(), data);
        }
    }

    /** The page an event happened on. */
    final class UrlPackage extends MessageNano {

        /**
         * Lazily created shared empty array, published through the same double-checked lock as the
         * other message types.
         */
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

        /**
         * Wire field 1 as an int32 varint. A negative value is sign-extended on the wire and costs
         * ten value bytes.
         */
        public int page;
        /**
         * Wire field 2, read back from tag 16.
         */
        public int category;
        /**
         * Wire field 3: a string written only when it is non-null and non-empty.
         */
        public String params;
        /**
         * Wire field 4, read back from tag 34; it follows the same string rules as params.
         */
        public String identity;

        /**
         * clear supplies all defaults, so a fresh UrlPackage has both ints at 0 and both strings
         * at "".
         */
        public UrlPackage() {
            clear();
        }

        public UrlPackage clear() {
            page = 0;
            category = 0;
            params = "";
            identity = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Tags written here are 8, 16, 26 and 34 for fields 1 to 4. mergeFrom must decode the
            // same numbers, or values will land in the wrong field.
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.category != 0) {
                output.writeInt32(2, this.category);
            }
            if (this.params != null && !this.params.equals("")) {
                output.writeString(3, this.params);
            }
            if (this.identity != null && !this.identity.equals("")) {
                output.writeString(4, this.identity);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // page 300 needs two varint bytes plus one tag byte, 3 in all, while a negative page
            // such as -1 takes 1 + 10 = 11 bytes.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.category);
            }
            if (this.params != null && !this.params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.params);
            }
            if (this.identity != null && !this.identity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.identity);
            }
            return size;
        }

        @Override
        public UrlPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each case label is the full decoded tag value, not the field number.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    // 16 = field 2 << 3 | 0.
                    case 16:
                        this.category = input.readInt32();
                        break;
                    case 26:
                        this.params = input.readString();
                        break;
                    // 34 = field 4 << 3 | 2.
                    case 34:
                        this.identity = input.readString();
                        break;
                    // Anything else, including a known field number sent with an unexpected wire
                    // type, falls through to skipping.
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
            // Because defaults are not serialised, an instance with params null equals one with
            // params "", provided the other fields match.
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

    /** An element shown with its content. */
    final class ShowEvent extends MessageNano {

        /**
         * Shared empty array, created once under the library's lazy-init lock.
         */
        private static volatile ShowEvent[] _emptyArray;

        public static ShowEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sub-message fields default to null and are written only when set. Scalar fields, by
         * contrast, are judged present by their value.
         */
        public ElementPackage elementPackage;
        /**
         * Written as field 2 like the other nested messages; its size and bytes come from its own
         * methods.
         */
        public com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage contentPackage;
        /**
         * Field 3 reuses the UrlPackage from this set.
         */
        public UrlPackage urlPackage;

        public ShowEvent() {
            clear();
        }

        /**
         * Drops references to all three children instead of clearing them in place, so children
         * that other code still holds are not altered.
         */
        public ShowEvent clear() {
            elementPackage = null;
            contentPackage = null;
            urlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each nested message goes out as a tag, a varint length and the body, with the length
            // taken from the child's own size computation.
            if (this.elementPackage != null) {
                output.writeMessage(1, this.elementPackage);
            }
            if (this.contentPackage != null) {
                output.writeMessage(2, this.contentPackage);
            }
            if (this.urlPackage != null) {
                output.writeMessage(3, this.urlPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize counts the tag, the length prefix and the child's size. An
            // ElementPackage of 3 bytes under field 1 costs 1 + 1 + 3 = 5.
            if (this.elementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.elementPackage);
            }
            if (this.contentPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.contentPackage);
            }
            if (this.urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.urlPackage);
            }
            return size;
        }

        @Override
        public ShowEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1 << 3 | 2. An existing elementPackage is merged into instead of
                    // replaced, so two occurrences of field 1 combine field by field, with later
                    // scalar values winning.
                    case 10:
                        if (this.elementPackage == null) {
                            this.elementPackage = new ElementPackage();
                        }
                        input.readMessage(this.elementPackage);
                        break;
                    case 18:
                        // Created only the first time field 2 appears, so a message without it
                        // keeps null and writes nothing back for it.
                        if (this.contentPackage == null) {
                            this.contentPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage();
                        }
                        input.readMessage(this.contentPackage);
                        break;
                    case 26:
                        // Same on-demand creation for field 3, tag 26.
                        if (this.urlPackage == null) {
                            this.urlPackage = new UrlPackage();
                        }
                        input.readMessage(this.urlPackage);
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
            return o == this || (o instanceof ShowEvent && MessageNano.messageNanoEquals(this, (ShowEvent) o));
        }

        @Override
        public int hashCode() {
            // A ShowEvent's hash covers its children too, since their bytes are part of the
            // serialised form.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ShowEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowEvent(), data);
        }
    }

    /** Experiment tags carried from the server through to the log. */
    final class ExpTagTrans extends MessageNano {

        /**
         * Shared empty array, created under the lazy-init lock.
         */
        private static volatile ExpTagTrans[] _emptyArray;

        public static ExpTagTrans[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExpTagTrans[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Wire field 1, a string written only when non-null and non-empty.
         */
        public String serverExpTag;
        /**
         * Wire field 2, with the same rules as serverExpTag.
         */
        public String clientExpTag;

        public ExpTagTrans() {
            clear();
        }

        /**
         * Both tags reset to "", so a cleared instance serialises to zero bytes.
         */
        public ExpTagTrans clear() {
            serverExpTag = "";
            clientExpTag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Strings are encoded as UTF-8, so the length prefix counts bytes, not Java chars.
            if (this.serverExpTag != null && !this.serverExpTag.equals("")) {
                output.writeString(1, this.serverExpTag);
            }
            if (this.clientExpTag != null && !this.clientExpTag.equals("")) {
                output.writeString(2, this.clientExpTag);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, a 10-character ASCII tag costs 1 + 1 + 10 = 12 bytes.
            if (this.serverExpTag != null && !this.serverExpTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.serverExpTag);
            }
            if (this.clientExpTag != null && !this.clientExpTag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.clientExpTag);
            }
            return size;
        }

        @Override
        public ExpTagTrans mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 and 18 are fields 1 and 2 as length-delimited strings; readString decodes
                    // the bytes as UTF-8.
                    case 10:
                        this.serverExpTag = input.readString();
                        break;
                    case 18:
                        this.clientExpTag = input.readString();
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
            // Two instances with all tags empty serialise to nothing and so compare equal.
            return o == this || (o instanceof ExpTagTrans && MessageNano.messageNanoEquals(this, (ExpTagTrans) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ExpTagTrans parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExpTagTrans(), data);
        }
    }

    /** An exception the app recovered from; type 2 is a caught exception. */
    final class ExceptionEvent extends MessageNano {

        /**
         * Shared empty array for this type, created once.
         */
        private static volatile ExceptionEvent[] _emptyArray;

        public static ExceptionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExceptionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Wire field 1 as an int32 varint; the value 0 is not written.
         */
        public int type;
        /**
         * Wire field 2, a string written only when non-null and non-empty.
         */
        public String flag;
        /**
         * Wire field 3; it follows the same string rules, so an empty message text is not sent.
         */
        public String message;

        public ExceptionEvent() {
            clear();
        }

        /**
         * Resets type to 0 and both strings to "", so nothing remains from earlier use of the
         * instance.
         */
        public ExceptionEvent clear() {
            type = 0;
            flag = "";
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 1, 2, 3, so the size pass below must cover the same three
            // cases.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.flag != null && !this.flag.equals("")) {
                output.writeString(2, this.flag);
            }
            if (this.message != null && !this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // type 2 costs 1 tag byte plus 1 varint byte, 2 bytes in all.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.flag != null && !this.flag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.flag);
            }
            if (this.message != null && !this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            return size;
        }

        @Override
        public ExceptionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint; 18 and 26 below are fields 2 and 3 as strings.
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 18:
                        this.flag = input.readString();
                        break;
                    case 26:
                        this.message = input.readString();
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
            // Equality is by serialised bytes, so it also treats a null flag and a "" flag alike.
            return o == this || (o instanceof ExceptionEvent && MessageNano.messageNanoEquals(this, (ExceptionEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ExceptionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExceptionEvent(), data);
        }
    }


    /** The event a report carries: a show event or an exception. */
    final class EventPackage extends MessageNano {

        /**
         * Field 1. Both fields may be set at once: writeTo emits each non-null one, and nothing
         * here keeps them exclusive.
         */
        public ShowEvent showEvent;
        /**
         * Field 2, null until it is set or read.
         */
        public ExceptionEvent exceptionEvent;

        public EventPackage() {
            clear();
        }

        /**
         * Drops both children; a cleared EventPackage serialises to zero bytes.
         */
        public EventPackage clear() {
            showEvent = null;
            exceptionEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each child is written with its tag and a length prefix computed from the child's own
            // size.
            if (this.showEvent != null) {
                output.writeMessage(1, this.showEvent);
            }
            if (this.exceptionEvent != null) {
                output.writeMessage(2, this.exceptionEvent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, an ExceptionEvent with only type 2 set is 2 bytes, so under field 1 it
            // costs 1 + 1 + 2 = 4.
            if (this.showEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.showEvent);
            }
            if (this.exceptionEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.exceptionEvent);
            }
            return size;
        }

        @Override
        public EventPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // If showEvent already exists, for example from an earlier mergeFrom call, the
                    // input is merged into it instead of replacing it.
                    case 10:
                        if (this.showEvent == null) {
                            this.showEvent = new ShowEvent();
                        }
                        input.readMessage(this.showEvent);
                        break;
                    case 18:
                        // 18 = field 2 << 3 | 2; like showEvent, the child is created on demand
                        // and merged into on repeats.
                        if (this.exceptionEvent == null) {
                            this.exceptionEvent = new ExceptionEvent();
                        }
                        input.readMessage(this.exceptionEvent);
                        break;
                    // Unknown fields are skipped without being stored, so they are lost if this
                    // package is written back.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
