package com.kwai.breakpad.upload;

/** The server's answer to an uploaded crash file. */
public final class FileUploadResponse {
  public int result;
}
