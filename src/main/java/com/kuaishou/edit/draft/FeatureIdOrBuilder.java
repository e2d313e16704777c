/*
 * Read access shared by FeatureId and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface FeatureIdOrBuilder extends MessageOrBuilder {
}
