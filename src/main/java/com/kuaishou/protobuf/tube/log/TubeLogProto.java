/*
 * Nano protobuf message of the tube log that TubeRequests uploads as bytes: the tubes a user was
 * shown or clicked (or a query text in authorId), with the log type, client type and request id.
 */
package com.kuaishou.protobuf.tube.log;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.kuaishou.protobuf.tube.report.TubeReportProto;

import java.io.IOException;

public final class TubeLogProto {
  private TubeLogProto() {
  }

  /**
   * The fields are initialised inline to their proto defaults. The repeated tubeIds is field 1,
   * and the other fields are numbered 2 to 5 in declaration order.
   */
  public static final class TubeLog extends MessageNano {
    public String[] tubeIds = WireFormatNano.EMPTY_STRING_ARRAY;
    public int type;
    public int clientType;
    public String authorId = "";
    public String llsid = "";

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeStrings skips null ids, and sizeOfStrings below skips the same ones, so the size and
      // the bytes written agree.
      TubeReportProto.writeStrings(output, 1, tubeIds);
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (clientType != 0) {
        output.writeInt32(3, clientType);
      }
      // authorId and llsid are dereferenced directly, so they must be non-null; an empty string
      // means unset and is not written.
      if (!authorId.isEmpty()) {
        output.writeString(4, authorId);
      }
      if (!llsid.isEmpty()) {
        output.writeString(5, llsid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize() + TubeReportProto.sizeOfStrings(1, tubeIds);
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (clientType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, clientType);
      }
      if (!authorId.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(4, authorId);
      }
      if (!llsid.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, llsid);
      }
      return size;
    }

    @Override
    public TubeLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Each tag 10 carries one id. appendString copies the array one longer each time, so
            // reading 3 ids builds arrays of length 1, 2 and 3 in turn.
            tubeIds = TubeReportProto.appendString(tubeIds, input.readString());
            break;
          case 16:
            type = input.readInt32();
            break;
          case 24:
            clientType = input.readInt32();
            break;
          case 34:
            authorId = input.readString();
            break;
          case 42:
            llsid = input.readString();
            break;
          default:
            // Unknown fields are skipped. There is no break after this if, but it is the last
            // case, so control simply returns to the loop.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
        }
      }
    }
  }
}
