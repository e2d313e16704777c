/*
 * Read access shared by Shoot and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface ShootOrBuilder extends MessageOrBuilder {
}
