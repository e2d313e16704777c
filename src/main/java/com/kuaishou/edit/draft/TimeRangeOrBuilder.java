/*
 * Read access shared by TimeRange and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface TimeRangeOrBuilder extends MessageOrBuilder {
}
