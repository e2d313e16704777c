/*
 * Read access to the four edge values, shared by Insets and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface InsetsOrBuilder extends
        MessageOrBuilder {

    int getTop();

    int getRight();

    int getBottom();

    int getLeft();
}
