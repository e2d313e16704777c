/*
 * uploadFile returns a lazy Observable, so nothing is sent until someone subscribes. The request
 * then runs on the io scheduler. It posts a multipart form with the file type, product name,
 * device id and the file, and parses the JSON reply into FileUploadResponse.
 */
package com.kwai.breakpad.util;

import com.kwai.breakpad.ExceptionConstants;
import com.kwai.breakpad.upload.FileUploadResponse;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts a crash file as a multipart form to the url the caller gives. */
public final class UploadUtils {
  /**
   * A single client is shared by every upload, so its connection pool and threads are reused.
   */
  private static final OkHttpClient CLIENT = new OkHttpClient();

  private UploadUtils() {
  }

  public static Observable<FileUploadResponse> uploadFile(File file, String url, String fileType,
      String productName, String deviceId) {
    return Observable.fromCallable(() -> {
      // String.valueOf sends a null product name or device id as the text "null".
      RequestBody body = new MultipartBody.Builder()
          .setType(MultipartBody.FORM)
          .addFormDataPart("fileType", fileType)
          .addFormDataPart("productName", String.valueOf(productName))
          .addFormDataPart("did", String.valueOf(deviceId))
          .addFormDataPart("file", file.getName(),
              RequestBody.create(MediaType.parse("application/octet-stream"), file))
          .build();
      // try-with-resources closes the response and its body on every path.
      try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
        // A non-2xx status or a missing body throws, and the subscriber receives that as onError.
        if (!response.isSuccessful() || response.body() == null) {
          throw new java.io.IOException("upload of " + file.getName() + " failed: " + response.code());
        }
        return ExceptionConstants.GSON.fromJson(response.body().string(), FileUploadResponse.class);
      }
    }).subscribeOn(Schedulers.io());
  }
}
