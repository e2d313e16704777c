/*
 * Serializable wrapper around a single VideoFeed.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.kuaishou.android.model.feed.VideoFeed;

import java.io.Serializable;

public class VideoResponse implements Serializable {
	public VideoFeed video;
}
