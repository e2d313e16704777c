/*
 * Read access shared by EditBeauty and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface EditBeautyOrBuilder extends MessageOrBuilder {
}
