/*
 * Nano protobuf messages of the tube report log (uploaded as bytes by TubeLogger and
 * TubeLogHelper), and the repeated-string helpers both tube protos share.
 */
package com.kuaishou.protobuf.tube.report;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the static helpers for repeated string fields, which TubeLogProto and TubeStatProto also
 * call, and two report messages with the same wire layout.
 */
public final class TubeReportProto {
  private TubeReportProto() {
  }

  /** Writes each non-null string of a repeated field. */
  public static void writeStrings(CodedOutputByteBufferNano output, int field, String[] values)
      throws IOException {
    // values must be non-null, and an empty array writes nothing. Null elements are skipped, and
    // sizeOfStrings must skip the same ones.
    for (String value : values) {
      if (value != null) {
        output.writeString(field, value);
      }
    }
  }

  /**
   * Sums the encoded size of each non-null string, counting its tag and length prefix. It must
   * agree with writeStrings, because computeSerializedSize adds this result.
   */
  public static int sizeOfStrings(int field, String[] values) {
    int size = 0;
    for (String value : values) {
      if (value != null) {
        size += CodedOutputByteBufferNano.computeStringSize(field, value);
      }
    }
    return size;
  }

  /**
   * Returns a new array one element longer with value at the end, leaving the input array
   * unchanged. For example, appending "c" to an array of two gives an array of length 3 with "c"
   * at index 2. The slot that Arrays.copyOf fills with null is overwritten.
   */
  public static String[] appendString(String[] values, String value) {
    String[] result = Arrays.copyOf(values, values.length + 1);
    result[values.length] = value;
    return result;
  }

  /** Tubes listed on a page, or a tube detail of a user, for the given business type. */
  public static final class TubeReportRequest extends MessageNano {
    /**
     * The repeated tubeIds is field 1, followed by page (2), llsid (3), bizType (4) and userId
     * (5). The strings must stay non-null because they are dereferenced without a check.
     */
    public String[] tubeIds = WireFormatNano.EMPTY_STRING_ARRAY;
    public int page;
    public String llsid = "";
    public int bizType;
    public String userId = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      writeStrings(output, 1, tubeIds);
      if (page != 0) {
        output.writeInt32(2, page);
      }
      if (!llsid.isEmpty()) {
        output.writeString(3, llsid);
      }
      if (bizType != 0) {
        output.writeInt32(4, bizType);
      }
      if (!userId.isEmpty()) {
        output.writeString(5, userId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo exactly: the repeated field first, then each non-default scalar.
      int size = super.computeSerializedSize() + sizeOfStrings(1, tubeIds);
      if (page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, page);
      }
      if (!llsid.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, llsid);
      }
      if (bizType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, bizType);
      }
      if (!userId.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, userId);
      }
      return size;
    }

    @Override
    public TubeReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10, 26 and 42 are fields 1, 3 and 5 as length-delimited strings; 16 and 32 are fields
          // 2 and 4 as varints. Each tag 10 appends one id.
          case 10:
            tubeIds = appendString(tubeIds, input.readString());
            break;
          case 16:
            page = input.readInt32();
            break;
          case 26:
            llsid = input.readString();
            break;
          case 32:
            bizType = input.readInt32();
            break;
          case 42:
            userId = input.readString();
            break;
          default:
            // Unknown fields are skipped; an end-group tag ends the message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /** Tubes shown at a position of a list, with the request id, source and author. */
  public static final class TubeShowReport extends MessageNano {
    /**
     * Same tag numbers and types as TubeReportRequest, with index in field 2 and sourceType in
     * field 4. An int of 0 or an empty string is not written.
     */
    public String[] tubeIds = WireFormatNano.EMPTY_STRING_ARRAY;
    public int index;
    public String llsid = "";
    public int sourceType;
    public String authorId = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      writeStrings(output, 1, tubeIds);
      if (index != 0) {
        output.writeInt32(2, index);
      }
      if (!llsid.isEmpty()) {
        output.writeString(3, llsid);
      }
      if (sourceType != 0) {
        output.writeInt32(4, sourceType);
      }
      if (!authorId.isEmpty()) {
        output.writeString(5, authorId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must count the same fields that writeTo writes, including only the non-null tube ids.
      int size = super.computeSerializedSize() + sizeOfStrings(1, tubeIds);
      if (index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, index);
      }
      if (!llsid.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, llsid);
      }
      if (sourceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, sourceType);
      }
      if (!authorId.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, authorId);
      }
      return size;
    }

    @Override
    public TubeShowReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Each occurrence of field 1 adds one id by copying the array one element longer.
            tubeIds = appendString(tubeIds, input.readString());
            break;
          case 16:
            index = input.readInt32();
            break;
          case 26:
            llsid = input.readString();
            break;
          case 32:
            sourceType = input.readInt32();
            break;
          case 42:
            authorId = input.readString();
            break;
          default:
            // Unknown fields are skipped; an end-group tag ends the message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }
}
