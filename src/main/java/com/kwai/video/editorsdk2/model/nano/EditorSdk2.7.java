/*
 * Defines protocol buffer nano message classes that carry statistics from a video export task and
 * from thumbnail generation, and convert them to and from the protobuf wire format. Callers set
 * the public fields directly, and clear() restores every field to its default and marks the cached
 * size stale. Serialization runs through writeTo and computeSerializedSize, which test the same
 * conditions in the same order so the computed size matches the bytes actually written. Parsing
 * runs through mergeFrom, which loops over tags until the input ends, overwriting scalar fields
 * and appending to repeated message fields.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace: the interface has no methods, and the message types are static
 * nested classes reached as EditorSdk2.PrivateExportTaskStats and
 * EditorSdk2.PrivateThumbnailStats.
 */
public interface EditorSdk2 {

    /**
     * Export statistics message with 29 wire fields, numbered 1 to 29 in the declaration order of
     * the Java fields; fields 20 and 21 are repeated nested messages.
     */
    public static final class PrivateExportTaskStats extends
            MessageNano {
        /**
         * Shared zero-length array, volatile so that a thread that sees it non-null also sees a
         * fully built array under the double-checked locking below.
         */
        private static volatile PrivateExportTaskStats[] _emptyArray;
        /**
         * Returns one shared empty array so that clear() does not allocate a new array per
         * instance; because it has length zero, sharing it cannot leak data between messages.
         */
        public static PrivateExportTaskStats[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide lazy-init lock and checks again inside, so two threads
                // racing past the first null test create the array only once.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateExportTaskStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 导出总耗时
        public double totalCostSec;

        // 导出准备耗时
        public double startupCostSec;

        // 编码耗时
        public double encodeCostSec;

        // 解码耗时
        public double decodeCostSec;

        // 渲染耗时
        public double renderCostSec;

        // 导出时长
        public double exportDurationSec;

        // 导出时平均帧率
        public double exportFps;

        // 导出码率
        public int exportVideoBitrate;

        // 导出格式
        public java.lang.String exportFormat;

        // 导出宽度
        public int exportWidth;

        // 导出高度
        public int exportHeight;

        // 是否是直接封装
        public boolean skipTranscode;

        // 是否是原画质导出
        public boolean renderPassThrough;

        // 导出丢帧数量
        public int droppedFrameCount;

        // 编码器分类
        public java.lang.String encoderType;

        // 编码器具体信息
        public java.lang.String encoderCodec;

        // 音频预处理耗时
        public double audioPreprocessCostSec;

        // fmp4文件写入的耗时
        public double fmp4WriteFileCostSec;

        // mp4文件remux的耗时
        public double fmp4RemuxCostSec;

        // 解码相关的stats信息
        public PrivateDecoderStats[] decoderStats;

        // 渲染相关的stats信息
        public PrivateRendererStats[] renderStats;

        // PSNR值
        public double psnr;

        /**
         * Field 23 is written as a bool only when true; intraCost and interCost below are fields
         * 24 and 25, and each of the three is written independently, so nothing here keeps the
         * flag and the two costs in step.
         */
        public boolean hasInterIntraCost;

        public double intraCost;

        public double interCost;

        /**
         * Fields 26 and 27 are omitted from the output when false, so a reader cannot tell false
         * from absent.
         */
        public boolean isReTranscode;

        public boolean isKwaiPhotoMovie;

        public double intercostThreshold;

        /**
         * Field 29 is the only field encoded as signed int32; a negative value goes out as a
         * ten-byte sign-extended varint, while the counts and sizes above use uint32.
         */
        public int resetEncoder;

        /**
         * Calls clear() so that a new message starts with empty strings and empty arrays rather
         * than nulls; writeTo and computeSerializedSize rely on this when they call equals on the
         * strings.
         */
        public PrivateExportTaskStats() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo treats as absent, so a cleared message
         * writes no bytes for its known fields; it returns this so calls can be chained.
         */
        public PrivateExportTaskStats clear() {
            totalCostSec = 0.0;
            startupCostSec = 0.0;
            encodeCostSec = 0.0;
            decodeCostSec = 0.0;
            renderCostSec = 0.0;
            exportDurationSec = 0.0;
            exportFps = 0.0;
            exportVideoBitrate = 0;
            exportFormat = "";
            exportWidth = 0;
            exportHeight = 0;
            skipTranscode = false;
            renderPassThrough = false;
            droppedFrameCount = 0;
            encoderType = "";
            encoderCodec = "";
            audioPreprocessCostSec = 0.0;
            fmp4WriteFileCostSec = 0.0;
            fmp4RemuxCostSec = 0.0;
            // Uses the shared empty arrays; mergeFrom never writes into them but replaces the
            // field with a newly allocated array when elements arrive.
            decoderStats = PrivateDecoderStats.emptyArray();
            renderStats = PrivateRendererStats.emptyArray();
            psnr = 0;
            hasInterIntraCost = false;
            intraCost = 0;
            interCost = 0;
            isReTranscode = false;
            isKwaiPhotoMovie = false;
            intercostThreshold = 0;
            resetEncoder = 0;

            // Minus one marks the cached serialized size as unknown, so it is computed again
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the known fields in ascending field number and skips any field equal to its
         * default. Each condition must match the one in computeSerializedSize, because when this
         * message is nested its length prefix comes from the computed size, and a mismatch
         * corrupts the enclosing message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Compares bit patterns rather than using !=, so only positive zero counts as the
            // default; negative zero and NaN have other bit patterns and are written. For example,
            // -0.0 costs a one-byte tag plus eight bytes.
            if (Double.doubleToLongBits(this.totalCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, this.totalCostSec);
            }
            if (Double.doubleToLongBits(this.startupCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.startupCostSec);
            }
            if (Double.doubleToLongBits(this.encodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.encodeCostSec);
            }
            if (Double.doubleToLongBits(this.decodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.decodeCostSec);
            }
            if (Double.doubleToLongBits(this.renderCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, this.renderCostSec);
            }
            if (Double.doubleToLongBits(this.exportDurationSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.exportDurationSec);
            }
            if (Double.doubleToLongBits(this.exportFps)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.exportFps);
            }
            // A bitrate of zero is treated as unset: it is not written, and the field reads back
            // as the zero set by clear().
            if (this.exportVideoBitrate != 0) {
                output.writeUInt32(8, this.exportVideoBitrate);
            }
            // The string fields must be non-null here, since equals is called on them; an empty
            // string is treated as unset and omitted.
            if (!this.exportFormat.equals("")) {
                output.writeString(9, this.exportFormat);
            }
            if (this.exportWidth != 0) {
                output.writeUInt32(10, this.exportWidth);
            }
            if (this.exportHeight != 0) {
                output.writeUInt32(11, this.exportHeight);
            }
            if (this.skipTranscode != false) {
                output.writeBool(12, this.skipTranscode);
            }
            if (this.renderPassThrough != false) {
                output.writeBool(13, this.renderPassThrough);
            }
            if (this.droppedFrameCount != 0) {
                output.writeUInt32(14, this.droppedFrameCount);
            }
            if (!this.encoderType.equals("")) {
                output.writeString(15, this.encoderType);
            }
            if (!this.encoderCodec.equals("")) {
                output.writeString(16, this.encoderCodec);
            }
            if (Double.doubleToLongBits(this.audioPreprocessCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(17, this.audioPreprocessCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4WriteFileCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(18, this.fmp4WriteFileCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4RemuxCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(19, this.fmp4RemuxCostSec);
            }
            // Each element becomes its own length-delimited record with tag 20, repeated once per
            // element rather than packed; the null check on the array covers callers who assign
            // null directly.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    // Null slots are skipped rather than written as empty messages, so an array of
                    // three with one null produces two records and reads back with two elements.
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        output.writeMessage(21, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(22, this.psnr);
            }
            if (this.hasInterIntraCost != false) {
                output.writeBool(23, this.hasInterIntraCost);
            }
            if (Double.doubleToLongBits(this.intraCost)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(24, this.intraCost);
            }
            if (Double.doubleToLongBits(this.interCost)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(25, this.interCost);
            }
            if (this.isReTranscode != false) {
                output.writeBool(26, this.isReTranscode);
            }
            if (this.isKwaiPhotoMovie != false) {
                output.writeBool(27, this.isKwaiPhotoMovie);
            }
            if (Double.doubleToLongBits(this.intercostThreshold)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(28, this.intercostThreshold);
            }
            if (this.resetEncoder != 0) {
                output.writeInt32(29, this.resetEncoder);
            }
            // Runs after all known fields, so anything the base class writes comes last in the
            // output.
            super.writeTo(output);
        }

        /**
         * Sums the bytes writeTo would produce, field by field, under the same skip rules. A
         * double costs one tag byte plus eight, so totalCostSec = 1.5 alone gives 9 bytes. Fields
         * 16 to 29 have tags above 127 and need two-byte tags, so audioPreprocessCostSec alone
         * gives 10.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so that whatever super.writeTo emits is counted as
            // well.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.totalCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(1, this.totalCostSec);
            }
            if (Double.doubleToLongBits(this.startupCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(2, this.startupCostSec);
            }
            if (Double.doubleToLongBits(this.encodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.encodeCostSec);
            }
            if (Double.doubleToLongBits(this.decodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, this.decodeCostSec);
            }
            if (Double.doubleToLongBits(this.renderCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(5, this.renderCostSec);
            }
            if (Double.doubleToLongBits(this.exportDurationSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, this.exportDurationSec);
            }
            if (Double.doubleToLongBits(this.exportFps)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(7, this.exportFps);
            }
            if (this.exportVideoBitrate != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.exportVideoBitrate);
            }
            if (!this.exportFormat.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.exportFormat);
            }
            if (this.exportWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, this.exportWidth);
            }
            if (this.exportHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, this.exportHeight);
            }
            if (this.skipTranscode != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(12, this.skipTranscode);
            }
            if (this.renderPassThrough != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(13, this.renderPassThrough);
            }
            if (this.droppedFrameCount != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, this.droppedFrameCount);
            }
            if (!this.encoderType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, this.encoderType);
            }
            if (!this.encoderCodec.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, this.encoderCodec);
            }
            if (Double.doubleToLongBits(this.audioPreprocessCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(17, this.audioPreprocessCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4WriteFileCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(18, this.fmp4WriteFileCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4RemuxCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(19, this.fmp4RemuxCostSec);
            }
            // Adds one computeMessageSize per non-null element, covering the tag, the length
            // prefix and the element's own encoded size, and skips nulls just as writeTo does.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(20, element);
                    }
                }
            }
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(21, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(22, this.psnr);
            }
            if (this.hasInterIntraCost != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(23, this.hasInterIntraCost);
            }
            if (Double.doubleToLongBits(this.intraCost)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(24, this.intraCost);
            }
            if (Double.doubleToLongBits(this.interCost)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(25, this.interCost);
            }
            if (this.isReTranscode != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(26, this.isReTranscode);
            }
            if (this.isKwaiPhotoMovie != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(27, this.isKwaiPhotoMovie);
            }
            if (Double.doubleToLongBits(this.intercostThreshold)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(28, this.intercostThreshold);
            }
            if (this.resetEncoder != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(29, this.resetEncoder);
            }
            // Getting this total wrong would not fail here; it would show up as a corrupt length
            // prefix wherever this message is embedded.
            return size;
        }

        /**
         * Reads fields until readTag returns 0 or an end-group tag stops parsing. Scalar fields
         * take the last value seen, while repeated message fields are appended to what the object
         * already holds, so calling this on a populated object merges rather than replaces.
         */
        @Override
        public PrivateExportTaskStats mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag is the field number shifted left by three, with the wire type in the
                // low bits. The case labels below are therefore field number times eight, plus one
                // for doubles, plus zero for varints and bools, and plus two for strings and
                // messages.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns zero when the buffer or its current limit is exhausted,
                    // which ends this message.
                    case 0:
                        return this;
                    default: {
                        // Skips unknown field numbers, and known numbers that arrive with an
                        // unexpected wire type; parseUnknownField returns false on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 9 is field 1 with wire type 1, an eight-byte double; a repeated
                    // occurrence overwrites the earlier value.
                    case 9: {
                        this.totalCostSec = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.startupCostSec = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.encodeCostSec = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.decodeCostSec = input.readDouble();
                        break;
                    }
                    case 41: {
                        this.renderCostSec = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.exportDurationSec = input.readDouble();
                        break;
                    }
                    case 57: {
                        this.exportFps = input.readDouble();
                        break;
                    }
                    // Tag 64 is field 8 with wire type 0, a varint read into a Java int.
                    case 64: {
                        this.exportVideoBitrate = input.readUInt32();
                        break;
                    }
                    case 74: {
                        this.exportFormat = input.readString();
                        break;
                    }
                    case 80: {
                        this.exportWidth = input.readUInt32();
                        break;
                    }
                    case 88: {
                        this.exportHeight = input.readUInt32();
                        break;
                    }
                    case 96: {
                        this.skipTranscode = input.readBool();
                        break;
                    }
                    case 104: {
                        this.renderPassThrough = input.readBool();
                        break;
                    }
                    case 112: {
                        this.droppedFrameCount = input.readUInt32();
                        break;
                    }
                    case 122: {
                        this.encoderType = input.readString();
                        break;
                    }
                    case 130: {
                        this.encoderCodec = input.readString();
                        break;
                    }
                    case 137: {
                        this.audioPreprocessCostSec = input.readDouble();
                        break;
                    }
                    case 145: {
                        this.fmp4WriteFileCostSec = input.readDouble();
                        break;
                    }
                    case 153: {
                        this.fmp4RemuxCostSec = input.readDouble();
                        break;
                    }
                    // Tag 162 is field 20 with wire type 2; each occurrence holds one
                    // length-delimited decoder stats message.
                    case 162: {
                        // Counts how many consecutive records with this same tag lie ahead,
                        // including the one whose tag was just read, then rewinds the input so
                        // they can be read one by one.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 162);
                        // New elements are appended after any existing ones. For example, two
                        // existing elements and three records on the wire give an array of five,
                        // with indices 2 to 4 filled below.
                        int i = this.decoderStats == null ? 0 : this.decoderStats.length;
                        PrivateDecoderStats[] newArray = new PrivateDecoderStats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.decoderStats, 0, newArray, 0, i);
                        }
                        // The outer readTag already consumed the first record's tag, so each
                        // readMessage here is followed by readTag to consume the next record's
                        // tag, which the count guarantees is 162 again. In the example, indices 2
                        // and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateDecoderStats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateDecoderStats();
                        input.readMessage(newArray[i]);
                        // Replaces the field only after every element has been read, so an
                        // IOException partway through leaves the previous array in place.
                        this.decoderStats = newArray;
                        break;
                    }
                    // Uses the same appending scheme as field 20, for field 21 (tag 170, which is
                    // 21 times eight plus two) holding renderer stats.
                    case 170: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 170);
                        int i = this.renderStats == null ? 0 : this.renderStats.length;
                        PrivateRendererStats[] newArray = new PrivateRendererStats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderStats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateRendererStats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateRendererStats();
                        input.readMessage(newArray[i]);
                        this.renderStats = newArray;
                        break;
                    }
                    // Tag 177 is field 22 with wire type 1, so psnr arrives as an eight-byte
                    // double.
                    case 177: {
                        this.psnr = input.readDouble();
                        break;
                    }
                    case 184: {
                        this.hasInterIntraCost = input.readBool();
                        break;
                    }
                    case 193: {
                        this.intraCost = input.readDouble();
                        break;
                    }
                    case 201: {
                        this.interCost = input.readDouble();
                        break;
                    }
                    case 208: {
                        this.isReTranscode = input.readBool();
                        break;
                    }
                    case 216: {
                        this.isKwaiPhotoMovie = input.readBool();
                        break;
                    }
                    case 225: {
                        this.intercostThreshold = input.readDouble();
                        break;
                    }
                    // Tag 232 is field 29 as a varint; readInt32 keeps the sign, so a ten-byte
                    // negative value from writeInt32 reads back as the same negative int.
                    case 232: {
                        this.resetEncoder = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message; malformed or truncated data raises
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static PrivateExportTaskStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateExportTaskStats(), data);
        }

        /**
         * Reads from the stream's current position until the input or its limit ends; any length
         * limit must be set beforehand, or everything left in the input is consumed as this
         * message.
         */
        public static PrivateExportTaskStats parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivateExportTaskStats().mergeFrom(input);
        }
    }

    //-------------------------------------上面是导出时统计信息--------------------------------//


    public static final class PrivateThumbnailStats extends
            MessageNano {
        /**
         * Shared empty array for this type, using the same double-checked lazy initialization as
         * the export stats type.
         */
        private static volatile PrivateThumbnailStats[] _emptyArray;
        public static PrivateThumbnailStats[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 is the only field of this message: a list of per-thumbnail records, empty but
         * not null right after clear().
         */
        public PrivateThumbnailStatsUnit[] thumbnailStats;

        public PrivateThumbnailStats() {
            clear();
        }

        /**
         * Resets the list to the shared empty array and invalidates the cached size, so a cleared
         * message has no bytes of its own to write.
         */
        public PrivateThumbnailStats clear() {
            thumbnailStats = PrivateThumbnailStatsUnit.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null element as a separate tag 10 record, in array order; an empty list
         * writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds one computeMessageSize per non-null element and skips nulls exactly as writeTo
         * does, so the size matches the output.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends thumbnail records to the existing list and skips unknown fields, stopping at the
         * end of input or at an end-group tag.
         */
        @Override
        public PrivateThumbnailStats mergeFrom(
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
                    // Tag 10 is field 1 with wire type 2; a run of consecutive tag 10 records is
                    // read in one pass, using the appending scheme of the export stats arrays.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starts filling after the existing elements, so merging two inputs into
                        // one message concatenates their lists; with one existing element and two
                        // new records, the array grows to three.
                        int i = this.thumbnailStats == null ? 0 : this.thumbnailStats.length;
                        PrivateThumbnailStatsUnit[] newArray = new PrivateThumbnailStatsUnit[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thumbnailStats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateThumbnailStatsUnit();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateThumbnailStatsUnit();
                        input.readMessage(newArray[i]);
                        // Assigns only after every record has been parsed, so a failed read keeps
                        // the old list.
                        this.thumbnailStats = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new message, throwing InvalidProtocolBufferNanoException
         * on malformed input.
         */
        public static PrivateThumbnailStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStats(), data);
        }

        /**
         * Reads from the stream's current position until its end or limit into a new message.
         */
        public static PrivateThumbnailStats parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivateThumbnailStats().mergeFrom(input);
        }
    }

}
