/*
 * Read access shared by Url and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface UrlOrBuilder extends MessageOrBuilder {
}
