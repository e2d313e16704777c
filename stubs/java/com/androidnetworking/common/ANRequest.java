/*
 * Stand-in for Fast Android Networking's request (see AndroidNetworking): a download runs on a
 * background thread through AndroidNetworking's OkHttp client and reports to its DownloadListener.
 */
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {
  private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

  private final DownloadBuilder mBuilder;

  ANRequest(DownloadBuilder builder) {
    mBuilder = builder;
  }

  public void startDownload(final DownloadListener listener) {
    EXECUTOR.execute(() -> {
      File target = new File(mBuilder.dirPath, mBuilder.fileName);
      File partial = new File(mBuilder.dirPath, mBuilder.fileName + ".part");
      try {
        okhttp3.Request request = new okhttp3.Request.Builder().url(mBuilder.url).tag(mBuilder.tag).build();
        try (okhttp3.Response response = com.androidnetworking.AndroidNetworking.getClient().newCall(request).execute()) {
          if (!response.isSuccessful() || response.body() == null) {
            listener.onError(new ANError("HTTP " + response.code()));
            return;
          }
          new File(mBuilder.dirPath).mkdirs();
          try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
              out.write(buffer, 0, n);
            }
          }
        }
        if (target.exists()) {
          target.delete();
        }
        if (!partial.renameTo(target)) {
          listener.onError(new ANError("cannot write " + target));
          return;
        }
        listener.onDownloadComplete();
      } catch (Exception e) {
        partial.delete();
        listener.onError(new ANError(e.getMessage()));
      }
    });
  }

  public static class DownloadBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    Object tag;
    /**
     * This stub stores the priority but never reads it, so downloads run in submission order on
     * the two-thread pool. The library orders waiting requests by priority.
     */
    Priority priority = Priority.MEDIUM;

    public DownloadBuilder(String url, String dirPath, String fileName) {
      this.url = url;
      this.dirPath = dirPath;
      this.fileName = fileName;
    }

    public DownloadBuilder setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    public DownloadBuilder setPriority(Priority priority) {
      this.priority = priority;
      return this;
    }

    public ANRequest build() {
      return new ANRequest(this);
    }
  }
}
