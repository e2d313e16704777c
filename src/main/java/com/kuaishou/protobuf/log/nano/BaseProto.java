/*
 * Defines five nano protobuf messages that share one pattern: public fields given their defaults
 * by clear(), and writeTo and computeSerializedSize that emit only non-default fields in
 * field-number order. Each also has a mergeFrom loop keyed on wire tags, and equals and hashCode
 * computed from the encoded bytes. SdkPackage, DevicePackage and NetworkPackage carry string and
 * int fields. LocationPackage and ExperimentPackage declare none, so they always encode to zero
 * bytes and parsing them skips every field.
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
 * Nano protobuf messages of the basic facts a Kanas log package carries: the reporting SDK, the
 * device, its network and location, and the A/B experiments.
 */
public interface BaseProto {

    /** The SDK that reports the log and the user it reports for. */
    final class SdkPackage extends MessageNano {

        private static volatile SdkPackage[] _emptyArray;

        /**
         * Double-checked lazy creation: the unlocked check keeps later calls lock-free, and the
         * second check under InternalNano.LAZY_INIT_LOCK stops two threads from each building an
         * array. Every caller gets the same zero-length instance.
         */
        public static SdkPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SdkPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String sdkName;
        public String sdkVersion;
        public String userId;
        public String globalId;

        public SdkPackage() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this, so calls can chain, as in new
         * SdkPackage().clear(). The constructor calls it, so a fresh message never holds null
         * strings.
         */
        public SdkPackage clear() {
            sdkName = "";
            sdkVersion = "";
            userId = "";
            globalId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1 to 4, each only when non-null and non-empty; with only
            // userId set, the output holds just field 3.
            if (this.sdkName != null && !this.sdkName.equals("")) {
                output.writeString(1, this.sdkName);
            }
            if (this.sdkVersion != null && !this.sdkVersion.equals("")) {
                output.writeString(2, this.sdkVersion);
            }
            if (this.userId != null && !this.userId.equals("")) {
                output.writeString(3, this.userId);
            }
            if (this.globalId != null && !this.globalId.equals("")) {
                output.writeString(4, this.globalId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each branch mirrors the matching test in writeTo; if they drift apart, toByteArray's
            // buffer no longer matches what writeTo puts in it and serialization fails.
            if (this.sdkName != null && !this.sdkName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sdkName);
            }
            if (this.sdkVersion != null && !this.sdkVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.sdkVersion);
            }
            if (this.userId != null && !this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.userId);
            }
            if (this.globalId != null && !this.globalId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.globalId);
            }
            return size;
        }

        @Override
        public SdkPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom leaves fields that the input does not carry as they were, so reusing a
            // message for a second parse needs clear() first.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.sdkName = input.readString();
                        break;
                    case 18:
                        this.sdkVersion = input.readString();
                        break;
                    case 26:
                        this.userId = input.readString();
                        break;
                    // 34 is field 4 shifted left by three (32) plus wire type 2 for
                    // length-delimited data, so it carries globalId.
                    case 34:
                        this.globalId = input.readString();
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
            // messageNanoEquals compares the two encodings byte for byte, so a null string and an
            // empty one count as equal.
            return o == this || (o instanceof SdkPackage && MessageNano.messageNanoEquals(this, (SdkPackage) o));
        }

        @Override
        public int hashCode() {
            // Serializes on each call; hashing those bytes keeps equal messages on equal hash
            // codes.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static SdkPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Returns a new message filled from data; bytes that end inside a field raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new SdkPackage(), data);
        }
    }

    /** The device: its system version and model. */
    final class DevicePackage extends MessageNano {

        private static volatile DevicePackage[] _emptyArray;

        public static DevicePackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DevicePackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String osVersion;
        public String model;

        public DevicePackage() {
            clear();
        }

        /**
         * Both strings return to "" and the cached size is dropped, since either field may change
         * the encoded length.
         */
        public DevicePackage clear() {
            osVersion = "";
            model = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.osVersion != null && !this.osVersion.equals("")) {
                output.writeString(1, this.osVersion);
            }
            if (this.model != null && !this.model.equals("")) {
                output.writeString(2, this.model);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An osVersion of "10" adds 4 bytes: one tag byte, one length byte and two data bytes.
            if (this.osVersion != null && !this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.osVersion);
            }
            if (this.model != null && !this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.model);
            }
            return size;
        }

        @Override
        public DevicePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, and tag 18 is field 2 with the same
                    // type; a field 1 sent as a varint would have tag 8 and be skipped as unknown.
                    case 10:
                        this.osVersion = input.readString();
                        break;
                    case 18:
                        this.model = input.readString();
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
            // Two device messages are equal when both strings encode alike, with null treated as
            // empty.
            return o == this || (o instanceof DevicePackage && MessageNano.messageNanoEquals(this, (DevicePackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static DevicePackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DevicePackage(), data);
        }
    }

    /** The network the device is on, its operator and the device id. */
    final class NetworkPackage extends MessageNano {

        private static volatile NetworkPackage[] _emptyArray;

        public static NetworkPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Network type as an int32; 0 is its default, so a type of 0 is never written and reads
         * back as 0 when absent.
         */
        public int type;
        public String isp;
        public String deviceId;

        public NetworkPackage() {
            clear();
        }

        public NetworkPackage clear() {
            type = 0;
            isp = "";
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unlike the string fields, type needs no null check; only the value 0 is left out.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.isp != null && !this.isp.equals("")) {
                output.writeString(2, this.isp);
            }
            if (this.deviceId != null && !this.deviceId.equals("")) {
                output.writeString(3, this.deviceId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A type of 1 adds 2 bytes, one for tag 8 and one for the varint; a type of -1 adds
            // 11, because a negative int32 is sign-extended to a ten-byte varint.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.isp != null && !this.isp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.isp);
            }
            if (this.deviceId != null && !this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
            }
            return size;
        }

        @Override
        public NetworkPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0, the varint that carries type.
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 18:
                        this.isp = input.readString();
                        break;
                    case 26:
                        this.deviceId = input.readString();
                        break;
                    default:
                        // Any other tag is skipped by parseUnknownField; a false return ends the
                        // parse early with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o == this || (o instanceof NetworkPackage && MessageNano.messageNanoEquals(this, (NetworkPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static NetworkPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Same as mergeFrom on a new message: fields missing from data keep the defaults set
            // by clear().
            return MessageNano.mergeFrom(new NetworkPackage(), data);
        }
    }

    /** Where the device is. */
    final class LocationPackage extends MessageNano {

        private static volatile LocationPackage[] _emptyArray;

        public static LocationPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationPackage[0];
                    }
                }
            }
            return _emptyArray;
        }


        public LocationPackage() {
            // The constructor still calls clear(), so cachedSize starts at -1 as in the other
            // messages.
            clear();
        }

        public LocationPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes nothing, so a LocationPackage encodes to zero bytes and toByteArray returns
            // an empty array.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Always 0, matching the empty output of writeTo.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public LocationPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Every nonzero tag lands here and is skipped, so parsing a
                        // LocationPackage keeps none of its content.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Because any two instances encode to the same empty bytes, every pair of
            // LocationPackage objects is equal.
            return o == this || (o instanceof LocationPackage && MessageNano.messageNanoEquals(this, (LocationPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static LocationPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses and discards all of data, returning a message that encodes to zero bytes.
            return MessageNano.mergeFrom(new LocationPackage(), data);
        }
    }

    /** One A/B experiment the user is in. */
    final class ExperimentPackage extends MessageNano {

        private static volatile ExperimentPackage[] _emptyArray;

        public static ExperimentPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExperimentPackage[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ExperimentPackage() {
            clear();
        }

        /**
         * With no fields, clearing only marks the cached size as unknown.
         */
        public ExperimentPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero, so getSerializedSize always reports 0 for this message.
            return size;
        }

        @Override
        public ExperimentPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // As in LocationPackage, the loop returns at tag 0 and skips every other field, so
            // parsed content is not kept.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
            return o == this || (o instanceof ExperimentPackage && MessageNano.messageNanoEquals(this, (ExperimentPackage) o));
        }

        @Override
        public int hashCode() {
            // Every instance hashes the same empty byte array, so all ExperimentPackage objects
            // share one hash code, consistent with equals.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static ExperimentPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Returns a new message with an empty encoding; data is read only to be skipped.
            return MessageNano.mergeFrom(new ExperimentPackage(), data);
        }
    }
}
