/*
 * Abstract local-video media type whose instances are AutoValue_ShareLocalVideo. get extracts this
 * media from a ShareMessage, and builder() starts a builder with the duration preset. filePath
 * turns the stored file into an absolute path.
 */
package com.kwai.middleware.sharekit.model;

import com.kwai.middleware.azeroth.utils.Preconditions;

import java.io.File;

public abstract class ShareLocalVideo extends ShareMediaData {
  private static final long serialVersionUID = 1510839921898640645L;

  public abstract File file();
  public abstract int duration();

  // -------------------- extra methods --------------------
  public static ShareLocalVideo get(ShareMessage shareMessage) {
    ShareMediaData shareMediaData = shareMessage.mediaMetaData();
    // A null media value also fails instanceof, so it is rejected here before the cast.
    Preconditions.checkArgument((shareMediaData instanceof ShareLocalVideo),
        "mediaMetaData must instance of ShareLocalVideo");
    return (ShareLocalVideo) shareMediaData;
  }

  public String filePath() {
    // A relative file resolves against the current working directory, per java.io.File.
    return file().getAbsolutePath();
  }

  public abstract ShareLocalVideoBuilder toBuilder();

  public static ShareLocalVideoBuilder builder() {
    AutoValue_ShareLocalVideo.AutoValueLocalVideoBuilder builder =
        new AutoValue_ShareLocalVideo.AutoValueLocalVideoBuilder();
    // Preset so a builder that never receives a duration still holds one; toBuilder copies the
    // stored duration instead.
    builder.duration = Integer.MAX_VALUE;
    return builder;
  }

  public abstract static class ShareLocalVideoBuilder {

  }
}
