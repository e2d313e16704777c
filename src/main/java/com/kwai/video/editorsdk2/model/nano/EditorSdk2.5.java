/*
 * Defines three protocol buffer messages on the nano runtime. ExportOptions holds video and audio
 * export settings and can carry two nested option messages: one with a double threshold and an
 * extra x264 parameter string, and one with skip-transcode flags and a byte limit. Each message
 * keeps its fields as public mutable members and resets them to proto defaults in clear(). Each
 * streams them with writeTo, whose byte count computeSerializedSize must predict exactly. Parsing
 * runs the other way through mergeFrom, which dispatches on wire tags and descends into the nested
 * messages through readMessage.
 */
package com.kwai.video.editorsdk2.model.nano;

// Nested protobuf message classes for export options, adaptive x264 settings and
// skip-transcode settings, with their serialization, size and parsing code.
public interface EditorSdk2 {

  /**
   * Top-level export message; its videoFrameRate, skipTranscodeConfig and adaptiveX264Config
   * members are nested messages that are written, sized and parsed through the calls below. Field
   * numbers 4 and 18 have no member here, so they are skipped on input.
   */
  final class ExportOptions extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array cached per class; volatile so a thread that sees it non-null also
     * sees a fully built array.
     */
    private static volatile ExportOptions[] _emptyArray;
    /**
     * Double-checked lazy creation: the unlocked check keeps the common path lock-free, and every
     * caller receives the same instance.
     */
    public static ExportOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on the runtime's shared lazy-init lock, so two first callers cannot each build
        // their own array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have set the field while this
          // one waited.
          if (_emptyArray == null) {
            _emptyArray = new ExportOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 width = 1;
    public int width;

    // optional int32 height = 2;
    public int height;

    // optional int64 video_bitrate = 3;
    public long videoBitrate;

    // optional int32 video_gop_size = 5;
    public int videoGopSize;

    // optional string x264_params = 6;
    public String x264Params;

    // optional string x264_preset = 7;
    public String x264Preset;

    // optional Rational video_frame_rate = 8;
    public Rational videoFrameRate;

    // optional int64 audio_bitrate = 9;
    public long audioBitrate;

    // optional int32 audio_sample_rate = 10;
    public int audioSampleRate;

    // optional int32 audio_sample_fmt = 11;
    public int audioSampleFmt;

    // optional uint64 audio_channel_layout = 12;
    public long audioChannelLayout;

    // optional enum video_encoder_type = 13; accepted values 0..5
    public int videoEncoderType;

    // optional string comment = 14;
    public String comment;

    // optional bool separate_audio_track = 15;
    public boolean separateAudioTrack;

    // optional string separate_audio_track_path = 16;
    public String separateAudioTrackPath;

    // optional int32 single_image_quality = 17;
    public int singleImageQuality;

    // optional ProtoSkipTranscodeConfig skip_transcode_config = 19;
    public ProtoSkipTranscodeConfig skipTranscodeConfig;

    // optional enum output_format = 20; accepted values 0..2
    public int outputFormat;

    // optional bool no_fast_start = 21;
    public boolean noFastStart;

    // optional bool discard_video_track_in_media_file = 22;
    public boolean discardVideoTrackInMediaFile;

    // optional bool enable_open_linux_fd = 23;
    public boolean enableOpenLinuxFd;

    // optional bool enable_adaptive_x264_params = 24;
    public boolean enableAdaptiveX264Params;

    // optional string audio_profile = 25;
    public String audioProfile;

    // optional int32 audio_cutoff = 26;
    public int audioCutoff;

    // optional bool prefer_hardware_decoder = 27;
    public boolean preferHardwareDecoder;

    // optional bool videotoolbox_encode_b_frames = 28;
    public boolean videotoolboxEncodeBFrames;

    // optional AdaptiveX264Config adaptive_x264_config = 29;
    public AdaptiveX264Config adaptiveX264Config;

    /**
     * Running clear() here is what makes the string members non-null and the nested messages null
     * for a new instance.
     */
    public ExportOptions() {
      clear();
    }

    /**
     * Restores every member to its proto default and returns this, so a reset can be chained, for
     * example new ExportOptions().clear().mergeFrom(input).
     */
    public ExportOptions clear() {
      width = 0;
      height = 0;
      videoBitrate = 0L;
      videoGopSize = 0;
      // Strings default to empty, not null: writeTo and computeSerializedSize call equals on them,
      // so a string member set to null makes either method throw a NullPointerException.
      x264Params = "";
      x264Preset = "";
      videoFrameRate = null;
      audioBitrate = 0L;
      audioSampleRate = 0;
      audioSampleFmt = 0;
      audioChannelLayout = 0L;
      videoEncoderType = 0;
      comment = "";
      separateAudioTrack = false;
      separateAudioTrackPath = "";
      singleImageQuality = 0;
      skipTranscodeConfig = null;
      outputFormat = 0;
      noFastStart = false;
      discardVideoTrackInMediaFile = false;
      enableOpenLinuxFd = false;
      enableAdaptiveX264Params = false;
      audioProfile = "";
      audioCutoff = 0;
      preferHardwareDecoder = false;
      videotoolboxEncodeBFrames = false;
      adaptiveX264Config = null;
      // -1 marks the base class's cached serialized size as not yet computed, so the next size
      // query recomputes it from the cleared fields.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each non-default field as tag plus value, in ascending field-number order. A field
     * equal to its default (0, false, "" or null) is omitted, so a reader cannot tell it from one
     * never set.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only non-zero values are emitted; width 0 writes nothing and parses back as 0.
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      if (this.videoBitrate != 0L) {
        output.writeInt64(3, this.videoBitrate);
      }
      if (this.videoGopSize != 0) {
        output.writeInt32(5, this.videoGopSize);
      }
      if (!this.x264Params.equals("")) {
        output.writeString(6, this.x264Params);
      }
      if (!this.x264Preset.equals("")) {
        output.writeString(7, this.x264Preset);
      }
      // A non-null nested message is written length-delimited, so its own writeTo runs here, even
      // when all of its fields are default and its body is empty.
      if (this.videoFrameRate != null) {
        output.writeMessage(8, this.videoFrameRate);
      }
      if (this.audioBitrate != 0L) {
        output.writeInt64(9, this.audioBitrate);
      }
      if (this.audioSampleRate != 0) {
        output.writeInt32(10, this.audioSampleRate);
      }
      if (this.audioSampleFmt != 0) {
        output.writeInt32(11, this.audioSampleFmt);
      }
      // The uint64 value lives in a signed long, so layouts above Long.MAX_VALUE read back as
      // negative numbers; the wire bytes are unaffected.
      if (this.audioChannelLayout != 0L) {
        output.writeUInt64(12, this.audioChannelLayout);
      }
      // Any non-zero int is written as is; the 0..5 range is enforced only when parsing.
      if (this.videoEncoderType != 0) {
        output.writeInt32(13, this.videoEncoderType);
      }
      if (!this.comment.equals("")) {
        output.writeString(14, this.comment);
      }
      if (this.separateAudioTrack != false) {
        output.writeBool(15, this.separateAudioTrack);
      }
      // Field numbers from 16 upward produce tags of 128 or more, which take two varint bytes on
      // the wire.
      if (!this.separateAudioTrackPath.equals("")) {
        output.writeString(16, this.separateAudioTrackPath);
      }
      if (this.singleImageQuality != 0) {
        output.writeInt32(17, this.singleImageQuality);
      }
      if (this.skipTranscodeConfig != null) {
        output.writeMessage(19, this.skipTranscodeConfig);
      }
      if (this.outputFormat != 0) {
        output.writeInt32(20, this.outputFormat);
      }
      if (this.noFastStart != false) {
        output.writeBool(21, this.noFastStart);
      }
      if (this.discardVideoTrackInMediaFile != false) {
        output.writeBool(22, this.discardVideoTrackInMediaFile);
      }
      if (this.enableOpenLinuxFd != false) {
        output.writeBool(23, this.enableOpenLinuxFd);
      }
      if (this.enableAdaptiveX264Params != false) {
        output.writeBool(24, this.enableAdaptiveX264Params);
      }
      if (!this.audioProfile.equals("")) {
        output.writeString(25, this.audioProfile);
      }
      if (this.audioCutoff != 0) {
        output.writeInt32(26, this.audioCutoff);
      }
      if (this.preferHardwareDecoder != false) {
        output.writeBool(27, this.preferHardwareDecoder);
      }
      if (this.videotoolboxEncodeBFrames != false) {
        output.writeBool(28, this.videotoolboxEncodeBFrames);
      }
      if (this.adaptiveX264Config != null) {
        output.writeMessage(29, this.adaptiveX264Config);
      }
      // The base class contribution is written after all declared fields.
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, field for field. Parents use this number
     * as the length prefix when this message is nested, so any mismatch corrupts the surrounding
     * stream.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        // Worked example: width 1920 needs tag 8 (one byte) plus varint 1920, which is two bytes
        // since 1920 >> 7 = 15, so this adds 3.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.height);
      }
      if (this.videoBitrate != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.videoBitrate);
      }
      if (this.videoGopSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.videoGopSize);
      }
      if (!this.x264Params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.x264Params);
      }
      if (!this.x264Preset.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.x264Preset);
      }
      if (this.videoFrameRate != null) {
        // The message size includes the tag, the length varint and the body size that Rational
        // computes itself.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, this.videoFrameRate);
      }
      if (this.audioBitrate != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(9, this.audioBitrate);
      }
      if (this.audioSampleRate != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(10, this.audioSampleRate);
      }
      if (this.audioSampleFmt != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.audioSampleFmt);
      }
      if (this.audioChannelLayout != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(12, this.audioChannelLayout);
      }
      if (this.videoEncoderType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(13, this.videoEncoderType);
      }
      if (!this.comment.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(14, this.comment);
      }
      if (this.separateAudioTrack != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(15, this.separateAudioTrack);
      }
      if (!this.separateAudioTrackPath.equals("")) {
        // Worked example: path "abc" costs a two-byte tag (130), one length byte and three data
        // bytes, so 6 in total.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(16, this.separateAudioTrackPath);
      }
      if (this.singleImageQuality != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(17, this.singleImageQuality);
      }
      if (this.skipTranscodeConfig != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(19, this.skipTranscodeConfig);
      }
      if (this.outputFormat != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(20, this.outputFormat);
      }
      if (this.noFastStart != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(21, this.noFastStart);
      }
      if (this.discardVideoTrackInMediaFile != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(22, this.discardVideoTrackInMediaFile);
      }
      if (this.enableOpenLinuxFd != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(23, this.enableOpenLinuxFd);
      }
      if (this.enableAdaptiveX264Params != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(24, this.enableAdaptiveX264Params);
      }
      if (!this.audioProfile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(25, this.audioProfile);
      }
      if (this.audioCutoff != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(26, this.audioCutoff);
      }
      if (this.preferHardwareDecoder != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(27, this.preferHardwareDecoder);
      }
      if (this.videotoolboxEncodeBFrames != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(28, this.videotoolboxEncodeBFrames);
      }
      if (this.adaptiveX264Config != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(29, this.adaptiveX264Config);
      }
      return size;
    }

    /**
     * Reads tags until the input ends and overwrites scalar members with each value read. Because
     * the members are not cleared first, fields absent from the input keep their current values,
     * and a repeated field keeps the last value read.
     */
    @Override
    public ExportOptions mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (fieldNumber << 3) | wireType, where wire type 0 is varint, 1 is 64-bit and
        // 2 is length-delimited; the case labels below are those precomputed values.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of the input or of the current nested message, so parsing stops
          // normally.
          case 0:
            return this;
          default: {
            // Unrecognized tags, including fields 4 and 18 and known numbers with an unexpected
            // wire type, are skipped. A false return ends the message early and returns what was
            // read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1 (width) as a varint.
          case 8: {
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          case 24: {
            this.videoBitrate = input.readInt64();
            break;
          }
          case 40: {
            this.videoGopSize = input.readInt32();
            break;
          }
          case 50: {
            this.x264Params = input.readString();
            break;
          }
          case 58: {
            this.x264Preset = input.readString();
            break;
          }
          // 66 = (8 << 3) | 2: field 8 as a length-delimited nested message.
          case 66: {
            // An existing Rational is kept and merged into rather than replaced, so repeated
            // occurrences of field 8 combine their fields.
            if (this.videoFrameRate == null) {
              this.videoFrameRate = new Rational();
            }
            input.readMessage(this.videoFrameRate);
            break;
          }
          case 72: {
            this.audioBitrate = input.readInt64();
            break;
          }
          case 80: {
            this.audioSampleRate = input.readInt32();
            break;
          }
          case 88: {
            this.audioSampleFmt = input.readInt32();
            break;
          }
          case 96: {
            this.audioChannelLayout = input.readUInt64();
            break;
          }
          case 104: {
            // The varint is always consumed, but only values 0..5 are stored. For example, 7 is
            // read and dropped, and videoEncoderType keeps whatever it held before this tag.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.videoEncoderType = value;
                break;
            }
            break;
          }
          case 114: {
            this.comment = input.readString();
            break;
          }
          case 120: {
            this.separateAudioTrack = input.readBool();
            break;
          }
          // 130 = (16 << 3) | 2: the separate audio track path string.
          case 130: {
            this.separateAudioTrackPath = input.readString();
            break;
          }
          case 136: {
            this.singleImageQuality = input.readInt32();
            break;
          }
          case 154: {
            // Like the frame rate, the skip-transcode config is created on first sight and merged
            // into afterwards.
            if (this.skipTranscodeConfig == null) {
              this.skipTranscodeConfig = new ProtoSkipTranscodeConfig();
            }
            input.readMessage(this.skipTranscodeConfig);
            break;
          }
          // 160 = (20 << 3) | 0. Only values 0..2 are accepted; anything else is discarded the
          // same way as the encoder type above.
          case 160: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.outputFormat = value;
                break;
            }
            break;
          }
          case 168: {
            this.noFastStart = input.readBool();
            break;
          }
          case 176: {
            this.discardVideoTrackInMediaFile = input.readBool();
            break;
          }
          case 184: {
            this.enableOpenLinuxFd = input.readBool();
            break;
          }
          case 192: {
            this.enableAdaptiveX264Params = input.readBool();
            break;
          }
          case 202: {
            this.audioProfile = input.readString();
            break;
          }
          case 208: {
            this.audioCutoff = input.readInt32();
            break;
          }
          case 216: {
            this.preferHardwareDecoder = input.readBool();
            break;
          }
          case 224: {
            this.videotoolboxEncodeBFrames = input.readBool();
            break;
          }
          case 234: {
            // 234 = (29 << 3) | 2; this lazily creates the adaptive config so readMessage has a
            // target to fill.
            if (this.adaptiveX264Config == null) {
              this.adaptiveX264Config = new AdaptiveX264Config();
            }
            input.readMessage(this.adaptiveX264Config);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance through the runtime's static mergeFrom,
     * which reports malformed bytes as InvalidProtocolBufferNanoException.
     */
    public static ExportOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExportOptions(), data);
    }

    /**
     * Parses from an already-open buffer into a new instance, stopping at tag 0 or at the end of
     * the current limit.
     */
    public static ExportOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExportOptions().mergeFrom(input);
    }
  }

  /**
   * Nested message carried by ExportOptions field 29, holding one double and one string; its
   * methods follow the same write, size and merge scheme.
   */
  final class AdaptiveX264Config extends com.google.protobuf.nano.MessageNano {
    private static volatile AdaptiveX264Config[] _emptyArray;
    /**
     * Same double-checked lazy empty array as in ExportOptions, cached separately for this type.
     */
    public static AdaptiveX264Config[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AdaptiveX264Config[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional double inter_threshold = 1;
    public double interThreshold;

    // optional string extra_x264_params = 2;
    public String extraX264Params;

    public AdaptiveX264Config() {
      clear();
    }

    /**
     * Zero threshold and empty string are the defaults that writeTo treats as absent.
     */
    public AdaptiveX264Config clear() {
      interThreshold = 0.0;
      extraX264Params = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Compares raw bit patterns rather than using !=, so -0.0 (sign bit set) and NaN are
      // written, while only positive 0.0 is treated as default and skipped.
      if (Double.doubleToLongBits(this.interThreshold) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.interThreshold);
      }
      // extraX264Params must be non-null here, for the same equals("") reason as the ExportOptions
      // strings.
      if (!this.extraX264Params.equals("")) {
        output.writeString(2, this.extraX264Params);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors the bit-pattern test in writeTo, so a -0.0 threshold is counted as 9 bytes: a
      // one-byte tag plus 8 fixed bytes.
      if (Double.doubleToLongBits(this.interThreshold) != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(1, this.interThreshold);
      }
      if (!this.extraX264Params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.extraX264Params);
      }
      return size;
    }

    /**
     * Same merge loop: later values overwrite earlier ones, and unknown or mismatched tags are
     * skipped.
     */
    @Override
    public AdaptiveX264Config mergeFrom(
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
          // 9 = (1 << 3) | 1: field 1 as a fixed 64-bit value, the wire type a double uses.
          case 9: {
            this.interThreshold = input.readDouble();
            break;
          }
          // 18 = (2 << 3) | 2: field 2 as a length-delimited string.
          case 18: {
            this.extraX264Params = input.readString();
            break;
          }
        }
      }
    }

    public static AdaptiveX264Config parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AdaptiveX264Config(), data);
    }

    public static AdaptiveX264Config parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AdaptiveX264Config().mergeFrom(input);
    }
  }

  /**
   * Nested message carried by ExportOptions field 19, with two flags and an int32 limit, all
   * omitted from output when false or 0.
   */
  final class ProtoSkipTranscodeConfig extends com.google.protobuf.nano.MessageNano {
    private static volatile ProtoSkipTranscodeConfig[] _emptyArray;
    /**
     * Same lazy empty-array pattern, with its own cached instance.
     */
    public static ProtoSkipTranscodeConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProtoSkipTranscodeConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool enabled = 1;
    public boolean enabled;

    // optional bool support_advanced_colorspace = 2;
    public boolean supportAdvancedColorspace;

    // optional int32 max_bytes = 3;
    public int maxBytes;

    public ProtoSkipTranscodeConfig() {
      clear();
    }

    public ProtoSkipTranscodeConfig clear() {
      enabled = false;
      supportAdvancedColorspace = false;
      maxBytes = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.enabled != false) {
        output.writeBool(1, this.enabled);
      }
      if (this.supportAdvancedColorspace != false) {
        output.writeBool(2, this.supportAdvancedColorspace);
      }
      // A negative maxBytes is still non-zero and is written; as an int32 varint it is
      // sign-extended and takes 10 bytes.
      if (this.maxBytes != 0) {
        output.writeInt32(3, this.maxBytes);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(1, this.enabled);
      }
      if (this.supportAdvancedColorspace != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(2, this.supportAdvancedColorspace);
      }
      // Kept in step with writeTo, so a negative maxBytes is counted as one tag byte plus 10 value
      // bytes.
      if (this.maxBytes != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.maxBytes);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; anything else is skipped, and tag 0
     * returns.
     */
    @Override
    public ProtoSkipTranscodeConfig mergeFrom(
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
            this.enabled = input.readBool();
            break;
          }
          case 16: {
            this.supportAdvancedColorspace = input.readBool();
            break;
          }
          case 24: {
            this.maxBytes = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Convenience entry that builds a fresh instance and fills it from a complete byte array.
     */
    public static ProtoSkipTranscodeConfig parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ProtoSkipTranscodeConfig(), data);
    }

    /**
     * Stream variant: builds a fresh instance and merges from the buffer's current position.
     */
    public static ProtoSkipTranscodeConfig parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProtoSkipTranscodeConfig().mergeFrom(input);
    }
  }

}
