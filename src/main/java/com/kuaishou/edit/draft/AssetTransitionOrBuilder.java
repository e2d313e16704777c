/*
 * Read access shared by AssetTransition and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface AssetTransitionOrBuilder extends MessageOrBuilder {
}
