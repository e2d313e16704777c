/*
 * Read access to the creation and change times and app version, shared by Attributes and its
 * Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.MessageOrBuilder;

public interface AttributesOrBuilder extends MessageOrBuilder {
    boolean hasCreatedAt();

    Timestamp getCreatedAt();

    TimestampOrBuilder getCreatedAtOrBuilder();

    boolean hasModifiedAt();

    Timestamp getModifiedAt();

    TimestampOrBuilder getModifiedAtOrBuilder();

    String getAppVersion();

    ByteString getAppVersionBytes();
}
