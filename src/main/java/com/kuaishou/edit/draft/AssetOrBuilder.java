/*
 * Read access to an asset draft (type, file, range, speed, transition, shoot and encode info),
 * shared by Asset and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AssetOrBuilder extends MessageOrBuilder {
    int getTypeValue();

    Asset.Type getType();

    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    String getFile();

    ByteString getFileBytes();

    boolean hasSelectedRange();

    TimeRange getSelectedRange();

    TimeRangeOrBuilder getSelectedRangeOrBuilder();

    double getSpeed();

    int getRotate();

    boolean hasTransition();

    AssetTransition getTransition();

    AssetTransitionOrBuilder getTransitionOrBuilder();

    double getDuration();

    boolean hasShootInfo();

    Asset.ShootInfo getShootInfo();

    Asset.ShootInfoOrBuilder getShootInfoOrBuilder();

    boolean hasEncodeInfo();

    Encode getEncodeInfo();

    EncodeOrBuilder getEncodeInfoOrBuilder();
}
