/*
 * Defines five protocol buffer nano message classes. One holds three asset paths for face magic,
 * one holds beauty intensities plus a version and an int-keyed map of DeformParam, and crop and
 * padding-area settings nest AssetTransform, Color, PaddingAreaImageOptions and BlurOptions
 * messages. Every class follows the same cycle: the constructor calls clear() to set defaults,
 * writeTo emits only fields that differ from their default, and computeSerializedSize repeats
 * those exact checks so the base class can size length prefixes. mergeFrom reads tags until the
 * input ends. Nested messages are parsed into instances the parent creates and then owns.
 */
package com.kwai.video.editorsdk2.model.nano;

// Nested nano message classes for the face magic, beauty filter, deform, crop and padding area options.
public interface EditorSdk2 {

  /**
   * Three string fields, each written only when non-empty, so an empty string and an absent field
   * read back the same.
   */
  public static final class WesterosFaceMagicParam extends
      com.google.protobuf.nano.MessageNano {

    /**
     * The volatile field lets emptyArray use double-checked locking, so no thread sees a
     * half-published array.
     */
    private static volatile WesterosFaceMagicParam[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first call and reused after that, so
     * callers need not allocate an empty result each time.
     */
    public static WesterosFaceMagicParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is the library's shared lazy-init lock, so only one thread allocates while
        // others wait.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have assigned the array
          // between the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new WesterosFaceMagicParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * These strings must stay non-null: writeTo and computeSerializedSize call equals on them, and
     * a null would throw NullPointerException there.
     */
    public String assetDir;
    public String indexFile;
    public String indexFile720;

    public WesterosFaceMagicParam() {
      clear();
    }

    /**
     * Resets every field to its wire default and returns this, so calls can be chained and a
     * reused instance starts empty before a new mergeFrom.
     */
    public WesterosFaceMagicParam clear() {
      assetDir = "";
      indexFile = "";
      indexFile720 = "";
      // Minus one marks the cached size as not yet computed, so the next size query calls
      // computeSerializedSize again instead of returning a stale length.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field numbers here must match the tags in mergeFrom: field 1 with wire type 2
      // (length-delimited) gives tag (1 << 3) | 2 = 10.
      if (!this.assetDir.equals("")) {
        output.writeString(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        output.writeString(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        output.writeString(3, this.indexFile720);
      }
      // The base call comes last so any extra bytes it writes follow the known fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each branch must test the same condition as writeTo, or the length prefix a parent writes
      // for this message would not match the bytes actually emitted.
      int size = super.computeSerializedSize();
      if (!this.assetDir.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.indexFile720);
      }
      return size;
    }

    @Override
    public WesterosFaceMagicParam mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Loops one field at a time, and a field repeated on the wire overwrites the earlier value.
      // This method does not clear first, so merging into a filled instance keeps any field the
      // input leaves out.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A tag of zero means the input is used up, which ends the message normally.
          case 0:
            return this;
          // Unknown tags are skipped and their data is dropped. parseUnknownField returns false on
          // an end-group tag, which also stops parsing. Java matches case values regardless of
          // order, so placing default first changes nothing.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2, as in (2 << 3) | 2 =
          // 18.
          case 10: {
            this.assetDir = input.readString();
            break;
          }
          case 18: {
            this.indexFile = input.readString();
            break;
          }
          case 26: {
            this.indexFile720 = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial object.
     */
    public static WesterosFaceMagicParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new WesterosFaceMagicParam(), data);
    }

    /**
     * Reads from an already open stream into a fresh instance, so no earlier state carries over.
     */
    public static WesterosFaceMagicParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new WesterosFaceMagicParam().mergeFrom(input);
    }
  }

  /**
   * Eleven fields: float intensities, a flag, a version number and an int-keyed map of
   * DeformParam. Zero, false and null are never written, so they cannot be told apart from absent
   * fields.
   */
  public static final class WesterosBeautyFilterParam extends
      com.google.protobuf.nano.MessageNano {

    private static volatile WesterosBeautyFilterParam[] _emptyArray;
    public static WesterosBeautyFilterParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosBeautyFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public float brightIntensity;
    public float softenIntensity;
    /**
     * The map starts null after clear and is written only when non-null, using field 3 with int32
     * keys and message values.
     */
    public java.util.Map<Integer, DeformParam> deformParams;
    public boolean forceEnable;
    public float wrinkleRemoveIntensity;
    public float eyeBagRemoveIntensity;
    public float eyeBrightenIntensity;
    public float teethBrightenIntensity;
    public float beautifyLipsIntensity;
    public float noseShadowIntensity;
    /**
     * mergeFrom keeps only the values 0, 3, 4 and 5 here, but a caller can assign any int and
     * writeTo will send it.
     */
    public int beautifyVersion;

    public WesterosBeautyFilterParam() {
      clear();
    }

    public WesterosBeautyFilterParam clear() {
      brightIntensity = 0F;
      softenIntensity = 0F;
      deformParams = null;
      forceEnable = false;
      wrinkleRemoveIntensity = 0F;
      eyeBagRemoveIntensity = 0F;
      eyeBrightenIntensity = 0F;
      teethBrightenIntensity = 0F;
      beautifyLipsIntensity = 0F;
      noseShadowIntensity = 0F;
      beautifyVersion = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Comparing bit patterns instead of using != separates negative zero from zero: -0.0F has
      // different bits, so it is written, while 0.0F is skipped. A NaN is always written.
      if (java.lang.Float.floatToIntBits(this.brightIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.brightIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.softenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.softenIntensity);
      }
      // Each map entry is written as its own field-3 record holding key and value.
      if (this.deformParams != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output,
            this.deformParams, 3, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      // A false flag is the default and is skipped, so only true reaches the output.
      if (this.forceEnable != false) {
        output.writeBool(4, this.forceEnable);
      }
      if (java.lang.Float.floatToIntBits(this.wrinkleRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.wrinkleRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBagRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.eyeBagRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(7, this.eyeBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.teethBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(8, this.teethBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.beautifyLipsIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(9, this.beautifyLipsIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.noseShadowIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(10, this.noseShadowIntensity);
      }
      // Field 11 is a varint, so small versions such as 5 take one byte after the tag.
      if (this.beautifyVersion != 0) {
        output.writeInt32(11, this.beautifyVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.brightIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(1, this.brightIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.softenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(2, this.softenIntensity);
      }
      if (this.deformParams != null) {
        // Sized with the same field number and key and value types as serializeMapField, so the
        // two agree byte for byte.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.deformParams, 3, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      if (this.forceEnable != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(4, this.forceEnable);
      }
      if (java.lang.Float.floatToIntBits(this.wrinkleRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(5, this.wrinkleRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBagRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(6, this.eyeBagRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(7, this.eyeBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.teethBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(8, this.teethBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.beautifyLipsIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(9, this.beautifyLipsIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.noseShadowIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(10, this.noseShadowIntensity);
      }
      if (this.beautifyVersion != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.beautifyVersion);
      }
      return size;
    }

    @Override
    public WesterosBeautyFilterParam mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // One factory is taken per call and shared by every map entry read during that call.
      com.google.protobuf.nano.MapFactories.MapFactory deformParamsMapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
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
          // Float fields use wire type 5 (fixed 32 bits): field 1 gives (1 << 3) | 5 = 13, and
          // field 2 gives 21.
          case 13: {
            this.brightIntensity = input.readFloat();
            break;
          }
          case 21: {
            this.softenIntensity = input.readFloat();
            break;
          }
          // Each tag-26 record adds or replaces one key in deformParams, so entries spread across
          // the input build one map. A new DeformParam is passed in for each entry to receive the
          // value.
          case 26: {
            // Map entry: key tag 8 (int32), value tag 18 (message)
            this.deformParams = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.deformParams, deformParamsMapFactory, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE, new DeformParam(), 8, 18);
            break;
          }
          // Tag 32 is field 4 with wire type 0 (varint): (4 << 3) | 0 = 32.
          case 32: {
            this.forceEnable = input.readBool();
            break;
          }
          // Tags 45 through 85 step by 8 because each is the next field number with wire type 5,
          // as in (5 << 3) | 5 = 45 and (10 << 3) | 5 = 85.
          case 45: {
            this.wrinkleRemoveIntensity = input.readFloat();
            break;
          }
          case 53: {
            this.eyeBagRemoveIntensity = input.readFloat();
            break;
          }
          case 61: {
            this.eyeBrightenIntensity = input.readFloat();
            break;
          }
          case 69: {
            this.teethBrightenIntensity = input.readFloat();
            break;
          }
          case 77: {
            this.beautifyLipsIntensity = input.readFloat();
            break;
          }
          case 85: {
            this.noseShadowIntensity = input.readFloat();
            break;
          }
          // Tag 88 is field 11 with wire type 0 (varint).
          case 88: {
            int value = input.readInt32();
            // Only known versions are accepted; others are ignored
            switch (value) {
              case 0:
              case 3:
              case 4:
              case 5:
                // A value outside the list leaves the field as it was. For example, reading 4 and
                // then 7 leaves beautifyVersion at 4, and a fresh instance reading only 7 stays at
                // 0.
                this.beautifyVersion = value;
                break;
            }
            break;
          }
        }
      }
    }

    public static WesterosBeautyFilterParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new WesterosBeautyFilterParam(), data);
    }

    public static WesterosBeautyFilterParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new WesterosBeautyFilterParam().mergeFrom(input);
    }
  }

  /**
   * One map value of two numbers. Both are skipped on write while zero, so a decoded DeformParam
   * with mode 0 and intensity 0 serializes to no bytes.
   */
  public static final class DeformParam extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeformParam[] _emptyArray;
    public static DeformParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeformParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * int32 is written as a varint, so a negative mode is sign-extended and takes ten bytes on the
     * wire.
     */
    public int mode;
    public float intensity;

    public DeformParam() {
      clear();
    }

    public DeformParam clear() {
      mode = 0;
      intensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      if (java.lang.Float.floatToIntBits(this.intensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.intensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.mode);
      }
      if (java.lang.Float.floatToIntBits(this.intensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(2, this.intensity);
      }
      return size;
    }

    @Override
    public DeformParam mergeFrom(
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
          // Tag 8 is field 1 as a varint, and tag 21 below is field 2 as a fixed 32-bit float.
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 21: {
            this.intensity = input.readFloat();
            break;
          }
        }
      }
    }

    public static DeformParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeformParam(), data);
    }

    public static DeformParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new DeformParam().mergeFrom(input);
    }
  }

  /**
   * Crop settings: an optional transform message, integer width and height, and an optional
   * overlay color message. Null message fields are left out of the output.
   */
  public static final class CropOptions extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CropOptions[] _emptyArray;
    public static CropOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CropOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A null transform or overlayColor means the field is absent. Any instance present is written
     * even if all its own fields are default, so presence survives a round trip.
     */
    public AssetTransform transform;
    public int width;
    public int height;
    public Color overlayColor;

    public CropOptions() {
      clear();
    }

    public CropOptions clear() {
      transform = null;
      width = 0;
      height = 0;
      overlayColor = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.transform != null) {
        output.writeMessage(1, this.transform);
      }
      // A width or height of zero is not written, so zero and unset read back the same.
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      if (this.overlayColor != null) {
        output.writeMessage(4, this.overlayColor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize includes the nested message's length prefix, which is why the nested
      // message's own computeSerializedSize must be accurate.
      if (this.transform != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.transform);
      }
      if (this.width != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.height);
      }
      if (this.overlayColor != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.overlayColor);
      }
      return size;
    }

    @Override
    public CropOptions mergeFrom(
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
          case 10: {
            // The nested instance is created only on first sight. A second tag-10 record is merged
            // into the same object rather than replacing it, so its fields combine with the
            // earlier ones.
            if (this.transform == null) {
              this.transform = new AssetTransform();
            }
            input.readMessage(this.transform);
            break;
          }
          // Tags 16 and 24 are fields 2 and 3 as varints: (2 << 3) | 0 = 16.
          case 16: {
            this.width = input.readInt32();
            break;
          }
          case 24: {
            this.height = input.readInt32();
            break;
          }
          // Tag 34 is field 4 with wire type 2: (4 << 3) | 2 = 34.
          case 34: {
            if (this.overlayColor == null) {
              this.overlayColor = new Color();
            }
            input.readMessage(this.overlayColor);
            break;
          }
        }
      }
    }

    public static CropOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CropOptions(), data);
    }

    public static CropOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new CropOptions().mergeFrom(input);
    }
  }

  /**
   * Padding-area settings: a color, an image options message, a flag for using the current frame
   * and blur options for that frame. Each is written independently, and nothing here stops several
   * being set at once.
   */
  public static final class PaddingAreaOptions extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PaddingAreaOptions[] _emptyArray;
    public static PaddingAreaOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PaddingAreaOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public Color color;
    public PaddingAreaImageOptions image;
    /**
     * Written only when true; false is the default and is never emitted.
     */
    public boolean useCurrentFrame;
    public BlurOptions currentFrameBlurOptions;

    public PaddingAreaOptions() {
      clear();
    }

    public PaddingAreaOptions clear() {
      color = null;
      image = null;
      useCurrentFrame = false;
      currentFrameBlurOptions = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order 1 to 4, the same order computeSerializedSize sums
      // them.
      if (this.color != null) {
        output.writeMessage(1, this.color);
      }
      if (this.image != null) {
        output.writeMessage(2, this.image);
      }
      if (this.useCurrentFrame != false) {
        output.writeBool(3, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        output.writeMessage(4, this.currentFrameBlurOptions);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.color != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.color);
      }
      if (this.image != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.image);
      }
      if (this.useCurrentFrame != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.currentFrameBlurOptions);
      }
      return size;
    }

    @Override
    public PaddingAreaOptions mergeFrom(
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
          case 10: {
            // Like the other nested fields, color is created on first read and merged into on
            // later reads of the same tag.
            if (this.color == null) {
              this.color = new Color();
            }
            input.readMessage(this.color);
            break;
          }
          case 18: {
            if (this.image == null) {
              this.image = new PaddingAreaImageOptions();
            }
            input.readMessage(this.image);
            break;
          }
          // Tag 24 is field 3 as a varint; readBool treats any nonzero value as true.
          case 24: {
            this.useCurrentFrame = input.readBool();
            break;
          }
          // Blur options are read into their own instance under tag 34, which is field 4,
          // length-delimited.
          case 34: {
            if (this.currentFrameBlurOptions == null) {
              this.currentFrameBlurOptions = new BlurOptions();
            }
            input.readMessage(this.currentFrameBlurOptions);
            break;
          }
        }
      }
    }

    /**
     * Byte-array entry point; it delegates to MessageNano.mergeFrom on a new instance so parsing
     * starts from cleared defaults.
     */
    public static PaddingAreaOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PaddingAreaOptions(), data);
    }

    public static PaddingAreaOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PaddingAreaOptions().mergeFrom(input);
    }
  }

}
