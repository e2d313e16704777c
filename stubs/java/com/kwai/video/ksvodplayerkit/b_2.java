/*
 * Stand-in for the vod player kit's event listener (obfuscated b_2; the kit is served by no
 * registry). The stand-in player calls a(info) with its buffered and total length.
 */
package com.kwai.video.ksvodplayerkit;

import androidx.annotation.Nullable;

public interface b_2 {
  void a(@Nullable c_2 info);

  void b(@Nullable c_2 info);

  void c(@Nullable c_2 info);

  void d(@Nullable c_2 info);
}
