/*
 * Read access shared by Preview and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface PreviewOrBuilder extends MessageOrBuilder {
}
