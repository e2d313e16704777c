package com.smile.gifmaker;

/**
 * Distribution channel this build was made for; App copies it into BuildInfo.CHANNEL.
 */
public final class BuildChannel {
  /** The channel of the "dev" flavour that App.attachBuildConfig names. */
  public static final String CHANNEL = "dev";

  private BuildChannel() {
  }
}
