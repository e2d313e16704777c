package com.kuaishou.android.vader.type;

import java.lang.reflect.Field;

/** A value inside a log message, reached by field names from the message's root. */
public final class TypedNode {
  private final Object value;

  TypedNode(Object value) {
    this.value = value;
  }

  /** The field of that name; a missing field gives a node holding null. */
  public TypedNode child(String name) throws NoSuchFieldException, IllegalAccessException {
    if (value == null) {
      return this;
    }
    Field field = value.getClass().getField(name);
    return new TypedNode(field.get(value));
  }

  /** Compares the value with the given one: "==" / "!=" on its text, "exists" / "absent". */
  public boolean matches(String operator, String expected) {
    String text = value == null ? null : String.valueOf(value);
    if ("exists".equals(operator)) {
      return value != null;
    } else if ("absent".equals(operator)) {
      return value == null;
    } else if ("!=".equals(operator)) {
      return text == null ? expected != null : !text.equals(expected);
    }
    return text == null ? expected == null : text.equals(expected);
  }
}
