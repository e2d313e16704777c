/*
 * Stand-in for the camera SDK's frame data extractor (com.kwai.camerasdk; native, served by no
 * registry). It keeps the kind of data asked for; no camera pipeline feeds it frames.
 */
package com.kwai.camerasdk.preprocess;

import com.kwai.camerasdk.models.DataExtractType;

public class DataExtractProcessor {
  protected final DataExtractType type;

  public DataExtractProcessor(DataExtractType type) {
    this.type = type;
  }
}
