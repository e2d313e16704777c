/*
 * Read access shared by Kuaishan and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface KuaishanOrBuilder extends MessageOrBuilder {
}
