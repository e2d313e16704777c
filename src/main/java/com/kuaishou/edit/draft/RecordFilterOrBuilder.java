/*
 * Read access shared by RecordFilter and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface RecordFilterOrBuilder extends MessageOrBuilder {
}
