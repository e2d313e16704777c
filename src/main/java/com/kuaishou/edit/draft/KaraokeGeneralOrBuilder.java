/*
 * Read access shared by KaraokeGeneral and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

public interface KaraokeGeneralOrBuilder extends MessageOrBuilder {
}
