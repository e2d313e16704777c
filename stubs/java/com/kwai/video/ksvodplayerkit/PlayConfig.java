/*
 * Stand-in for the vod player kit's play config: the business type, the photo id and the time
 * the play was asked for.
 */
package com.kwai.video.ksvodplayerkit;

public class PlayConfig {
  public String businessType;
  public String photoId;
  public long requestTimeMs;
}
