/*
 * Stand-in for the camera SDK's data extract types (com.kwai.camerasdk; served by no registry):
 * only the kind the editor code asks for.
 */
package com.kwai.camerasdk.models;

public enum DataExtractType {
  kDataExtractTypeTexture,
}
