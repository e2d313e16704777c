package com.velbeno.plugin.emotion.download;

/** The listener of one emoji image download; see {@link DownloadCallback}. */
public class EmotionDownloadListener extends DownloadCallback {
}
