/*
 * Declares how a share image, with extra options, becomes a local file.
 */
package com.kwai.middleware.sharekit.api;

import com.kwai.middleware.sharekit.model.ShareImage;

import java.io.File;
import java.util.Map;

public interface ImageDownloader {

    File downloadImage(ShareImage shareImage, Map<String, Object> extras);
}
