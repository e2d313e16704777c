/*
 * Read access to a recorded magic face (ids, urls, flags and resources), shared by RecordMagicFace
 * and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Each string field has a Bytes twin returning the same field as a ByteString. The repeated Url
 * fields, resource urls and image urls, each come five ways: the whole list, the list as
 * UrlOrBuilder, the count, and one element by index in either form. Index arguments are read
 * against the matching count, from 0 up to count minus 1.
 */
public interface RecordMagicFaceOrBuilder extends MessageOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getImageUrl();

    ByteString getImageUrlBytes();

    int getVersion();

    String getName();

    ByteString getNameBytes();

    String getResourceUrl();

    ByteString getResourceUrlBytes();

    int getType();

    String getCheckSum();

    ByteString getCheckSumBytes();

    String getTag();

    ByteString getTagBytes();

    boolean getSwitchable();

    boolean getHasAudio();

    boolean getOffline();

    int getGroupId();

    int getSegmentIndex();

    List<Url> getResourceUrlsList();

    List<? extends UrlOrBuilder> getResourceUrlsOrBuilderList();

    int getResourceUrlsCount();

    Url getResourceUrls(int index);

    UrlOrBuilder getResourceUrlsOrBuilder(int index);

    List<Url> getImageUrlsList();

    List<? extends UrlOrBuilder> getImageUrlsOrBuilderList();

    int getImageUrlsCount();

    Url getImageUrls(int index);

    UrlOrBuilder getImageUrlsOrBuilder(int index);

    String getDetail();

    ByteString getDetailBytes();

    String getKmojiConfigString();

    ByteString getKmojiConfigStringBytes();

    int getIndex();

    String getRecordMagicFaceInfo();

    ByteString getRecordMagicFaceInfoBytes();
}
