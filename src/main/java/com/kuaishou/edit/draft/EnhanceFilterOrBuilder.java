/*
 * Read access shared by EnhanceFilter and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface EnhanceFilterOrBuilder extends MessageOrBuilder {
}
