package com.kwai.kanas.upload;

import com.kuaishou.protobuf.log.report.StickerResultOuterClass;

import java.io.IOException;

/**
 * Sends one batch of log records; a thrown IOException makes the pipeline retry the batch.
 */
public interface LogUploader {

  void upload(StickerResultOuterClass.UploadRequest request, long requestId, int flag) throws IOException;
}
