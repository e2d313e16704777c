/*
 * Defines two protobuf-nano message classes and the integer codes for one of their fields. A
 * ClientLogStatisticReport holds per-report metadata plus a repeated list of nested EventStats
 * records, each with a count, a size and a type string. Both classes follow the same cycle.
 * clear() resets the fields to their defaults. writeTo and computeSerializedSize walk the same
 * non-default fields in field-number order. mergeFrom decodes tags until the input ends. The two
 * static parseFrom overloads build a fresh message and merge into it, and the shared empty arrays
 * stand for "no elements" without allocating.
 */
package com.kuaishou.protobuf.log.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ClientLogStatisticReportProto {
  /**
   * Integer codes carried in field 6. Source-only retention means the annotation is only for
   * compile-time checks and leaves no trace at runtime. mergeFrom accepts exactly the seven values
   * 0 through 6.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface UploadMode {
    int UNKNOWN = 0;

    int CLIENT_LOG = 1;

    int CLIENT_LOG_REALTIME = 2;

    int LOG_SDK = 3;

    int H5 = 4;

    int CLIENT_LOG_INSTANT = 5;

    int CLIENT_LOG_HIGH_PRIORITY = 6;
  }

  public static final class ClientLogStatisticReport extends
      MessageNano {
    /**
     * Shared zero-length array that clear() gives to eventInfo. It is created once through
     * double-checked locking, where the volatile read avoids taking the library-wide lock after
     * the first call.
     */
    private static volatile ClientLogStatisticReport[] _emptyArray;
    public static ClientLogStatisticReport[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientLogStatisticReport[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional uint64 server_timestamp = 1;
    public long serverTimestamp;

    // optional string product_name = 2;
    public String productName;

    // optional string platform = 3;
    public String platform;

    // optional string app_version = 4;
    public String appVersion;

    // optional string model = 5;
    public String model;

    // optional UploadMode upload_mode = 6;
    public int uploadMode;

    // repeated EventStats event_info = 7;
    public EventStats[] eventInfo;

    /**
     * Calling clear() makes every string start as "" rather than null, which the equals("") checks
     * in writeTo and computeSerializedSize depend on.
     */
    public ClientLogStatisticReport() {
      clear();
    }

    public final ClientLogStatisticReport clear() {
      serverTimestamp = 0L;
      productName = "";
      platform = "";
      appVersion = "";
      model = "";
      uploadMode = 0;
      eventInfo = EventStats.emptyArray();
      // Setting -1 marks the cached size as stale, so the next size query recomputes it instead of
      // reusing an old value.
      cachedSize = -1;
      return this;
    }

    /**
     * Fields holding 0 or "" are skipped, so a freshly cleared message encodes to zero bytes. Null
     * entries in eventInfo are skipped rather than written.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (serverTimestamp != 0L) {
        output.writeUInt64(1, serverTimestamp);
      }
      if (!this.productName.equals("")) {
        output.writeString(2, this.productName);
      }
      if (!this.platform.equals("")) {
        output.writeString(3, this.platform);
      }
      if (!this.appVersion.equals("")) {
        output.writeString(4, this.appVersion);
      }
      if (!this.model.equals("")) {
        output.writeString(5, this.model);
      }
      if (this.uploadMode != 0) {
        output.writeInt32(6, this.uploadMode);
      }
      if (this.eventInfo != null && this.eventInfo.length > 0) {
        for (int i = 0; i < this.eventInfo.length; i++) {
          EventStats element = this.eventInfo[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * The conditions here must match writeTo exactly, because the size is used as the length
     * prefix when this message is nested. For example, serverTimestamp 300 adds 1 tag byte plus a
     * 2-byte varint, which is 3.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (serverTimestamp != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, serverTimestamp);
      }
      if (!this.productName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.productName);
      }
      if (!this.platform.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.platform);
      }
      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.appVersion);
      }
      if (!this.model.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.model);
      }
      if (this.uploadMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.uploadMode);
      }
      if (this.eventInfo != null && this.eventInfo.length > 0) {
        for (int i = 0; i < this.eventInfo.length; i++) {
          EventStats element = this.eventInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      return size;
    }

    /**
     * Each tag is the field number shifted left by 3, ORed with the wire type. For example, 18 =
     * 2<<3|2 is the length-delimited productName. Scalar fields are overwritten by later
     * occurrences, while eventInfo is appended to. Tag 0 means the input is exhausted.
     */
    @Override
    public final ClientLogStatisticReport mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips a field with an unrecognised tag. A false result marks an end-group tag, which
            // ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.serverTimestamp = input.readUInt64();
            break;
          }
          case 18: {
            this.productName = input.readString();
            break;
          }
          case 26: {
            this.platform = input.readString();
            break;
          }
          case 34: {
            this.appVersion = input.readString();
            break;
          }
          case 42: {
            this.model = input.readString();
            break;
          }
          case 48: {
            // A value outside 0..6 is dropped. The continue jumps straight to the next tag, so
            // uploadMode keeps whatever value it had before.
            int value = input.readInt32();
            switch (value) {
              case ClientLogStatisticReportProto.UploadMode.UNKNOWN:
              case ClientLogStatisticReportProto.UploadMode.CLIENT_LOG:
              case ClientLogStatisticReportProto.UploadMode.CLIENT_LOG_REALTIME:
              case ClientLogStatisticReportProto.UploadMode.LOG_SDK:
              case ClientLogStatisticReportProto.UploadMode.H5:
              case ClientLogStatisticReportProto.UploadMode.CLIENT_LOG_INSTANT:
              case ClientLogStatisticReportProto.UploadMode.CLIENT_LOG_HIGH_PRIORITY:
                this.uploadMode = value;
                break;
              default:
                continue;
            }
            break;
          }
          case 58: {
            // Counts how many consecutive tag-58 entries follow, without consuming them. For
            // example, with 2 existing entries and a run of 3, newArray has 5 slots, slots 0-1 are
            // copied, and slots 2-4 are parsed.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = this.eventInfo == null ? 0 : this.eventInfo.length;
            EventStats[] newArray = new EventStats[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.eventInfo, 0, newArray, 0, i);
            }
            // Every element except the last reads the tag after it, which is known to be another
            // 58. The final element leaves the following tag for the outer readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new EventStats();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new EventStats();
            input.readMessage(newArray[i]);
            this.eventInfo = newArray;
            break;
          }
        }
      }
    }

    /**
     * Malformed or truncated bytes make this throw InvalidProtocolBufferNanoException rather than
     * return a partial message.
     */
    public static ClientLogStatisticReport parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ClientLogStatisticReport(), data);
    }

    /**
     * Reads from the stream until the end of the input or an end-group tag.
     */
    public static ClientLogStatisticReport parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new ClientLogStatisticReport().mergeFrom(input);
    }
  }

  /**
   * One entry of the report's repeated field 7, holding a count, a byte size and a type string for
   * one event type.
   */
  public static final class EventStats extends
      MessageNano {
    private static volatile EventStats[] _emptyArray;
    public static EventStats[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventStats[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 log_count = 1;
    public int logCount;

    // optional uint64 log_size = 2;
    public long logSize;

    // optional string event_type = 3;
    public String eventType;

    public EventStats() {
      clear();
    }

    public final EventStats clear() {
      logCount = 0;
      logSize = 0L;
      eventType = "";
      cachedSize = -1;
      return this;
    }

    /**
     * As in the outer message, default values are not written. A negative logCount is
     * sign-extended by writeInt32 and takes the full 10 varint bytes.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.logCount != 0) {
        output.writeInt32(1, this.logCount);
      }
      if (this.logSize != 0L) {
        output.writeUInt64(2, this.logSize);
      }
      if (!this.eventType.equals("")) {
        output.writeString(3, this.eventType);
      }
      super.writeTo(output);
    }

    /**
     * For example, logCount 5, logSize 0 and eventType "ab" give 2 bytes for field 1, nothing for
     * field 2, and 1+1+2 bytes for field 3, totalling 6.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.logCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.logCount);
      }
      if (this.logSize != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.logSize);
      }
      if (!this.eventType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.eventType);
      }
      return size;
    }

    /**
     * Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3 as a
     * length-delimited string. Later occurrences of a field overwrite earlier ones.
     */
    @Override
    public final EventStats mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.logCount = input.readInt32();
            break;
          }
          case 16: {
            this.logSize = input.readUInt64();
            break;
          }
          case 26: {
            this.eventType = input.readString();
            break;
          }
        }
      }
    }

    public static EventStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventStats(), data);
    }

    public static EventStats parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new EventStats().mergeFrom(input);
    }
  }
}
