/*
 * Read access shared by Publish and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface PublishOrBuilder extends MessageOrBuilder {
}
