package com.kwai.middleware.sharekit.model;

import com.kwai.middleware.azeroth.utils.Preconditions;

/**
 * Abstract music media type whose instances are AutoValue_ShareMusic. get extracts this media from
 * a ShareMessage, and builder() starts a builder with the duration preset.
 */
public abstract class ShareMusic extends ShareMediaData {
  private static final long serialVersionUID = -7533922559302513487L;

  public abstract String url();
  public abstract int duration();

  // -------------------- extra methods --------------------
  public static ShareMusic get(ShareMessage shareMessage) {
    ShareMediaData shareMediaData = shareMessage.mediaMetaData();
    // A null media value also fails instanceof, so it is rejected here before the cast.
    Preconditions.checkArgument((shareMediaData instanceof ShareMusic),
        "mediaMetaData must instance of ShareAudio");
    return (ShareMusic) shareMediaData;
  }

  public abstract ShareMusicBuilder toBuilder();

  public static ShareMusicBuilder builder() {
    AutoValue_ShareMusic.AutoValueMusicBuilder builder =
        new AutoValue_ShareMusic.AutoValueMusicBuilder();
    // Preset so a builder that never receives a duration still holds one; toBuilder copies the
    // stored duration instead.
    builder.duration = Integer.MAX_VALUE;
    return builder;
  }

  public abstract static class ShareMusicBuilder {

  }
}
