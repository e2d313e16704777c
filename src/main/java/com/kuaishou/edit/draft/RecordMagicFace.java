/*
 * Holds one read-only magic face record as a protocol buffer message: several strings, unsigned
 * 32-bit numbers, three flags and two repeated lists of Url messages, with field numbers 1 to 18
 * plus 101. Bytes come in through PARSER, whose parsePartialFrom runs the stream constructor; that
 * constructor reads tags until end of input and then makes the lists read-only, and every static
 * parseFrom overload ends there. Changes go through the nested Builder: newBuilder or toBuilder
 * copies fields in, setters and mergeFrom edit them, and buildPartial hands the builder's field
 * objects to a new message. writeTo and getSerializedSize skip every field still at its default,
 * and both the size and the hash are computed once and cached.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are not changed after construction apart from the cached forms of string fields and
 * the memoized size, hash and initialization flag. That is why the size and hash may be cached:
 * the field values they depend on stay fixed for the life of the object.
 */
public final class RecordMagicFace extends
        GeneratedMessageV3 implements
        RecordMagicFaceOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RecordMagicFace.newBuilder() to construct.
    private RecordMagicFace(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Puts every field at its proto3 default: empty strings, zero numbers, false flags and the
     * shared immutable empty list. DEFAULT_INSTANCE is made this way, and the parsing constructor
     * calls this first, so any field missing from the input keeps exactly these values.
     */
    private RecordMagicFace() {
        id_ = "";
        imageUrl_ = "";
        version_ = 0;
        name_ = "";
        resourceUrl_ = "";
        type_ = 0;
        checkSum_ = "";
        tag_ = "";
        switchable_ = false;
        hasAudio_ = false;
        offline_ = false;
        groupId_ = 0;
        segmentIndex_ = 0;
        resourceUrls_ = Collections.emptyList();
        imageUrls_ = Collections.emptyList();
        detail_ = "";
        kmojiConfigString_ = "";
        index_ = 0;
        recordMagicFaceInfo_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message by looping over tags until readTag returns 0 at end of input. Each tag is
     * the field number shifted left three bits, ORed with the wire type (0 for varint, 2 for
     * length-delimited), so case 10 is field 1 as a string and case 24 is field 3 as a varint. A
     * scalar field that occurs twice is simply overwritten, so the last value wins, while list
     * fields append.
     */
    private RecordMagicFace(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here, before any byte is read, rather than partway through a
        // nested Url read that would use it.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // bits mark which repeated lists were replaced by mutable ones while parsing
        int mutable_bitField0_ = 0;
        // Collects unmatched tags as they are met; it is built into this.unknownFields only in the
        // finally block, so even a failed parse leaves a usable set.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is used up, which the case below turns into the
                // end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any tag not listed, including a known field number arriving with an
                        // unexpected wire type, is copied into unknownFields. A false return,
                        // which the library gives for an end-group tag, also stops the loop.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, so every
                    // string field holds text that decodes without loss.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        id_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        imageUrl_ = s;
                        break;
                    }
                    // 24 = (3 << 3) | 0. readUInt32 fills a signed Java int, so wire values above
                    // 2147483647 come back negative; for example 4294967295 is read as -1.
                    case 24: {

                        version_ = input.readUInt32();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        name_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        resourceUrl_ = s;
                        break;
                    }
                    // 48 = (6 << 3) | 0, the varint for field 6; it shares the unsigned-in-int
                    // behaviour of version.
                    case 48: {

                        type_ = input.readUInt32();
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        checkSum_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        tag_ = s;
                        break;
                    }
                    // 72 = (9 << 3) | 0. readBool treats any nonzero varint as true.
                    case 72: {

                        switchable_ = input.readBool();
                        break;
                    }
                    case 80: {

                        hasAudio_ = input.readBool();
                        break;
                    }
                    case 88: {

                        offline_ = input.readBool();
                        break;
                    }
                    case 96: {

                        // 96 = (12 << 3) | 0 for groupId; the next case, 104, is field 13 the same
                        // way.
                        groupId_ = input.readUInt32();
                        break;
                    }
                    case 104: {

                        segmentIndex_ = input.readUInt32();
                        break;
                    }
                    // 114 = (14 << 3) | 2: each occurrence carries one Url, appended in arrival
                    // order. The first occurrence swaps the shared empty list for a new ArrayList
                    // and sets bit 0x00002000, so later occurrences add to that same list instead
                    // of creating another one.
                    case 114: {
                        if ((mutable_bitField0_ & 0x00002000) != 0x00002000) {
                            resourceUrls_ =
                                    new ArrayList<Url>();
                            mutable_bitField0_ |= 0x00002000;
                        }
                        resourceUrls_.add(
                                input.readMessage(Url.parser(), extensionRegistry));
                        break;
                    }
                    // 122 = (15 << 3) | 2 for imageUrls, using bit 0x00004000 the same way
                    // resourceUrls uses 0x00002000.
                    case 122: {
                        if ((mutable_bitField0_ & 0x00004000) != 0x00004000) {
                            imageUrls_ =
                                    new ArrayList<Url>();
                            mutable_bitField0_ |= 0x00004000;
                        }
                        imageUrls_.add(
                                input.readMessage(Url.parser(), extensionRegistry));
                        break;
                    }
                    // 130 = (16 << 3) | 2; from field 16 on, the tag no longer fits in seven bits
                    // and takes two bytes on the wire.
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        detail_ = s;
                        break;
                    }
                    case 138: {
                        String s = input.readStringRequireUtf8();

                        kmojiConfigString_ = s;
                        break;
                    }
                    // 144 = (18 << 3) | 0, the varint for index.
                    case 144: {

                        index_ = input.readUInt32();
                        break;
                    }
                    // 810 = (101 << 3) | 2, the length-delimited record_magic_face_info field.
                    case 810: {
                        String s = input.readStringRequireUtf8();

                        recordMagicFaceInfo_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the exception, so
            // Builder.mergeFrom(CodedInputStream, ...) can still merge the fields read before the
            // fault.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other IOException from the stream is wrapped, so callers of this constructor see
            // only InvalidProtocolBufferException, and the partial message is attached the same
            // way.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Only a list this loop replaced needs wrapping; an untouched list is still the
            // immutable empty list set by the default constructor.
            if ((mutable_bitField0_ & 0x00002000) == 0x00002000) {
                resourceUrls_ = Collections.unmodifiableList(resourceUrls_);
            }
            if ((mutable_bitField0_ & 0x00004000) == 0x00004000) {
                imageUrls_ = Collections.unmodifiableList(imageUrls_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the descriptor kept in DraftProto, which the reflection-based base methods use
        // to find field names, numbers and types.
        return DraftProto.internal_static_edit_common_RecordMagicFace_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors in DraftProto to this class and Builder on first use, so
        // generic getField and setField calls reach the typed getters and setters here.
        return DraftProto.internal_static_edit_common_RecordMagicFace_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RecordMagicFace.class, Builder.class);
    }

    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. The two getters below convert on demand and
     * store the converted form, so calling the same getter again costs nothing, while alternating
     * getId and getIdBytes converts back and forth each time.
     */
    private volatile Object id_;

    /**
     * <code>string id = 1;</code>
     */
    public String getId() {
        // A ByteString left here by parsing is decoded once and the String is cached; the UTF-8
        // check during parsing means the decode loses nothing.
        Object ref = id_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            id_ = s;
            return s;
        }
    }

    /**
     * <code>string id = 1;</code>
     */
    public ByteString
    getIdBytes() {
        // writeTo, getSerializedSize and the Builder's merge all go through this bytes form, so
        // after serializing, the field holds a ByteString until getId is called again.
        Object ref = id_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            id_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IMAGEURL_FIELD_NUMBER = 2;
    private volatile Object imageUrl_;

    /**
     * <code>string imageUrl = 2;</code>
     */
    public String getImageUrl() {
        // Same caching as getId; the other string getters of this class below follow the same
        // pattern.
        Object ref = imageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            imageUrl_ = s;
            return s;
        }
    }

    /**
     * <code>string imageUrl = 2;</code>
     */
    public ByteString
    getImageUrlBytes() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            imageUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    /**
     * Unsigned on the wire but kept in a signed int; 0 means absent, so writeTo never writes a
     * zero version.
     */
    private int version_;

    /**
     * <code>uint32 version = 3;</code>
     */
    public int getVersion() {
        return version_;
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private volatile Object name_;

    /**
     * <code>string name = 4;</code>
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * <code>string name = 4;</code>
     */
    public ByteString
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RESOURCEURL_FIELD_NUMBER = 5;
    /**
     * Single resource address as a string, distinct from the repeated resourceUrls list of Url
     * messages; both are written independently.
     */
    private volatile Object resourceUrl_;

    /**
     * <code>string resourceUrl = 5;</code>
     */
    public String getResourceUrl() {
        Object ref = resourceUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            resourceUrl_ = s;
            return s;
        }
    }

    /**
     * <code>string resourceUrl = 5;</code>
     */
    public ByteString
    getResourceUrlBytes() {
        Object ref = resourceUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            resourceUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    /**
     * Wire type 0 value for field 6; a value of 0 is indistinguishable from an unset type after a
     * round trip, since zero is not written.
     */
    private int type_;

    /**
     * <code>uint32 type = 6;</code>
     */
    public int getType() {
        return type_;
    }

    public static final int CHECKSUM_FIELD_NUMBER = 7;
    /**
     * Treated like the other string fields: only its UTF-8 form is checked for emptiness before
     * writing, and no content check is done here.
     */
    private volatile Object checkSum_;

    /**
     * <code>string checkSum = 7;</code>
     */
    public String getCheckSum() {
        Object ref = checkSum_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            checkSum_ = s;
            return s;
        }
    }

    /**
     * <code>string checkSum = 7;</code>
     */
    public ByteString
    getCheckSumBytes() {
        Object ref = checkSum_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            checkSum_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TAG_FIELD_NUMBER = 8;
    private volatile Object tag_;

    /**
     * <code>string tag = 8;</code>
     */
    public String getTag() {
        Object ref = tag_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            tag_ = s;
            return s;
        }
    }

    /**
     * <code>string tag = 8;</code>
     */
    public ByteString
    getTagBytes() {
        Object ref = tag_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            tag_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SWITCHABLE_FIELD_NUMBER = 9;
    /**
     * The three flags that follow default to false and are written only when true, so a false flag
     * and a missing flag parse the same.
     */
    private boolean switchable_;

    /**
     * <code>bool switchable = 9;</code>
     */
    public boolean getSwitchable() {
        return switchable_;
    }

    public static final int HASAUDIO_FIELD_NUMBER = 10;
    private boolean hasAudio_;

    /**
     * <code>bool hasAudio = 10;</code>
     */
    public boolean getHasAudio() {
        return hasAudio_;
    }

    public static final int OFFLINE_FIELD_NUMBER = 11;
    private boolean offline_;

    /**
     * <code>bool offline = 11;</code>
     */
    public boolean getOffline() {
        return offline_;
    }

    public static final int GROUPID_FIELD_NUMBER = 12;
    private int groupId_;

    /**
     * <code>uint32 groupId = 12;</code>
     */
    public int getGroupId() {
        return groupId_;
    }

    public static final int SEGMENTINDEX_FIELD_NUMBER = 13;
    private int segmentIndex_;

    /**
     * <code>uint32 segmentIndex = 13;</code>
     */
    public int getSegmentIndex() {
        return segmentIndex_;
    }

    public static final int RESOURCEURLS_FIELD_NUMBER = 14;
    /**
     * In every path shown it ends up read-only: the shared empty list, a list wrapped by the
     * parsing constructor, or a list handed over by Builder.buildPartial. The getters below return
     * it without copying.
     */
    private List<Url> resourceUrls_;

    /**
     * <code>repeated Url resourceUrls = 14;</code>
     */
    public List<Url> getResourceUrlsList() {
        // Returns the stored list itself; attempts to change it fail because it is read-only.
        return resourceUrls_;
    }

    /**
     * <code>repeated Url resourceUrls = 14;</code>
     */
    public List<? extends UrlOrBuilder>
    getResourceUrlsOrBuilderList() {
        // The same list as getResourceUrlsList, widened to the OrBuilder type since Url implements
        // UrlOrBuilder.
        return resourceUrls_;
    }

    /**
     * <code>repeated Url resourceUrls = 14;</code>
     */
    public int getResourceUrlsCount() {
        // Zero when the field was absent; writeTo then writes nothing for field 14.
        return resourceUrls_.size();
    }

    /**
     * <code>repeated Url resourceUrls = 14;</code>
     */
    public Url getResourceUrls(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < getResourceUrlsCount().
        return resourceUrls_.get(index);
    }

    /**
     * <code>repeated Url resourceUrls = 14;</code>
     */
    public UrlOrBuilder getResourceUrlsOrBuilder(
            int index) {
        return resourceUrls_.get(index);
    }

    public static final int IMAGEURLS_FIELD_NUMBER = 15;
    /**
     * Same storage rules as resourceUrls_, for field 15.
     */
    private List<Url> imageUrls_;

    /**
     * <code>repeated Url imageUrls = 15;</code>
     */
    public List<Url> getImageUrlsList() {
        return imageUrls_;
    }

    /**
     * <code>repeated Url imageUrls = 15;</code>
     */
    public List<? extends UrlOrBuilder>
    getImageUrlsOrBuilderList() {
        return imageUrls_;
    }

    /**
     * <code>repeated Url imageUrls = 15;</code>
     */
    public int getImageUrlsCount() {
        return imageUrls_.size();
    }

    /**
     * <code>repeated Url imageUrls = 15;</code>
     */
    public Url getImageUrls(int index) {
        return imageUrls_.get(index);
    }

    /**
     * <code>repeated Url imageUrls = 15;</code>
     */
    public UrlOrBuilder getImageUrlsOrBuilder(
            int index) {
        return imageUrls_.get(index);
    }

    public static final int DETAIL_FIELD_NUMBER = 16;
    /**
     * Field 16 string, with the same String or ByteString caching as id_.
     */
    private volatile Object detail_;

    /**
     * <code>string detail = 16;</code>
     */
    public String getDetail() {
        Object ref = detail_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            detail_ = s;
            return s;
        }
    }

    /**
     * <code>string detail = 16;</code>
     */
    public ByteString
    getDetailBytes() {
        Object ref = detail_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            detail_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int KMOJICONFIGSTRING_FIELD_NUMBER = 17;
    /**
     * Field 17 string, with the same String or ByteString caching as id_.
     */
    private volatile Object kmojiConfigString_;

    /**
     * <code>string kmojiConfigString = 17;</code>
     */
    public String getKmojiConfigString() {
        Object ref = kmojiConfigString_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            kmojiConfigString_ = s;
            return s;
        }
    }

    /**
     * <code>string kmojiConfigString = 17;</code>
     */
    public ByteString
    getKmojiConfigStringBytes() {
        Object ref = kmojiConfigString_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            kmojiConfigString_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INDEX_FIELD_NUMBER = 18;
    /**
     * Field 18 uint32 held in an int, written only when nonzero.
     */
    private int index_;

    /**
     * <code>uint32 index = 18;</code>
     */
    public int getIndex() {
        return index_;
    }

    public static final int RECORD_MAGIC_FACE_INFO_FIELD_NUMBER = 101;
    /**
     * Field 101 string; its tag needs two bytes on the wire, which getSerializedSize accounts for
     * through computeStringSize.
     */
    private volatile Object recordMagicFaceInfo_;

    /**
     * <code>string record_magic_face_info = 101;</code>
     */
    public String getRecordMagicFaceInfo() {
        Object ref = recordMagicFaceInfo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            recordMagicFaceInfo_ = s;
            return s;
        }
    }

    /**
     * <code>string record_magic_face_info = 101;</code>
     */
    public ByteString
    getRecordMagicFaceInfoBytes() {
        Object ref = recordMagicFaceInfo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            recordMagicFaceInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cached result of isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    private int bitField0_;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // The emptiness test uses the bytes form, which also converts id_ to a ByteString so
        // writeString can copy it without encoding again.
        if (!getIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, id_);
        }
        if (!getImageUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, imageUrl_);
        }
        // A version of -1 in the int is written as the unsigned 4294967295, a five-byte varint.
        if (version_ != 0) {
            output.writeUInt32(3, version_);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, name_);
        }
        if (!getResourceUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, resourceUrl_);
        }
        if (type_ != 0) {
            output.writeUInt32(6, type_);
        }
        if (!getCheckSumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, checkSum_);
        }
        if (!getTagBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, tag_);
        }
        if (switchable_ != false) {
            output.writeBool(9, switchable_);
        }
        if (hasAudio_ != false) {
            output.writeBool(10, hasAudio_);
        }
        if (offline_ != false) {
            output.writeBool(11, offline_);
        }
        if (groupId_ != 0) {
            output.writeUInt32(12, groupId_);
        }
        if (segmentIndex_ != 0) {
            output.writeUInt32(13, segmentIndex_);
        }
        // An empty list writes nothing; a list of two Urls writes two separate entries tagged 114.
        for (int i = 0; i < resourceUrls_.size(); i++) {
            output.writeMessage(14, resourceUrls_.get(i));
        }
        for (int i = 0; i < imageUrls_.size(); i++) {
            output.writeMessage(15, imageUrls_.get(i));
        }
        if (!getDetailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, detail_);
        }
        if (!getKmojiConfigStringBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 17, kmojiConfigString_);
        }
        if (index_ != 0) {
            output.writeUInt32(18, index_);
        }
        if (!getRecordMagicFaceInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 101, recordMagicFaceInfo_);
        }
        // Unknown fields are written after all known ones, in the order stored.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, id_);
        }
        if (!getImageUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, imageUrl_);
        }
        if (version_ != 0) {
            // computeUInt32Size counts the tag and the varint; a zero version is skipped, so it
            // never adds the one byte a zero would take.
            size += CodedOutputStream
                    .computeUInt32Size(3, version_);
        }
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, name_);
        }
        if (!getResourceUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, resourceUrl_);
        }
        if (type_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, type_);
        }
        if (!getCheckSumBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, checkSum_);
        }
        if (!getTagBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, tag_);
        }
        if (switchable_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(9, switchable_);
        }
        if (hasAudio_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(10, hasAudio_);
        }
        if (offline_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(11, offline_);
        }
        if (groupId_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(12, groupId_);
        }
        if (segmentIndex_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(13, segmentIndex_);
        }
        for (int i = 0; i < resourceUrls_.size(); i++) {
            // computeMessageSize includes the tag, the length prefix and the Url's own serialized
            // size for each element.
            size += CodedOutputStream
                    .computeMessageSize(14, resourceUrls_.get(i));
        }
        for (int i = 0; i < imageUrls_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(15, imageUrls_.get(i));
        }
        if (!getDetailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(16, detail_);
        }
        if (!getKmojiConfigStringBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(17, kmojiConfigString_);
        }
        if (index_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(18, index_);
        }
        if (!getRecordMagicFaceInfoBytes().isEmpty()) {
            // Field 101 has a two-byte tag, so a value "ok" adds 2 + 1 + 2 = 5 bytes.
            size += GeneratedMessageV3.computeStringSize(101, recordMagicFaceInfo_);
        }
        // Unknown fields are added so the total matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecordMagicFace)) {
            return super.equals(obj);
        }
        RecordMagicFace other = (RecordMagicFace) obj;

        // The unknown fields take part too, so two messages that differ only in fields this class
        // does not read are not equal.
        return getId()
                .equals(other.getId())
                && getImageUrl()
                .equals(other.getImageUrl())
                && (getVersion()
                == other.getVersion())
                && getName()
                .equals(other.getName())
                && getResourceUrl()
                .equals(other.getResourceUrl())
                && (getType()
                == other.getType())
                && getCheckSum()
                .equals(other.getCheckSum())
                && getTag()
                .equals(other.getTag())
                && (getSwitchable()
                == other.getSwitchable())
                && (getHasAudio()
                == other.getHasAudio())
                && (getOffline()
                == other.getOffline())
                && (getGroupId()
                == other.getGroupId())
                && (getSegmentIndex()
                == other.getSegmentIndex())
                && getResourceUrlsList()
                .equals(other.getResourceUrlsList())
                && getImageUrlsList()
                .equals(other.getImageUrlsList())
                && getDetail()
                .equals(other.getDetail())
                && getKmojiConfigString()
                .equals(other.getKmojiConfigString())
                && (getIndex()
                == other.getIndex())
                && getRecordMagicFaceInfo()
                .equals(other.getRecordMagicFaceInfo())
                && unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps this message's hash tied to its type as well as its
        // values.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + getId().hashCode();
        hash = (37 * hash) + IMAGEURL_FIELD_NUMBER;
        hash = (53 * hash) + getImageUrl()
                .hashCode();
        hash = (37 * hash) + VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getVersion();
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + RESOURCEURL_FIELD_NUMBER;
        hash = (53 * hash) + getResourceUrl()
                .hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getType();
        hash = (37 * hash) + CHECKSUM_FIELD_NUMBER;
        hash = (53 * hash) + getCheckSum()
                .hashCode();
        hash = (37 * hash) + TAG_FIELD_NUMBER;
        hash = (53 * hash) + getTag().hashCode();
        hash = (37 * hash) + SWITCHABLE_FIELD_NUMBER;
        // Internal.hashBoolean turns each flag into a fixed int so it can be mixed in like the
        // number fields.
        hash = (53 * hash) + Internal.hashBoolean(
                getSwitchable());
        hash = (37 * hash) + HASAUDIO_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getHasAudio());
        hash = (37 * hash) + OFFLINE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getOffline());
        hash = (37 * hash) + GROUPID_FIELD_NUMBER;
        hash = (53 * hash) + getGroupId();
        hash = (37 * hash) + SEGMENTINDEX_FIELD_NUMBER;
        hash = (53 * hash) + getSegmentIndex();
        // Lists are mixed in only when non-empty, while string and number fields are mixed in even
        // at their default; either way equal messages produce the same sequence of steps.
        if (getResourceUrlsCount() > 0) {
            hash = (37 * hash) + RESOURCEURLS_FIELD_NUMBER;
            hash = (53 * hash) + getResourceUrlsList().hashCode();
        }
        if (getImageUrlsCount() > 0) {
            hash = (37 * hash) + IMAGEURLS_FIELD_NUMBER;
            hash = (53 * hash) + getImageUrlsList().hashCode();
        }
        hash = (37 * hash) + DETAIL_FIELD_NUMBER;
        hash = (53 * hash) + getDetail().hashCode();
        hash = (37 * hash) + KMOJICONFIGSTRING_FIELD_NUMBER;
        hash = (53 * hash) + getKmojiConfigString()
                .hashCode();
        hash = (37 * hash) + INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getIndex();
        hash = (37 * hash) + RECORD_MAGIC_FACE_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getRecordMagicFaceInfo().hashCode();
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RecordMagicFace parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordMagicFace parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordMagicFace parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordMagicFace parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordMagicFace parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RecordMagicFace parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecordMagicFace parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RecordMagicFace parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RecordMagicFace parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RecordMagicFace parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RecordMagicFace parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RecordMagicFace parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Same as the static newBuilder: a fresh empty Builder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // For DEFAULT_INSTANCE, toBuilder skips the merge and returns a new Builder with default
        // fields.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecordMagicFace prototype) {
        // Starts empty and merges the prototype, so every non-default field of the prototype is
        // copied in and its lists are shared until the builder writes to them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each list works in one of two modes: a plain list whose
     * ownership is tracked by a bit in bitField0_, or a RepeatedFieldBuilderV3 created the first
     * time a nested Url builder is requested, after which the plain list field is null and every
     * list method goes through the field builder.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RecordMagicFaceOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DraftProto.internal_static_edit_common_RecordMagicFace_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_RecordMagicFace_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RecordMagicFace.class, Builder.class);
        }

        private Builder() {
            // Without the library's force flag, both lists stay plain until a nested builder is
            // first requested.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is set, both lists switch to
            // field-builder mode right away.
            if (RecordMagicFace.alwaysUseFieldBuilders) {
                getResourceUrlsFieldBuilder();
                getImageUrlsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            id_ = "";

            imageUrl_ = "";

            version_ = 0;

            name_ = "";

            resourceUrl_ = "";

            type_ = 0;

            checkSum_ = "";

            tag_ = "";

            switchable_ = false;

            hasAudio_ = false;

            offline_ = false;

            groupId_ = 0;

            segmentIndex_ = 0;

            if (resourceUrlsBuilder_ == null) {
                resourceUrls_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00002000);
            } else {
                // In field-builder mode the existing field builder is kept and emptied, so nested
                // builders handed out earlier no longer belong to the list.
                resourceUrlsBuilder_.clear();
            }
            if (imageUrlsBuilder_ == null) {
                imageUrls_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00004000);
            } else {
                imageUrlsBuilder_.clear();
            }
            detail_ = "";

            kmojiConfigString_ = "";

            index_ = 0;

            recordMagicFaceInfo_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DraftProto.internal_static_edit_common_RecordMagicFace_descriptor;
        }

        @Override
        public RecordMagicFace getDefaultInstanceForType() {
            return RecordMagicFace.getDefaultInstance();
        }

        @Override
        public RecordMagicFace build() {
            RecordMagicFace result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RecordMagicFace buildPartial() {
            RecordMagicFace result = new RecordMagicFace(this);
            result.id_ = id_;
            result.imageUrl_ = imageUrl_;
            result.version_ = version_;
            result.name_ = name_;
            result.resourceUrl_ = resourceUrl_;
            result.type_ = type_;
            result.checkSum_ = checkSum_;
            result.tag_ = tag_;
            result.switchable_ = switchable_;
            result.hasAudio_ = hasAudio_;
            result.offline_ = offline_;
            result.groupId_ = groupId_;
            result.segmentIndex_ = segmentIndex_;
            if (resourceUrlsBuilder_ == null) {
                if (((bitField0_ & 0x00002000) == 0x00002000)) {
                    resourceUrls_ = Collections.unmodifiableList(resourceUrls_);
                    bitField0_ = (bitField0_ & ~0x00002000);
                }
                result.resourceUrls_ = resourceUrls_;
            } else {
                // In field-builder mode, build on the field builder produces the list of built Url
                // messages for the result.
                result.resourceUrls_ = resourceUrlsBuilder_.build();
            }
            if (imageUrlsBuilder_ == null) {
                if (((bitField0_ & 0x00004000) == 0x00004000)) {
                    imageUrls_ = Collections.unmodifiableList(imageUrls_);
                    bitField0_ = (bitField0_ & ~0x00004000);
                }
                result.imageUrls_ = imageUrls_;
            } else {
                result.imageUrls_ = imageUrlsBuilder_.build();
            }
            result.detail_ = detail_;
            result.kmojiConfigString_ = kmojiConfigString_;
            result.index_ = index_;
            result.recordMagicFaceInfo_ = recordMagicFaceInfo_;
            result.bitField0_ = 0;
            // Marks the builder as built, so that its next change reports to the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof RecordMagicFace) {
                return mergeFrom((RecordMagicFace) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows the proto3 merge rule: a scalar from other replaces this builder's value only
         * when other's value is non-default. Example: merging other {version 0, name "b"} into a
         * builder with {version 5, name "a"} gives version 5 and name "b". Lists are concatenated
         * with this builder's items first; merging the default instance returns at once.
         */
        public Builder mergeFrom(RecordMagicFace other) {
            if (other == RecordMagicFace.getDefaultInstance()) return this;
            if (!other.getId().isEmpty()) {
                // Copies the raw String or ByteString object, so no conversion is done during the
                // merge.
                id_ = other.id_;
                onChanged();
            }
            if (!other.getImageUrl().isEmpty()) {
                imageUrl_ = other.imageUrl_;
                onChanged();
            }
            if (other.getVersion() != 0) {
                setVersion(other.getVersion());
            }
            if (!other.getName().isEmpty()) {
                name_ = other.name_;
                onChanged();
            }
            if (!other.getResourceUrl().isEmpty()) {
                resourceUrl_ = other.resourceUrl_;
                onChanged();
            }
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (!other.getCheckSum().isEmpty()) {
                checkSum_ = other.checkSum_;
                onChanged();
            }
            if (!other.getTag().isEmpty()) {
                tag_ = other.tag_;
                onChanged();
            }
            if (other.getSwitchable() != false) {
                setSwitchable(other.getSwitchable());
            }
            if (other.getHasAudio() != false) {
                setHasAudio(other.getHasAudio());
            }
            if (other.getOffline() != false) {
                setOffline(other.getOffline());
            }
            if (other.getGroupId() != 0) {
                setGroupId(other.getGroupId());
            }
            if (other.getSegmentIndex() != 0) {
                setSegmentIndex(other.getSegmentIndex());
            }
            if (resourceUrlsBuilder_ == null) {
                if (!other.resourceUrls_.isEmpty()) {
                    // If this builder's list is empty, it takes other's read-only list by
                    // reference and clears the ownership bit, so the first later write copies it
                    // instead of failing.
                    if (resourceUrls_.isEmpty()) {
                        resourceUrls_ = other.resourceUrls_;
                        bitField0_ = (bitField0_ & ~0x00002000);
                    } else {
                        // Otherwise copies into an owned list first if needed, then appends; e.g.
                        // 2 items here and 3 in other give 5, in that order.
                        ensureResourceUrlsIsMutable();
                        resourceUrls_.addAll(other.resourceUrls_);
                    }
                    onChanged();
                }
            } else {
                if (!other.resourceUrls_.isEmpty()) {
                    // An empty field builder is dropped and other's list adopted directly,
                    // avoiding per-element nested builders; it is recreated only when the force
                    // flag is set.
                    if (resourceUrlsBuilder_.isEmpty()) {
                        resourceUrlsBuilder_.dispose();
                        resourceUrlsBuilder_ = null;
                        resourceUrls_ = other.resourceUrls_;
                        bitField0_ = (bitField0_ & ~0x00002000);
                        resourceUrlsBuilder_ =
                                RecordMagicFace.alwaysUseFieldBuilders ?
                                        getResourceUrlsFieldBuilder() : null;
                    } else {
                        resourceUrlsBuilder_.addAllMessages(other.resourceUrls_);
                    }
                }
            }
            if (imageUrlsBuilder_ == null) {
                if (!other.imageUrls_.isEmpty()) {
                    if (imageUrls_.isEmpty()) {
                        imageUrls_ = other.imageUrls_;
                        bitField0_ = (bitField0_ & ~0x00004000);
                    } else {
                        ensureImageUrlsIsMutable();
                        imageUrls_.addAll(other.imageUrls_);
                    }
                    onChanged();
                }
            } else {
                if (!other.imageUrls_.isEmpty()) {
                    if (imageUrlsBuilder_.isEmpty()) {
                        imageUrlsBuilder_.dispose();
                        imageUrlsBuilder_ = null;
                        imageUrls_ = other.imageUrls_;
                        bitField0_ = (bitField0_ & ~0x00004000);
                        imageUrlsBuilder_ =
                                RecordMagicFace.alwaysUseFieldBuilders ?
                                        getImageUrlsFieldBuilder() : null;
                    } else {
                        imageUrlsBuilder_.addAllMessages(other.imageUrls_);
                    }
                }
            }
            if (!other.getDetail().isEmpty()) {
                detail_ = other.detail_;
                onChanged();
            }
            if (!other.getKmojiConfigString().isEmpty()) {
                kmojiConfigString_ = other.kmojiConfigString_;
                onChanged();
            }
            if (other.getIndex() != 0) {
                setIndex(other.getIndex());
            }
            if (!other.getRecordMagicFaceInfo().isEmpty()) {
                recordMagicFaceInfo_ = other.recordMagicFaceInfo_;
                onChanged();
            }
            // Unknown fields are merged, and onChanged runs even if no field differed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RecordMagicFace parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RecordMagicFace) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x00002000 means resourceUrls_ is an ArrayList this builder owns and may change; bit
         * 0x00004000 means the same for imageUrls_. A cleared bit means the list may be shared and
         * must be copied before any write.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString, with the same on-demand conversion as the message's id_.
         */
        private Object id_ = "";

        /**
         * <code>string id = 1;</code>
         */
        public String getId() {
            Object ref = id_;
            // Decodes a ByteString once and caches the String; setIdBytes checked it for UTF-8, so
            // nothing is lost.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string id = 1;</code>
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string id = 1;</code>
         */
        public Builder setId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string id = 1;</code>
         */
        public Builder clearId() {

            id_ = getDefaultInstance().getId();
            onChanged();
            return this;
        }

        /**
         * <code>string id = 1;</code>
         */
        public Builder setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            id_ = value;
            onChanged();
            return this;
        }

        private Object imageUrl_ = "";

        /**
         * <code>string imageUrl = 2;</code>
         */
        public String getImageUrl() {
            Object ref = imageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imageUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string imageUrl = 2;</code>
         */
        public ByteString
        getImageUrlBytes() {
            Object ref = imageUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                imageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string imageUrl = 2;</code>
         */
        public Builder setImageUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            imageUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string imageUrl = 2;</code>
         */
        public Builder clearImageUrl() {

            imageUrl_ = getDefaultInstance().getImageUrl();
            onChanged();
            return this;
        }

        /**
         * <code>string imageUrl = 2;</code>
         */
        public Builder setImageUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            imageUrl_ = value;
            onChanged();
            return this;
        }

        private int version_;

        /**
         * <code>uint32 version = 3;</code>
         */
        public int getVersion() {
            return version_;
        }

        /**
         * <code>uint32 version = 3;</code>
         */
        public Builder setVersion(int value) {

            version_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 version = 3;</code>
         */
        public Builder clearVersion() {

            version_ = 0;
            onChanged();
            return this;
        }

        private Object name_ = "";

        /**
         * <code>string name = 4;</code>
         */
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string name = 4;</code>
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder setName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder clearName() {

            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * <code>string name = 4;</code>
         */
        public Builder setNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            name_ = value;
            onChanged();
            return this;
        }

        private Object resourceUrl_ = "";

        /**
         * <code>string resourceUrl = 5;</code>
         */
        public String getResourceUrl() {
            Object ref = resourceUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                resourceUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string resourceUrl = 5;</code>
         */
        public ByteString
        getResourceUrlBytes() {
            Object ref = resourceUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                resourceUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string resourceUrl = 5;</code>
         */
        public Builder setResourceUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            resourceUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string resourceUrl = 5;</code>
         */
        public Builder clearResourceUrl() {

            resourceUrl_ = getDefaultInstance().getResourceUrl();
            onChanged();
            return this;
        }

        /**
         * <code>string resourceUrl = 5;</code>
         */
        public Builder setResourceUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            resourceUrl_ = value;
            onChanged();
            return this;
        }

        private int type_;

        /**
         * <code>uint32 type = 6;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <code>uint32 type = 6;</code>
         */
        public Builder setType(int value) {

            type_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 type = 6;</code>
         */
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        private Object checkSum_ = "";

        /**
         * <code>string checkSum = 7;</code>
         */
        public String getCheckSum() {
            Object ref = checkSum_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                checkSum_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string checkSum = 7;</code>
         */
        public ByteString
        getCheckSumBytes() {
            Object ref = checkSum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                checkSum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string checkSum = 7;</code>
         */
        public Builder setCheckSum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            checkSum_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string checkSum = 7;</code>
         */
        public Builder clearCheckSum() {

            checkSum_ = getDefaultInstance().getCheckSum();
            onChanged();
            return this;
        }

        /**
         * <code>string checkSum = 7;</code>
         */
        public Builder setCheckSumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            checkSum_ = value;
            onChanged();
            return this;
        }

        private Object tag_ = "";

        /**
         * <code>string tag = 8;</code>
         */
        public String getTag() {
            Object ref = tag_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                tag_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string tag = 8;</code>
         */
        public ByteString
        getTagBytes() {
            Object ref = tag_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string tag = 8;</code>
         */
        public Builder setTag(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            tag_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string tag = 8;</code>
         */
        public Builder clearTag() {

            tag_ = getDefaultInstance().getTag();
            onChanged();
            return this;
        }

        /**
         * <code>string tag = 8;</code>
         */
        public Builder setTagBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            tag_ = value;
            onChanged();
            return this;
        }

        private boolean switchable_;

        /**
         * <code>bool switchable = 9;</code>
         */
        public boolean getSwitchable() {
            return switchable_;
        }

        /**
         * <code>bool switchable = 9;</code>
         */
        public Builder setSwitchable(boolean value) {

            switchable_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool switchable = 9;</code>
         */
        public Builder clearSwitchable() {

            switchable_ = false;
            onChanged();
            return this;
        }

        private boolean hasAudio_;

        /**
         * <code>bool hasAudio = 10;</code>
         */
        public boolean getHasAudio() {
            return hasAudio_;
        }

        /**
         * <code>bool hasAudio = 10;</code>
         */
        public Builder setHasAudio(boolean value) {

            hasAudio_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool hasAudio = 10;</code>
         */
        public Builder clearHasAudio() {

            hasAudio_ = false;
            onChanged();
            return this;
        }

        private boolean offline_;

        /**
         * <code>bool offline = 11;</code>
         */
        public boolean getOffline() {
            return offline_;
        }

        /**
         * <code>bool offline = 11;</code>
         */
        public Builder setOffline(boolean value) {

            offline_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool offline = 11;</code>
         */
        public Builder clearOffline() {

            offline_ = false;
            onChanged();
            return this;
        }

        private int groupId_;

        /**
         * <code>uint32 groupId = 12;</code>
         */
        public int getGroupId() {
            return groupId_;
        }

        /**
         * <code>uint32 groupId = 12;</code>
         */
        public Builder setGroupId(int value) {

            groupId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 groupId = 12;</code>
         */
        public Builder clearGroupId() {

            groupId_ = 0;
            onChanged();
            return this;
        }

        private int segmentIndex_;

        /**
         * <code>uint32 segmentIndex = 13;</code>
         */
        public int getSegmentIndex() {
            return segmentIndex_;
        }

        /**
         * <code>uint32 segmentIndex = 13;</code>
         */
        public Builder setSegmentIndex(int value) {

            segmentIndex_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 segmentIndex = 13;</code>
         */
        public Builder clearSegmentIndex() {

            segmentIndex_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; becomes null once getResourceUrlsFieldBuilder
         * has moved the items into resourceUrlsBuilder_.
         */
        private List<Url> resourceUrls_ =
                Collections.emptyList();

        /**
         * Copies on first write. Example: after mergeFrom shared another message's 3-item list,
         * the first addResourceUrls copies those 3 into a new ArrayList, sets the bit and appends,
         * giving 4 here while the other message keeps 3.
         */
        private void ensureResourceUrlsIsMutable() {
            if (!((bitField0_ & 0x00002000) == 0x00002000)) {
                resourceUrls_ = new ArrayList<Url>(resourceUrls_);
                bitField0_ |= 0x00002000;
            }
        }

        /**
         * Null until a nested builder is first requested or the force flag is set; once created,
         * it stays for the life of this builder unless mergeFrom drops an empty one.
         */
        private RepeatedFieldBuilderV3<
                Url, Url.Builder, UrlOrBuilder> resourceUrlsBuilder_;

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public List<Url> getResourceUrlsList() {
            if (resourceUrlsBuilder_ == null) {
                // In plain mode returns a read-only view, so callers must use the add, set and
                // remove methods to change the list.
                return Collections.unmodifiableList(resourceUrls_);
            } else {
                return resourceUrlsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public int getResourceUrlsCount() {
            if (resourceUrlsBuilder_ == null) {
                return resourceUrls_.size();
            } else {
                return resourceUrlsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Url getResourceUrls(int index) {
            if (resourceUrlsBuilder_ == null) {
                return resourceUrls_.get(index);
            } else {
                return resourceUrlsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder setResourceUrls(
                int index, Url value) {
            if (resourceUrlsBuilder_ == null) {
                // In plain mode a null value throws NullPointerException before the list is
                // copied, so a failed call leaves ownership unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResourceUrlsIsMutable();
                resourceUrls_.set(index, value);
                onChanged();
            } else {
                resourceUrlsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder setResourceUrls(
                int index, Url.Builder builderForValue) {
            if (resourceUrlsBuilder_ == null) {
                ensureResourceUrlsIsMutable();
                // The Url builder is built at this call, so later changes to builderForValue do
                // not reach this list.
                resourceUrls_.set(index, builderForValue.build());
                onChanged();
            } else {
                resourceUrlsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder addResourceUrls(Url value) {
            if (resourceUrlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResourceUrlsIsMutable();
                resourceUrls_.add(value);
                onChanged();
            } else {
                resourceUrlsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder addResourceUrls(
                int index, Url value) {
            if (resourceUrlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResourceUrlsIsMutable();
                // Accepts an index from 0 to the current count; any other index throws
                // IndexOutOfBoundsException from the list.
                resourceUrls_.add(index, value);
                onChanged();
            } else {
                resourceUrlsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder addResourceUrls(
                Url.Builder builderForValue) {
            if (resourceUrlsBuilder_ == null) {
                ensureResourceUrlsIsMutable();
                resourceUrls_.add(builderForValue.build());
                onChanged();
            } else {
                resourceUrlsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder addResourceUrls(
                int index, Url.Builder builderForValue) {
            if (resourceUrlsBuilder_ == null) {
                ensureResourceUrlsIsMutable();
                resourceUrls_.add(index, builderForValue.build());
                onChanged();
            } else {
                resourceUrlsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder addAllResourceUrls(
                Iterable<? extends Url> values) {
            if (resourceUrlsBuilder_ == null) {
                // Appends the values in iteration order after making the list owned.
                ensureResourceUrlsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, resourceUrls_);
                onChanged();
            } else {
                resourceUrlsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder clearResourceUrls() {
            if (resourceUrlsBuilder_ == null) {
                // Points back at the shared empty list and clears the ownership bit, so the next
                // add copies instead of writing into the shared list.
                resourceUrls_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00002000);
                onChanged();
            } else {
                resourceUrlsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Builder removeResourceUrls(int index) {
            if (resourceUrlsBuilder_ == null) {
                ensureResourceUrlsIsMutable();
                // Later items shift down by one; e.g. removing index 0 from three items leaves the
                // old items 1 and 2 at 0 and 1.
                resourceUrls_.remove(index);
                onChanged();
            } else {
                resourceUrlsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Url.Builder getResourceUrlsBuilder(
                int index) {
            // Switches the list to field-builder mode for good and returns a nested builder; edits
            // to it show in this builder's list and are reported as changes.
            return getResourceUrlsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public UrlOrBuilder getResourceUrlsOrBuilder(
                int index) {
            if (resourceUrlsBuilder_ == null) {
                return resourceUrls_.get(index);
            } else {
                return resourceUrlsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public List<? extends UrlOrBuilder>
        getResourceUrlsOrBuilderList() {
            if (resourceUrlsBuilder_ != null) {
                return resourceUrlsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(resourceUrls_);
            }
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Url.Builder addResourceUrlsBuilder() {
            // Appends a default Url and returns its nested builder, so the new entry can be filled
            // in place.
            return getResourceUrlsFieldBuilder().addBuilder(
                    Url.getDefaultInstance());
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public Url.Builder addResourceUrlsBuilder(
                int index) {
            return getResourceUrlsFieldBuilder().addBuilder(
                    index, Url.getDefaultInstance());
        }

        /**
         * <code>repeated Url resourceUrls = 14;</code>
         */
        public List<Url.Builder>
        getResourceUrlsBuilderList() {
            return getResourceUrlsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Url, Url.Builder, UrlOrBuilder>
        getResourceUrlsFieldBuilder() {
            // Hands the current list and its ownership bit to a new RepeatedFieldBuilderV3, which
            // copies the list only if it is not owned.
            if (resourceUrlsBuilder_ == null) {
                resourceUrlsBuilder_ = new RepeatedFieldBuilderV3<
                        Url, Url.Builder, UrlOrBuilder>(
                        resourceUrls_,
                        ((bitField0_ & 0x00002000) == 0x00002000),
                        getParentForChildren(),
                        isClean());
                // From here on resourceUrls_ is null, which is why every list method tests
                // resourceUrlsBuilder_ before touching the plain list.
                resourceUrls_ = null;
            }
            return resourceUrlsBuilder_;
        }

        /**
         * Same rules as resourceUrls_, using bit 0x00004000 in bitField0_.
         */
        private List<Url> imageUrls_ =
                Collections.emptyList();

        private void ensureImageUrlsIsMutable() {
            // Copy-on-write for imageUrls, as in ensureResourceUrlsIsMutable.
            if (!((bitField0_ & 0x00004000) == 0x00004000)) {
                imageUrls_ = new ArrayList<Url>(imageUrls_);
                bitField0_ |= 0x00004000;
            }
        }

        private RepeatedFieldBuilderV3<
                Url, Url.Builder, UrlOrBuilder> imageUrlsBuilder_;

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public List<Url> getImageUrlsList() {
            if (imageUrlsBuilder_ == null) {
                return Collections.unmodifiableList(imageUrls_);
            } else {
                return imageUrlsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public int getImageUrlsCount() {
            if (imageUrlsBuilder_ == null) {
                return imageUrls_.size();
            } else {
                return imageUrlsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Url getImageUrls(int index) {
            if (imageUrlsBuilder_ == null) {
                return imageUrls_.get(index);
            } else {
                return imageUrlsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder setImageUrls(
                int index, Url value) {
            if (imageUrlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageUrlsIsMutable();
                imageUrls_.set(index, value);
                onChanged();
            } else {
                imageUrlsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder setImageUrls(
                int index, Url.Builder builderForValue) {
            if (imageUrlsBuilder_ == null) {
                ensureImageUrlsIsMutable();
                imageUrls_.set(index, builderForValue.build());
                onChanged();
            } else {
                imageUrlsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder addImageUrls(Url value) {
            if (imageUrlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageUrlsIsMutable();
                imageUrls_.add(value);
                onChanged();
            } else {
                imageUrlsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder addImageUrls(
                int index, Url value) {
            if (imageUrlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageUrlsIsMutable();
                imageUrls_.add(index, value);
                onChanged();
            } else {
                imageUrlsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder addImageUrls(
                Url.Builder builderForValue) {
            if (imageUrlsBuilder_ == null) {
                ensureImageUrlsIsMutable();
                imageUrls_.add(builderForValue.build());
                onChanged();
            } else {
                imageUrlsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder addImageUrls(
                int index, Url.Builder builderForValue) {
            if (imageUrlsBuilder_ == null) {
                ensureImageUrlsIsMutable();
                imageUrls_.add(index, builderForValue.build());
                onChanged();
            } else {
                imageUrlsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder addAllImageUrls(
                Iterable<? extends Url> values) {
            if (imageUrlsBuilder_ == null) {
                ensureImageUrlsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, imageUrls_);
                onChanged();
            } else {
                imageUrlsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder clearImageUrls() {
            if (imageUrlsBuilder_ == null) {
                // Resets to the shared empty list and clears bit 0x00004000, so the next write
                // makes a fresh copy.
                imageUrls_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00004000);
                onChanged();
            } else {
                imageUrlsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Builder removeImageUrls(int index) {
            if (imageUrlsBuilder_ == null) {
                ensureImageUrlsIsMutable();
                imageUrls_.remove(index);
                onChanged();
            } else {
                imageUrlsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Url.Builder getImageUrlsBuilder(
                int index) {
            // Switches imageUrls to field-builder mode for good, as getResourceUrlsBuilder does
            // for resourceUrls.
            return getImageUrlsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public UrlOrBuilder getImageUrlsOrBuilder(
                int index) {
            if (imageUrlsBuilder_ == null) {
                return imageUrls_.get(index);
            } else {
                return imageUrlsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public List<? extends UrlOrBuilder>
        getImageUrlsOrBuilderList() {
            if (imageUrlsBuilder_ != null) {
                return imageUrlsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(imageUrls_);
            }
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Url.Builder addImageUrlsBuilder() {
            return getImageUrlsFieldBuilder().addBuilder(
                    Url.getDefaultInstance());
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public Url.Builder addImageUrlsBuilder(
                int index) {
            return getImageUrlsFieldBuilder().addBuilder(
                    index, Url.getDefaultInstance());
        }

        /**
         * <code>repeated Url imageUrls = 15;</code>
         */
        public List<Url.Builder>
        getImageUrlsBuilderList() {
            return getImageUrlsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Url, Url.Builder, UrlOrBuilder>
        getImageUrlsFieldBuilder() {
            if (imageUrlsBuilder_ == null) {
                imageUrlsBuilder_ = new RepeatedFieldBuilderV3<
                        Url, Url.Builder, UrlOrBuilder>(
                        imageUrls_,
                        ((bitField0_ & 0x00004000) == 0x00004000),
                        getParentForChildren(),
                        isClean());
                // From here on imageUrls_ is null and all imageUrls methods go through
                // imageUrlsBuilder_.
                imageUrls_ = null;
            }
            return imageUrlsBuilder_;
        }

        /**
         * detail, kmojiConfigString and recordMagicFaceInfo below use the same String or
         * ByteString handling and UTF-8 check as id.
         */
        private Object detail_ = "";

        /**
         * <code>string detail = 16;</code>
         */
        public String getDetail() {
            Object ref = detail_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                detail_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string detail = 16;</code>
         */
        public ByteString
        getDetailBytes() {
            Object ref = detail_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                detail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string detail = 16;</code>
         */
        public Builder setDetail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            detail_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string detail = 16;</code>
         */
        public Builder clearDetail() {

            detail_ = getDefaultInstance().getDetail();
            onChanged();
            return this;
        }

        /**
         * <code>string detail = 16;</code>
         */
        public Builder setDetailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            detail_ = value;
            onChanged();
            return this;
        }

        private Object kmojiConfigString_ = "";

        /**
         * <code>string kmojiConfigString = 17;</code>
         */
        public String getKmojiConfigString() {
            Object ref = kmojiConfigString_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                kmojiConfigString_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string kmojiConfigString = 17;</code>
         */
        public ByteString
        getKmojiConfigStringBytes() {
            Object ref = kmojiConfigString_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                kmojiConfigString_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string kmojiConfigString = 17;</code>
         */
        public Builder setKmojiConfigString(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            kmojiConfigString_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string kmojiConfigString = 17;</code>
         */
        public Builder clearKmojiConfigString() {

            kmojiConfigString_ = getDefaultInstance().getKmojiConfigString();
            onChanged();
            return this;
        }

        /**
         * <code>string kmojiConfigString = 17;</code>
         */
        public Builder setKmojiConfigStringBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            kmojiConfigString_ = value;
            onChanged();
            return this;
        }

        private int index_;

        /**
         * <code>uint32 index = 18;</code>
         */
        public int getIndex() {
            return index_;
        }

        /**
         * <code>uint32 index = 18;</code>
         */
        public Builder setIndex(int value) {

            index_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 index = 18;</code>
         */
        public Builder clearIndex() {

            index_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 101 string; setRecordMagicFaceInfoBytes rejects bytes that are not valid UTF-8,
         * like the other string setters.
         */
        private Object recordMagicFaceInfo_ = "";

        /**
         * <code>string record_magic_face_info = 101;</code>
         */
        public String getRecordMagicFaceInfo() {
            Object ref = recordMagicFaceInfo_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                recordMagicFaceInfo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string record_magic_face_info = 101;</code>
         */
        public ByteString
        getRecordMagicFaceInfoBytes() {
            Object ref = recordMagicFaceInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                recordMagicFaceInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string record_magic_face_info = 101;</code>
         */
        public Builder setRecordMagicFaceInfo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            recordMagicFaceInfo_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string record_magic_face_info = 101;</code>
         */
        public Builder clearRecordMagicFaceInfo() {

            recordMagicFaceInfo_ = getDefaultInstance().getRecordMagicFaceInfo();
            onChanged();
            return this;
        }

        /**
         * <code>string record_magic_face_info = 101;</code>
         */
        public Builder setRecordMagicFaceInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            recordMagicFaceInfo_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the unknown field set through the base class's proto3 path.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges the given unknown fields into the ones already held rather than replacing
            // them.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared all-default instance: the source of newBuilder, the target of the identity checks in
     * toBuilder and mergeFrom, and what getDefaultInstance returns.
     */
    private static final RecordMagicFace DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordMagicFace();
    }

    public static RecordMagicFace getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<RecordMagicFace>
            PARSER = new AbstractParser<RecordMagicFace>() {
        @Override
        public RecordMagicFace parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new RecordMagicFace(input, extensionRegistry);
        }
    };

    public static Parser<RecordMagicFace> parser() {
        // Exposes the same parser used by the static parseFrom methods, for code that reads this
        // message through the Parser interface.
        return PARSER;
    }

    @Override
    public Parser<RecordMagicFace> getParserForType() {
        return PARSER;
    }

    @Override
    public RecordMagicFace getDefaultInstanceForType() {
        // The same shared instance as getDefaultInstance, reached through the message interface.
        return DEFAULT_INSTANCE;
    }

}
