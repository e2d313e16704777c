/*
 * Nano protobuf messages of the tube statistics log (uploaded as bytes by TubeStatLogger).
 */
package com.kuaishou.protobuf.tube.stat;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.tube.report.TubeReportProto;

import java.io.IOException;

/**
 * Serves only as a container for the statistics message and declares no members of its own.
 */
public interface TubeStatProto {

  /** Tubes shown or acted on, with the action, source, request id and author. */
  final class IMStatsPackage extends MessageNano {
    /**
     * The wire layout matches TubeShowReport: repeated ids in field 1, actionType (2), llsid (3),
     * source (4) and authorId (5). The strings must be non-null.
     */
    public String[] tubeIds = WireFormatNano.EMPTY_STRING_ARRAY;
    public int actionType;
    public String llsid = "";
    public int source;
    public String authorId = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null ids are skipped here and in sizeOfStrings alike, so the computed size matches the
      // output.
      TubeReportProto.writeStrings(output, 1, tubeIds);
      if (actionType != 0) {
        output.writeInt32(2, actionType);
      }
      if (!llsid.isEmpty()) {
        output.writeString(3, llsid);
      }
      if (source != 0) {
        output.writeInt32(4, source);
      }
      if (!authorId.isEmpty()) {
        output.writeString(5, authorId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field by field. An int of 0 or an empty string adds nothing.
      int size = super.computeSerializedSize() + TubeReportProto.sizeOfStrings(1, tubeIds);
      if (actionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, actionType);
      }
      if (!llsid.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, llsid);
      }
      if (source != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, source);
      }
      if (!authorId.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, authorId);
      }
      return size;
    }

    @Override
    public IMStatsPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Each tag 10 appends one id by copying the array one element longer.
            tubeIds = TubeReportProto.appendString(tubeIds, input.readString());
            break;
          case 16:
            actionType = input.readInt32();
            break;
          case 26:
            llsid = input.readString();
            break;
          case 32:
            source = input.readInt32();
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
