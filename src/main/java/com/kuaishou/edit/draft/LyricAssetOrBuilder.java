/*
 * Read access shared by LyricAsset and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface LyricAssetOrBuilder extends MessageOrBuilder {
}
