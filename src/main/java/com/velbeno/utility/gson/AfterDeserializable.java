package com.velbeno.utility.gson;

/** A model that finishes setting itself up after Gson has filled its fields. */
public interface AfterDeserializable {
  void afterDeserialize();
}
