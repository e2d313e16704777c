/*
 * Stand-in for the vod player kit's play config (obfuscated i): b the business type, c the
 * photo id, d the time the play was asked for.
 */
package com.kwai.video.ksvodplayerkit;

public class i {
  public String b;
  public String c;
  public long d;
}
