package com.kwai.breakpad;

import com.kwai.breakpad.message.ExceptionMessage;
import com.kwai.breakpad.upload.FileUploadResponse;

import java.io.File;

import io.reactivex.Observable;

/** Where the crash handlers send what they recorded: messages, events and zipped files. */
public interface ExceptionUploader {
  File getUploadDir();

  void uploadMessage(ExceptionMessage message);

  void onEvent(String key, String value);

  Observable<FileUploadResponse> uploadZipFile(File zipFile, String url);
}
