/*
 * Holds one song record as an immutable protobuf message with eight text fields, numbered 1 to 8,
 * plus any fields it does not recognise. Data enters through the parseFrom methods, which all go
 * through PARSER into the parsing constructor, or through Builder, whose setters fill a mutable
 * copy that buildPartial turns into a Song. Each text field is stored as either a String or a
 * UTF-8 ByteString, and getters swap in whichever form was last asked for. writeTo and
 * getSerializedSize skip empty fields, so an empty value and an absent field look the same on the
 * wire and after merging.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Song extends
        GeneratedMessageV3 implements
        SongOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Each field number also fixes the wire tag the parser matches: tag = (number << 3) | 2, since
     * every field here is length-delimited, so field 1 is tag 10 and field 8 is tag 66.
     */
    public static final int FILE_FIELD_NUMBER = 1;
    /**
     * Typed Object so it can hold either a String or a ByteString with the same text; volatile so
     * a form cached by one thread's getter is visible to others.
     */
    private volatile Object file_;
    public static final int LYRICS_FILE_FIELD_NUMBER = 2;
    private volatile Object lyricsFile_;
    public static final int COVER_FILE_FIELD_NUMBER = 3;
    private volatile Object coverFile_;
    public static final int AUTHOR_FIELD_NUMBER = 4;
    private volatile Object author_;
    public static final int AUTHOR_ID_FIELD_NUMBER = 5;
    private volatile Object authorId_;
    public static final int TITLE_FIELD_NUMBER = 6;
    private volatile Object title_;
    public static final int PHOTO_ID_FIELD_NUMBER = 7;
    private volatile Object photoId_;
    public static final int PLAYSCRIPT_JSON_FIELD_NUMBER = 8;
    private volatile Object playscriptJson_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true; nothing in this class
     * ever stores 0.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Leaves all eight fields null, so the caller must assign every one before the message is
     * used; buildPartial does this right after, and a getter on a null field would fail with a
     * NullPointerException.
     */
    private Song(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Every field starts as the empty string, which is the proto3 default. DEFAULT_INSTANCE is
     * built this way, and the parsing constructor starts from this state too.
     */
    private Song() {
        this.file_ = "";
        this.lyricsFile_ = "";
        this.coverFile_ = "";
        this.author_ = "";
        this.authorId_ = "";
        this.title_ = "";
        this.photoId_ = "";
        this.playscriptJson_ = "";
    }

    /**
     * Returns the tags the parser did not match, kept so that writeTo can emit them again
     * unchanged.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends and fills the fields as it goes; a field that appears twice
     * keeps its last value because each read overwrites the field. It declares no checked
     * exceptions, but it can still throw InvalidProtocolBufferException through sneakyThrow.
     */
    private Song(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) {
        // Runs the no-arg constructor first so any field absent from the input reads as "" and not
        // as null.
        this();
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        // Collects unrecognised tags; it is attached to the message on both the normal and the
        // failing exit.
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        int n = 0;
        // n acts as a done flag; it becomes 1 at the end of input or when the unknown-field
        // handler refuses a tag.
        while (n == 0) {
            try {
                try {
                    int tag;
                    tag = codedInputStream.readTag();
                    switch (tag) {
                        // A zero tag means the input is used up, so the loop stops.
                        case 0: {
                            n = 1;
                            continue;
                        }
                        // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2 = 10).
                        // readStringRequireUtf8 rejects invalid UTF-8, so every parsed field holds
                        // a String.
                        case 10: {
                            this.file_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 18: {
                            this.lyricsFile_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 26: {
                            this.coverFile_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 34: {
                            this.author_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 42: {
                            this.authorId_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 50: {
                            this.title_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 58: {
                            this.photoId_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        case 66: {
                            this.playscriptJson_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        }
                        // Any other tag, including a known field number with an unexpected wire
                        // type, goes to the unknown-field set. A false return, such as on an
                        // end-group tag, ends parsing.
                        default: {
                            if (parseUnknownFieldProto3(
                                    codedInputStream,
                                    newBuilder,
                                    extensionRegistryLite,
                                    tag)) {
                                continue;
                            }
                            n = 1;
                            continue;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // Attaches the partly filled message to the exception so callers such as
                    // Builder.mergeFrom can still recover what was read.
                    throw invalidProtocolBufferException.setUnfinishedMessage(this);
                } catch (IOException ioException) {
                    // Wraps a plain I/O failure as a protobuf parse error, again carrying the
                    // partial message.
                    throw new InvalidProtocolBufferException(
                            ioException).setUnfinishedMessage(this);
                }
            } catch (Throwable throwable) {
                // The outer catch also receives the exceptions thrown just above. It seals the
                // unknown fields and extensions before rethrowing, so the partial message attached
                // to the exception is complete enough to merge.
                this.unknownFields = newBuilder.build();
                this.makeExtensionsImmutable();
                throw sneakyThrow(throwable);
            }
        }
        // Normal exit: freezes the collected unknown fields into the message.
        this.unknownFields = newBuilder.build();
        this.makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_Song_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_Song_fieldAccessorTable.ensureFieldAccessorsInitialized(
                Song.class,
                Builder.class);
    }

    /**
     * If the field holds a ByteString, decodes it once and stores the String back, so later calls
     * return without decoding again.
     */
    @Override
    public final String getFile() {
        Object object = this.file_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.file_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getFile: encodes a String to UTF-8 once and caches the bytes. writeTo and
     * getSerializedSize call this, so after serialising, the field holds a ByteString.
     */
    @Override
    public final ByteString getFileBytes() {
        Object object = this.file_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.file_ = byteString;
        return byteString;
    }

    /**
     * Field 2; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getLyricsFile() {
        Object object = this.lyricsFile_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.lyricsFile_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getLyricsFileBytes() {
        Object object = this.lyricsFile_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.lyricsFile_ = byteString;
        return byteString;
    }

    /**
     * Field 3; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getCoverFile() {
        Object object = this.coverFile_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.coverFile_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getCoverFileBytes() {
        Object object = this.coverFile_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.coverFile_ = byteString;
        return byteString;
    }

    /**
     * Field 4; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getAuthor() {
        Object object = this.author_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.author_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getAuthorBytes() {
        Object object = this.author_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.author_ = byteString;
        return byteString;
    }

    /**
     * Field 5; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getAuthorId() {
        Object object = this.authorId_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.authorId_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getAuthorIdBytes() {
        Object object = this.authorId_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.authorId_ = byteString;
        return byteString;
    }

    /**
     * Field 6; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getTitle() {
        Object object = this.title_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.title_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getTitleBytes() {
        Object object = this.title_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.title_ = byteString;
        return byteString;
    }

    /**
     * Field 7; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getPhotoId() {
        Object object = this.photoId_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.photoId_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getPhotoIdBytes() {
        Object object = this.photoId_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.photoId_ = byteString;
        return byteString;
    }

    /**
     * Field 8; same decode-and-cache scheme as getFile.
     */
    @Override
    public final String getPlayscriptJson() {
        Object object = this.playscriptJson_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String stringUtf8 = byteString.toStringUtf8();
        this.playscriptJson_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final ByteString getPlayscriptJsonBytes() {
        Object object = this.playscriptJson_;
        if (!(object instanceof String)) {
            return (ByteString) object;
        }
        ByteString byteString = ByteString.copyFromUtf8((String) object);
        this.playscriptJson_ = byteString;
        return byteString;
    }

    /**
     * The message has no required fields, and memoizedIsInitialized is only ever -1 or 1, so this
     * returns true on every call; the first call just records the result.
     */
    public final boolean isInitialized() {
        byte n = this.memoizedIsInitialized;
        if (n == 1) {
            return true;
        }
        if (n == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in ascending number order, then the unknown fields. A field is written only if
     * its UTF-8 bytes are non-empty, so "" is never put on the wire.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Checks emptiness through the Bytes getter, which also caches the encoded form in file_;
        // writeString then receives the cached ByteString and does not need to encode again.
        if (!(this.getFileBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.file_);
        }
        if (!(this.getLyricsFileBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.lyricsFile_);
        }
        if (!(this.getCoverFileBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.coverFile_);
        }
        if (!(this.getAuthorBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.author_);
        }
        if (!(this.getAuthorIdBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.authorId_);
        }
        if (!(this.getTitleBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.title_);
        }
        if (!(this.getPhotoIdBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 7, this.photoId_);
        }
        if (!(this.getPlayscriptJsonBytes().isEmpty())) {
            GeneratedMessageV3.writeString(codedOutputStream, 8, this.playscriptJson_);
        }
        // Unknown fields go last, so unrecognised data read in is emitted again and survives a
        // parse-and-write round trip.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Must skip exactly the same empty fields as writeTo; if the two differ, a buffer sized from
     * this value will not match the bytes written.
     */
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        // memoizedSize is -1 until the first computation; after that the cached total is returned.
        // This is sound because the message's content never changes once built.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int dimension = 0;
        if (!this.getFileBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(1, this.file_);
        }
        if (!this.getLyricsFileBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(2, this.lyricsFile_);
        }
        if (!this.getCoverFileBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(3, this.coverFile_);
        }
        if (!this.getAuthorBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(4, this.author_);
        }
        if (!this.getAuthorIdBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(5, this.authorId_);
        }
        if (!this.getTitleBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(6, this.title_);
        }
        if (!this.getPhotoIdBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(7, this.photoId_);
        }
        if (!this.getPlayscriptJsonBytes().isEmpty()) {
            dimension += GeneratedMessageV3.computeStringSize(8, this.playscriptJson_);
        }
        // The unknown fields' size is added so the total matches writeTo, which also emits them.
        dimension += this.unknownFields.getSerializedSize();
        return this.memoizedSize = dimension;
    }

    /**
     * Two Songs are equal when all eight fields match as Strings and their unknown-field sets are
     * equal; a ByteString and a String with the same text compare equal because both sides are
     * decoded first.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Song)) {
            // Any other object is handed to the superclass comparison and not rejected outright.
            return super.equals(object);
        }
        Song song = (Song) object;
        if (!getFile().equals(song.getFile())) {
            return false;
        }
        if (!getLyricsFile().equals(song.getLyricsFile())) {
            return false;
        }
        if (!getCoverFile().equals(song.getCoverFile())) {
            return false;
        }
        if (!getAuthor().equals(song.getAuthor())) {
            return false;
        }
        if (!getAuthorId().equals(song.getAuthorId())) {
            return false;
        }
        if (!getTitle().equals(song.getTitle())) {
            return false;
        }
        if (!getPhotoId().equals(song.getPhotoId())) {
            return false;
        }
        if (!getPlayscriptJson().equals(song.getPlayscriptJson())) {
            return false;
        }
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        return this.unknownFields.equals(song.unknownFields);
    }

    /**
     * memoizedHashCode uses 0 to mean not computed, so a hash that happens to come out as 0 is
     * worked out again on each call; the result is still correct.
     */
    public final int hashCode() {
        int hashCode = this.memoizedHashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Starts from the descriptor's hash, so messages of different types with the same field
        // values tend to hash differently.
        hashCode = 779 + getDescriptor().hashCode();
        // Mixes in the field number as well as the value, so the same text in two different fields
        // gives different hashes. For example, with h the running value, field 1 gives 53 * (37 *
        // h + 1) + getFile().hashCode().
        hashCode = 53 * (37 * hashCode + 1) + getFile().hashCode();
        hashCode = 53 * (37 * hashCode + 2) + getLyricsFile().hashCode();
        hashCode = 53 * (37 * hashCode + 3) + getCoverFile().hashCode();
        hashCode = 53 * (37 * hashCode + 4) + getAuthor().hashCode();
        hashCode = 53 * (37 * hashCode + 5) + getAuthorId().hashCode();
        hashCode = 53 * (37 * hashCode + 6) + getTitle().hashCode();
        hashCode = 53 * (37 * hashCode + 7) + getPhotoId().hashCode();
        hashCode = 53 * (37 * hashCode + 8) + getPlayscriptJson().hashCode();
        // The unknown fields are folded in last, which keeps hashCode consistent with equals.
        hashCode = 29 * hashCode + this.unknownFields.hashCode();
        return this.memoizedHashCode = hashCode;
    }

    /**
     * The in-memory sources (ByteBuffer, ByteString, byte[]) go straight to PARSER and report bad
     * input as InvalidProtocolBufferException.
     */
    public static Song parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Song parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static Song parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Song parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Song parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Song parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream sources go through parseWithIOException, which hands an underlying I/O failure to the
     * caller as IOException and not as a parse error.
     */
    public static Song parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static Song parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one Song, so several
     * messages can be read in turn from one stream.
     */
    public static Song parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static Song parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Song parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static Song parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public final Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, so a new builder begins with every field set to "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the non-empty fields and the unknown fields of that into a fresh builder.
     */
    public static Builder newBuilder(Song that) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(that);
    }

    /**
     * The default instance has nothing worth merging, so it gets an empty builder directly and
     * skips the merge.
     */
    public final Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent-aware builder tells the given parent about later changes through onChanged.
     */
    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Song getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Song> parser() {
        return PARSER;
    }

    public final Parser<Song> getParserForType() {
        return PARSER;
    }

    public final Song getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Shared empty message. It is returned by getDefaultInstance, and the mergeFrom identity check
     * and the clear methods rely on it.
     */
    private static final Song DEFAULT_INSTANCE = new Song();
    /**
     * Every parseFrom overload ends here; parsePartialFrom simply runs the parsing constructor.
     */
    private static final Parser<Song> PARSER =
            new AbstractParser<Song>() {
                public final Song parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
                    return new Song(codedInputStream, extensionRegistryLite);
                }
            };

    /**
     * Mutable counterpart of Song. It uses the same String-or-ByteString fields, and onChanged is
     * called after every change so that a parent builder, if present, is notified.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SongOrBuilder {
        /**
         * Defaults match Song's no-arg constructor, so an untouched builder builds a message equal
         * to the default instance.
         */
        private Object file_ = "";
        private Object lyricsFile_ = "";
        private Object coverFile_ = "";
        private Object author_ = "";
        private Object authorId_ = "";
        private Object title_ = "";
        private Object photoId_ = "";
        private Object playscriptJson_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_Song_descriptor;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_Song_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                    Song.class,
                    Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (Song.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the superclass state, including unknown fields, then puts every field back to "".
         */
        @Override
        public final Builder clear() {
            super.clear();
            this.file_ = "";
            this.lyricsFile_ = "";
            this.coverFile_ = "";
            this.author_ = "";
            this.authorId_ = "";
            this.title_ = "";
            this.photoId_ = "";
            this.playscriptJson_ = "";
            return this;
        }

        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_Song_descriptor;
        }

        public final Song getDefaultInstanceForType() {
            return Song.getDefaultInstance();
        }

        /**
         * Because Song.isInitialized always returns true, this never throws and returns the same
         * result as buildPartial.
         */
        public final Song build() {
            Song song = this.buildPartial();
            if (song.isInitialized()) {
                return song;
            }
            throw newUninitializedMessageException(song);
        }

        /**
         * Hands over the stored objects as they are, in whichever form they currently hold;
         * Strings and ByteStrings are immutable, so the builder and the message can share them.
         * onBuilt lets the superclass update its state after a build.
         */
        public final Song buildPartial() {
            Song that = new Song(this);
            that.file_ = this.file_;
            that.lyricsFile_ = this.lyricsFile_;
            that.coverFile_ = this.coverFile_;
            that.author_ = this.author_;
            that.authorId_ = this.authorId_;
            that.title_ = this.title_;
            that.photoId_ = this.photoId_;
            that.playscriptJson_ = this.playscriptJson_;
            this.onBuilt();
            return that;
        }

        public final Builder clone() {
            return super.clone();
        }

        public final Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        public final Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public final Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public final Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
            return super.setRepeatedField(fieldDescriptor, n, object);
        }

        public final Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        /**
         * A Song is merged field by field; any other message type falls back to the superclass's
         * descriptor-based merge.
         */
        public final Builder mergeFrom(Message message) {
            if (message instanceof Song) {
                return this.mergeFrom((Song) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Uses proto3 merge rules: a non-empty field in that overwrites this one, and an empty
         * field leaves this one alone, so merging can never clear a field back to "".
         */
        public final Builder mergeFrom(Song that) {
            // Merging the default instance would change nothing, so it returns early and skips the
            // onChanged call.
            if (that == Song.getDefaultInstance()) {
                return this;
            }
            // The emptiness test decodes that's value, but the raw stored object is copied,
            // whatever form it is in.
            if (!(that.getFile().isEmpty())) {
                this.file_ = that.file_;
                this.onChanged();
            }
            if (!(that.getLyricsFile().isEmpty())) {
                this.lyricsFile_ = that.lyricsFile_;
                this.onChanged();
            }
            if (!(that.getCoverFile().isEmpty())) {
                this.coverFile_ = that.coverFile_;
                this.onChanged();
            }
            if (!(that.getAuthor().isEmpty())) {
                this.author_ = that.author_;
                this.onChanged();
            }
            if (!(that.getAuthorId().isEmpty())) {
                this.authorId_ = that.authorId_;
                this.onChanged();
            }
            if (!(that.getTitle().isEmpty())) {
                this.title_ = that.title_;
                this.onChanged();
            }
            if (!(that.getPhotoId().isEmpty())) {
                this.photoId_ = that.photoId_;
                this.onChanged();
            }
            if (!(that.getPlayscriptJson().isEmpty())) {
                this.playscriptJson_ = that.playscriptJson_;
                this.onChanged();
            }
            // The superclass merges that's unknown fields into the builder's unknown fields.
            this.mergeUnknownFields(that.unknownFields);
            // Called even when every field of that was empty, so the parent is notified on any
            // non-default merge.
            this.onChanged();
            return this;
        }

        /**
         * The message has no required fields, so the builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole Song from the stream and then merges it into this builder. Fields already
         * set survive unless the input holds a non-empty value for them.
         */
        public final Builder mergeFrom(CodedInputStream codedInputStream,
                ExtensionRegistryLite extensionRegistryLite) {
            Song song = null;
            try {
                song = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // On a parse failure, takes the partial message that the parsing constructor
                // attached to the exception.
                song = (Song) invalidProtocolBufferException.getUnfinishedMessage();
                // Rethrows the underlying IOException when there is one, otherwise the parse error
                // itself. It goes through sneakyThrow because this method declares no checked
                // exceptions.
                throw sneakyThrow(invalidProtocolBufferException.unwrapIOException());
            } finally {
                // The finally block merges whatever was parsed, even on failure, so fields read
                // before the error still land in the builder.
                if (song != null) {
                    this.mergeFrom(song);
                }
            }
            return this;
        }

        /**
         * Same decode-and-cache swap as Song.getFile, applied to the builder's own field.
         */
        @Override
        public final String getFile() {
            Object object = this.file_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.file_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getFileBytes() {
            Object object = this.file_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.file_ = byteString;
            return byteString;
        }

        /**
         * Rejects null with a NullPointerException; "" is allowed and works the same as clearing
         * the field.
         */
        public final Builder setFile(String file) {
            if (file == null) {
                throw new NullPointerException();
            }
            this.file_ = file;
            this.onChanged();
            return this;
        }

        /**
         * Restores the default instance's value, which is "".
         */
        public final Builder clearFile() {
            this.file_ = Song.getDefaultInstance().getFile();
            this.onChanged();
            return this;
        }

        /**
         * Stores raw bytes without decoding them, but first validates them as UTF-8 so that
         * getFile can decode them later; invalid bytes are rejected and the field is left
         * unchanged.
         */
        public final Builder setFileBytes(ByteString file) {
            if (file == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(file);
            this.file_ = file;
            this.onChanged();
            return this;
        }

        @Override
        public final String getLyricsFile() {
            Object object = this.lyricsFile_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.lyricsFile_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getLyricsFileBytes() {
            Object object = this.lyricsFile_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.lyricsFile_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; the value is stored as given and converted only when its Bytes getter
         * is called.
         */
        public final Builder setLyricsFile(String lyricsFile) {
            if (lyricsFile == null) {
                throw new NullPointerException();
            }
            this.lyricsFile_ = lyricsFile;
            this.onChanged();
            return this;
        }

        public final Builder clearLyricsFile() {
            this.lyricsFile_ = Song.getDefaultInstance().getLyricsFile();
            this.onChanged();
            return this;
        }

        /**
         * UTF-8 is validated before storing, as in setFileBytes.
         */
        public final Builder setLyricsFileBytes(ByteString lyricsFile) {
            if (lyricsFile == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(lyricsFile);
            this.lyricsFile_ = lyricsFile;
            this.onChanged();
            return this;
        }

        @Override
        public final String getCoverFile() {
            Object object = this.coverFile_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.coverFile_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getCoverFileBytes() {
            Object object = this.coverFile_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.coverFile_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; an empty string leaves field 3 out of the serialised output.
         */
        public final Builder setCoverFile(String coverFile) {
            if (coverFile == null) {
                throw new NullPointerException();
            }
            this.coverFile_ = coverFile;
            this.onChanged();
            return this;
        }

        public final Builder clearCoverFile() {
            this.coverFile_ = Song.getDefaultInstance().getCoverFile();
            this.onChanged();
            return this;
        }

        public final Builder setCoverFileBytes(ByteString coverFile) {
            if (coverFile == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(coverFile);
            this.coverFile_ = coverFile;
            this.onChanged();
            return this;
        }

        @Override
        public final String getAuthor() {
            Object object = this.author_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.author_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getAuthorBytes() {
            Object object = this.author_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.author_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; an empty string leaves field 4 out of the serialised output.
         */
        public final Builder setAuthor(String author) {
            if (author == null) {
                throw new NullPointerException();
            }
            this.author_ = author;
            this.onChanged();
            return this;
        }

        public final Builder clearAuthor() {
            this.author_ = Song.getDefaultInstance().getAuthor();
            this.onChanged();
            return this;
        }

        public final Builder setAuthorBytes(ByteString author) {
            if (author == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(author);
            this.author_ = author;
            this.onChanged();
            return this;
        }

        @Override
        public final String getAuthorId() {
            Object object = this.authorId_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.authorId_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getAuthorIdBytes() {
            Object object = this.authorId_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.authorId_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; an empty string leaves field 5 out of the serialised output.
         */
        public final Builder setAuthorId(String authorId) {
            if (authorId == null) {
                throw new NullPointerException();
            }
            this.authorId_ = authorId;
            this.onChanged();
            return this;
        }

        public final Builder clearAuthorId() {
            this.authorId_ = Song.getDefaultInstance().getAuthorId();
            this.onChanged();
            return this;
        }

        public final Builder setAuthorIdBytes(ByteString authorId) {
            if (authorId == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(authorId);
            this.authorId_ = authorId;
            this.onChanged();
            return this;
        }

        @Override
        public final String getTitle() {
            Object object = this.title_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.title_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getTitleBytes() {
            Object object = this.title_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.title_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; an empty string leaves field 6 out of the serialised output.
         */
        public final Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException();
            }
            this.title_ = title;
            this.onChanged();
            return this;
        }

        public final Builder clearTitle() {
            this.title_ = Song.getDefaultInstance().getTitle();
            this.onChanged();
            return this;
        }

        public final Builder setTitleBytes(ByteString title) {
            if (title == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(title);
            this.title_ = title;
            this.onChanged();
            return this;
        }

        @Override
        public final String getPhotoId() {
            Object object = this.photoId_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.photoId_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getPhotoIdBytes() {
            Object object = this.photoId_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.photoId_ = byteString;
            return byteString;
        }

        /**
         * Null is rejected; an empty string leaves field 7 out of the serialised output.
         */
        public final Builder setPhotoId(String photoId) {
            if (photoId == null) {
                throw new NullPointerException();
            }
            this.photoId_ = photoId;
            this.onChanged();
            return this;
        }

        public final Builder clearPhotoId() {
            this.photoId_ = Song.getDefaultInstance().getPhotoId();
            this.onChanged();
            return this;
        }

        public final Builder setPhotoIdBytes(ByteString photoId) {
            if (photoId == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(photoId);
            this.photoId_ = photoId;
            this.onChanged();
            return this;
        }

        @Override
        public final String getPlayscriptJson() {
            Object object = this.playscriptJson_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String stringUtf8 = byteString.toStringUtf8();
                this.playscriptJson_ = stringUtf8;
                return stringUtf8;
            }
            return (String) object;
        }

        @Override
        public final ByteString getPlayscriptJsonBytes() {
            Object object = this.playscriptJson_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.playscriptJson_ = byteString;
            return byteString;
        }

        /**
         * Stores the text unchanged; this class does not parse or check the contents.
         */
        public final Builder setPlayscriptJson(String playscriptJson) {
            if (playscriptJson == null) {
                throw new NullPointerException();
            }
            this.playscriptJson_ = playscriptJson;
            this.onChanged();
            return this;
        }

        public final Builder clearPlayscriptJson() {
            this.playscriptJson_ = Song.getDefaultInstance().getPlayscriptJson();
            this.onChanged();
            return this;
        }

        /**
         * Checks only that the bytes are valid UTF-8; the contents themselves are not validated.
         */
        public final Builder setPlayscriptJsonBytes(ByteString playscriptJson) {
            if (playscriptJson == null) {
                throw new NullPointerException();
            }
            Song.checkByteStringIsUtf8(playscriptJson);
            this.playscriptJson_ = playscriptJson;
            this.onChanged();
            return this;
        }

        /**
         * Uses the proto3 setter, which replaces the builder's whole unknown-field set with the
         * one given.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFieldsProto3(unknownFieldSet);
        }

        /**
         * Merges the given unknown fields into the ones already held and does not replace them.
         */
        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
