/*
 * Defines the nano protobuf messages for client statistics and their conversion to and from the
 * wire format. StatPackage holds up to five nested events (network, CDN load, main-thread block,
 * battery and device), each written as a length-delimited field only when non-null. Battery and
 * block events nest further messages and repeated lists, and DeviceStatEvent combines scalar
 * device readings with a repeated string list and repeated permission entries. Every class keeps
 * one contract: clear sets defaults, writeTo and computeSerializedSize test identical conditions
 * so length prefixes match the bytes, and mergeFrom reads tags until the input ends, overwriting
 * scalars, merging into existing sub-messages and appending to repeated fields.
 */
package com.kuaishou.client.log.stat.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the client stat log: network changes, CDN resource loads, main
 * thread blocks and background battery use. A StatPackage carries one event of these kinds and
 * is serialised into a client log report event.
 */
public interface ClientStat {

    /** One stat event; only the field of its kind is set. */
    final class StatPackage extends MessageNano {

        /**
         * Shared zero-length array, created on first use under the library lock.
         */
        private static volatile StatPackage[] _emptyArray;

        /**
         * Double-checked lazy creation: the unlocked check serves every call after the first, and
         * the locked check stops two threads from each creating an array.
         */
        public static StatPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. Each of the five event fields can be set on its own, and writeTo emits every
         * non-null one, so keeping to one kind is up to the code that fills the package.
         */
        public NetworkStatEvent networkStatEvent;
        public CdnResourceLoadStatEvent cdnResourceLoadStatEvent;
        public MainThreadBlockEvent mainThreadBlockEvent;
        public BatteryStatEvent batteryStatEvent;
        /**
         * Field 5, read back from tag 42.
         */
        public DeviceStatEvent deviceStatEvent;

        public StatPackage() {
            clear();
        }

        /**
         * Drops all five events, so a cleared package serialises to zero bytes.
         */
        public StatPackage clear() {
            networkStatEvent = null;
            cdnResourceLoadStatEvent = null;
            mainThreadBlockEvent = null;
            batteryStatEvent = null;
            deviceStatEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order 1 to 5; a parent's length prefix for this package
            // relies on computeSerializedSize counting the same fields.
            if (this.networkStatEvent != null) {
                output.writeMessage(1, this.networkStatEvent);
            }
            if (this.cdnResourceLoadStatEvent != null) {
                output.writeMessage(2, this.cdnResourceLoadStatEvent);
            }
            if (this.mainThreadBlockEvent != null) {
                output.writeMessage(3, this.mainThreadBlockEvent);
            }
            if (this.batteryStatEvent != null) {
                output.writeMessage(4, this.batteryStatEvent);
            }
            if (this.deviceStatEvent != null) {
                output.writeMessage(5, this.deviceStatEvent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each set event adds its tag, a length varint and its own size. For example, a 9-byte
            // network event under field 1 adds 1 + 1 + 9 = 11.
            int size = super.computeSerializedSize();
            if (this.networkStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.networkStatEvent);
            }
            if (this.cdnResourceLoadStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cdnResourceLoadStatEvent);
            }
            if (this.mainThreadBlockEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.mainThreadBlockEvent);
            }
            if (this.batteryStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.batteryStatEvent);
            }
            if (this.deviceStatEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.deviceStatEvent);
            }
            return size;
        }

        @Override
        public StatPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2. Each case creates
                    // its target only on first sight and merges later occurrences into it.
                    case 10:
                        if (this.networkStatEvent == null) {
                            this.networkStatEvent = new NetworkStatEvent();
                        }
                        input.readMessage(this.networkStatEvent);
                        break;
                    case 18:
                        if (this.cdnResourceLoadStatEvent == null) {
                            this.cdnResourceLoadStatEvent = new CdnResourceLoadStatEvent();
                        }
                        input.readMessage(this.cdnResourceLoadStatEvent);
                        break;
                    case 26:
                        if (this.mainThreadBlockEvent == null) {
                            this.mainThreadBlockEvent = new MainThreadBlockEvent();
                        }
                        input.readMessage(this.mainThreadBlockEvent);
                        break;
                    case 34:
                        if (this.batteryStatEvent == null) {
                            this.batteryStatEvent = new BatteryStatEvent();
                        }
                        input.readMessage(this.batteryStatEvent);
                        break;
                    case 42:
                        if (this.deviceStatEvent == null) {
                            this.deviceStatEvent = new DeviceStatEvent();
                        }
                        input.readMessage(this.deviceStatEvent);
                        break;
                    default:
                        // Unknown fields are skipped and lost; an end-group tag stops the merge
                        // early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Compares by serialised bytes, so two packages holding equal events compare equal
            // even when the event objects differ.
            return o == this || (o instanceof StatPackage && MessageNano.messageNanoEquals(this, (StatPackage) o));
        }

        @Override
        public int hashCode() {
            // The hash covers every nested event, since they are all part of the serialised bytes.
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        /**
         * Parses a complete array into a new package; only event fields found in the data become
         * non-null.
         */
        public static StatPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatPackage(), data);
        }
    }

    /** A period on one network, from the change to it until the next change. */
    final class NetworkStatEvent extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile NetworkStatEvent[] _emptyArray;

        public static NetworkStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as an int32 varint; 0 is the default and is not written.
         */
        public int type;
        /**
         * Field 2, int64. It is only stored here: nothing derives it from endTimestamp or
         * totalDuration, or checks that start is not after end.
         */
        public long startTimestamp;
        /**
         * Field 3, read back from tag 24.
         */
        public long endTimestamp;
        /**
         * Field 4. Fields 4 to 6 are strings, and null or "" leaves them out of the output.
         */
        public String ssid;
        public String bssid;
        /**
         * Field 6, read back from tag 50.
         */
        public String isp;
        /**
         * Field 7, the last field, read back from tag 56.
         */
        public long totalDuration;

        public NetworkStatEvent() {
            clear();
        }

        /**
         * Resets numbers to 0 and strings to "", so an instance reused for mergeFrom keeps none of
         * its earlier values.
         */
        public NetworkStatEvent clear() {
            type = 0;
            startTimestamp = 0L;
            endTimestamp = 0L;
            ssid = "";
            bssid = "";
            isp = "";
            totalDuration = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written only when non-default, in order 1 to 7; skipping a default here
            // must be mirrored in the size pass.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.startTimestamp != 0) {
                output.writeInt64(2, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                output.writeInt64(3, this.endTimestamp);
            }
            if (this.ssid != null && !this.ssid.equals("")) {
                output.writeString(4, this.ssid);
            }
            if (this.bssid != null && !this.bssid.equals("")) {
                output.writeString(5, this.bssid);
            }
            if (this.isp != null && !this.isp.equals("")) {
                output.writeString(6, this.isp);
            }
            if (this.totalDuration != 0) {
                output.writeInt64(7, this.totalDuration);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, type 1, startTimestamp 1000 and a 4-character ASCII ssid give 2 + 3 + 6
            // = 11 bytes: 1000 needs two varint bytes and the ssid costs tag, length and 4 bytes.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.startTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.endTimestamp);
            }
            if (this.ssid != null && !this.ssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.ssid);
            }
            if (this.bssid != null && !this.bssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.bssid);
            }
            if (this.isp != null && !this.isp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.isp);
            }
            if (this.totalDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.totalDuration);
            }
            return size;
        }

        @Override
        public NetworkStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = input.readInt32();
                        break;
                    // 16 and 24 are fields 2 and 3 as varints, decoded as int64.
                    case 16:
                        this.startTimestamp = input.readInt64();
                        break;
                    case 24:
                        this.endTimestamp = input.readInt64();
                        break;
                    // 34, 42 and 50 are fields 4 to 6, length-delimited strings.
                    case 34:
                        this.ssid = input.readString();
                        break;
                    case 42:
                        this.bssid = input.readString();
                        break;
                    case 50:
                        this.isp = input.readString();
                        break;
                    // 56 = field 7 << 3 | 0.
                    case 56:
                        this.totalDuration = input.readInt64();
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
            // A null ssid and a "" ssid serialise alike, so equals treats them as the same.
            return o == this || (o instanceof NetworkStatEvent && MessageNano.messageNanoEquals(this, (NetworkStatEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static NetworkStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkStatEvent(), data);
        }
    }

    /** One download of a resource from a CDN. */
    final class CdnResourceLoadStatEvent extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile CdnResourceLoadStatEvent[] _emptyArray;

        public static CdnResourceLoadStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CdnResourceLoadStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. The 24 fields are numbered in declaration order, from 1 for resourceType to 24
         * for urlPackage.
         */
        public int resourceType;
        public int loadSource;
        /**
         * Field 3, a 32-bit float sent as four fixed bytes (wire type 5), so when written it
         * always costs 5 bytes including its tag.
         */
        public float ratio;
        /**
         * Fields 4 to 7 are int64 varints, each left out when 0.
         */
        public long queueCost;
        public long downloadedSize;
        public long expectedSize;
        public long totalFileSize;
        /**
         * Fields 8 to 10 are strings, written only when non-null and non-empty.
         */
        public String url;
        public String host;
        public String ip;
        /**
         * Field 11. false is the default and is not written; true costs 2 bytes.
         */
        public boolean lastUrl;
        /**
         * Fields 12 to 14 are int32 varints; none is checked against another here.
         */
        public int cdnFailCount;
        public int cdnSuccessCount;
        public int loadStatus;
        public long networkCost;
        public long totalCost;
        /**
         * Field 17, the first string with a two-byte tag.
         */
        public String extraMessage;
        public int downloadType;
        public long videoDuration;
        /**
         * Field 20, an int32 varint.
         */
        public int rank;
        /**
         * Field 21, a string read back from tag 170.
         */
        public String requestId;
        public int retryTimes;
        /**
         * Field 23, a nested message from the content message set; null means absent.
         */
        public com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage musicDetailPackage;
        /**
         * Field 24 reuses UrlPackage from the event message set.
         */
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

        public CdnResourceLoadStatEvent() {
            clear();
        }

        /**
         * Resets all 24 fields. The two nested packages are dropped instead of cleared, so
         * instances held elsewhere are not changed.
         */
        public CdnResourceLoadStatEvent clear() {
            resourceType = 0;
            loadSource = 0;
            // 0F has all bits zero, which is the value the floatToIntBits test in writeTo skips.
            ratio = 0F;
            queueCost = 0L;
            downloadedSize = 0L;
            expectedSize = 0L;
            totalFileSize = 0L;
            url = "";
            host = "";
            ip = "";
            lastUrl = false;
            cdnFailCount = 0;
            cdnSuccessCount = 0;
            loadStatus = 0;
            networkCost = 0L;
            totalCost = 0L;
            extraMessage = "";
            downloadType = 0;
            videoDuration = 0L;
            rank = 0;
            requestId = "";
            retryTimes = 0;
            musicDetailPackage = null;
            urlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.resourceType != 0) {
                output.writeInt32(1, this.resourceType);
            }
            if (this.loadSource != 0) {
                output.writeInt32(2, this.loadSource);
            }
            // Compares raw bits, not values: -0.0f has bits 0x80000000 and is written, and NaN is
            // written too; only +0.0f is left out.
            if (Float.floatToIntBits(this.ratio) != 0) {
                output.writeFloat(3, this.ratio);
            }
            if (this.queueCost != 0) {
                output.writeInt64(4, this.queueCost);
            }
            if (this.downloadedSize != 0) {
                output.writeInt64(5, this.downloadedSize);
            }
            if (this.expectedSize != 0) {
                output.writeInt64(6, this.expectedSize);
            }
            if (this.totalFileSize != 0) {
                output.writeInt64(7, this.totalFileSize);
            }
            if (this.url != null && !this.url.equals("")) {
                output.writeString(8, this.url);
            }
            if (this.host != null && !this.host.equals("")) {
                output.writeString(9, this.host);
            }
            if (this.ip != null && !this.ip.equals("")) {
                output.writeString(10, this.ip);
            }
            // Booleans are written only when true.
            if (this.lastUrl) {
                output.writeBool(11, this.lastUrl);
            }
            if (this.cdnFailCount != 0) {
                output.writeInt32(12, this.cdnFailCount);
            }
            if (this.cdnSuccessCount != 0) {
                output.writeInt32(13, this.cdnSuccessCount);
            }
            if (this.loadStatus != 0) {
                output.writeInt32(14, this.loadStatus);
            }
            if (this.networkCost != 0) {
                output.writeInt64(15, this.networkCost);
            }
            // From field 16 on, tags need two varint bytes, since 16 << 3 = 128 no longer fits in
            // seven bits; the size helpers in computeSerializedSize account for this.
            if (this.totalCost != 0) {
                output.writeInt64(16, this.totalCost);
            }
            if (this.extraMessage != null && !this.extraMessage.equals("")) {
                output.writeString(17, this.extraMessage);
            }
            if (this.downloadType != 0) {
                output.writeInt32(18, this.downloadType);
            }
            if (this.videoDuration != 0) {
                output.writeInt64(19, this.videoDuration);
            }
            if (this.rank != 0) {
                output.writeInt32(20, this.rank);
            }
            if (this.requestId != null && !this.requestId.equals("")) {
                output.writeString(21, this.requestId);
            }
            if (this.retryTimes != 0) {
                output.writeInt32(22, this.retryTimes);
            }
            // Nested packages are length-prefixed with the child's own computed size.
            if (this.musicDetailPackage != null) {
                output.writeMessage(23, this.musicDetailPackage);
            }
            if (this.urlPackage != null) {
                output.writeMessage(24, this.urlPackage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds each field's tag and value bytes, under the same tests writeTo uses, so the
            // result is exactly the number of bytes writeTo emits.
            int size = super.computeSerializedSize();
            if (this.resourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.resourceType);
            }
            if (this.loadSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.loadSource);
            }
            // A written float adds 1 tag byte plus 4 fixed bytes, 5 in all.
            if (Float.floatToIntBits(this.ratio) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.ratio);
            }
            if (this.queueCost != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.queueCost);
            }
            if (this.downloadedSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.downloadedSize);
            }
            if (this.expectedSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.expectedSize);
            }
            if (this.totalFileSize != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.totalFileSize);
            }
            if (this.url != null && !this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.url);
            }
            if (this.host != null && !this.host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.host);
            }
            if (this.ip != null && !this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.ip);
            }
            if (this.lastUrl) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.lastUrl);
            }
            if (this.cdnFailCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.cdnFailCount);
            }
            if (this.cdnSuccessCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.cdnSuccessCount);
            }
            if (this.loadStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.loadStatus);
            }
            // Field 15 still has a one-byte tag (15 << 3 = 120), so networkCost 300 costs 1 + 2 =
            // 3 bytes.
            if (this.networkCost != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.networkCost);
            }
            // Field 16's tag is 128, which takes two bytes, so totalCost 300 costs 2 + 2 = 4
            // bytes.
            if (this.totalCost != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.totalCost);
            }
            if (this.extraMessage != null && !this.extraMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.extraMessage);
            }
            if (this.downloadType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.downloadType);
            }
            if (this.videoDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(19, this.videoDuration);
            }
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.rank);
            }
            if (this.requestId != null && !this.requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.requestId);
            }
            if (this.retryTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.retryTimes);
            }
            // Field 23 also has a two-byte tag, so a 5-byte music package costs 2 + 1 + 5 = 8.
            if (this.musicDetailPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.musicDetailPackage);
            }
            if (this.urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.urlPackage);
            }
            return size;
        }

        @Override
        public CdnResourceLoadStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.resourceType = input.readInt32();
                        break;
                    case 16:
                        this.loadSource = input.readInt32();
                        break;
                    // 29 = field 3 << 3 | 5, the fixed 32-bit wire type used for floats.
                    case 29:
                        this.ratio = input.readFloat();
                        break;
                    case 32:
                        this.queueCost = input.readInt64();
                        break;
                    case 40:
                        this.downloadedSize = input.readInt64();
                        break;
                    case 48:
                        this.expectedSize = input.readInt64();
                        break;
                    case 56:
                        this.totalFileSize = input.readInt64();
                        break;
                    case 66:
                        this.url = input.readString();
                        break;
                    case 74:
                        this.host = input.readString();
                        break;
                    case 82:
                        this.ip = input.readString();
                        break;
                    // 88 = field 11 << 3 | 0; readBool treats any non-zero varint as true.
                    case 88:
                        this.lastUrl = input.readBool();
                        break;
                    case 96:
                        this.cdnFailCount = input.readInt32();
                        break;
                    case 104:
                        this.cdnSuccessCount = input.readInt32();
                        break;
                    case 112:
                        this.loadStatus = input.readInt32();
                        break;
                    case 120:
                        this.networkCost = input.readInt64();
                        break;
                    // 128 = field 16 << 3 | 0, the first two-byte tag. readTag returns the decoded
                    // number, so the case label is the full value.
                    case 128:
                        this.totalCost = input.readInt64();
                        break;
                    // 138 = field 17 << 3 | 2.
                    case 138:
                        this.extraMessage = input.readString();
                        break;
                    case 144:
                        this.downloadType = input.readInt32();
                        break;
                    case 152:
                        this.videoDuration = input.readInt64();
                        break;
                    case 160:
                        this.rank = input.readInt32();
                        break;
                    // 170 = field 21 << 3 | 2.
                    case 170:
                        this.requestId = input.readString();
                        break;
                    case 176:
                        this.retryTimes = input.readInt32();
                        break;
                    // 186 = field 23 << 3 | 2. The music detail package is created the first time
                    // it appears and merged into on later occurrences.
                    case 186:
                        if (this.musicDetailPackage == null) {
                            this.musicDetailPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage();
                        }
                        input.readMessage(this.musicDetailPackage);
                        break;
                    // 194 = field 24 << 3 | 2, handled the same way for the URL package.
                    case 194:
                        if (this.urlPackage == null) {
                            this.urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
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
            // Equality goes through the full serialised form, including both nested packages.
            return o == this || (o instanceof CdnResourceLoadStatEvent && MessageNano.messageNanoEquals(this, (CdnResourceLoadStatEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        /**
         * Expects the bytes of a single event without a length prefix; a parent message supplies
         * the prefix when it embeds one.
         */
        public static CdnResourceLoadStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CdnResourceLoadStatEvent(), data);
        }
    }

    /** A main-thread message that ran longer than the block threshold. */
    final class MainThreadBlockEvent extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile MainThreadBlockEvent[] _emptyArray;

        public static MainThreadBlockEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MainThreadBlockEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 to 3 are strings, written only when non-null and non-empty.
         */
        public String messageWhat;
        public String messageRunnable;
        public String handlerClassName;
        /**
         * Field 4, int64.
         */
        public long blockDuration;
        /**
         * Field 5, int64. It is kept separate from blockDuration and is not subtracted from it
         * anywhere here.
         */
        public long calcBlockOverhead;
        /**
         * Field 6, repeated. It starts as the shared empty array, and each non-null element
         * becomes a separate field 6 entry in array order.
         */
        public StackTraceSample[] stackTraceSample;
        /**
         * Field 7, repeated in the same way as the stack samples.
         */
        public SystemTraceSample[] systemTraceSample;

        public MainThreadBlockEvent() {
            clear();
        }

        public MainThreadBlockEvent clear() {
            messageWhat = "";
            messageRunnable = "";
            handlerClassName = "";
            blockDuration = 0L;
            calcBlockOverhead = 0L;
            // Repeated fields reset to shared zero-length arrays instead of null, so the write
            // loops run zero times on a cleared message.
            stackTraceSample = StackTraceSample.emptyArray();
            systemTraceSample = SystemTraceSample.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.messageWhat != null && !this.messageWhat.equals("")) {
                output.writeString(1, this.messageWhat);
            }
            if (this.messageRunnable != null && !this.messageRunnable.equals("")) {
                output.writeString(2, this.messageRunnable);
            }
            if (this.handlerClassName != null && !this.handlerClassName.equals("")) {
                output.writeString(3, this.handlerClassName);
            }
            if (this.blockDuration != 0) {
                output.writeInt64(4, this.blockDuration);
            }
            if (this.calcBlockOverhead != 0) {
                output.writeInt64(5, this.calcBlockOverhead);
            }
            // A null array is skipped as a whole and null slots are skipped one by one. Only real
            // samples reach the output, so an array read back can be shorter than the one written.
            if (this.stackTraceSample != null) {
                for (int i = 0; i < this.stackTraceSample.length; i++) {
                    if (this.stackTraceSample[i] != null) {
                        output.writeMessage(6, this.stackTraceSample[i]);
                    }
                }
            }
            if (this.systemTraceSample != null) {
                for (int i = 0; i < this.systemTraceSample.length; i++) {
                    if (this.systemTraceSample[i] != null) {
                        output.writeMessage(7, this.systemTraceSample[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.messageWhat != null && !this.messageWhat.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.messageWhat);
            }
            if (this.messageRunnable != null && !this.messageRunnable.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.messageRunnable);
            }
            if (this.handlerClassName != null && !this.handlerClassName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.handlerClassName);
            }
            if (this.blockDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.blockDuration);
            }
            if (this.calcBlockOverhead != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.calcBlockOverhead);
            }
            // Each element adds its own tag, length and body. For example, two samples of 10 bytes
            // each add 2 × (1 + 1 + 10) = 24.
            if (this.stackTraceSample != null) {
                for (int i = 0; i < this.stackTraceSample.length; i++) {
                    if (this.stackTraceSample[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, this.stackTraceSample[i]);
                    }
                }
            }
            if (this.systemTraceSample != null) {
                for (int i = 0; i < this.systemTraceSample.length; i++) {
                    if (this.systemTraceSample[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, this.systemTraceSample[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public MainThreadBlockEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.messageWhat = input.readString();
                        break;
                    case 18:
                        this.messageRunnable = input.readString();
                        break;
                    case 26:
                        this.handlerClassName = input.readString();
                        break;
                    case 32:
                        this.blockDuration = input.readInt64();
                        break;
                    case 40:
                        this.calcBlockOverhead = input.readInt64();
                        break;
                    // 50 = field 6 << 3 | 2. Each occurrence appends one stack sample by copying
                    // the array into one that is one slot longer.
                    case 50:
                        {
                            int i = this.stackTraceSample == null ? 0 : this.stackTraceSample.length;
                            StackTraceSample[] grown = new StackTraceSample[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.stackTraceSample, 0, grown, 0, i);
                            }
                            // The sample is parsed into the new last slot before the grown array
                            // replaces the field, so a parse failure keeps the old array.
                            grown[i] = new StackTraceSample();
                            input.readMessage(grown[i]);
                            this.stackTraceSample = grown;
                        }
                        break;
                    // 58 = field 7 << 3 | 2, appended the same way as field 6. Entries of fields 6
                    // and 7 may interleave on the wire without mixing the two arrays.
                    case 58:
                        {
                            int i = this.systemTraceSample == null ? 0 : this.systemTraceSample.length;
                            SystemTraceSample[] grown = new SystemTraceSample[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.systemTraceSample, 0, grown, 0, i);
                            }
                            grown[i] = new SystemTraceSample();
                            input.readMessage(grown[i]);
                            this.systemTraceSample = grown;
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
            // Two block events compare equal only if their sample lists serialise to the same
            // bytes, which includes element order.
            return o == this || (o instanceof MainThreadBlockEvent && MessageNano.messageNanoEquals(this, (MainThreadBlockEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static MainThreadBlockEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MainThreadBlockEvent(), data);
        }
    }

    /** Consecutive samples with one stack, merged with a repeat count. */
    final class StackTraceSample extends MessageNano {

        /**
         * Shared empty array; MainThreadBlockEvent.clear uses it for its stack sample list.
         */
        private static volatile StackTraceSample[] _emptyArray;

        public static StackTraceSample[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StackTraceSample[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 and 2 are int64 varints; a value of 0 is not written.
         */
        public long startTimestamp;
        public long endTimestamp;
        /**
         * Field 3, an int32; nothing here ties it to the two timestamps.
         */
        public int repeatCount;
        /**
         * Field 4, written only when true.
         */
        public boolean runIdle;
        /**
         * Field 5, a UTF-8 string whose byte length goes into the size. For example, "aé" is 3
         * bytes and costs 1 + 1 + 3 = 5.
         */
        public String stackTraceDetail;

        public StackTraceSample() {
            clear();
        }

        /**
         * A reused sample comes back with zeros, false and "".
         */
        public StackTraceSample clear() {
            startTimestamp = 0L;
            endTimestamp = 0L;
            repeatCount = 0;
            runIdle = false;
            stackTraceDetail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.startTimestamp != 0) {
                output.writeInt64(1, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                output.writeInt64(2, this.endTimestamp);
            }
            if (this.repeatCount != 0) {
                output.writeInt32(3, this.repeatCount);
            }
            if (this.runIdle) {
                output.writeBool(4, this.runIdle);
            }
            if (this.stackTraceDetail != null && !this.stackTraceDetail.equals("")) {
                output.writeString(5, this.stackTraceDetail);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTimestamp);
            }
            if (this.repeatCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.repeatCount);
            }
            if (this.runIdle) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.runIdle);
            }
            if (this.stackTraceDetail != null && !this.stackTraceDetail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.stackTraceDetail);
            }
            return size;
        }

        @Override
        public StackTraceSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.startTimestamp = input.readInt64();
                        break;
                    case 16:
                        this.endTimestamp = input.readInt64();
                        break;
                    // 24 = field 3 << 3 | 0; 32 below is field 4, the bool.
                    case 24:
                        this.repeatCount = input.readInt32();
                        break;
                    case 32:
                        this.runIdle = input.readBool();
                        break;
                    // 42 = field 5 << 3 | 2.
                    case 42:
                        this.stackTraceDetail = input.readString();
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
            return o == this || (o instanceof StackTraceSample && MessageNano.messageNanoEquals(this, (StackTraceSample) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static StackTraceSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StackTraceSample(), data);
        }
    }

    /** One system trace record taken during a block. */
    final class SystemTraceSample extends MessageNano {

        /**
         * Shared empty array; MainThreadBlockEvent.clear uses it for its system trace list.
         */
        private static volatile SystemTraceSample[] _emptyArray;

        public static SystemTraceSample[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SystemTraceSample[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 and 2 are int32 varints; both default to 0, which is not written.
         */
        public int type;
        public int systraceType;
        /**
         * Fields 3 and 4 are int64 varints.
         */
        public long startTimestamp;
        public long endTimestamp;
        /**
         * Field 5, a string written only when non-empty.
         */
        public String traceDetail;

        public SystemTraceSample() {
            clear();
        }

        public SystemTraceSample clear() {
            type = 0;
            systraceType = 0;
            startTimestamp = 0L;
            endTimestamp = 0L;
            traceDetail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in order 1 to 5; a negative type would take 10 varint bytes because int32 is
            // sign-extended.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.systraceType != 0) {
                output.writeInt32(2, this.systraceType);
            }
            if (this.startTimestamp != 0) {
                output.writeInt64(3, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                output.writeInt64(4, this.endTimestamp);
            }
            if (this.traceDetail != null && !this.traceDetail.equals("")) {
                output.writeString(5, this.traceDetail);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.systraceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.systraceType);
            }
            if (this.startTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTimestamp);
            }
            if (this.endTimestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTimestamp);
            }
            if (this.traceDetail != null && !this.traceDetail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.traceDetail);
            }
            return size;
        }

        @Override
        public SystemTraceSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 and 16 are fields 1 and 2; 24 and 32 are fields 3 and 4; 42 is field 5 as
                    // a string.
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 16:
                        this.systraceType = input.readInt32();
                        break;
                    case 24:
                        this.startTimestamp = input.readInt64();
                        break;
                    case 32:
                        this.endTimestamp = input.readInt64();
                        break;
                    case 42:
                        this.traceDetail = input.readString();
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
            return o == this || (o instanceof SystemTraceSample && MessageNano.messageNanoEquals(this, (SystemTraceSample) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static SystemTraceSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SystemTraceSample(), data);
        }
    }

    /** Background battery use of the app's processes. */
    final class BatteryStatEvent extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile BatteryStatEvent[] _emptyArray;

        public static BatteryStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatteryStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 to 5 are nested messages. Each is null until set or read, and null ones are
         * left out.
         */
        public AlarmInfo alarmInfo;
        public CpuTimeInfo cpuTimeInfo;
        public CpuUsageInfo cpuUsageInfo;
        public NetworkInfo networkInfo;
        public WakelockInfo wakelockInfo;

        public BatteryStatEvent() {
            clear();
        }

        /**
         * Drops all five children, so a cleared event serialises to nothing.
         */
        public BatteryStatEvent clear() {
            alarmInfo = null;
            cpuTimeInfo = null;
            cpuUsageInfo = null;
            networkInfo = null;
            wakelockInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each child is written length-prefixed, in field order 1 to 5.
            if (this.alarmInfo != null) {
                output.writeMessage(1, this.alarmInfo);
            }
            if (this.cpuTimeInfo != null) {
                output.writeMessage(2, this.cpuTimeInfo);
            }
            if (this.cpuUsageInfo != null) {
                output.writeMessage(3, this.cpuUsageInfo);
            }
            if (this.networkInfo != null) {
                output.writeMessage(4, this.networkInfo);
            }
            if (this.wakelockInfo != null) {
                output.writeMessage(5, this.wakelockInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, an AlarmInfo of 4 bytes adds 1 + 1 + 4 = 6.
            int size = super.computeSerializedSize();
            if (this.alarmInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.alarmInfo);
            }
            if (this.cpuTimeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.cpuTimeInfo);
            }
            if (this.cpuUsageInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.cpuUsageInfo);
            }
            if (this.networkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.networkInfo);
            }
            if (this.wakelockInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.wakelockInfo);
            }
            return size;
        }

        @Override
        public BatteryStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A second alarmInfo entry in the input merges into the first, and its counts
                    // overwrite the earlier ones.
                    case 10:
                        if (this.alarmInfo == null) {
                            this.alarmInfo = new AlarmInfo();
                        }
                        input.readMessage(this.alarmInfo);
                        break;
                    case 18:
                        if (this.cpuTimeInfo == null) {
                            this.cpuTimeInfo = new CpuTimeInfo();
                        }
                        input.readMessage(this.cpuTimeInfo);
                        break;
                    case 26:
                        if (this.cpuUsageInfo == null) {
                            this.cpuUsageInfo = new CpuUsageInfo();
                        }
                        input.readMessage(this.cpuUsageInfo);
                        break;
                    case 34:
                        if (this.networkInfo == null) {
                            this.networkInfo = new NetworkInfo();
                        }
                        input.readMessage(this.networkInfo);
                        break;
                    case 42:
                        if (this.wakelockInfo == null) {
                            this.wakelockInfo = new WakelockInfo();
                        }
                        input.readMessage(this.wakelockInfo);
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
            // Compares through the serialised bytes of all five children.
            return o == this || (o instanceof BatteryStatEvent && MessageNano.messageNanoEquals(this, (BatteryStatEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static BatteryStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatteryStatEvent(), data);
        }
    }

    /**
     * Two int32 counts used as field 1 of a battery stat event, serialised as varints and left out
     * when 0.
     */
    final class AlarmInfo extends MessageNano {

        private static volatile AlarmInfo[] _emptyArray;

        public static AlarmInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AlarmInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, read back from tag 8.
         */
        public int totalAlarmCnt;
        /**
         * Field 2, read back from tag 16; nothing here checks it against totalAlarmCnt.
         */
        public int backgroundAlarmCnt;

        public AlarmInfo() {
            clear();
        }

        public AlarmInfo clear() {
            totalAlarmCnt = 0;
            backgroundAlarmCnt = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // For example, totalAlarmCnt 5 and backgroundAlarmCnt 0 serialise to 2 bytes, since
            // only field 1 is written.
            if (this.totalAlarmCnt != 0) {
                output.writeInt32(1, this.totalAlarmCnt);
            }
            if (this.backgroundAlarmCnt != 0) {
                output.writeInt32(2, this.backgroundAlarmCnt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.totalAlarmCnt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalAlarmCnt);
            }
            if (this.backgroundAlarmCnt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.backgroundAlarmCnt);
            }
            return size;
        }

        @Override
        public AlarmInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 and 16 are fields 1 and 2 as varints; a repeated field overwrites the
                    // earlier value.
                    case 8:
                        this.totalAlarmCnt = input.readInt32();
                        break;
                    case 16:
                        this.backgroundAlarmCnt = input.readInt32();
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
            return o == this || (o instanceof AlarmInfo && MessageNano.messageNanoEquals(this, (AlarmInfo) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static AlarmInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AlarmInfo(), data);
        }
    }

    /**
     * An array of CpuTime entries, each written as its own field 1 entry, used as field 2 of a
     * battery stat event.
     */
    final class CpuTimeInfo extends MessageNano {

        private static volatile CpuTimeInfo[] _emptyArray;

        public static CpuTimeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CpuTimeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Set to the shared empty array by clear; null slots are skipped on output.
         */
        public CpuTime[] cpuTimeArray;

        public CpuTimeInfo() {
            clear();
        }

        public CpuTimeInfo clear() {
            cpuTimeArray = CpuTime.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Array order is wire order, and the order is kept on reading.
            if (this.cpuTimeArray != null) {
                for (int i = 0; i < this.cpuTimeArray.length; i++) {
                    if (this.cpuTimeArray[i] != null) {
                        output.writeMessage(1, this.cpuTimeArray[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cpuTimeArray != null) {
                for (int i = 0; i < this.cpuTimeArray.length; i++) {
                    if (this.cpuTimeArray[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.cpuTimeArray[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public CpuTimeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            // Appends one entry per field 1 occurrence. For example, three entries
                            // on the wire give an array of length 3 in wire order.
                            int i = this.cpuTimeArray == null ? 0 : this.cpuTimeArray.length;
                            CpuTime[] grown = new CpuTime[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.cpuTimeArray, 0, grown, 0, i);
                            }
                            grown[i] = new CpuTime();
                            // Parsed before the grown array replaces the field, so an exception
                            // leaves the old array in place.
                            input.readMessage(grown[i]);
                            this.cpuTimeArray = grown;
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
            return o == this || (o instanceof CpuTimeInfo && MessageNano.messageNanoEquals(this, (CpuTimeInfo) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CpuTimeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CpuTimeInfo(), data);
        }
    }

    /**
     * One process name (field 1, string) paired with an int64 (field 2); an element of
     * CpuTimeInfo's list.
     */
    final class CpuTime extends MessageNano {

        private static volatile CpuTime[] _emptyArray;

        public static CpuTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CpuTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Written only when non-null and non-empty.
         */
        public String process;
        /**
         * Field 2, an int64 varint.
         */
        public long cputime;

        public CpuTime() {
            clear();
        }

        public CpuTime clear() {
            process = "";
            cputime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.process != null && !this.process.equals("")) {
                output.writeString(1, this.process);
            }
            // A cputime of 0 is left out, so a reader sees 0 whether or not it was sent.
            if (this.cputime != 0) {
                output.writeInt64(2, this.cputime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.process != null && !this.process.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.process);
            }
            if (this.cputime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.cputime);
            }
            return size;
        }

        @Override
        public CpuTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1 as a string; 16 = field 2 as a varint.
                    case 10:
                        this.process = input.readString();
                        break;
                    case 16:
                        this.cputime = input.readInt64();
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
            return o == this || (o instanceof CpuTime && MessageNano.messageNanoEquals(this, (CpuTime) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CpuTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CpuTime(), data);
        }
    }

    /**
     * An array of CpuUsage entries under field 1, stored and read with the same append-on-read
     * pattern as CpuTimeInfo; used as field 3 of a battery stat event.
     */
    final class CpuUsageInfo extends MessageNano {

        private static volatile CpuUsageInfo[] _emptyArray;

        public static CpuUsageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CpuUsageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Set to the shared empty array by clear, so a new instance writes nothing.
         */
        public CpuUsage[] cpuUsage;

        public CpuUsageInfo() {
            clear();
        }

        public CpuUsageInfo clear() {
            cpuUsage = CpuUsage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.cpuUsage != null) {
                for (int i = 0; i < this.cpuUsage.length; i++) {
                    if (this.cpuUsage[i] != null) {
                        output.writeMessage(1, this.cpuUsage[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cpuUsage != null) {
                for (int i = 0; i < this.cpuUsage.length; i++) {
                    if (this.cpuUsage[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.cpuUsage[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public CpuUsageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            // Grows by one slot per field 1 occurrence, keeping earlier entries in
                            // order.
                            int i = this.cpuUsage == null ? 0 : this.cpuUsage.length;
                            CpuUsage[] grown = new CpuUsage[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.cpuUsage, 0, grown, 0, i);
                            }
                            grown[i] = new CpuUsage();
                            input.readMessage(grown[i]);
                            this.cpuUsage = grown;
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
            return o == this || (o instanceof CpuUsageInfo && MessageNano.messageNanoEquals(this, (CpuUsageInfo) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CpuUsageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CpuUsageInfo(), data);
        }
    }

    /**
     * A process name (field 1) with a repeated string list (field 2).
     */
    final class CpuUsage extends MessageNano {

        private static volatile CpuUsage[] _emptyArray;

        public static CpuUsage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CpuUsage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String process;
        /**
         * Starts as the library's shared empty string array; each non-null string is written as
         * one field 2 entry.
         */
        public String[] usage;

        public CpuUsage() {
            clear();
        }

        public CpuUsage clear() {
            process = "";
            usage = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.process != null && !this.process.equals("")) {
                output.writeString(1, this.process);
            }
            // Unlike the single process field, an empty string in the list is still written, since
            // only null is checked. An entry of "" costs 2 bytes: the tag plus a zero length.
            if (this.usage != null) {
                for (int i = 0; i < this.usage.length; i++) {
                    if (true && this.usage[i] != null) {
                        output.writeString(2, this.usage[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.process != null && !this.process.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.process);
            }
            if (this.usage != null) {
                for (int i = 0; i < this.usage.length; i++) {
                    // For example, a list of "a" and "bc" adds (1 + 1 + 1) + (1 + 1 + 2) = 7
                    // bytes.
                    if (true && this.usage[i] != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, this.usage[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public CpuUsage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.process = input.readString();
                        break;
                    case 18:
                        {
                            int i = this.usage == null ? 0 : this.usage.length;
                            String[] grown = new String[i + 1];
                            if (i != 0) {
                                System.arraycopy(this.usage, 0, grown, 0, i);
                            }
                            // Reads one string per field 2 occurrence and appends it; the grown
                            // array replaces the field only after the read succeeds.
                            grown[i] = input.readString();
                            this.usage = grown;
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
            return o == this || (o instanceof CpuUsage && MessageNano.messageNanoEquals(this, (CpuUsage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static CpuUsage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CpuUsage(), data);
        }
    }

    /**
     * Two int64 byte counts, fields 1 and 2, used as field 4 of a battery stat event.
     */
    final class NetworkInfo extends MessageNano {

        private static volatile NetworkInfo[] _emptyArray;

        public static NetworkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, an int64 varint; 0 is not written.
         */
        public long rxBytes;
        /**
         * Field 2, with the same encoding as rxBytes.
         */
        public long txBytes;

        public NetworkInfo() {
            clear();
        }

        public NetworkInfo clear() {
            rxBytes = 0L;
            txBytes = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // For example, rxBytes of 1,000,000 needs 20 bits, so 3 varint bytes plus 1 tag byte.
            if (this.rxBytes != 0) {
                output.writeInt64(1, this.rxBytes);
            }
            if (this.txBytes != 0) {
                output.writeInt64(2, this.txBytes);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rxBytes != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.rxBytes);
            }
            if (this.txBytes != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.txBytes);
            }
            return size;
        }

        @Override
        public NetworkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 and 16 are fields 1 and 2, each decoded as int64.
                    case 8:
                        this.rxBytes = input.readInt64();
                        break;
                    case 16:
                        this.txBytes = input.readInt64();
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
            return o == this || (o instanceof NetworkInfo && MessageNano.messageNanoEquals(this, (NetworkInfo) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static NetworkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkInfo(), data);
        }
    }

    /**
     * Two int32 counts, fields 1 and 2, used as field 5 of a battery stat event; nothing here
     * checks that one matches the other.
     */
    final class WakelockInfo extends MessageNano {

        private static volatile WakelockInfo[] _emptyArray;

        public static WakelockInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WakelockInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, read back from tag 8.
         */
        public int backgroundAcquireCnt;
        /**
         * Field 2, read back from tag 16.
         */
        public int backgroundReleaseCnt;

        public WakelockInfo() {
            clear();
        }

        public WakelockInfo clear() {
            backgroundAcquireCnt = 0;
            backgroundReleaseCnt = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A count of 0 is not written, so an all-zero instance serialises to nothing.
            if (this.backgroundAcquireCnt != 0) {
                output.writeInt32(1, this.backgroundAcquireCnt);
            }
            if (this.backgroundReleaseCnt != 0) {
                output.writeInt32(2, this.backgroundReleaseCnt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.backgroundAcquireCnt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.backgroundAcquireCnt);
            }
            if (this.backgroundReleaseCnt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.backgroundReleaseCnt);
            }
            return size;
        }

        @Override
        public WakelockInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Each tag overwrites its field, so the last value in the input wins.
                    case 8:
                        this.backgroundAcquireCnt = input.readInt32();
                        break;
                    case 16:
                        this.backgroundReleaseCnt = input.readInt32();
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
            return o == this || (o instanceof WakelockInfo && MessageNano.messageNanoEquals(this, (WakelockInfo) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static WakelockInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WakelockInfo(), data);
        }
    }

    /** One Wi-Fi access point as seen by the device. */
    final class WiFiPackage extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile WiFiPackage[] _emptyArray;

        public static WiFiPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WiFiPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 to 3 are strings, written only when non-null and non-empty.
         */
        public String ssid;
        public String bssid;
        public String capabilities;
        /**
         * Field 4 as an int32. A negative value takes ten varint bytes, since int32 is
         * sign-extended to 64 bits on the wire.
         */
        public int level;
        /**
         * Field 5, an int32 varint.
         */
        public int frequency;
        /**
         * Field 6, an int64 varint.
         */
        public long timestamp;
        /**
         * Field 7, written only when true.
         */
        public boolean connected;

        public WiFiPackage() {
            clear();
        }

        /**
         * Resets all seven fields to their defaults.
         */
        public WiFiPackage clear() {
            ssid = "";
            bssid = "";
            capabilities = "";
            level = 0;
            frequency = 0;
            timestamp = 0L;
            connected = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ssid != null && !this.ssid.equals("")) {
                output.writeString(1, this.ssid);
            }
            if (this.bssid != null && !this.bssid.equals("")) {
                output.writeString(2, this.bssid);
            }
            if (this.capabilities != null && !this.capabilities.equals("")) {
                output.writeString(3, this.capabilities);
            }
            // level -60 would cost 1 tag byte plus 10 value bytes, 11 in all, while a positive 60
            // costs 2.
            if (this.level != 0) {
                output.writeInt32(4, this.level);
            }
            if (this.frequency != 0) {
                output.writeInt32(5, this.frequency);
            }
            if (this.timestamp != 0) {
                output.writeInt64(6, this.timestamp);
            }
            if (this.connected) {
                output.writeBool(7, this.connected);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ssid != null && !this.ssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.ssid);
            }
            if (this.bssid != null && !this.bssid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bssid);
            }
            if (this.capabilities != null && !this.capabilities.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.capabilities);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
            }
            if (this.frequency != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.frequency);
            }
            if (this.timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp);
            }
            if (this.connected) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.connected);
            }
            return size;
        }

        @Override
        public WiFiPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10, 18 and 26 are the three strings; 32, 40, 48 and 56 are fields 4 to 7 as
                    // varints.
                    case 10:
                        this.ssid = input.readString();
                        break;
                    case 18:
                        this.bssid = input.readString();
                        break;
                    case 26:
                        this.capabilities = input.readString();
                        break;
                    case 32:
                        this.level = input.readInt32();
                        break;
                    case 40:
                        this.frequency = input.readInt32();
                        break;
                    case 48:
                        this.timestamp = input.readInt64();
                        break;
                    case 56:
                        this.connected = input.readBool();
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
            return o == this || (o instanceof WiFiPackage && MessageNano.messageNanoEquals(this, (WiFiPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static WiFiPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WiFiPackage(), data);
        }
    }

    /** The state of the device: its model, screen, battery, memory, disks, sound, identifiers,
     * notification setting and permissions. */
    final class DeviceStatEvent extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile DeviceStatEvent[] _emptyArray;

        public static DeviceStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields 1 and 2 are strings, written only when non-empty.
         */
        public String osVersion;
        public String model;
        /**
         * Fields 3 to 7 are int32 varints, each left out when 0.
         */
        public int densityDpi;
        public int screenWidth;
        public int screenHeight;
        public int battery;
        public int batteryTemperature;
        /**
         * Field 8, written only when true.
         */
        public boolean charging;
        /**
         * Fields 9 to 11 are strings, written only when non-null and non-empty.
         */
        public String shumengId;
        public String umengId;
        public String androidId;
        /**
         * Fields 12 and 13 are int32 varints.
         */
        public int memory;
        public int cpuCores;
        /**
         * Field 14, a fixed 64-bit double (wire type 1); when written it costs 1 tag byte plus 8.
         */
        public double memoryUsage;
        /**
         * Field 15, another fixed 64-bit double.
         */
        public double cpuUsage;
        /**
         * Field 16, a fixed 32-bit float. Tags from field 16 on take two bytes, so it costs 2 + 4
         * = 6 bytes.
         */
        public float volume;
        public float brightness;
        /**
         * Field 18, written only when true.
         */
        public boolean usingEarphone;
        /**
         * Fields 19 to 21 are int32 varints.
         */
        public int diskAll;
        public int diskFree;
        public int appDiskUsed;
        /**
         * Fields 22 and 23 are single strings.
         */
        public String imsi;
        public String imei;
        /**
         * Field 24, a repeated string. Unlike the repeated fields in the other classes, it is read
         * in a batch using a look-ahead count.
         */
        public String[] imeis;
        /**
         * Field 25, null until set or read.
         */
        public NotificationSettingPackage notificationSetting;
        /**
         * Field 26, repeated nested messages, read in the same batched way as field 24.
         */
        public SwitchAuthorizationStatusPackage[] permissionAuthorizationStatus;

        public DeviceStatEvent() {
            clear();
        }

        /**
         * Resets 26 fields: strings to "", numbers to 0, the two repeated fields to shared empty
         * arrays and the nested setting to null.
         */
        public DeviceStatEvent clear() {
            osVersion = "";
            model = "";
            densityDpi = 0;
            screenWidth = 0;
            screenHeight = 0;
            battery = 0;
            batteryTemperature = 0;
            charging = false;
            shumengId = "";
            umengId = "";
            androidId = "";
            memory = 0;
            cpuCores = 0;
            // 0.0D has all bits zero, which is the one double value the write test below skips.
            memoryUsage = 0.0D;
            cpuUsage = 0.0D;
            volume = 0.0F;
            brightness = 0.0F;
            usingEarphone = false;
            diskAll = 0;
            diskFree = 0;
            appDiskUsed = 0;
            imsi = "";
            imei = "";
            imeis = WireFormatNano.EMPTY_STRING_ARRAY;
            notificationSetting = null;
            permissionAuthorizationStatus = SwitchAuthorizationStatusPackage.emptyArray();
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
            if (this.densityDpi != 0) {
                output.writeInt32(3, this.densityDpi);
            }
            if (this.screenWidth != 0) {
                output.writeInt32(4, this.screenWidth);
            }
            if (this.screenHeight != 0) {
                output.writeInt32(5, this.screenHeight);
            }
            if (this.battery != 0) {
                output.writeInt32(6, this.battery);
            }
            if (this.batteryTemperature != 0) {
                output.writeInt32(7, this.batteryTemperature);
            }
            if (this.charging) {
                output.writeBool(8, this.charging);
            }
            if (this.shumengId != null && !this.shumengId.equals("")) {
                output.writeString(9, this.shumengId);
            }
            if (this.umengId != null && !this.umengId.equals("")) {
                output.writeString(10, this.umengId);
            }
            if (this.androidId != null && !this.androidId.equals("")) {
                output.writeString(11, this.androidId);
            }
            if (this.memory != 0) {
                output.writeInt32(12, this.memory);
            }
            if (this.cpuCores != 0) {
                output.writeInt32(13, this.cpuCores);
            }
            // Compares bit patterns against +0.0, so -0.0 and NaN are written and only +0.0 is
            // skipped.
            if (Double.doubleToLongBits(this.memoryUsage) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(14, this.memoryUsage);
            }
            if (Double.doubleToLongBits(this.cpuUsage) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(15, this.cpuUsage);
            }
            // The same bit test for floats: a volume of -0.0f is written as four bytes.
            if (Float.floatToIntBits(this.volume) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(16, this.volume);
            }
            if (Float.floatToIntBits(this.brightness) != Float.floatToIntBits(0.0F)) {
                output.writeFloat(17, this.brightness);
            }
            if (this.usingEarphone) {
                output.writeBool(18, this.usingEarphone);
            }
            if (this.diskAll != 0) {
                output.writeInt32(19, this.diskAll);
            }
            if (this.diskFree != 0) {
                output.writeInt32(20, this.diskFree);
            }
            if (this.appDiskUsed != 0) {
                output.writeInt32(21, this.appDiskUsed);
            }
            if (this.imsi != null && !this.imsi.equals("")) {
                output.writeString(22, this.imsi);
            }
            if (this.imei != null && !this.imei.equals("")) {
                output.writeString(23, this.imei);
            }
            // Null elements are skipped; empty strings are written as entries of their own.
            if (this.imeis != null && this.imeis.length > 0) {
                for (String element : this.imeis) {
                    if (element != null) {
                        output.writeString(24, element);
                    }
                }
            }
            if (this.notificationSetting != null) {
                output.writeMessage(25, this.notificationSetting);
            }
            // Each non-null permission entry is written as its own field 26 message.
            if (this.permissionAuthorizationStatus != null && this.permissionAuthorizationStatus.length > 0) {
                for (SwitchAuthorizationStatusPackage element : this.permissionAuthorizationStatus) {
                    if (element != null) {
                        output.writeMessage(26, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.osVersion != null && !this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.osVersion);
            }
            if (this.model != null && !this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.model);
            }
            if (this.densityDpi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.densityDpi);
            }
            if (this.screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.screenWidth);
            }
            if (this.screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.screenHeight);
            }
            if (this.battery != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.battery);
            }
            if (this.batteryTemperature != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.batteryTemperature);
            }
            if (this.charging) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.charging);
            }
            if (this.shumengId != null && !this.shumengId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.shumengId);
            }
            if (this.umengId != null && !this.umengId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.umengId);
            }
            if (this.androidId != null && !this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.androidId);
            }
            if (this.memory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.memory);
            }
            if (this.cpuCores != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.cpuCores);
            }
            if (Double.doubleToLongBits(this.memoryUsage) != Double.doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, this.memoryUsage);
            }
            if (Double.doubleToLongBits(this.cpuUsage) != Double.doubleToLongBits(0.0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, this.cpuUsage);
            }
            if (Float.floatToIntBits(this.volume) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(16, this.volume);
            }
            if (Float.floatToIntBits(this.brightness) != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(17, this.brightness);
            }
            if (this.usingEarphone) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.usingEarphone);
            }
            if (this.diskAll != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.diskAll);
            }
            if (this.diskFree != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.diskFree);
            }
            if (this.appDiskUsed != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.appDiskUsed);
            }
            if (this.imsi != null && !this.imsi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.imsi);
            }
            if (this.imei != null && !this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.imei);
            }
            if (this.imeis != null && this.imeis.length > 0) {
                // Counts each string's length prefix and bytes without a tag, then adds the tags
                // in one step.
                int dataSize = 0;
                int dataCount = 0;
                for (String element : this.imeis) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Field 24's tag, 194, takes two varint bytes, hence 2 per counted element. For
                // example, two 15-character ASCII strings give 2 × 16 + 2 × 2 = 36. The 2 must
                // change if the field number moves to one needing a different tag size.
                size += dataSize + 2 * dataCount;
            }
            if (this.notificationSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.notificationSetting);
            }
            if (this.permissionAuthorizationStatus != null && this.permissionAuthorizationStatus.length > 0) {
                for (SwitchAuthorizationStatusPackage element : this.permissionAuthorizationStatus) {
                    if (element != null) {
                        // Field 26's tag is also two bytes; computeMessageSize includes it.
                        size += CodedOutputByteBufferNano.computeMessageSize(26, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DeviceStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.osVersion = input.readString();
                        break;
                    case 18:
                        this.model = input.readString();
                        break;
                    case 24:
                        this.densityDpi = input.readInt32();
                        break;
                    case 32:
                        this.screenWidth = input.readInt32();
                        break;
                    case 40:
                        this.screenHeight = input.readInt32();
                        break;
                    case 48:
                        this.battery = input.readInt32();
                        break;
                    case 56:
                        this.batteryTemperature = input.readInt32();
                        break;
                    case 64:
                        this.charging = input.readBool();
                        break;
                    case 74:
                        this.shumengId = input.readString();
                        break;
                    case 82:
                        this.umengId = input.readString();
                        break;
                    case 90:
                        this.androidId = input.readString();
                        break;
                    case 96:
                        this.memory = input.readInt32();
                        break;
                    case 104:
                        this.cpuCores = input.readInt32();
                        break;
                    // 113 = field 14 << 3 | 1, the fixed 64-bit wire type used for doubles; 121
                    // below is field 15.
                    case 113:
                        this.memoryUsage = input.readDouble();
                        break;
                    case 121:
                        this.cpuUsage = input.readDouble();
                        break;
                    // 133 = field 16 << 3 | 5; 141 below is field 17, both fixed 32-bit floats.
                    case 133:
                        this.volume = input.readFloat();
                        break;
                    case 141:
                        this.brightness = input.readFloat();
                        break;
                    // 144 = field 18 << 3 | 0; 152, 160 and 168 are fields 19 to 21.
                    case 144:
                        this.usingEarphone = input.readBool();
                        break;
                    case 152:
                        this.diskAll = input.readInt32();
                        break;
                    case 160:
                        this.diskFree = input.readInt32();
                        break;
                    case 168:
                        this.appDiskUsed = input.readInt32();
                        break;
                    case 178:
                        this.imsi = input.readString();
                        break;
                    case 186:
                        this.imei = input.readString();
                        break;
                    case 194: {
                        // getRepeatedFieldArrayLength looks ahead from the current position,
                        // counts how many consecutive field 24 entries follow, this one included,
                        // and then returns to the starting position. The array is then sized once
                        // for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = this.imeis == null ? 0 : this.imeis.length;
                        // New entries go after any already present, so merging twice appends. For
                        // example, one existing entry plus a run of three gives length 4.
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.imeis, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by a readTag that consumes the
                        // next field 24 tag the look-ahead already counted. The last entry is read
                        // without one, so the outer loop's readTag picks up whatever follows the
                        // run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        // An entry of field 24 separated from the run by another field starts a
                        // new run here and is appended in the same way.
                        this.imeis = newArray;
                        break;
                    }
                    case 202:
                        if (this.notificationSetting == null) {
                            this.notificationSetting = new NotificationSettingPackage();
                        }
                        input.readMessage(this.notificationSetting);
                        break;
                    case 210: {
                        // The same look-ahead batching for field 26: 210 = field 26 << 3 | 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
                        int i = this.permissionAuthorizationStatus == null ? 0 : this.permissionAuthorizationStatus.length;
                        SwitchAuthorizationStatusPackage[] newArray = new SwitchAuthorizationStatusPackage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.permissionAuthorizationStatus, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each entry gets a fresh instance; existing entries are kept, not
                            // merged into.
                            newArray[i] = new SwitchAuthorizationStatusPackage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry of the run is read without consuming a following tag,
                        // leaving it to the outer loop.
                        newArray[i] = new SwitchAuthorizationStatusPackage();
                        input.readMessage(newArray[i]);
                        this.permissionAuthorizationStatus = newArray;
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

        @Override
        public boolean equals(Object o) {
            // Equality depends on the order of both repeated lists, since order is part of the
            // serialised bytes.
            return o == this || (o instanceof DeviceStatEvent && MessageNano.messageNanoEquals(this, (DeviceStatEvent) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static DeviceStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceStatEvent(), data);
        }
    }

    /** Whether the app may show notifications: 0 unknown, 2 off, 3 on. */
    final class NotificationSettingPackage extends MessageNano {

        /**
         * Shared empty array of this type.
         */
        private static volatile NotificationSettingPackage[] _emptyArray;

        public static NotificationSettingPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotificationSettingPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 as an int32. The value 0 is the default and is not written, so a reader cannot
         * tell 0 from an unset value.
         */
        public int notificationCenterSetting;

        public NotificationSettingPackage() {
            clear();
        }

        public NotificationSettingPackage clear() {
            notificationCenterSetting = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // For example, the value 3 costs 1 tag byte plus 1 varint byte.
            if (this.notificationCenterSetting != 0) {
                output.writeInt32(1, this.notificationCenterSetting);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.notificationCenterSetting != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.notificationCenterSetting);
            }
            return size;
        }

        @Override
        public NotificationSettingPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | 0; a second occurrence overwrites the first.
                    case 8:
                        this.notificationCenterSetting = input.readInt32();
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
            return o == this || (o instanceof NotificationSettingPackage && MessageNano.messageNanoEquals(this, (NotificationSettingPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        public static NotificationSettingPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotificationSettingPackage(), data);
        }
    }

    /** Whether one permission is granted: 2 no, 3 yes. */
    final class SwitchAuthorizationStatusPackage extends MessageNano {

        /**
         * Shared empty array; DeviceStatEvent.clear uses it for its permission list.
         */
        private static volatile SwitchAuthorizationStatusPackage[] _emptyArray;

        public static SwitchAuthorizationStatusPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchAuthorizationStatusPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, a string written only when non-null and non-empty.
         */
        public String name;
        /**
         * Field 2, an int32 varint; 0 is not written.
         */
        public int status;

        public SwitchAuthorizationStatusPackage() {
            clear();
        }

        public SwitchAuthorizationStatusPackage clear() {
            name = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An entry with an empty name and status 0 serialises to zero bytes, but it still
            // appears in a parent's list as an empty field 26 message.
            if (this.name != null && !this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public SwitchAuthorizationStatusPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1 as a string; 16 = field 2 as a varint.
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.status = input.readInt32();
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
            return o == this || (o instanceof SwitchAuthorizationStatusPackage && MessageNano.messageNanoEquals(this, (SwitchAuthorizationStatusPackage) o));
        }

        @Override
        public int hashCode() {
            return java.util.Arrays.hashCode(MessageNano.toByteArray(this));
        }

        /**
         * Parses one entry on its own; inside DeviceStatEvent, entries are read through
         * readMessage instead.
         */
        public static SwitchAuthorizationStatusPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchAuthorizationStatusPackage(), data);
        }
    }
}
