package com.kuaishou.android.vader.uploader;

import com.kuaishou.android.vader.Channel;

/** What an upload is for: the channel whose records it carries. */
public final class UploadParams {
  public final Channel channel;

  public UploadParams(Channel channel) {
    this.channel = channel;
  }
}
