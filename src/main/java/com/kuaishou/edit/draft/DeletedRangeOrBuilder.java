/*
 * Read access shared by DeletedRange and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface DeletedRangeOrBuilder extends MessageOrBuilder {
}
