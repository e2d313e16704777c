/*
 * Who asks an external filter for frames. The native request numbers them from 1 in this order.
 */
package com.kwai.video.editorsdk2;

public enum ExternalFilterRequestType {
    EXTERNAL_REQUEST_TYPE_PREVIEW_PLAYER,
    EXTERNAL_REQUEST_TYPE_THUMBNAIL_GENERATOR,
}
