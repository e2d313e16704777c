/*
 * Holds two protobuf nano message types describing media assets: an audio-only asset and a fuller
 * track asset with filters, transforms and a repeated list of visual effects. Each class keeps
 * public fields that clear() resets to protobuf defaults, and the constructor calls clear() so a
 * new instance starts empty. writeTo emits only fields that differ from their default, and
 * computeSerializedSize adds up exactly the same fields, so the two must be changed together.
 * mergeFrom reads wire tags in a loop and dispatches on each one, while parseFrom runs mergeFrom
 * on a fresh instance. Nested messages are created only when their tag first appears in the input.
 */
package com.kwai.video.editorsdk2.model.nano;

public interface EditorSdk2 {

  /**
   * Data struct for audio assets.
   **/
  public static final class AudioAsset extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, built at most once; volatile so that a thread reading it outside
     * the lock sees a fully published array.
     */
    private static volatile AudioAsset[] _emptyArray;
    /**
     * Double-checked locking: the unlocked check avoids taking the library-wide lock once the
     * array exists, and the second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static AudioAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Unique id of the asset.
     **/
    public long assetId;

    /**
     * Path to the asset.
     **/
    public java.lang.String assetPath;

    /**
     * Probed information of the asset file.
     **/
    public ProbedFile probedAssetFile;

    /**
     * Clip the asset.
     **/
    public TimeRange clippedRange;

    /**
     * Playback speed of the asset.
     **/
    public double assetSpeed;

    /**
     * Volume adjustment.
     **/
    public double volume;

    /**
     * Display asset at this range in media timeline.
     **/
    public TimeRange displayRange;

    /**
     * Whether the asset is repeated.
     **/
    public boolean isRepeat;

    /**
     * Flag of audio asset.
     **/
    public int assetAudioFlag;

    /**
     * Audio filter parameters.
     **/
    public AudioFilterParam audioFilterParam;

    /**
     * Calls clear() so every field starts at its wire default (0, empty string, false or null)
     * rather than the plain Java defaults, which would leave assetPath null.
     */
    public AudioAsset() {
      clear();
    }

    /**
     * Resets the instance in place and returns it for chaining; nested messages are dropped to
     * null rather than cleared, so a message shared elsewhere is not modified.
     */
    public AudioAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      clippedRange = null;
      assetSpeed = 0.0;
      volume = 0.0;
      displayRange = null;
      isRepeat = false;
      assetAudioFlag = 0;
      audioFilterParam = null;
      // -1 marks the cached serialized size as unknown, so the library recomputes it on the next
      // size request instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field number and only when non-default, so a freshly cleared
     * asset serializes to zero bytes apart from whatever super.writeTo adds.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      // assetPath must be non-null here, because equals is called on it; clear() and parsing
      // always leave it as a string, never null.
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        output.writeMessage(4, this.clippedRange);
      }
      // Compares bit patterns instead of using ==, so -0.0 (bits differ from 0.0) is written while
      // 0.0 is skipped, and NaN is written even though NaN != 0.0 would also hold.
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(6, this.volume);
      }
      if (this.displayRange != null) {
        output.writeMessage(7, this.displayRange);
      }
      // A false flag is the default and is omitted; only true reaches the output.
      if (this.isRepeat != false) {
        output.writeBool(8, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        output.writeUInt32(9, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(10, this.audioFilterParam);
      }
      // The superclass writes anything it holds after the known fields, keeping the output
      // consistent with what super.computeSerializedSize counted.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field, under the same non-default conditions; if one method
     * writes a field the other does not count, the stored size will not match the bytes actually
     * written.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the superclass size so its contribution is counted once, matching the
      // super.writeTo call at the end of writeTo.
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.volume);
      }
      if (this.displayRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, this.displayRange);
      }
      if (this.isRepeat != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(8, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, this.audioFilterParam);
      }
      return size;
    }

    /**
     * Merges into this instance rather than replacing it: scalars and strings are overwritten by
     * later occurrences, and nested messages are merged into any instance already present.
     */
    @Override
    public AudioAsset mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (fieldNumber << 3) | wireType from the protobuf wire format; for example
        // assetId, field 1 as varint (type 0), arrives as 8, and assetPath, field 2
        // length-delimited (type 2), as 18.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input is exhausted, which ends the merge normally.
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped by the library; a false return, given for an end-group
            // tag, ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1 uses the unsigned varint encoding, so values above Long.MAX_VALUE read back as
          // negative longs.
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          // The nested message is allocated only on first sight, so a repeated field 3 in the same
          // input merges into the same ProbedFile instead of replacing it.
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          // Tag 41 is field 5 with wire type 1 (5 << 3 | 1), a fixed eight-byte value, matching
          // writeDouble on the output side; tag 49 below is field 6 in the same way.
          case 41: {
            this.assetSpeed = input.readDouble();
            break;
          }
          case 49: {
            this.volume = input.readDouble();
            break;
          }
          case 58: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 64: {
            this.isRepeat = input.readBool();
            break;
          }
          case 72: {
            this.assetAudioFlag = input.readUInt32();
            break;
          }
          case 82: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
        }
      }
    }

    /**
     * Wraps the byte array through the library helper, which reports malformed input as
     * InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static AudioAsset parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AudioAsset(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or end-group, so the caller
     * controls where the message ends.
     */
    public static AudioAsset parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AudioAsset().mergeFrom(input);
    }
  }

  /**
   * Data struct for track assets.
   **/
  public static final class TrackAsset extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Same lazily built shared empty array as in AudioAsset, for arrays of TrackAsset.
     */
    private static volatile TrackAsset[] _emptyArray;
    public static TrackAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrackAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Unique id of the asset.
     **/
    public long assetId;

    /**
     * Path to the asset.
     **/
    public java.lang.String assetPath;

    /**
     * Probed information of the asset file.
     **/
    public ProbedFile probedAssetFile;

    /**
     * Clip the asset.
     **/
    public TimeRange clippedRange;

    /**
     * Playback speed of the asset.
     **/
    public double assetSpeed;

    /**
     * Volume adjustment.
     **/
    public double volume;

    /**
     * Color filter of the asset.
     **/
    public ColorFilterParam colorFilter;

    /**
     * Beauty filter of the asset.
     **/
    public BeautyFilterParam beautyFilter;

    /**
     * Path of a separate audio file for the asset.
     **/
    public java.lang.String assetAudioPath;

    /**
     * Probed information of the separate audio file.
     **/
    public ProbedFile probedAssetAudioFile;

    /**
     * Input options for asset_path.
     **/
    public InputFileOptions assetPathOptions;

    /**
     * Additional rotation in degrees.
     **/
    public int rotationDeg;

    /**
     * Audio filter parameters.
     **/
    public AudioFilterParam audioFilterParam;

    /**
     * Positioning method of the asset; parsing accepts only values 0 to 2.
     **/
    public int positioningMethod;

    /**
     * Playing asset content back reverse to original.
     **/
    public boolean isReversed;

    /**
     * Transition parameters.
     **/
    public TransitionParam transitionParam;

    /**
     * Transform.
     **/
    public AssetTransform assetTransform;

    /**
     * Alpha info of asset; parsing accepts only values 0 to 2.
     **/
    public int alphaInfo;

    /**
     * Optional parameter to control how to append padding area to the asset.
     **/
    public PaddingAreaOptions paddingAreaOptions;

    /**
     * Optional parameter to control how to crop the asset.
     **/
    public CropOptions cropOptions;

    /**
     * Optional parameter to control adjustment effects of the asset.
     **/
    public PictureAdjustmentParam pictureAdjustmentParam;

    /**
     * Westeros beauty filter parameters.
     **/
    public WesterosBeautyFilterParam westerosBeautyFilterParam;

    /**
     * Transform flag of the asset; parsing accepts only values 0 and 1.
     **/
    public int assetTransformFlag;

    /**
     * Westeros face magic filter parameters.
     **/
    public WesterosFaceMagicParam westerosFaceMagicParam;

    /**
     * Parameter list of the visual effects.
     **/
    public VisualEffectParam[] visualEffects;

    /**
     * Starts from cleared defaults, including an empty (not null) visualEffects array.
     */
    public TrackAsset() {
      clear();
    }

    /**
     * visualEffects is reset to the shared empty array instead of null, so code iterating it right
     * after clear() sees zero elements.
     */
    public TrackAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      clippedRange = null;
      assetSpeed = 0.0;
      volume = 0.0;
      colorFilter = null;
      beautyFilter = null;
      assetAudioPath = "";
      probedAssetAudioFile = null;
      assetPathOptions = null;
      rotationDeg = 0;
      audioFilterParam = null;
      positioningMethod = 0;
      isReversed = false;
      transitionParam = null;
      assetTransform = null;
      alphaInfo = 0;
      paddingAreaOptions = null;
      cropOptions = null;
      pictureAdjustmentParam = null;
      westerosBeautyFilterParam = null;
      assetTransformFlag = 0;
      westerosFaceMagicParam = null;
      // Every cleared TrackAsset points at the same zero-length array, which is safe to share only
      // because an empty array has no slots to write into.
      visualEffects = VisualEffectParam.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Field numbers are written in ascending order; any field number with no branch here (for
     * example 12) is never produced by this class.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
      if (this.clippedRange != null) {
        output.writeMessage(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(6, this.volume);
      }
      if (this.colorFilter != null) {
        output.writeMessage(7, this.colorFilter);
      }
      if (this.beautyFilter != null) {
        output.writeMessage(8, this.beautyFilter);
      }
      if (!this.assetAudioPath.equals("")) {
        output.writeString(9, this.assetAudioPath);
      }
      if (this.probedAssetAudioFile != null) {
        output.writeMessage(10, this.probedAssetAudioFile);
      }
      if (this.assetPathOptions != null) {
        output.writeMessage(11, this.assetPathOptions);
      }
      // rotationDeg uses the signed int32 encoding, so a negative angle costs ten bytes on the
      // wire, as the int32 encoding always sign-extends negatives.
      if (this.rotationDeg != 0) {
        output.writeInt32(13, this.rotationDeg);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(14, this.audioFilterParam);
      }
      if (this.positioningMethod != 0) {
        output.writeInt32(15, this.positioningMethod);
      }
      if (this.isReversed != false) {
        output.writeBool(16, this.isReversed);
      }
      if (this.transitionParam != null) {
        output.writeMessage(17, this.transitionParam);
      }
      if (this.assetTransform != null) {
        output.writeMessage(18, this.assetTransform);
      }
      if (this.alphaInfo != 0) {
        output.writeInt32(21, this.alphaInfo);
      }
      if (this.paddingAreaOptions != null) {
        output.writeMessage(22, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        output.writeMessage(23, this.cropOptions);
      }
      if (this.pictureAdjustmentParam != null) {
        output.writeMessage(24, this.pictureAdjustmentParam);
      }
      if (this.westerosBeautyFilterParam != null) {
        output.writeMessage(25, this.westerosBeautyFilterParam);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(26, this.assetTransformFlag);
      }
      if (this.westerosFaceMagicParam != null) {
        output.writeMessage(27, this.westerosFaceMagicParam);
      }
      // Writes each effect as its own field 28 entry in array order; null slots are skipped rather
      // than written, so an array like [a, null, b] round-trips as [a, b].
      if (this.visualEffects != null && this.visualEffects.length > 0) {
        for (int i = 0; i < this.visualEffects.length; i++) {
          VisualEffectParam element = this.visualEffects[i];
          if (element != null) {
            output.writeMessage(28, element);
          }
        }
      }
      // Extra data the superclass holds is written last, after the repeated effects.
      super.writeTo(output);
    }

    /**
     * Field-for-field mirror of TrackAsset.writeTo, with the same skip rules for defaults, null
     * nested messages and null array slots.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.volume);
      }
      if (this.colorFilter != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, this.colorFilter);
      }
      if (this.beautyFilter != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, this.beautyFilter);
      }
      if (!this.assetAudioPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, this.assetAudioPath);
      }
      if (this.probedAssetAudioFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, this.probedAssetAudioFile);
      }
      if (this.assetPathOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(11, this.assetPathOptions);
      }
      if (this.rotationDeg != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(13, this.rotationDeg);
      }
      if (this.audioFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(14, this.audioFilterParam);
      }
      if (this.positioningMethod != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(15, this.positioningMethod);
      }
      if (this.isReversed != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(16, this.isReversed);
      }
      if (this.transitionParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(17, this.transitionParam);
      }
      if (this.assetTransform != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(18, this.assetTransform);
      }
      if (this.alphaInfo != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(21, this.alphaInfo);
      }
      if (this.paddingAreaOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(22, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(23, this.cropOptions);
      }
      if (this.pictureAdjustmentParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(24, this.pictureAdjustmentParam);
      }
      if (this.westerosBeautyFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(25, this.westerosBeautyFilterParam);
      }
      if (this.assetTransformFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(26, this.assetTransformFlag);
      }
      if (this.westerosFaceMagicParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(27, this.westerosFaceMagicParam);
      }
      // Null array elements add nothing, matching the skip in writeTo so the computed size equals
      // the bytes written.
      if (this.visualEffects != null && this.visualEffects.length > 0) {
        for (int i = 0; i < this.visualEffects.length; i++) {
          VisualEffectParam element = this.visualEffects[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(28, element);
          }
        }
      }
      return size;
    }

    /**
     * Same merge rules as AudioAsset.mergeFrom, plus range checks on the enum-like int fields and
     * append semantics for the repeated effects list.
     */
    @Override
    public TrackAsset mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 41: {
            this.assetSpeed = input.readDouble();
            break;
          }
          case 49: {
            this.volume = input.readDouble();
            break;
          }
          case 58: {
            if (this.colorFilter == null) {
              this.colorFilter = new ColorFilterParam();
            }
            input.readMessage(this.colorFilter);
            break;
          }
          case 66: {
            if (this.beautyFilter == null) {
              this.beautyFilter = new BeautyFilterParam();
            }
            input.readMessage(this.beautyFilter);
            break;
          }
          case 74: {
            this.assetAudioPath = input.readString();
            break;
          }
          case 82: {
            if (this.probedAssetAudioFile == null) {
              this.probedAssetAudioFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetAudioFile);
            break;
          }
          case 90: {
            if (this.assetPathOptions == null) {
              this.assetPathOptions = new InputFileOptions();
            }
            input.readMessage(this.assetPathOptions);
            break;
          }
          case 104: {
            this.rotationDeg = input.readInt32();
            break;
          }
          case 114: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
          // Tag 120 is field 15 as varint (15 << 3). Values other than 0, 1 or 2 are read and
          // discarded, leaving positioningMethod at whatever it held before, for example 0 after
          // clear().
          case 120: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.positioningMethod = value;
                break;
            }
            break;
          }
          case 128: {
            this.isReversed = input.readBool();
            break;
          }
          case 138: {
            if (this.transitionParam == null) {
              this.transitionParam = new TransitionParam();
            }
            input.readMessage(this.transitionParam);
            break;
          }
          case 146: {
            if (this.assetTransform == null) {
              this.assetTransform = new AssetTransform();
            }
            input.readMessage(this.assetTransform);
            break;
          }
          // Tag 168 is field 21 as varint; an out-of-range alphaInfo such as 5 is consumed from
          // the input but ignored, so the previous value stays.
          case 168: {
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
          case 178: {
            if (this.paddingAreaOptions == null) {
              this.paddingAreaOptions = new PaddingAreaOptions();
            }
            input.readMessage(this.paddingAreaOptions);
            break;
          }
          case 186: {
            if (this.cropOptions == null) {
              this.cropOptions = new CropOptions();
            }
            input.readMessage(this.cropOptions);
            break;
          }
          case 194: {
            if (this.pictureAdjustmentParam == null) {
              this.pictureAdjustmentParam = new PictureAdjustmentParam();
            }
            input.readMessage(this.pictureAdjustmentParam);
            break;
          }
          case 202: {
            if (this.westerosBeautyFilterParam == null) {
              this.westerosBeautyFilterParam = new WesterosBeautyFilterParam();
            }
            input.readMessage(this.westerosBeautyFilterParam);
            break;
          }
          // Tag 208 is field 26 as varint; only 0 and 1 are stored, so a value of 2 is dropped
          // even though the two fields above accept it.
          case 208: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.assetTransformFlag = value;
                break;
            }
            break;
          }
          case 218: {
            if (this.westerosFaceMagicParam == null) {
              this.westerosFaceMagicParam = new WesterosFaceMagicParam();
            }
            input.readMessage(this.westerosFaceMagicParam);
            break;
          }
          // Tag 226 is field 28 with wire type 2 (28 << 3 | 2), one length-delimited
          // VisualEffectParam per occurrence.
          case 226: {
            // The library counts how many field 28 tags follow back to back, this one included,
            // and rewinds the input, so the array can be grown once for the whole run.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 226);
            // Parsed effects are appended to any already present: with one existing effect and a
            // run of two in the input, i starts at 1 and newArray has length 3.
            int i = this.visualEffects == null ? 0 : this.visualEffects.length;
            VisualEffectParam[] newArray = new VisualEffectParam[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.visualEffects, 0, newArray, 0, i);
            }
            // Every element except the last reads its message and then consumes the next tag,
            // which the counting step showed is another 226; continuing the example, i = 1 is
            // filled here and i = 2 is left for after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new VisualEffectParam();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new VisualEffectParam();
            // Leaving the tag after the final element unread lets the outer loop's readTag pick it
            // up and dispatch it normally.
            input.readMessage(newArray[i]);
            this.visualEffects = newArray;
            break;
          }
        }
      }
    }

    /**
     * Byte-array entry point; a malformed buffer surfaces as InvalidProtocolBufferNanoException.
     */
    public static TrackAsset parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TrackAsset(), data);
    }

    /**
     * Stream entry point that builds a fresh TrackAsset, so nothing is merged with earlier data.
     */
    public static TrackAsset parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TrackAsset().mergeFrom(input);
    }
  }
}
