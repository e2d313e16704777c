package com.kuaishou.gifshow.storage;

import com.velbeno.gifshow.util.StorageUtils;

/** Directories of downloaded resources; one shared instance from SingletonManager. */
public class StorageConfig {
  /** Directory under which downloaded emoji images are kept (in its ".emoji" folder). */
  public String getEmojiDirPath() {
    return StorageUtils.getBaseDir().getAbsolutePath();
  }
}
