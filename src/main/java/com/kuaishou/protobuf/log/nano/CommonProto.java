/*
 * Defines the per-upload header. CommonPackage bundles several parts: optional sdk, app, device,
 * network and location sub-messages, a repeated list of experiment records, five strings and an
 * encryption flag. AppPackage describes the app through six strings and two ints, and the other
 * sub-messages come from BaseProto. Each type writes its fields in ascending field-number order in
 * writeTo, counts the same bytes in computeSerializedSize, and rebuilds itself in mergeFrom.
 * mergeFrom dispatches on the wire tag, which is the field number shifted left three bits plus the
 * wire type. Zero, false, empty and null values are omitted, so after a round trip they read back
 * as their defaults.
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
 * Nano protobuf messages common to every Kanas log package: the app and the client facts sent
 * with each upload.
 */
public interface CommonProto {

    /** Client facts sent with every upload. */
    final class CommonPackage extends MessageNano {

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
         * Null means the sub-message is absent. mergeFrom creates each one only when its tag first
         * appears and merges any later occurrences into it.
         */
        public BaseProto.SdkPackage sdkPackage;
        public AppPackage appPackage;
        public BaseProto.DevicePackage devicePackage;
        public BaseProto.NetworkPackage networkPackage;
        public BaseProto.LocationPackage locationPackage;
        /**
         * clear resets this to BaseProto's shared empty array rather than null. Null entries
         * inside the array are skipped on write.
         */
        public BaseProto.ExperimentPackage[] experiments;
        public String kanasVersion;
        public String extraInfo;
        public String abTestInfo;
        public String sdkName;
        public String subBiz;
        /**
         * needEncrypt is sent as field 12 only when true, because false is the wire default.
         */
        public boolean needEncrypt;

        public CommonPackage() {
            clear();
        }

        public CommonPackage clear() {
            sdkPackage = null;
            appPackage = null;
            devicePackage = null;
            networkPackage = null;
            locationPackage = null;
            // The shared empty array is never written into. mergeFrom always builds a new array
            // and assigns it, so the shared instance stays empty.
            experiments = BaseProto.ExperimentPackage.emptyArray();
            kanasVersion = "";
            extraInfo = "";
            abTestInfo = "";
            sdkName = "";
            subBiz = "";
            needEncrypt = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sdkPackage != null) {
                output.writeMessage(1, this.sdkPackage);
            }
            if (this.appPackage != null) {
                output.writeMessage(2, this.appPackage);
            }
            if (this.devicePackage != null) {
                output.writeMessage(3, this.devicePackage);
            }
            if (this.networkPackage != null) {
                output.writeMessage(4, this.networkPackage);
            }
            if (this.locationPackage != null) {
                output.writeMessage(5, this.locationPackage);
            }
            // Each element goes out as its own field-6 record, not as one packed block. The length
            // check only skips the loop when the array is empty.
            if (this.experiments != null && this.experiments.length > 0) {
                for (BaseProto.ExperimentPackage element : this.experiments) {
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            // Strings 7 to 11 share one rule: null and the empty string both mean absent, so an
            // empty string can never be sent explicitly.
            if (this.kanasVersion != null && !this.kanasVersion.equals("")) {
                output.writeString(7, this.kanasVersion);
            }
            if (this.extraInfo != null && !this.extraInfo.equals("")) {
                output.writeString(8, this.extraInfo);
            }
            if (this.abTestInfo != null && !this.abTestInfo.equals("")) {
                output.writeString(9, this.abTestInfo);
            }
            if (this.sdkName != null && !this.sdkName.equals("")) {
                output.writeString(10, this.sdkName);
            }
            if (this.subBiz != null && !this.subBiz.equals("")) {
                output.writeString(11, this.subBiz);
            }
            if (this.needEncrypt) {
                output.writeBool(12, this.needEncrypt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Every branch here mirrors one in writeTo. A new field must be added to writeTo, to
            // this method and to mergeFrom. Otherwise the length prefix an enclosing message
            // writes will disagree with the bytes that follow it.
            if (this.sdkPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.sdkPackage);
            }
            if (this.appPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.appPackage);
            }
            if (this.devicePackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.devicePackage);
            }
            if (this.networkPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.networkPackage);
            }
            if (this.locationPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.locationPackage);
            }
            if (this.experiments != null && this.experiments.length > 0) {
                for (BaseProto.ExperimentPackage element : this.experiments) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.kanasVersion != null && !this.kanasVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.kanasVersion);
            }
            if (this.extraInfo != null && !this.extraInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.extraInfo);
            }
            if (this.abTestInfo != null && !this.abTestInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.abTestInfo);
            }
            if (this.sdkName != null && !this.sdkName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.sdkName);
            }
            if (this.subBiz != null && !this.subBiz.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.subBiz);
            }
            if (this.needEncrypt) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.needEncrypt);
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
                    // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, each a
                    // length-delimited sub-message. For example, field 5 gives 5 << 3 | 2 = 42.
                    case 10:
                        if (this.sdkPackage == null) {
                            this.sdkPackage = new BaseProto.SdkPackage();
                        }
                        input.readMessage(this.sdkPackage);
                        break;
                    case 18:
                        if (this.appPackage == null) {
                            this.appPackage = new AppPackage();
                        }
                        input.readMessage(this.appPackage);
                        break;
                    case 26:
                        if (this.devicePackage == null) {
                            this.devicePackage = new BaseProto.DevicePackage();
                        }
                        input.readMessage(this.devicePackage);
                        break;
                    case 34:
                        if (this.networkPackage == null) {
                            this.networkPackage = new BaseProto.NetworkPackage();
                        }
                        input.readMessage(this.networkPackage);
                        break;
                    case 42:
                        if (this.locationPackage == null) {
                            this.locationPackage = new BaseProto.LocationPackage();
                        }
                        input.readMessage(this.locationPackage);
                        break;
                    case 50: {
                        // Counts how many consecutive field-6 records start at the current
                        // position, including the one whose tag was just read, and leaves the read
                        // position unchanged.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.experiments == null ? 0 : this.experiments.length;
                        // New records are appended rather than replacing the old ones. With two
                        // experiments already held and three consecutive records on the wire, the
                        // new array has length 5 and slots 2 to 4 are filled.
                        BaseProto.ExperimentPackage[] newArray = new BaseProto.ExperimentPackage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.experiments, 0, newArray, 0, i);
                        }
                        // Every record but the last is followed by a readTag that consumes the
                        // next field-6 tag counted above. The last record is read without one
                        // because the outer loop reads whatever tag follows it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BaseProto.ExperimentPackage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new BaseProto.ExperimentPackage();
                        input.readMessage(newArray[i]);
                        this.experiments = newArray;
                        break;
                    }
                    // Tags 58 through 90 step by 8, one for each string field from 7 to 11. A
                    // later occurrence of the same field overwrites the earlier value.
                    case 58:
                        this.kanasVersion = input.readString();
                        break;
                    case 66:
                        this.extraInfo = input.readString();
                        break;
                    case 74:
                        this.abTestInfo = input.readString();
                        break;
                    case 82:
                        this.sdkName = input.readString();
                        break;
                    case 90:
                        this.subBiz = input.readString();
                        break;
                    // Tag 96 is field 12 as a varint, and any nonzero varint reads as true.
                    case 96:
                        this.needEncrypt = input.readBool();
                        break;
                    default:
                        // An unrecognized field is skipped and not kept, so reserializing this
                        // message drops it.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Messages compare by their serialized bytes. An experiments array holding only null
            // entries therefore equals an empty one, and a null string equals an empty one.
            return o == this || (o instanceof CommonPackage && MessageNano.messageNanoEquals(this, (CommonPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CommonPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a complete message from a byte array and throws
            // InvalidProtocolBufferNanoException on malformed input.
            return MessageNano.mergeFrom(new CommonPackage(), data);
        }
    }

    /** The app: its version, channel, language, product and package. */
    final class AppPackage extends MessageNano {

        private static volatile AppPackage[] _emptyArray;

        public static AppPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The six strings default to the empty string and the two ints to zero. Each is written
         * only when it differs from that default.
         */
        public String versionName;
        public int versionCode;
        public String channel;
        public String language;
        public String appId;
        public int product;
        public String productName;
        public String packageName;

        public AppPackage() {
            clear();
        }

        public AppPackage clear() {
            versionName = "";
            versionCode = 0;
            channel = "";
            language = "";
            appId = "";
            product = 0;
            productName = "";
            packageName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.versionName != null && !this.versionName.equals("")) {
                output.writeString(1, this.versionName);
            }
            // versionCode and product are int32 varints. A value of 300 takes two bytes after the
            // one-byte tag, and any negative value takes ten.
            if (this.versionCode != 0) {
                output.writeInt32(2, this.versionCode);
            }
            if (this.channel != null && !this.channel.equals("")) {
                output.writeString(3, this.channel);
            }
            if (this.language != null && !this.language.equals("")) {
                output.writeString(4, this.language);
            }
            if (this.appId != null && !this.appId.equals("")) {
                output.writeString(5, this.appId);
            }
            if (this.product != 0) {
                output.writeInt32(6, this.product);
            }
            if (this.productName != null && !this.productName.equals("")) {
                output.writeString(7, this.productName);
            }
            if (this.packageName != null && !this.packageName.equals("")) {
                output.writeString(8, this.packageName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.versionName != null && !this.versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.versionName);
            }
            if (this.versionCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
            }
            if (this.channel != null && !this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.channel);
            }
            if (this.language != null && !this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.language);
            }
            if (this.appId != null && !this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.appId);
            }
            if (this.product != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.product);
            }
            if (this.productName != null && !this.productName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.productName);
            }
            if (this.packageName != null && !this.packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.packageName);
            }
            return size;
        }

        @Override
        public AppPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26, 34, 42, 58 and 66 are the string fields 1, 3, 4, 5, 7 and 8.
                    // Tags 16 and 48 are the varint fields 2 and 6.
                    case 10:
                        this.versionName = input.readString();
                        break;
                    case 16:
                        this.versionCode = input.readInt32();
                        break;
                    case 26:
                        this.channel = input.readString();
                        break;
                    case 34:
                        this.language = input.readString();
                        break;
                    case 42:
                        this.appId = input.readString();
                        break;
                    case 48:
                        this.product = input.readInt32();
                        break;
                    case 58:
                        this.productName = input.readString();
                        break;
                    case 66:
                        this.packageName = input.readString();
                        break;
                    default:
                        // As in CommonPackage, an unrecognized field is skipped rather than kept,
                        // and a false result ends parsing with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Two instances that differ only by null versus empty strings serialize identically,
            // so they compare equal here and share a hash code.
            return o == this || (o instanceof AppPackage && MessageNano.messageNanoEquals(this, (AppPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static AppPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppPackage(), data);
        }
    }
}
