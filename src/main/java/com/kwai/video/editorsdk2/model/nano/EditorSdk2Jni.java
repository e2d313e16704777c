/*
 * Return values the editor SDK's native calls hand back as serialized nano messages: an error
 * code (field 1, 0 on success) and the opened project, file or asset (field 2).
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Groups six message classes that share one layout: an int32 in field 1 and one nested message in
 * field 2, and each class has its own clear, writeTo, computeSerializedSize, mergeFrom and
 * parseFrom.
 */
public interface EditorSdk2Jni {

  /**
   * Pairs the int errorCode with a VideoEditorProject in field 2; parseFrom is the entry point for
   * the native bytes.
   */
  final class CreateProjectNativeReturnValue extends MessageNano {

    public int errorCode;

    /**
     * Stays null until field 2 is read or set, and writeTo and computeSerializedSize leave it out
     * while it is null.
     */
    public EditorSdk2.VideoEditorProject project;

    public CreateProjectNativeReturnValue() {
      // Sets the defaults through clear, so a new instance matches a cleared one.
      clear();
    }

    /**
     * Returns this for chaining. mergeFrom does not reset fields, so call clear before reusing an
     * instance for new bytes, or any value absent from them stays from the last parse.
     */
    public final CreateProjectNativeReturnValue clear() {
      errorCode = 0;
      project = null;
      // -1 marks the size as unknown, so the next getCachedSize call recomputes it through
      // computeSerializedSize.
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero errorCode is not written, so it costs no bytes and reads back as 0, the field
      // default.
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.project != null) {
        output.writeMessage(2, this.project);
      }
      // Lets the base class append whatever it writes after the two fields.
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      // Must add exactly what writeTo writes, in the same cases, or a length prefix built from
      // this size for a nested message would not match the bytes written.
      int size = super.computeSerializedSize();
      if (this.errorCode != 0) {
        // For errorCode 3 this is one tag byte plus one varint byte, 2 in all; a negative code
        // takes a ten-byte varint, 11 in all.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.project != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.project);
      }
      return size;
    }

    @Override
    public final CreateProjectNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tag after tag until the input ends or an end-group tag stops it; each tag is the
      // field number shifted left by three, ORed with the wire type.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the message.
          case 0:
            return this;
          // 8 is (1 << 3) | 0: field 1 with wire type 0, a varint.
          case 8:
            this.errorCode = input.readInt32();
            break;
          // 18 is (2 << 3) | 2: field 2 with wire type 2, length-delimited.
          case 18:
            // Reuses an existing project, so a second field 2 in the bytes merges into the first
            // instead of replacing it.
            if (this.project == null) {
              this.project = new EditorSdk2.VideoEditorProject();
            }
            input.readMessage(this.project);
            break;
          default:
            // Skips any other field; a false return means an end-group tag, which ends this
            // message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static CreateProjectNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses the whole array into a fresh instance and throws InvalidProtocolBufferNanoException
      // when the bytes are malformed.
      return MessageNano.mergeFrom(new CreateProjectNativeReturnValue(), data);
    }
  }

  /**
   * Same layout as CreateProjectNativeReturnValue, with a ProbedFile in field 2; the notes there
   * on clear, tags and merging hold here too.
   */
  final class OpenFileNativeReturnValue extends MessageNano {

    public int errorCode;

    public EditorSdk2.ProbedFile file;

    public OpenFileNativeReturnValue() {
      clear();
    }

    public final OpenFileNativeReturnValue clear() {
      errorCode = 0;
      file = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.file != null) {
        output.writeMessage(2, this.file);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.file != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.file);
      }
      return size;
    }

    @Override
    public final OpenFileNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.errorCode = input.readInt32();
            break;
          case 18:
            // A repeated field 2 merges into the same ProbedFile.
            if (this.file == null) {
              this.file = new EditorSdk2.ProbedFile();
            }
            input.readMessage(this.file);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static OpenFileNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OpenFileNativeReturnValue(), data);
    }
  }

  /**
   * Carries a TrackAsset in field 2, written and read exactly as the project above.
   */
  final class OpenTrackAssetNativeReturnValue extends MessageNano {

    public int errorCode;

    public EditorSdk2.TrackAsset asset;

    public OpenTrackAssetNativeReturnValue() {
      clear();
    }

    public final OpenTrackAssetNativeReturnValue clear() {
      errorCode = 0;
      asset = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.asset != null) {
        output.writeMessage(2, this.asset);
      }
      // Runs after asset is written, so any base-class bytes follow the two fields.
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.asset != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.asset);
      }
      return size;
    }

    @Override
    public final OpenTrackAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.errorCode = input.readInt32();
            break;
          case 18:
            if (this.asset == null) {
              // Created only on the first field 2, so later copies merge into it.
              this.asset = new EditorSdk2.TrackAsset();
            }
            input.readMessage(this.asset);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static OpenTrackAssetNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OpenTrackAssetNativeReturnValue(), data);
    }
  }

  /**
   * Carries an AudioAsset in field 2; clearing before reuse matters here as for the other return
   * values.
   */
  final class OpenAudioAssetNativeReturnValue extends MessageNano {

    public int errorCode;

    public EditorSdk2.AudioAsset asset;

    public OpenAudioAssetNativeReturnValue() {
      clear();
    }

    public final OpenAudioAssetNativeReturnValue clear() {
      errorCode = 0;
      asset = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.asset != null) {
        output.writeMessage(2, this.asset);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds one term per present field, mirroring writeTo.
      if (this.errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.asset != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.asset);
      }
      return size;
    }

    @Override
    public final OpenAudioAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.errorCode = input.readInt32();
            break;
          case 18:
            if (this.asset == null) {
              this.asset = new EditorSdk2.AudioAsset();
            }
            input.readMessage(this.asset);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static OpenAudioAssetNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OpenAudioAssetNativeReturnValue(), data);
    }
  }

  /**
   * Carries a SubAsset in field 2 and uses the same wire tags, 8 and 18.
   */
  final class OpenSubAssetNativeReturnValue extends MessageNano {

    public int errorCode;

    public EditorSdk2.SubAsset asset;

    public OpenSubAssetNativeReturnValue() {
      clear();
    }

    public final OpenSubAssetNativeReturnValue clear() {
      errorCode = 0;
      asset = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.asset != null) {
        output.writeMessage(2, this.asset);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.asset != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.asset);
      }
      return size;
    }

    @Override
    public final OpenSubAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.errorCode = input.readInt32();
            break;
          case 18:
            if (this.asset == null) {
              this.asset = new EditorSdk2.SubAsset();
            }
            input.readMessage(this.asset);
            break;
          default:
            // Unknown fields are skipped, so bytes carrying extra fields still parse.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static OpenSubAssetNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OpenSubAssetNativeReturnValue(), data);
    }
  }

  /**
   * Carries an AnimatedSubAsset in field 2 and is the last of the six return values, all of which
   * follow one pattern.
   */
  final class OpenAnimatedSubAssetNativeReturnValue extends MessageNano {

    public int errorCode;

    public EditorSdk2.AnimatedSubAsset asset;

    public OpenAnimatedSubAssetNativeReturnValue() {
      clear();
    }

    public final OpenAnimatedSubAssetNativeReturnValue clear() {
      errorCode = 0;
      asset = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.errorCode != 0) {
        output.writeInt32(1, this.errorCode);
      }
      if (this.asset != null) {
        output.writeMessage(2, this.asset);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.errorCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
      }
      if (this.asset != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.asset);
      }
      return size;
    }

    @Override
    public final OpenAnimatedSubAssetNativeReturnValue mergeFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.errorCode = input.readInt32();
            break;
          case 18:
            if (this.asset == null) {
              this.asset = new EditorSdk2.AnimatedSubAsset();
            }
            input.readMessage(this.asset);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static OpenAnimatedSubAssetNativeReturnValue parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // A malformed array throws here rather than returning a partly filled message.
      return MessageNano.mergeFrom(new OpenAnimatedSubAssetNativeReturnValue(), data);
    }
  }
}
