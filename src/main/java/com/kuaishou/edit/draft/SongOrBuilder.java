/*
 * Read access to the song's files, author, title and ids, shared by Song and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SongOrBuilder extends MessageOrBuilder {
    String getFile();

    ByteString getFileBytes();

    String getLyricsFile();

    ByteString getLyricsFileBytes();

    String getCoverFile();

    ByteString getCoverFileBytes();

    String getAuthor();

    ByteString getAuthorBytes();

    String getAuthorId();

    ByteString getAuthorIdBytes();

    String getTitle();

    ByteString getTitleBytes();

    String getPhotoId();

    ByteString getPhotoIdBytes();

    String getPlayscriptJson();

    ByteString getPlayscriptJsonBytes();
}
