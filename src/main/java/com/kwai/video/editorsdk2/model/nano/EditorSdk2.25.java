/*
 * Protocol buffer nano message classes for editing values: a time span with an id, a 2D placement
 * transform, an integer width and height, and a fraction. Every class works the same way. The
 * constructor calls clear() to zero all fields. writeTo emits only fields that differ from their
 * zero default, and computeSerializedSize counts the same fields so the two always agree.
 * mergeFrom reads tags until input ends and dispatches on tag = (field number << 3) | wire type.
 * The static parseFrom helpers build a fresh instance and merge into it, and emptyArray lazily
 * shares one zero-length array per class.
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
 * The interface has no members of its own and only groups the message classes as static nested
 * types.
 */
public interface EditorSdk2 {
    public static final class TimeRange extends MessageNano {
        /**
         * Created at most once and then shared; volatile together with the double-checked lock on
         * InternalNano.LAZY_INIT_LOCK lets every thread see the same fully built array.
         */
        private static volatile TimeRange[] _emptyArray;

        public long id;
        public double start;
        public double duration;

        /**
         * Returns the same zero-length instance on every call, so callers can use it in place of a
         * new empty array without allocating.
         */
        public static TimeRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeRange() {
            clear();
        }

        /**
         * Sets cachedSize to -1 so a size cached before the reset is not reused; returns this so
         * calls can be chained after construction or reuse.
         */
        public TimeRange clear() {
            start = 0D;
            duration = 0D;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The bit patterns are compared instead of using ==, so -0.0 is written while +0.0 is
            // skipped, and NaN is written. Field numbers follow start=1, duration=2, id=3, not the
            // order the fields are declared.
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
                output.writeDouble(1, this.start);
            }
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, this.duration);
            }
            if (this.id != 0L) {
                output.writeUInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo, or the size the library reports
            // would not match the bytes written. Example: with only start=1.5 set,
            // computeDoubleSize(1, 1.5) is 1 tag byte plus 8 data bytes, giving 9.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
            }
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            return size;
        }

        /**
         * Fields missing from the input keep their current values, and a field seen twice keeps
         * the last value read; call clear() first to get a pure parse.
         */
        @Override
        public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tag 9 is field 1 with wire type 1 (fixed 64-bit), 17 is field 2 with type 1, and 24
            // is field 3 with type 0 (varint). A tag of 0 means the input is used up.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9: {
                        this.start = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.duration = input.readDouble();
                        break;
                    }
                    case 24: {
                        // The unsigned 64-bit value is stored in a signed long, so values above
                        // Long.MAX_VALUE read back as negative; writeTo still sends them because
                        // they are non-zero.
                        this.id = input.readUInt64();
                        break;
                    }
                    default: {
                        // Unknown field numbers, and known numbers arriving with an unexpected
                        // wire type, are skipped here. A false result, which the library returns
                        // for an end-group tag, ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Merges the whole array into a new instance; malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partly filled object.
         */
        public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRange(), data);
        }

        /**
         * Reads from the stream's current position; because mergeFrom stops only at tag 0 or an
         * end-group tag, it consumes everything up to the stream's current limit.
         */
        public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeRange().mergeFrom(input);
        }
    }

    /**
     * Holds anchor, position, scale, rotate and opacity as doubles plus two flip flags. On the
     * wire these are numbered anchorX=1 through flipY=10 in the order writeTo uses.
     */
    public static final class AssetTransform extends MessageNano {
        private static volatile AssetTransform[] _emptyArray;

        public boolean flipX;
        public boolean flipY;
        public double opacity;
        public double positionX;
        public double positionY;
        public double rotate;
        public double scaleX;
        public double scaleY;
        public double anchorX;
        public double anchorY;

        public static AssetTransform[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetTransform[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AssetTransform() {
            clear();
        }

        /**
         * Every double resets to 0, including scaleX, scaleY and opacity, so a fresh or cleared
         * transform has zero scale and zero opacity unless the caller sets them.
         */
        public AssetTransform clear() {
            anchorX = 0D;
            anchorY = 0D;
            positionX = 0D;
            positionY = 0D;
            scaleX = 0D;
            scaleY = 0D;
            rotate = 0D;
            opacity = 0D;
            flipX = false;
            flipY = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero fields are left out, so after a round trip a value set to exactly 0.0 cannot be
            // told apart from one that was never set.
            if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(1, this.anchorX);
            }
            if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, this.anchorY);
            }
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(3, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(4, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(5, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
                output.writeDouble(7, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
                output.writeDouble(8, this.opacity);
            }
            // Booleans are written only when true, as field 9 or 10 with varint wire type, which
            // gives tags 72 and 80.
            if (this.flipX != false) {
                output.writeBool(9, this.flipX);
            }
            if (this.flipY != false) {
                output.writeBool(10, this.flipY);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field. Example: with all eight doubles non-zero and both
            // flips true, the size is 8 × 9 + 2 × 2 = 76 bytes.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.anchorX);
            }
            if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.anchorY);
            }
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8, this.opacity);
            }
            if (this.flipX != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.flipX);
            }
            if (this.flipY != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.flipY);
            }
            return size;
        }

        @Override
        public AssetTransform mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 9 to 65 in steps of 8 are fields 1 to 8 with the fixed 64-bit type; 72 and 80
            // are fields 9 and 10 as varints.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9: {
                        this.anchorX = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.anchorY = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.positionX = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.positionY = input.readDouble();
                        break;
                    }
                    case 41: {
                        this.scaleX = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.scaleY = input.readDouble();
                        break;
                    }
                    case 57: {
                        this.rotate = input.readDouble();
                        break;
                    }
                    case 65: {
                        this.opacity = input.readDouble();
                        break;
                    }
                    case 72: {
                        // Any non-zero varint decodes as true, so an encoded 2 also sets the flag.
                        this.flipX = input.readBool();
                        break;
                    }
                    case 80: {
                        this.flipY = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Gives a new instance built from the full byte array; fields absent from the data stay at
         * the zero values set by clear().
         */
        public static AssetTransform parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetTransform(), data);
        }

        public static AssetTransform parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetTransform().mergeFrom(input);
        }
    }

    /**
     * Field 1 is height and field 2 is width, the reverse of the usual width-then-height order, so
     * check the numbering before mapping the fields elsewhere.
     */
    public static final class Size extends MessageNano {
        private static volatile Size[] _emptyArray;

        public int height;
        public int width;

        public static Size[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Size[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Size() {
            clear();
        }

        public Size clear() {
            height = 0;
            width = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Int32 values are varint-encoded, so a positive width or height up to 127 takes 1
            // data byte, while a negative value is sign-extended and takes 10.
            if (this.height != 0) {
                output.writeInt32(1, this.height);
            }
            if (this.width != 0) {
                output.writeInt32(2, this.width);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses computeInt32Size with the same non-zero tests as writeTo. Example: height 1080
            // gives 1 tag byte plus 2 varint bytes, 3 in total.
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.height);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
            }
            return size;
        }

        @Override
        public Size mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 (height) and tag 16 is field 2 (width), both with varint
                    // wire type 0.
                    case 8: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.width = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Size parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Size(), data);
        }

        public static Size parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Size().mergeFrom(input);
        }
    }

    /**
     * Holds a numerator and a denominator as signed 64-bit values; nothing here checks them, and a
     * fresh or cleared instance has den equal to 0.
     */
    public static final class Rational extends MessageNano {
        private static volatile Rational[] _emptyArray;

        public long num;
        public long den;

        public static Rational[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Rational[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Rational() {
            clear();
        }

        public Rational clear() {
            num = 0L;
            den = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero parts are omitted, so a Rational of 0/0 serializes to zero bytes. A negative
            // num is sign-extended and takes 10 varint bytes.
            if (this.num != 0L) {
                output.writeInt64(1, this.num);
            }
            if (this.den != 0L) {
                output.writeInt64(2, this.den);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must skip the same zero fields as writeTo. Example: num=30, den=1 costs 2 + 2 = 4
            // bytes.
            int size = super.computeSerializedSize();
            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.num);
            }
            if (this.den != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.den);
            }
            return size;
        }

        @Override
        public Rational mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 carries num and tag 16 carries den. A stream that never contains tag
                    // 16 leaves den at whatever value the object already held.
                    case 8: {
                        this.num = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.den = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new Rational from the whole array; if den is absent from the data, it stays 0.
         */
        public static Rational parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Rational(), data);
        }

        public static Rational parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Rational().mergeFrom(input);
        }
    }

}
