/*
 * Read access shared by KaraokeMixing and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface KaraokeMixingOrBuilder extends MessageOrBuilder {
}
