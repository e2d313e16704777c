package com.velbeno.utility;

import java.util.ArrayList;
import java.util.List;

/** A list of elements with a cursor on one of them, starting at the first. */
public class CursorList<T> {
  public final List<T> elements = new ArrayList<>();
  public int index;

  public int getIndex() {
    return index;
  }

  public int size() {
    return elements.size();
  }

  /** Moves the cursor to the next element. */
  public void advance() {
    index++;
  }
}
