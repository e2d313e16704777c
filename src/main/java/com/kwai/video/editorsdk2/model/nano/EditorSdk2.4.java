/*
 * Copies the public fields of small message classes to and from the protocol buffer wire format
 * through the nano runtime. Every class follows the same cycle: the constructor calls clear to set
 * defaults, and writeTo emits only the fields that differ from those defaults.
 * computeSerializedSize predicts the byte count of exactly those fields, and mergeFrom reads tags
 * until the input ends, overwriting scalars and appending to the one repeated list. Reusing an
 * instance without calling clear merges new input over the old values. Instances are mutable and
 * hold no locks, so sharing one across threads needs outside synchronization.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The interface only groups the message classes. As nested types of an interface they are
 * implicitly public and static, so new EditorSdk2.EditorSdkError() works without an outer
 * instance.
 */
public interface EditorSdk2 {

  /**
   * Carries a texture id, its pixel size, a numeric asset id and a string asset id. texture and
   * assetId are unsigned on the wire but live in signed Java int and long, so values at or above
   * 2^31 and 2^63 read back as negative numbers with the same bits.
   */
  final class AnimatedSubAssetExternalRequest extends
      MessageNano {

    private static volatile AnimatedSubAssetExternalRequest[] _emptyArray;

    // optional uint32 texture = 1;
    public int texture;

    // optional int32 width = 2;
    public int width;

    // optional int32 height = 3;
    public int height;

    // optional uint64 assetId = 4;
    public long assetId;

    // optional string externalAssetId = 5;
    public String externalAssetId;

    /**
     * Returns one shared zero-length array, built lazily with double-checked locking. The volatile
     * field makes the array created inside the lock visible to threads that take the fast path and
     * skip the lock.
     */
    public static AnimatedSubAssetExternalRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AnimatedSubAssetExternalRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public AnimatedSubAssetExternalRequest() {
      clear();
    }

    /**
     * Sets every field to its wire default, so a cleared message serializes to zero bytes. A
     * cachedSize of -1 tells the MessageNano base that the size must be recomputed.
     */
    public final AnimatedSubAssetExternalRequest clear() {
      texture = 0;
      width = 0;
      height = 0;
      assetId = 0L;
      externalAssetId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order and only when non-default, so to a reader a width
      // of 0 looks the same as an absent width. A negative width or height goes out as a ten-byte
      // varint because int32 is sign-extended to 64 bits.
      if (this.texture != 0) {
        output.writeUInt32(1, this.texture);
      }
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      if (this.assetId != 0L) {
        output.writeUInt64(4, this.assetId);
      }
      // String fields must be non-null here, since equals is called on them. clear stores empty
      // strings and readString returns a string, so parsed or cleared instances meet this rule.
      if (!this.externalAssetId.equals("")) {
        output.writeString(5, this.externalAssetId);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      // Must stay in step with writeTo: each check mirrors one write there, or the count handed to
      // the runtime would not match the bytes written. For example, texture 5, width -1 and
      // externalAssetId "abc" give 2 + 11 + 5 = 18 bytes. That is tag plus one varint byte, tag
      // plus ten bytes, and tag, length byte and three UTF-8 bytes.
      int size = super.computeSerializedSize();
      if (this.texture != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(1, this.texture);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, this.height);
      }
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano
            .computeUInt64Size(4, this.assetId);
      }
      if (!this.externalAssetId.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(5, this.externalAssetId);
      }
      return size;
    }

    @Override
    public final AnimatedSubAssetExternalRequest mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Each tag is the field number shifted left three bits plus the wire type. So 8, 16, 24 and
      // 32 are fields 1 to 4 as varints, and 42 is field 5 (5*8+2) as a length-delimited string.
      // Tag 0 marks the end of input, and a field seen twice keeps its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped, so input carrying extra fields still parses.
          // parseUnknownField returns false on an end-group tag, which also ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.texture = input.readUInt32();
            break;
          }
          case 16: {
            this.width = input.readInt32();
            break;
          }
          case 24: {
            this.height = input.readInt32();
            break;
          }
          case 32: {
            this.assetId = input.readUInt64();
            break;
          }
          case 42: {
            this.externalAssetId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete buffer into a fresh instance. Malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException instead of yielding a partial message.
     */
    public static AnimatedSubAssetExternalRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AnimatedSubAssetExternalRequest(), data);
    }

    /**
     * Reads from a stream the caller has positioned. Parsing stops only at a zero tag or
     * end-group, so when this message is embedded in other data the caller must bound the stream
     * with a limit.
     */
    public static AnimatedSubAssetExternalRequest parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AnimatedSubAssetExternalRequest().mergeFrom(input);
    }
  }

  /**
   * Holds one string under field 1. An empty glesVersion is never written, so a reader cannot tell
   * it apart from a missing one.
   */
  final class EditorSdkExportMeta extends MessageNano {

    private static volatile EditorSdkExportMeta[] _emptyArray;

    // optional string glesVersion = 1;
    public String glesVersion;

    public static EditorSdkExportMeta[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkExportMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditorSdkExportMeta() {
      clear();
    }

    public final EditorSdkExportMeta clear() {
      glesVersion = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.glesVersion.equals("")) {
        output.writeString(1, this.glesVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.glesVersion.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.glesVersion);
      }
      return size;
    }

    @Override
    public final EditorSdkExportMeta mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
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
          // Tag 10 is field 1 with wire type 2, the length-prefixed form that strings use.
          case 10: {
            this.glesVersion = input.readString();
            break;
          }
        }
      }
    }

    public static EditorSdkExportMeta parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EditorSdkExportMeta(), data);
    }

    public static EditorSdkExportMeta parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditorSdkExportMeta().mergeFrom(input);
    }
  }

  /**
   * Holds four independent string settings under fields 1 to 4, each written only when non-empty.
   * All four share the length-delimited wire type, which gives tags 10, 18, 26 and 34.
   */
  final class AndroidDecoderConfig extends MessageNano {

    private static volatile AndroidDecoderConfig[] _emptyArray;

    // optional string cvdCacheOn = 1;
    public String cvdCacheOn;

    // optional string cvdType = 2;
    public String cvdType;

    // optional string tvdType = 3;
    public String tvdType;

    // optional string hevcDecoderName = 4;
    public String hevcDecoderName;

    public static AndroidDecoderConfig[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AndroidDecoderConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    public AndroidDecoderConfig() {
      clear();
    }

    public final AndroidDecoderConfig clear() {
      cvdCacheOn = "";
      cvdType = "";
      tvdType = "";
      hevcDecoderName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.cvdCacheOn.equals("")) {
        output.writeString(1, this.cvdCacheOn);
      }
      if (!this.cvdType.equals("")) {
        output.writeString(2, this.cvdType);
      }
      if (!this.tvdType.equals("")) {
        output.writeString(3, this.tvdType);
      }
      if (!this.hevcDecoderName.equals("")) {
        output.writeString(4, this.hevcDecoderName);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For example, cvdType "ab" on its own costs 4 bytes: one tag byte, one length byte and two
      // characters.
      if (!this.cvdCacheOn.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(1, this.cvdCacheOn);
      }
      if (!this.cvdType.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(2, this.cvdType);
      }
      if (!this.tvdType.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(3, this.tvdType);
      }
      if (!this.hevcDecoderName.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(4, this.hevcDecoderName);
      }
      return size;
    }

    @Override
    public final AndroidDecoderConfig mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Any tag outside 10, 18, 26 and 34 is skipped here, including a known field number
            // sent with an unexpected wire type.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.cvdCacheOn = input.readString();
            break;
          }
          case 18: {
            this.cvdType = input.readString();
            break;
          }
          case 26: {
            this.tvdType = input.readString();
            break;
          }
          case 34: {
            this.hevcDecoderName = input.readString();
            break;
          }
        }
      }
    }

    public static AndroidDecoderConfig parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AndroidDecoderConfig(), data);
    }

    public static AndroidDecoderConfig parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AndroidDecoderConfig().mergeFrom(input);
    }
  }

  /**
   * Holds an error code, a message text and a type that only accepts a fixed set of values.
   */
  final class EditorSdkError extends MessageNano {

    private static volatile EditorSdkError[] _emptyArray;

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // type = 3; unknown values are ignored when parsing
    public int type;

    public static EditorSdkError[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkError[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditorSdkError() {
      clear();
    }

    /**
     * type defaults to 0, which is also an accepted value, so a missing field and an explicit 0
     * parse the same.
     */
    public final EditorSdkError clear() {
      code = 0;
      message = "";
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // type is written as a plain int32. For example, 10001 costs three bytes: one for tag 24 and
      // two varint bytes, since 10001 is below 16384.
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.message);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public final EditorSdkError mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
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
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
          // Only 0 to 9 and 10001 are stored. Any other number is read and dropped, leaving type
          // at whatever it held before this tag, which after clear is 0. The value is still
          // consumed, so parsing continues with the next tag.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10001:
                this.type = value;
                break;
            }
            break;
          }
        }
      }
    }

    public static EditorSdkError parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EditorSdkError(), data);
    }

    public static EditorSdkError parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditorSdkError().mergeFrom(input);
    }
  }

  /**
   * Holds a list of video timestamps as doubles, a progress value, a flag and a parameter string.
   * The list is the only field that grows during parsing instead of being overwritten.
   */
  final class PrivateFmp4ExportInfo extends MessageNano {

    private static volatile PrivateFmp4ExportInfo[] _emptyArray;

    // repeated double videoPtsList = 1;
    public double[] videoPtsList;

    // optional double progress = 2;
    public double progress;

    // optional bool receivedNalFramecost = 3;
    public boolean receivedNalFramecost;

    // optional string x264AdaptiveParams = 4;
    public String x264AdaptiveParams;

    public static PrivateFmp4ExportInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PrivateFmp4ExportInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public PrivateFmp4ExportInfo() {
      clear();
    }

    public final PrivateFmp4ExportInfo clear() {
      // Starts from the shared empty array rather than null, so length is always usable. The null
      // checks elsewhere cover callers who assign null themselves.
      videoPtsList = WireFormatNano.EMPTY_DOUBLE_ARRAY;
      progress = 0D;
      receivedNalFramecost = false;
      x264AdaptiveParams = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes the list unpacked, with a field-1 tag before each eight-byte value, even though
      // mergeFrom also accepts the packed form.
      if (this.videoPtsList != null && this.videoPtsList.length > 0) {
        for (int i = 0; i < this.videoPtsList.length; i++) {
          output.writeDouble(1, this.videoPtsList[i]);
        }
      }
      // Compares bit patterns instead of using !=. So -0.0, whose bits differ from 0.0, is written
      // and survives a round trip, where a plain comparison would treat it as default and drop it.
      if (Double.doubleToLongBits(this.progress)
          != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.progress);
      }
      if (this.receivedNalFramecost != false) {
        output.writeBool(3, this.receivedNalFramecost);
      }
      if (!this.x264AdaptiveParams.equals("")) {
        output.writeString(4, this.x264AdaptiveParams);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.videoPtsList != null && this.videoPtsList.length > 0) {
        // Each element costs eight bytes plus one tag byte, because tag 9 fits in a single varint
        // byte. Three timestamps give 27 bytes, which matches the unpacked loop in writeTo.
        size += (8 * this.videoPtsList.length)
            + (1 * this.videoPtsList.length);
      }
      if (Double.doubleToLongBits(this.progress)
          != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano
            .computeDoubleSize(2, this.progress);
      }
      if (this.receivedNalFramecost != false) {
        size += CodedOutputByteBufferNano
            .computeBoolSize(3, this.receivedNalFramecost);
      }
      if (!this.x264AdaptiveParams.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, this.x264AdaptiveParams);
      }
      return size;
    }

    @Override
    public final PrivateFmp4ExportInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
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
          // Tag 9 is field 1 with the 64-bit wire type, one value per tag.
          // getRepeatedFieldArrayLength counts how many of these tags follow in a row, including
          // this one, and rewinds, so the array grows only once. For example, an existing list of
          // 2 and three new tags give an array of 5, with the old values copied first.
          case 9: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 9);
            int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
            }
            // Each pass reads one value, then the next tag, which the count guarantees is 9 again.
            // The last value skips readTag because the outer loop reads the following tag itself.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            this.videoPtsList = newArray;
            break;
          }
          // Tag 10 is the packed form: a byte length, then values back to back with no tags.
          // pushLimit stops reads at that length and popLimit restores the outer bound. For
          // example, a length of 24 yields 24/8 = 3 values appended after any existing ones.
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readDouble();
            }
            this.videoPtsList = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 17 is field 2 with the 64-bit wire type: eight raw bytes read as a little-endian
          // double.
          case 17: {
            this.progress = input.readDouble();
            break;
          }
          case 24: {
            this.receivedNalFramecost = input.readBool();
            break;
          }
          case 34: {
            this.x264AdaptiveParams = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Because mergeFrom appends to videoPtsList, parsing into a new instance is what limits the
     * list to the timestamps in data. Merging into a used instance would add them after the old
     * ones.
     */
    public static PrivateFmp4ExportInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PrivateFmp4ExportInfo(), data);
    }

    public static PrivateFmp4ExportInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PrivateFmp4ExportInfo().mergeFrom(input);
    }
  }

}
