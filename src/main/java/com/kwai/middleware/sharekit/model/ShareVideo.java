package com.kwai.middleware.sharekit.model;

import com.kwai.middleware.azeroth.utils.Preconditions;

/**
 * Abstract video media type whose instances are AutoValue_ShareVideo. get extracts this media from
 * a ShareMessage, and builder() starts a builder with the duration preset.
 */
public abstract class ShareVideo extends ShareMediaData {
  private static final long serialVersionUID = 4276054788180304307L;

  public abstract String url();
  public abstract int duration();

  // -------------------- extra methods --------------------
  public static ShareVideo get(ShareMessage shareMessage) {
    ShareMediaData shareMediaData = shareMessage.mediaMetaData();
    // A null media value also fails instanceof, so it is rejected here before the cast.
    Preconditions.checkArgument((shareMediaData instanceof ShareVideo),
        "mediaMetaData must instance of ShareVideo");
    return (ShareVideo) shareMediaData;
  }

  public abstract ShareVideoBuilder toBuilder();

  public static ShareVideoBuilder builder() {
    AutoValue_ShareVideo.AutoValueVideoBuilder builder =
        new AutoValue_ShareVideo.AutoValueVideoBuilder();
    // Preset so a builder that never receives a duration still holds one; toBuilder copies the
    // stored duration instead.
    builder.duration = Integer.MAX_VALUE;
    return builder;
  }

  public abstract static class ShareVideoBuilder {

  }
}
