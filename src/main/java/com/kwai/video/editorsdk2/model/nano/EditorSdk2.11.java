/*
 * Holds an editing project as a protocol buffer nano message and converts it to and from the wire
 * format. The constructor calls clear(), so a new instance starts with every field at its default
 * and its size cache marked invalid. writeTo and computeSerializedSize walk the same fields in the
 * same ascending field-number order under the same presence tests, so the reported byte count
 * matches what gets written. mergeFrom reads tags until end of input, appending repeated entries
 * to existing arrays and merging nested messages into existing instances. The static parseFrom
 * helpers run mergeFrom on a fresh object.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Declares no methods of its own and only groups the message classes as nested static types.
 */
public interface EditorSdk2 {

    /**
     * Each field maps to a fixed protobuf field number that writeTo, computeSerializedSize and
     * mergeFrom must all agree on. Changing a number in one method without the other two breaks
     * round-tripping.
     */
    public static final class VideoEditorProject extends MessageNano {
        /**
         * Zero-length array shared through emptyArray(). It is volatile so the double-checked lazy
         * initialization publishes the fully built array to other threads.
         */
        private static volatile VideoEditorProject[] _emptyArray;
        /**
         * clear() sets repeated fields to shared empty arrays rather than null. writeTo and
         * computeSerializedSize still accept a null array and skip null elements.
         */
        public AnimatedSubAsset[] animatedSubAssets;
        public AudioAsset[] audioAssets;
        /**
         * Singular message fields use null for absent. mergeFrom creates the instance the first
         * time the field appears and merges later occurrences into it.
         */
        public BeautyFilterParam beautyFilter;
        public boolean blurPaddingArea;
        public ColorFilterParam colorFilter;
        public boolean curveSpeedChange;
        public TimeRange[] deletedRanges;
        public EnhanceFilterParam enhanceFilter;
        public GlobalTrackVolumeParam[] globalTrackVolume;
        public boolean isKwaiMv;
        public boolean isKwaiPhotoMovie;
        public KwaiMvParam kwaiMvParam;
        public KwaiPhotoMovieParam kwaiPhotoMovieParam;
        public Color marginColor;
        /**
         * Written as an unsigned 32-bit varint under field 13. A negative int is therefore encoded
         * as its unsigned bit pattern, and readUInt32 reads it back unchanged.
         */
        public int muteFlags;
        public Color paddingColor;
        public boolean pitchShifts;
        public VideoEditorProjectPrivate privateData;
        /**
         * Encoded as a signed 64-bit varint under field 1. Zero is never written, so a zero id and
         * an unset id read back the same.
         */
        public long projectId;
        /**
         * Output dimensions are int32 fields 21 and 22. Negative values can be stored, but under
         * protobuf's int32 varint encoding each one takes ten bytes.
         */
        public int projectOutputHeight;
        public int projectOutputWidth;
        public SubAsset[] subAssets;
        public TimeEffectParam timeEffect;
        public MagicTouchOverall[] touchData;
        public TouchEffectParam touchEffects;
        public TrackAsset[] trackAssets;
        public TransitionParam transitionHead;
        public VisualEffectParam[] visualEffects;

        /**
         * Returns one shared zero-length array, created lazily under the library's global
         * lazy-init lock. The second null check inside the lock stops two threads that both saw
         * null from each creating an array. Sharing is harmless because a zero-length array has no
         * elements to change.
         */
        public static VideoEditorProject[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProject[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the defaults set by clear(), so a new message has empty arrays, null
         * sub-messages and an invalid size cache.
         */
        public VideoEditorProject() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this for chaining. Arrays get the
         * shared empty arrays, sub-messages become null, and numbers and booleans become zero or
         * false.
         */
        public final VideoEditorProject clear() {
            this.projectId = 0;
            this.trackAssets = TrackAsset.emptyArray();
            this.subAssets = SubAsset.emptyArray();
            this.audioAssets = AudioAsset.emptyArray();
            this.deletedRanges = TimeRange.emptyArray();
            this.visualEffects = VisualEffectParam.emptyArray();
            this.timeEffect = null;
            this.colorFilter = null;
            this.beautyFilter = null;
            this.muteFlags = 0;
            this.globalTrackVolume = GlobalTrackVolumeParam.emptyArray();
            this.isKwaiPhotoMovie = false;
            this.marginColor = null;
            this.paddingColor = null;
            this.touchEffects = null;
            this.privateData = null;
            this.projectOutputWidth = 0;
            this.projectOutputHeight = 0;
            this.touchData = MagicTouchOverall.emptyArray();
            this.blurPaddingArea = false;
            this.kwaiPhotoMovieParam = null;
            this.enhanceFilter = null;
            this.animatedSubAssets = AnimatedSubAsset.emptyArray();
            this.transitionHead = null;
            this.pitchShifts = false;
            this.curveSpeedChange = false;
            this.isKwaiMv = false;
            this.kwaiMvParam = null;
            // Setting cachedSize to -1 marks the cached byte size as stale. The next size query
            // then recomputes it instead of reporting the size of the previous content.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each set field in ascending field-number order, skipping scalars equal to 0 or
         * false and null sub-messages, so defaults cost no bytes. The presence tests and field
         * numbers here must match computeSerializedSize exactly, or the computed size will
         * disagree with the written bytes.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.projectId != 0) {
                output.writeInt64(1, this.projectId);
            }
            // Each non-null element is written as its own length-delimited record under field 5,
            // so array order becomes wire order. Null slots are dropped silently: an array of
            // length 3 with one null writes two records.
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                for (int i = 0; i < this.trackAssets.length; i++) {
                    TrackAsset element = this.trackAssets[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i2 = 0; i2 < this.subAssets.length; i2++) {
                    SubAsset element2 = this.subAssets[i2];
                    if (element2 != null) {
                        output.writeMessage(6, element2);
                    }
                }
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i3 = 0; i3 < this.audioAssets.length; i3++) {
                    AudioAsset element3 = this.audioAssets[i3];
                    if (element3 != null) {
                        output.writeMessage(7, element3);
                    }
                }
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                for (int i4 = 0; i4 < this.deletedRanges.length; i4++) {
                    TimeRange element4 = this.deletedRanges[i4];
                    if (element4 != null) {
                        output.writeMessage(8, element4);
                    }
                }
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                for (int i5 = 0; i5 < this.visualEffects.length; i5++) {
                    VisualEffectParam element5 = this.visualEffects[i5];
                    if (element5 != null) {
                        output.writeMessage(9, element5);
                    }
                }
            }
            // A sub-message is written whenever it is non-null, even if all of its own fields are
            // defaults. That still costs a tag and a zero length byte.
            if (this.timeEffect != null) {
                output.writeMessage(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                output.writeMessage(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                output.writeMessage(12, this.beautyFilter);
            }
            // writeUInt32 writes the int's 32 bits as an unsigned varint. For example, 3 takes one
            // byte after the tag, while -1 takes five.
            if (this.muteFlags != 0) {
                output.writeUInt32(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                for (int i6 = 0; i6 < this.globalTrackVolume.length; i6++) {
                    GlobalTrackVolumeParam element6 = this.globalTrackVolume[i6];
                    if (element6 != null) {
                        output.writeMessage(14, element6);
                    }
                }
            }
            // Booleans are written only when true. On reading, an absent field leaves clear()'s
            // false in place.
            if (this.isKwaiPhotoMovie) {
                output.writeBool(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                output.writeMessage(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                output.writeMessage(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                output.writeMessage(19, this.touchEffects);
            }
            if (this.privateData != null) {
                output.writeMessage(20, this.privateData);
            }
            if (this.projectOutputWidth != 0) {
                output.writeInt32(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                output.writeInt32(22, this.projectOutputHeight);
            }
            // touchData uses field 23. Like every repeated field here, it writes one record per
            // non-null element.
            if (this.touchData != null && this.touchData.length > 0) {
                for (int i7 = 0; i7 < this.touchData.length; i7++) {
                    MagicTouchOverall element7 = this.touchData[i7];
                    if (element7 != null) {
                        output.writeMessage(23, element7);
                    }
                }
            }
            // Like the other booleans, field 24 is emitted only when true.
            if (this.blurPaddingArea) {
                output.writeBool(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                output.writeMessage(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                output.writeMessage(26, this.enhanceFilter);
            }
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                for (int i8 = 0; i8 < this.animatedSubAssets.length; i8++) {
                    AnimatedSubAsset element8 = this.animatedSubAssets[i8];
                    if (element8 != null) {
                        output.writeMessage(27, element8);
                    }
                }
            }
            // Field 28 is written only when non-null, so absent and present-but-empty stay
            // distinct on the wire.
            if (this.transitionHead != null) {
                output.writeMessage(28, this.transitionHead);
            }
            if (this.pitchShifts) {
                output.writeBool(29, this.pitchShifts);
            }
            if (this.curveSpeedChange) {
                output.writeBool(30, this.curveSpeedChange);
            }
            if (this.isKwaiMv) {
                output.writeBool(31, this.isKwaiMv);
            }
            if (this.kwaiMvParam != null) {
                output.writeMessage(32, this.kwaiMvParam);
            }
            super.writeTo(output);
        }

        /**
         * Returns the exact encoded length, counting each field's tag and, for messages, the
         * length prefix. Example: with only projectId = 300 set, this gives 1 tag byte plus 2
         * varint bytes = 3.
         */
        @Override
        protected final int computeSerializedSize() {
            // Starts from the superclass size so anything the base class contributes is counted.
            int size = super.computeSerializedSize();
            if (this.projectId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.projectId);
            }
            // The total is summed in a local copy and stored back, which gives the same result as
            // adding to size directly. Null elements add nothing, matching writeTo.
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                int i = size;
                for (int i2 = 0; i2 < this.trackAssets.length; i2++) {
                    TrackAsset element = this.trackAssets[i2];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length varint and the element's
                        // own serialized size. For example, a 10-byte element under field 5 costs
                        // 1 + 1 + 10 = 12 bytes.
                        i += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
                size = i;
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                int i3 = size;
                for (int i4 = 0; i4 < this.subAssets.length; i4++) {
                    SubAsset element2 = this.subAssets[i4];
                    if (element2 != null) {
                        i3 += CodedOutputByteBufferNano.computeMessageSize(6, element2);
                    }
                }
                size = i3;
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                int i5 = size;
                for (int i6 = 0; i6 < this.audioAssets.length; i6++) {
                    AudioAsset element3 = this.audioAssets[i6];
                    if (element3 != null) {
                        i5 += CodedOutputByteBufferNano.computeMessageSize(7, element3);
                    }
                }
                size = i5;
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                int i7 = size;
                for (int i8 = 0; i8 < this.deletedRanges.length; i8++) {
                    TimeRange element4 = this.deletedRanges[i8];
                    if (element4 != null) {
                        i7 += CodedOutputByteBufferNano.computeMessageSize(8, element4);
                    }
                }
                size = i7;
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                int i9 = size;
                for (int i10 = 0; i10 < this.visualEffects.length; i10++) {
                    VisualEffectParam element5 = this.visualEffects[i10];
                    if (element5 != null) {
                        i9 += CodedOutputByteBufferNano.computeMessageSize(9, element5);
                    }
                }
                size = i9;
            }
            if (this.timeEffect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.beautyFilter);
            }
            // Must use the same unsigned 32-bit sizing as writeUInt32 in writeTo. With it, -1
            // counts as a one-byte tag plus five value bytes.
            if (this.muteFlags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                int i11 = size;
                for (int i12 = 0; i12 < this.globalTrackVolume.length; i12++) {
                    GlobalTrackVolumeParam element6 = this.globalTrackVolume[i12];
                    if (element6 != null) {
                        i11 += CodedOutputByteBufferNano.computeMessageSize(14, element6);
                    }
                }
                size = i11;
            }
            // Field numbers 16 and above need a two-byte tag: (16 << 3) | 0 = 128 no longer fits
            // in one varint byte. A true bool here therefore costs 3 bytes, against 2 for fields
            // below 16.
            if (this.isKwaiPhotoMovie) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.touchEffects);
            }
            if (this.privateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.privateData);
            }
            if (this.projectOutputWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.projectOutputHeight);
            }
            if (this.touchData != null && this.touchData.length > 0) {
                int i13 = size;
                for (int i14 = 0; i14 < this.touchData.length; i14++) {
                    MagicTouchOverall element7 = this.touchData[i14];
                    if (element7 != null) {
                        i13 += CodedOutputByteBufferNano.computeMessageSize(23, element7);
                    }
                }
                size = i13;
            }
            if (this.blurPaddingArea) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.enhanceFilter);
            }
            // Field 27 repeats the same per-element sum as the other repeated fields, skipping
            // nulls to match writeTo.
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                int i15 = size;
                for (int i16 = 0; i16 < this.animatedSubAssets.length; i16++) {
                    AnimatedSubAsset element8 = this.animatedSubAssets[i16];
                    if (element8 != null) {
                        i15 += CodedOutputByteBufferNano.computeMessageSize(27, element8);
                    }
                }
                size = i15;
            }
            if (this.transitionHead != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.transitionHead);
            }
            if (this.pitchShifts) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.pitchShifts);
            }
            if (this.curveSpeedChange) {
                size += CodedOutputByteBufferNano.computeBoolSize(30, this.curveSpeedChange);
            }
            if (this.isKwaiMv) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.isKwaiMv);
            }
            // The last field returns its total directly instead of falling through to the final
            // return.
            if (this.kwaiMvParam != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(32, this.kwaiMvParam);
            }
            return size;
        }

        /**
         * Reads fields until readTag returns 0 at end of input, or until an end-group tag stops
         * unknown-field skipping. Each case value is the wire tag, (field number << 3) | wire
         * type: 8 is field 1 as a varint, and 42 is field 5 length-delimited (5 * 8 + 2). On a
         * populated instance this combines both inputs rather than replacing them.
         */
        @Override
        public final VideoEditorProject mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Scratch variables for the array-append cases are declared up front and reused across
            // iterations of the tag loop.
            int arrayLength;
            int i;
            TrackAsset[] newArray;
            int arrayLength2;
            int i2;
            SubAsset[] newArray2;
            int arrayLength3;
            int i3;
            AudioAsset[] newArray3;
            int arrayLength4;
            int i4;
            TimeRange[] newArray4;
            int arrayLength5;
            int i5;
            VisualEffectParam[] newArray5;
            int arrayLength6;
            int i6;
            GlobalTrackVolumeParam[] newArray6;
            int arrayLength7;
            int i7;
            MagicTouchOverall[] newArray7;
            int arrayLength8;
            int i8;
            AnimatedSubAsset[] newArray8;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, and the message is returned as merged so
                    // far.
                    case 0:
                        return this;
                    // Scalars overwrite, so if the same field appears twice the later value wins.
                    case 8:
                        this.projectId = input.readInt64();
                        break;
                    case 42:
                        // getRepeatedFieldArrayLength counts the consecutive records carrying tag
                        // 42, starting with the one just read. It then restores the read position,
                        // so the whole run is allocated at once.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        if (this.trackAssets == null) {
                            i = 0;
                        } else {
                            i = this.trackAssets.length;
                        }
                        // Example: two tracks already present and three consecutive records on the
                        // wire give a new array of 5, with the first 2 copied from the old one.
                        newArray = new TrackAsset[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.trackAssets, 0, newArray, 0, i);
                        }
                        // All but the last element also consume the following tag, which the count
                        // guarantees repeats this field. The last element leaves the next tag for
                        // readTag at the top of the outer loop. In the example, slots 2 and 3 are
                        // read here and slot 4 after the loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackAsset();
                            input.readMessage(newArray[i]);
                            // The tag read here is discarded, because getRepeatedFieldArrayLength
                            // already established that it equals 42.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new TrackAsset();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element has parsed. A failure
                        // throws before this point and leaves the previous array in place.
                        this.trackAssets = newArray;
                        break;
                    case 50:
                        // Field 6 (6 * 8 + 2 = 50) is appended with the same count, copy and read
                        // scheme as tag 42.
                        arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        if (this.subAssets == null) {
                            i2 = 0;
                        } else {
                            i2 = this.subAssets.length;
                        }
                        newArray2 = new SubAsset[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.subAssets, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new SubAsset();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray2[i2] = new SubAsset();
                        input.readMessage(newArray2[i2]);
                        this.subAssets = newArray2;
                        break;
                    case 58:
                        // Field 7 (tag 58) is appended the same way, keeping existing audio
                        // entries first.
                        arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        if (this.audioAssets == null) {
                            i3 = 0;
                        } else {
                            i3 = this.audioAssets.length;
                        }
                        newArray3 = new AudioAsset[(i3 + arrayLength3)];
                        if (i3 != 0) {
                            System.arraycopy(this.audioAssets, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = new AudioAsset();
                            input.readMessage(newArray3[i3]);
                            input.readTag();
                            i3++;
                        }
                        newArray3[i3] = new AudioAsset();
                        input.readMessage(newArray3[i3]);
                        this.audioAssets = newArray3;
                        break;
                    case 66:
                        // Field 8 (tag 66) is appended the same way, so repeated merges accumulate
                        // ranges rather than replacing them.
                        arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        if (this.deletedRanges == null) {
                            i4 = 0;
                        } else {
                            i4 = this.deletedRanges.length;
                        }
                        newArray4 = new TimeRange[(i4 + arrayLength4)];
                        if (i4 != 0) {
                            System.arraycopy(this.deletedRanges, 0, newArray4, 0, i4);
                        }
                        while (i4 < newArray4.length - 1) {
                            newArray4[i4] = new TimeRange();
                            input.readMessage(newArray4[i4]);
                            input.readTag();
                            i4++;
                        }
                        newArray4[i4] = new TimeRange();
                        input.readMessage(newArray4[i4]);
                        this.deletedRanges = newArray4;
                        break;
                    case 74:
                        // Field 9 (tag 74) is appended the same way as the other repeated
                        // messages.
                        arrayLength5 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        if (this.visualEffects == null) {
                            i5 = 0;
                        } else {
                            i5 = this.visualEffects.length;
                        }
                        newArray5 = new VisualEffectParam[(i5 + arrayLength5)];
                        if (i5 != 0) {
                            System.arraycopy(this.visualEffects, 0, newArray5, 0, i5);
                        }
                        while (i5 < newArray5.length - 1) {
                            newArray5[i5] = new VisualEffectParam();
                            input.readMessage(newArray5[i5]);
                            input.readTag();
                            i5++;
                        }
                        newArray5[i5] = new VisualEffectParam();
                        input.readMessage(newArray5[i5]);
                        this.visualEffects = newArray5;
                        break;
                    case 82:
                        // An existing instance is reused, so a second occurrence of field 10
                        // merges into the first rather than replacing it, per protobuf merge
                        // rules.
                        if (this.timeEffect == null) {
                            this.timeEffect = new TimeEffectParam();
                        }
                        input.readMessage(this.timeEffect);
                        break;
                    case 90:
                        if (this.colorFilter == null) {
                            this.colorFilter = new ColorFilterParam();
                        }
                        input.readMessage(this.colorFilter);
                        break;
                    case 98:
                        if (this.beautyFilter == null) {
                            this.beautyFilter = new BeautyFilterParam();
                        }
                        input.readMessage(this.beautyFilter);
                        break;
                    case 104:
                        // readUInt32 returns the raw 32 bits as an int, mirroring writeUInt32 in
                        // writeTo.
                        this.muteFlags = input.readUInt32();
                        break;
                    case 114:
                        // Field 14 is length-delimited: 14 * 8 + 2 = 114.
                        arrayLength6 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        if (this.globalTrackVolume == null) {
                            i6 = 0;
                        } else {
                            i6 = this.globalTrackVolume.length;
                        }
                        newArray6 = new GlobalTrackVolumeParam[(i6 + arrayLength6)];
                        if (i6 != 0) {
                            System.arraycopy(this.globalTrackVolume, 0, newArray6, 0, i6);
                        }
                        while (i6 < newArray6.length - 1) {
                            newArray6[i6] = new GlobalTrackVolumeParam();
                            input.readMessage(newArray6[i6]);
                            input.readTag();
                            i6++;
                        }
                        newArray6[i6] = new GlobalTrackVolumeParam();
                        input.readMessage(newArray6[i6]);
                        this.globalTrackVolume = newArray6;
                        break;
                    // Field 16 as a varint gives tag 128, the first case whose tag needs two bytes
                    // on the wire.
                    case 128:
                        this.isKwaiPhotoMovie = input.readBool();
                        break;
                    case 138:
                        if (this.marginColor == null) {
                            this.marginColor = new Color();
                        }
                        input.readMessage(this.marginColor);
                        break;
                    case 146:
                        if (this.paddingColor == null) {
                            this.paddingColor = new Color();
                        }
                        input.readMessage(this.paddingColor);
                        break;
                    case 154:
                        if (this.touchEffects == null) {
                            this.touchEffects = new TouchEffectParam();
                        }
                        input.readMessage(this.touchEffects);
                        break;
                    // Field 20 is merged like the other sub-messages, and its contents are parsed
                    // by its own class.
                    case 162:
                        if (this.privateData == null) {
                            this.privateData = new VideoEditorProjectPrivate();
                        }
                        input.readMessage(this.privateData);
                        break;
                    // int32 values are read back sign-extended, so a negative width written by
                    // writeInt32 returns unchanged.
                    case 168:
                        this.projectOutputWidth = input.readInt32();
                        break;
                    case 176:
                        this.projectOutputHeight = input.readInt32();
                        break;
                    case 186:
                        // Tag 186 is field 23 length-delimited (23 * 8 + 2), appended like the
                        // other repeated messages.
                        arrayLength7 = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        if (this.touchData == null) {
                            i7 = 0;
                        } else {
                            i7 = this.touchData.length;
                        }
                        newArray7 = new MagicTouchOverall[(i7 + arrayLength7)];
                        if (i7 != 0) {
                            System.arraycopy(this.touchData, 0, newArray7, 0, i7);
                        }
                        while (i7 < newArray7.length - 1) {
                            newArray7[i7] = new MagicTouchOverall();
                            input.readMessage(newArray7[i7]);
                            input.readTag();
                            i7++;
                        }
                        newArray7[i7] = new MagicTouchOverall();
                        input.readMessage(newArray7[i7]);
                        this.touchData = newArray7;
                        break;
                    case 192:
                        this.blurPaddingArea = input.readBool();
                        break;
                    case 202:
                        if (this.kwaiPhotoMovieParam == null) {
                            this.kwaiPhotoMovieParam = new KwaiPhotoMovieParam();
                        }
                        input.readMessage(this.kwaiPhotoMovieParam);
                        break;
                    case 210:
                        if (this.enhanceFilter == null) {
                            this.enhanceFilter = new EnhanceFilterParam();
                        }
                        input.readMessage(this.enhanceFilter);
                        break;
                    case 218:
                        // Field 27 (27 * 8 + 2 = 218) is appended the same way.
                        arrayLength8 = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        if (this.animatedSubAssets == null) {
                            i8 = 0;
                        } else {
                            i8 = this.animatedSubAssets.length;
                        }
                        newArray8 = new AnimatedSubAsset[(i8 + arrayLength8)];
                        if (i8 != 0) {
                            System.arraycopy(this.animatedSubAssets, 0, newArray8, 0, i8);
                        }
                        while (i8 < newArray8.length - 1) {
                            newArray8[i8] = new AnimatedSubAsset();
                            input.readMessage(newArray8[i8]);
                            input.readTag();
                            i8++;
                        }
                        newArray8[i8] = new AnimatedSubAsset();
                        input.readMessage(newArray8[i8]);
                        this.animatedSubAssets = newArray8;
                        break;
                    case 226:
                        if (this.transitionHead == null) {
                            this.transitionHead = new TransitionParam();
                        }
                        input.readMessage(this.transitionHead);
                        break;
                    case 232:
                        this.pitchShifts = input.readBool();
                        break;
                    case 240:
                        this.curveSpeedChange = input.readBool();
                        break;
                    case 248:
                        this.isKwaiMv = input.readBool();
                        break;
                    // Tag 258 is field 32 length-delimited (32 * 8 + 2), which needs a two-byte
                    // tag.
                    case 258:
                        if (this.kwaiMvParam == null) {
                            this.kwaiMvParam = new KwaiMvParam();
                        }
                        input.readMessage(this.kwaiMvParam);
                        break;
                    // parseUnknownField skips unknown tags and discards them, so fields this class
                    // does not know are lost on re-serialization. It returns false on an end-group
                    // tag, which ends parsing of this message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a new message. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static VideoEditorProject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoEditorProject(), data);
        }

        /**
         * Parses from an existing stream into a new message, reading until tag 0 or an end-group
         * tag. Stream errors propagate as IOException.
         */
        public static VideoEditorProject parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoEditorProject().mergeFrom(input);
        }
    }

}
