/*
 * Defines protocol buffer nano messages that describe sub-assets placed over a video edit:
 * animated assets with keyframe lists, plain sub-assets, and chroma-key settings, each serialized
 * through the nano runtime. Every message follows the same cycle. clear() sets proto3-style
 * defaults, computeSerializedSize() and writeTo() skip fields still at those defaults and must
 * test the same conditions in the same field order, and mergeFrom() reads tags until the input
 * ends. AnimatedSubAsset owns an array of SubAssetAnimationKeyFrame and may hold a
 * ChromaKeyConfig, while other nested types such as TimeRange or AssetTransform are only
 * referenced by field. Instances are mutable and have no synchronization apart from the shared
 * lazy empty-array caches.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Member classes declared inside an interface are implicitly public and static, so each message is
 * used as EditorSdk2.AnimatedSubAsset and so on, with no outer instance.
 */
public interface EditorSdk2 {

  /**
   * 一个动图资产
   */
  final class AnimatedSubAsset extends
      MessageNano {
    /**
     * Shared zero-length array, published through a volatile field so that a thread seeing it
     * non-null also sees a fully built array.
     */
    private static volatile AnimatedSubAsset[] _emptyArray;
    /**
     * Double-checked lazy creation under the runtime-wide lock. The unlocked first test avoids
     * locking after the first call, and the second test inside the lock stops two racing threads
     * from each storing a different array. Every caller gets the same instance.
     */
    public static AnimatedSubAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AnimatedSubAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 动图媒体ID
     */
    public long assetId;

    /**
     * 动图资产路径
     */
    public String assetPath;

    /**
     * 动图资产探查信息
     */
    public ProbedFile probedAssetFile;

    /**
     * 关键帧列表
     */
    public SubAssetAnimationKeyFrame[] keyFrames;

    /**
     * 动图在视频中的显示时间范围
     */
    public TimeRange displayRange;

    /**
     * 动图相关自定义信息
     */
    public String opaque;

    /**
     * 动图资源ID
     */
    public long dataId;

    /**
     * 透明度信息
     */
    public int alphaInfo;

    /**
     * 渲染方式
     */
    public int renderType;

    /**
     * 输出宽度（像素）
     */
    public int outputWidth;

    /**
     * 输出高度（像素）
     */
    public int outputHeight;

    /**
     * 动图在外部业务id
     */
    public String externalAssetId;

    /**
     * 动图资产的裁剪范围
     */
    public TimeRange clippedRange;

    /**
     * 动图对应的抠图配置
     */
    public ChromaKeyConfig chromakeyConfig;

    /**
     * 动图裁剪配置
     */
    public CropOptions cropOptions;

    /**
     * 文件解析选项
     */
    public InputFileOptions fileDecodeOptions;

    /**
     * 动图资产是否为变换后的资产
     */
    public int assetTransformFlag;

    /**
     * Starts from the defaults set by clear(), so a new instance writes none of its own fields.
     */
    public AnimatedSubAsset() {
      clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent: 0, empty string, null, or the
     * shared empty keyframe array. Setting cachedSize to -1 drops any size remembered by an
     * earlier getSerializedSize, which would be stale once fields change. Returns this so a reset
     * can be chained.
     */
    public final AnimatedSubAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      // After a reset keyFrames is an empty array, not null, although a caller may still assign
      // null, which both writers tolerate.
      keyFrames = SubAssetAnimationKeyFrame.emptyArray();
      displayRange = null;
      opaque = "";
      dataId = 0L;
      alphaInfo = 0;
      renderType = 0;
      outputWidth = 0;
      outputHeight = 0;
      externalAssetId = "";
      clippedRange = null;
      chromakeyConfig = null;
      cropOptions = null;
      fileDecodeOptions = null;
      assetTransformFlag = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order and skips any at its default, so a stored 0 or
     * "" cannot be told apart on the wire from an unset field. The tests here must match
     * computeSerializedSize exactly, or the length prefix of any enclosing message would disagree
     * with the bytes actually written.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A long is written as uint64, so a negative assetId still round-trips but takes the full
      // ten varint bytes.
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      // Each keyframe becomes its own field-4 record. Null slots are skipped here and in the size
      // count, so they disappear after a round trip.
      if (this.keyFrames != null && this.keyFrames.length > 0) {
        for (int i = 0; i < this.keyFrames.length; i++) {
          SubAssetAnimationKeyFrame element = this.keyFrames[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.displayRange != null) {
        output.writeMessage(5, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        output.writeString(6, this.opaque);
      }
      if (this.dataId != 0L) {
        output.writeUInt64(7, this.dataId);
      }
      if (this.alphaInfo != 0) {
        output.writeInt32(8, this.alphaInfo);
      }
      if (this.renderType != 0) {
        output.writeInt32(9, this.renderType);
      }
      if (this.outputWidth != 0) {
        output.writeInt32(10, this.outputWidth);
      }
      if (this.outputHeight != 0) {
        output.writeInt32(11, this.outputHeight);
      }
      if (!this.externalAssetId.equals("")) {
        output.writeString(12, this.externalAssetId);
      }
      if (this.clippedRange != null) {
        output.writeMessage(13, this.clippedRange);
      }
      if (this.chromakeyConfig != null) {
        output.writeMessage(14, this.chromakeyConfig);
      }
      if (this.cropOptions != null) {
        output.writeMessage(15, this.cropOptions);
      }
      if (this.fileDecodeOptions != null) {
        output.writeMessage(16, this.fileDecodeOptions);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(17, this.assetTransformFlag);
      }
      // Lets the base class append its own part after all declared fields.
      super.writeTo(output);
    }

    /**
     * Sums tag-plus-payload sizes for exactly the fields writeTo emits. Example: with only assetId
     * = 5 set, field 1 costs one tag byte (8) plus one varint byte, giving 2 on top of the base
     * size.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
      }
      if (this.keyFrames != null && this.keyFrames.length > 0) {
        for (int i = 0; i < this.keyFrames.length; i++) {
          SubAssetAnimationKeyFrame element = this.keyFrames[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.opaque);
      }
      if (this.dataId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(7, this.dataId);
      }
      if (this.alphaInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.alphaInfo);
      }
      if (this.renderType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.renderType);
      }
      if (this.outputWidth != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.outputWidth);
      }
      if (this.outputHeight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.outputHeight);
      }
      if (!this.externalAssetId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.externalAssetId);
      }
      if (this.clippedRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.clippedRange);
      }
      if (this.chromakeyConfig != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.chromakeyConfig);
      }
      if (this.cropOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, this.cropOptions);
      }
      if (this.fileDecodeOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.fileDecodeOptions);
      }
      if (this.assetTransformFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.assetTransformFlag);
      }
      return size;
    }

    /**
     * Reads tags until the input reports 0 or the skipping of unknown fields signals a stop. Each
     * tag is the field number times 8 plus the wire type, so case 18 is field 2 (2*8) with type 2,
     * length-delimited. Scalars and strings overwrite, nested messages merge into an existing
     * instance, and keyframes append, so merging onto an object that was not cleared combines
     * both.
     */
    @Override
    public final AnimatedSubAsset mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // 0 is never a valid tag, so it marks the end of the buffer or of the enclosing
          // length-limited message.
          case 0:
            return this;
          default: {
            // Unknown field numbers are skipped rather than kept. parseUnknownField returns false
            // on an end-group tag, which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            // Reusing an existing ProbedFile means a second field-3 record merges into the first
            // instead of replacing it.
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            // Counts how many field-4 records follow back to back without consuming them, so the
            // array grows once per run instead of once per element. Example: two existing
            // keyframes and a run of three tags give i = 2 and a new array of length 5, and slots
            // 2 to 4 are then filled.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.keyFrames == null ? 0 : this.keyFrames.length;
            SubAssetAnimationKeyFrame[] newArray =
                new SubAssetAnimationKeyFrame[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.keyFrames, 0, newArray, 0, i);
            }
            // The outer loop has already read the tag of the current record. Every iteration
            // except the last reads one message and then consumes the next field-4 tag, which the
            // count guarantees is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SubAssetAnimationKeyFrame();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SubAssetAnimationKeyFrame();
            // The final element leaves the following tag unread, so the outer loop's readTag sees
            // it and dispatches it normally.
            input.readMessage(newArray[i]);
            // Assigns a new array and never writes into the old one, which keeps the shared empty
            // array untouched.
            this.keyFrames = newArray;
            break;
          }
          case 42: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 50: {
            this.opaque = input.readString();
            break;
          }
          case 56: {
            this.dataId = input.readUInt64();
            break;
          }
          case 64: {
            // Only 0 to 2 are accepted. Any other number is read and dropped, leaving alphaInfo at
            // its previous value.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.alphaInfo = value;
              break;
            }
            break;
          }
          case 72: {
            // Same rule as alphaInfo: a renderType outside 0 to 2 is ignored.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.renderType = value;
              break;
            }
            break;
          }
          case 80: {
            // Width and height accept any int, including negatives, with no range check at parse
            // time.
            this.outputWidth = input.readInt32();
            break;
          }
          case 88: {
            this.outputHeight = input.readInt32();
            break;
          }
          case 98: {
            this.externalAssetId = input.readString();
            break;
          }
          case 106: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 114: {
            if (this.chromakeyConfig == null) {
              this.chromakeyConfig = new ChromaKeyConfig();
            }
            input.readMessage(this.chromakeyConfig);
            break;
          }
          case 122: {
            if (this.cropOptions == null) {
              this.cropOptions = new CropOptions();
            }
            input.readMessage(this.cropOptions);
            break;
          }
          // Field 16 has tag 130 and field 17 has tag 136. Both exceed 127, so these tags take two
          // varint bytes on the wire.
          case 130: {
            if (this.fileDecodeOptions == null) {
              this.fileDecodeOptions = new InputFileOptions();
            }
            input.readMessage(this.fileDecodeOptions);
            break;
          }
          case 136: {
            // Only 0 or 1 is kept. Other values leave assetTransformFlag as it was.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              this.assetTransformFlag = value;
              break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance. MessageNano.mergeFrom reports malformed
     * or truncated data as InvalidProtocolBufferNanoException.
     */
    public static AnimatedSubAsset parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AnimatedSubAsset(), data);
    }

    /**
     * Consumes the stream until tag 0, so the input must end where this message ends or be limited
     * by the caller; otherwise later bytes are merged in.
     */
    public static AnimatedSubAsset parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AnimatedSubAsset().mergeFrom(input);
    }
  }

  /**
   * One keyframe of an animated sub-asset: a duration, a timing choice from 0 to 2, and an
   * optional AssetTransform. AnimatedSubAsset stores these as a repeated field.
   */
  final class SubAssetAnimationKeyFrame extends
      MessageNano {
    private static volatile SubAssetAnimationKeyFrame[] _emptyArray;
    public static SubAssetAnimationKeyFrame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubAssetAnimationKeyFrame[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Written as a fixed 8-byte double (wire type 1), not as a varint.
     */
    public double duration;

    /**
     * Parsing keeps only 0, 1 or 2.
     */
    public int timing;

    /**
     * Null means absent. Parsing creates it the first time field 3 appears.
     */
    public AssetTransform assetTransformation;

    public SubAssetAnimationKeyFrame() {
      clear();
    }

    public final SubAssetAnimationKeyFrame clear() {
      duration = 0.0;
      timing = 0;
      assetTransformation = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Compares bit patterns instead of using !=. -0.0 has different bits from 0.0 and is
      // therefore written, and so is any NaN; only positive zero is treated as the default.
      if (Double.doubleToLongBits(this.duration)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.duration);
      }
      if (this.timing != 0) {
        output.writeInt32(2, this.timing);
      }
      if (this.assetTransformation != null) {
        output.writeMessage(3, this.assetTransformation);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.duration)
              != Double.doubleToLongBits(0.0)) {
        // Each present double costs 9 bytes: one tag byte plus eight fixed bytes.
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.duration);
      }
      if (this.timing != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.timing);
      }
      if (this.assetTransformation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.assetTransformation);
      }
      return size;
    }

    @Override
    public final SubAssetAnimationKeyFrame mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
          // Tag 9 is field 1 with wire type 1 (1*8+1), the fixed 64-bit form used for doubles.
          case 9: {
            this.duration = input.readDouble();
            break;
          }
          case 16: {
            // Unrecognized timing values are discarded silently.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.timing = value;
              break;
            }
            break;
          }
          case 26: {
            if (this.assetTransformation == null) {
              this.assetTransformation = new AssetTransform();
            }
            input.readMessage(this.assetTransformation);
            break;
          }
        }
      }
    }

    public static SubAssetAnimationKeyFrame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubAssetAnimationKeyFrame(), data);
    }

    public static SubAssetAnimationKeyFrame parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SubAssetAnimationKeyFrame().mergeFrom(input);
    }
  }

  /**
   * 一个子资产
   */
  final class SubAsset extends
      MessageNano {
    private static volatile SubAsset[] _emptyArray;
    public static SubAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 媒体ID
     */
    public long assetId;

    /**
     * 资产路径
     */
    public String assetPath;

    /**
     * 资产探查信息
     */
    public ProbedFile probedAssetFile;

    /**
     * 在视频中的变换方式
     */
    public AssetTransform assetTransform;

    /**
     * 默认为 false
     * 当为 true 时，子资产在预览时不显示。
     */
    public boolean hiddenInPreview;

    /**
     * 在视频中的显示时间范围
     */
    public TimeRange displayRange;

    /**
     * 相关自定义信息
     */
    public String opaque;

    /**
     * 资源ID
     */
    public long dataId;

    /**
     * 资产是否为变换后的资产
     */
    public int assetTransformFlag;

    /**
     * Unlike AnimatedSubAsset, this message carries one fixed AssetTransform instead of a keyframe
     * list, plus a flag that hides it in preview. Its field numbers also differ, so displayRange
     * is field 6 here but field 5 there.
     */
    public SubAsset() {
      clear();
    }

    /**
     * Same reset rule as AnimatedSubAsset.clear: every field goes to its omitted default and the
     * cached size is invalidated.
     */
    public final SubAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      assetTransform = null;
      hiddenInPreview = false;
      displayRange = null;
      opaque = "";
      dataId = 0L;
      assetTransformFlag = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (this.assetTransform != null) {
        output.writeMessage(4, this.assetTransform);
      }
      // false is the default, so only true is ever written. A parse without field 5 leaves
      // hiddenInPreview false after clear().
      if (this.hiddenInPreview != false) {
        output.writeBool(5, this.hiddenInPreview);
      }
      if (this.displayRange != null) {
        output.writeMessage(6, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        output.writeString(7, this.opaque);
      }
      if (this.dataId != 0L) {
        output.writeUInt64(8, this.dataId);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(9, this.assetTransformFlag);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
      }
      if (this.assetTransform != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.assetTransform);
      }
      // A present bool costs two bytes: the tag plus a one-byte varint.
      if (this.hiddenInPreview != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.hiddenInPreview);
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.opaque);
      }
      if (this.dataId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(8, this.dataId);
      }
      if (this.assetTransformFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.assetTransformFlag);
      }
      return size;
    }

    /**
     * Same loop as AnimatedSubAsset.mergeFrom, but the same tags map to different fields. Tag 34
     * here is the single assetTransform message, not a keyframe run, and tag 64 is dataId rather
     * than alphaInfo.
     */
    @Override
    public final SubAsset mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            // Repeated field-4 records merge into one AssetTransform instead of building a list.
            if (this.assetTransform == null) {
              this.assetTransform = new AssetTransform();
            }
            input.readMessage(this.assetTransform);
            break;
          }
          case 40: {
            // readBool treats any nonzero varint as true.
            this.hiddenInPreview = input.readBool();
            break;
          }
          case 50: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 58: {
            this.opaque = input.readString();
            break;
          }
          case 64: {
            this.dataId = input.readUInt64();
            break;
          }
          case 72: {
            // Values other than 0 and 1 are dropped, keeping the previous flag.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              this.assetTransformFlag = value;
              break;
            }
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a new SubAsset. Bad bytes raise InvalidProtocolBufferNanoException.
     */
    public static SubAsset parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubAsset(), data);
    }

    /**
     * Reads until tag 0, so the caller must bound the input to this message.
     */
    public static SubAsset parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SubAsset().mergeFrom(input);
    }
  }

  final class ChromaKeyConfig extends
      MessageNano {
    private static volatile ChromaKeyConfig[] _emptyArray;
    public static ChromaKeyConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChromaKeyConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Color to key out. Null means nothing is written, and parsing creates a Color the first time
     * field 1 appears.
     */
    public Color colorToReplace;

    /**
     * 抠绿的颜色容忍度
     */
    public double sensitive;

    /**
     * 抠绿的平滑度
     */
    public double smoothing;

    /**
     * Chroma-key settings referenced by AnimatedSubAsset.chromakeyConfig. This class enforces no
     * range on sensitive or smoothing.
     */
    public ChromaKeyConfig() {
      clear();
    }

    public final ChromaKeyConfig clear() {
      colorToReplace = null;
      sensitive = 0.0;
      smoothing = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.colorToReplace != null) {
        output.writeMessage(1, this.colorToReplace);
      }
      // Bit comparison as in SubAssetAnimationKeyFrame: a -0.0 sensitivity is written, while
      // positive zero is omitted.
      if (Double.doubleToLongBits(this.sensitive)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.sensitive);
      }
      if (Double.doubleToLongBits(this.smoothing)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(3, this.smoothing);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.colorToReplace != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.colorToReplace);
      }
      if (Double.doubleToLongBits(this.sensitive)
              != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.sensitive);
      }
      if (Double.doubleToLongBits(this.smoothing)
              != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.smoothing);
      }
      return size;
    }

    /**
     * Tags 17 and 25 are fields 2 and 3 with wire type 1, the fixed 64-bit form that writeDouble
     * produces. A double sent with another wire type arrives as a different tag, falls to the
     * default branch, and is skipped.
     */
    @Override
    public final ChromaKeyConfig mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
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
          case 10: {
            if (this.colorToReplace == null) {
              this.colorToReplace = new Color();
            }
            input.readMessage(this.colorToReplace);
            break;
          }
          case 17: {
            this.sensitive = input.readDouble();
            break;
          }
          case 25: {
            this.smoothing = input.readDouble();
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a new ChromaKeyConfig. Bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ChromaKeyConfig parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChromaKeyConfig(), data);
    }

    /**
     * Reads until tag 0, so the caller must bound the input to this message.
     */
    public static ChromaKeyConfig parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ChromaKeyConfig().mergeFrom(input);
    }
  }

}
