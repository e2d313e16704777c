/*
 * Read access shared by RecordMakeup and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RecordMakeupOrBuilder extends MessageOrBuilder {
}
