/*
 * Read access shared by TextExtraParam and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface TextExtraParamOrBuilder extends MessageOrBuilder {
}
