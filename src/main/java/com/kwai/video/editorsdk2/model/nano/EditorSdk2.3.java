/*
 * Holds one request message as plain public fields and converts it to and from the protocol buffer
 * wire format using the nano runtime. Callers fill the fields, then writeTo emits each non-default
 * field in field-number order. computeSerializedSize must predict exactly the bytes writeTo
 * produces, so the two methods always change together. mergeFrom reads tags until the end of
 * input, overwriting scalar fields and appending to repeated ones, and it accepts repeated numeric
 * fields both one-per-tag and packed. clear resets everything to defaults and is run by the
 * constructor, and the static parseFrom helpers merge into a fresh instance.
 */
package com.kwai.video.editorsdk2.model.nano;

/**
 * Acts as a namespace for nested message classes such as ExternalFilterRequest.
 */
public interface EditorSdk2 {

  /**
   * Fields are public and nothing here synchronizes access, so an instance must not be modified by
   * one thread while another serializes or parses it.
   */
  final class ExternalFilterRequest extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Volatile so the double-checked initialization in emptyArray publishes the finished array to
     * every thread that later reads it.
     */
    private static volatile ExternalFilterRequest[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on the first call, which callers can use as an
     * empty value for repeated fields of this type without allocating each time.
     */
    public static ExternalFilterRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on the runtime's shared lazy-init lock. The second null check inside stops two
        // threads that both saw null from each creating and publishing their own array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExternalFilterRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 rendererId = 1;
    public int rendererId;

    // optional double pts = 2;
    public double pts;

    // optional uint32 targetFbo = 3;
    public int targetFbo;

    // repeated uint32 textures = 4;
    public int[] textures;

    // repeated double texturePts = 5;
    public double[] texturePts;

    // repeated int32 widths = 6;
    public int[] widths;

    // repeated int32 heights = 7;
    public int[] heights;

    // repeated int32 trackIndices = 8;
    public int[] trackIndices;

    // repeated double startTimes = 9;
    public double[] startTimes;

    // repeated double durations = 10;
    public double[] durations;

    // optional enum renderStage = 11;
    public int renderStage;

    // optional enum privateRequestType = 12;
    public int privateRequestType;

    // optional bool firstRequestAfterSeek = 13;
    public boolean firstRequestAfterSeek;

    // repeated AnimatedSubAssetExternalRequest animatedSubAssetRequest = 14;
    public AnimatedSubAssetExternalRequest[] animatedSubAssetRequest;

    // repeated uint32 targetFbos = 15;
    public int[] targetFbos;

    /**
     * Runs clear so that every array field starts as a shared empty array rather than null.
     */
    public ExternalFilterRequest() {
      clear();
    }

    /**
     * Resets every field to its protobuf default and returns this for chaining. The array fields
     * receive shared empty arrays, which is harmless because mergeFrom always builds a new array
     * instead of writing into the old one.
     */
    public final ExternalFilterRequest clear() {
      rendererId = 0;
      pts = 0D;
      targetFbo = 0;
      textures = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      texturePts = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      widths = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      heights = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      trackIndices = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      startTimes = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      durations = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      renderStage = 0;
      privateRequestType = 0;
      firstRequestAfterSeek = false;
      animatedSubAssetRequest = AnimatedSubAssetExternalRequest.emptyArray();
      targetFbos = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      // The value -1 marks the cached serialized size as stale, so the next size query recomputes
      // it after the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field number and skips any field that holds its default, so a
     * cleared message adds no field bytes. Repeated fields are always written with one tag per
     * element and never packed, even though mergeFrom reads both forms.
     */
    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (rendererId != 0) {
        output.writeInt32(1, rendererId);
      }
      // Compares bit patterns rather than using ==, so positive zero is skipped while -0.0, whose
      // bits differ from 0.0, and NaN are both written.
      if (java.lang.Double.doubleToLongBits(pts)
          != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(2, pts);
      }
      if (targetFbo != 0) {
        output.writeUInt32(3, targetFbo);
      }
      // The null check is needed because the public field can be set to null after clear; null and
      // an empty array both write nothing.
      if (textures != null && textures.length > 0) {
        for (int i = 0; i < textures.length; i++) {
          output.writeUInt32(4, textures[i]);
        }
      }
      if (texturePts != null && texturePts.length > 0) {
        for (int i = 0; i < texturePts.length; i++) {
          output.writeDouble(5, texturePts[i]);
        }
      }
      if (widths != null && widths.length > 0) {
        for (int i = 0; i < widths.length; i++) {
          output.writeInt32(6, widths[i]);
        }
      }
      if (heights != null && heights.length > 0) {
        for (int i = 0; i < heights.length; i++) {
          output.writeInt32(7, heights[i]);
        }
      }
      if (trackIndices != null && trackIndices.length > 0) {
        for (int i = 0; i < trackIndices.length; i++) {
          output.writeInt32(8, trackIndices[i]);
        }
      }
      if (startTimes != null && startTimes.length > 0) {
        for (int i = 0; i < startTimes.length; i++) {
          output.writeDouble(9, startTimes[i]);
        }
      }
      if (durations != null && durations.length > 0) {
        for (int i = 0; i < durations.length; i++) {
          output.writeDouble(10, durations[i]);
        }
      }
      if (renderStage != 0) {
        output.writeInt32(11, renderStage);
      }
      if (privateRequestType != 0) {
        output.writeInt32(12, privateRequestType);
      }
      // A bool is written only when it is true, since false is its default.
      if (firstRequestAfterSeek) {
        output.writeBool(13, firstRequestAfterSeek);
      }
      if (animatedSubAssetRequest != null && animatedSubAssetRequest.length > 0) {
        for (int i = 0; i < animatedSubAssetRequest.length; i++) {
          AnimatedSubAssetExternalRequest element = animatedSubAssetRequest[i];
          // Null entries are skipped rather than written as empty messages, so a write followed by
          // a parse drops them and yields a shorter array.
          if (element != null) {
            output.writeMessage(14, element);
          }
        }
      }
      if (targetFbos != null && targetFbos.length > 0) {
        for (int i = 0; i < targetFbos.length; i++) {
          output.writeUInt32(15, targetFbos[i]);
        }
      }
      // Lets the base class add its own output after the declared fields.
      super.writeTo(output);
    }

    /**
     * Applies the same default-skipping conditions as writeTo, so the total matches its output
     * byte for byte. Any field added to one method needs the matching change in the other.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (rendererId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, rendererId);
      }
      if (java.lang.Double.doubleToLongBits(pts)
          != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(2, pts);
      }
      if (targetFbo != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, targetFbo);
      }
      if (textures != null && textures.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < textures.length; i++) {
          // Each element costs its unsigned varint size, and a negative int stored here is treated
          // as a large unsigned value, so it takes 5 bytes.
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32SizeNoTag(textures[i]);
        }
        size += dataSize;
        // Adds one tag byte per element, because field numbers up to 15 need only a single tag
        // byte. For example, textures {1, 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * textures.length;
      }
      if (texturePts != null && texturePts.length > 0) {
        // Doubles are fixed at 8 bytes each, so no per-element loop is needed; three values take 3
        // * 8 + 3 tag bytes = 27.
        size += (8 * texturePts.length) + (1 * texturePts.length);
      }
      if (widths != null && widths.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < widths.length; i++) {
          // Unlike the uint32 fields, a negative int32 is sign-extended to 64 bits on the wire, so
          // widths {-1} costs 10 data bytes plus 1 tag byte.
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(widths[i]);
        }
        size += dataSize;
        size += 1 * widths.length;
      }
      if (heights != null && heights.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < heights.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(heights[i]);
        }
        size += dataSize;
        size += 1 * heights.length;
      }
      if (trackIndices != null && trackIndices.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < trackIndices.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(trackIndices[i]);
        }
        size += dataSize;
        size += 1 * trackIndices.length;
      }
      if (startTimes != null && startTimes.length > 0) {
        size += (8 * startTimes.length) + (1 * startTimes.length);
      }
      if (durations != null && durations.length > 0) {
        size += (8 * durations.length) + (1 * durations.length);
      }
      if (renderStage != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, renderStage);
      }
      if (privateRequestType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(12, privateRequestType);
      }
      if (firstRequestAfterSeek) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(13, firstRequestAfterSeek);
      }
      if (animatedSubAssetRequest != null && animatedSubAssetRequest.length > 0) {
        for (int i = 0; i < animatedSubAssetRequest.length; i++) {
          AnimatedSubAssetExternalRequest element = animatedSubAssetRequest[i];
          if (element != null) {
            // Each non-null sub-message costs its tag, a length prefix and its own serialized
            // size, all summed by computeMessageSize.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(14, element);
          }
        }
      }
      if (targetFbos != null && targetFbos.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < targetFbos.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32SizeNoTag(targetFbos[i]);
        }
        size += dataSize;
        size += 1 * targetFbos.length;
      }
      return size;
    }

    /**
     * Reads until readTag returns 0 at the end of input and merges into the current state: a
     * scalar keeps the last value read, and repeated fields grow. Each case label is a wire tag,
     * computed as field number times 8 plus the wire type, so 8 is field 1 as a varint.
     */
    @Override
    public final ExternalFilterRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags not matched below are skipped and discarded rather than kept. If the helper
            // returns false, parsing stops here and returns the message as read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            rendererId = input.readInt32();
            break;
          }
          // Field 2 uses wire type 1, a fixed 8-byte value, hence 2 * 8 + 1 = 17.
          case 17: {
            pts = input.readDouble();
            break;
          }
          case 24: {
            targetFbo = input.readUInt32();
            break;
          }
          case 32: {
            // Tag 32 is field 4 in unpacked form. The helper counts how many consecutive tag-32
            // entries follow, starting with the one just read, so the new array can be sized once.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 32);
            // Appends to the existing contents: with 2 textures already present and 3 incoming, a
            // 5-element array is built, the first 2 are copied, and indices 2 to 4 are read from
            // input.
            int i = textures == null ? 0 : textures.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(textures, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              // Consumes the tag of the next element in the same run; the last element skips this
              // step so the outer loop's readTag sees the following field's tag.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            textures = newArray;
            break;
          }
          case 34: {
            // Tag 34 is field 4 packed: a byte length followed by bare varints with no tags. The
            // limit confines reads to that length, the first pass only counts the varints, and the
            // rewind lets the second pass store them.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = textures == null ? 0 : textures.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(textures, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            textures = newArray;
            // Restores the enclosing limit so reading continues with the rest of the message.
            input.popLimit(limit);
            break;
          }
          case 41: {
            // Tag 41 is field 5 as separate fixed 8-byte doubles, handled the same way as unpacked
            // textures.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 41);
            int i = texturePts == null ? 0 : texturePts.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(texturePts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            texturePts = newArray;
            break;
          }
          case 42: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // Packed doubles are fixed at 8 bytes each, so the count comes straight from the
            // length, with no counting pass: 24 bytes give 3 values.
            int arrayLength = length / 8;
            int i = texturePts == null ? 0 : texturePts.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(texturePts, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            texturePts = newArray;
            input.popLimit(limit);
            break;
          }
          case 48: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 48);
            int i = widths == null ? 0 : widths.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(widths, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            widths = newArray;
            break;
          }
          case 50: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = widths == null ? 0 : widths.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(widths, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            widths = newArray;
            input.popLimit(limit);
            break;
          }
          case 56: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 56);
            int i = heights == null ? 0 : heights.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(heights, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            heights = newArray;
            break;
          }
          case 58: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = heights == null ? 0 : heights.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(heights, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            heights = newArray;
            input.popLimit(limit);
            break;
          }
          case 64: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 64);
            int i = trackIndices == null ? 0 : trackIndices.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(trackIndices, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            trackIndices = newArray;
            break;
          }
          case 66: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = trackIndices == null ? 0 : trackIndices.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(trackIndices, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            trackIndices = newArray;
            input.popLimit(limit);
            break;
          }
          case 73: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 73);
            int i = startTimes == null ? 0 : startTimes.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(startTimes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            startTimes = newArray;
            break;
          }
          case 74: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = startTimes == null ? 0 : startTimes.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(startTimes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            startTimes = newArray;
            input.popLimit(limit);
            break;
          }
          case 81: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 81);
            int i = durations == null ? 0 : durations.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(durations, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            durations = newArray;
            break;
          }
          case 82: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = durations == null ? 0 : durations.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(durations, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            durations = newArray;
            input.popLimit(limit);
            break;
          }
          case 88: {
            int value = input.readInt32();
            // Accepts only the enum numbers 0 and 1; any other number is read and discarded, and
            // renderStage keeps its previous value.
            switch (value) {
              case 0:
              case 1:
                renderStage = value;
                break;
              default:
                break;
            }
            break;
          }
          case 96: {
            int value = input.readInt32();
            // Accepts 0 through 4 for privateRequestType; other numbers are consumed and ignored
            // in the same way.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                privateRequestType = value;
                break;
              default:
                break;
            }
            break;
          }
          case 104: {
            // Tag 104 is field 13 as a varint, and the last occurrence wins when the field repeats
            // in the input.
            firstRequestAfterSeek = input.readBool();
            break;
          }
          case 114: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 114);
            int i = animatedSubAssetRequest == null ? 0 : animatedSubAssetRequest.length;
            AnimatedSubAssetExternalRequest[] newArray = new AnimatedSubAssetExternalRequest[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(animatedSubAssetRequest, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new AnimatedSubAssetExternalRequest();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AnimatedSubAssetExternalRequest();
            input.readMessage(newArray[i]);
            animatedSubAssetRequest = newArray;
            break;
          }
          case 120: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 120);
            int i = targetFbos == null ? 0 : targetFbos.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(targetFbos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            targetFbos = newArray;
            break;
          }
          case 122: {
            int length = input.readRawVarint32();
            // Tag 122 is field 15 packed, and it uses the same count-then-rewind pass as the other
            // packed varint fields.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = targetFbos == null ? 0 : targetFbos.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(targetFbos, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            targetFbos = newArray;
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance; malformed or truncated input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ExternalFilterRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExternalFilterRequest(), data);
    }

    public static ExternalFilterRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from the stream's current position until readTag returns 0, so it consumes
      // everything up to the stream's current limit rather than stopping after one message.
      return new ExternalFilterRequest().mergeFrom(input);
    }
  }
}
