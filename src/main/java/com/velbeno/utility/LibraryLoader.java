package com.velbeno.utility;

import java.util.HashSet;
import java.util.Set;

/** Loads native libraries by their short name ("ksutils" for libksutils.so), each once per process. */
public final class LibraryLoader {
  private static final Set<String> LOADED = new HashSet<>();

  private LibraryLoader() {
  }

  /** Loads the library unless already loaded; an UnsatisfiedLinkError reaches the caller. */
  public static synchronized void load(String name) {
    if (LOADED.contains(name)) {
      return;
    }
    System.loadLibrary(name);
    LOADED.add(name);
  }
}
