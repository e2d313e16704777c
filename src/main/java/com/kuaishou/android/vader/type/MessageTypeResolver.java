package com.kuaishou.android.vader.type;

import com.google.protobuf.nano.MessageNano;

/** Wraps a log message so control rules can walk its fields by name. */
public final class MessageTypeResolver {

  public TypedNode resolve(MessageNano message) {
    return new TypedNode(message);
  }
}
