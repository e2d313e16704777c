/*
 * An animated sub asset an external filter is asked to draw: its texture, size and ids.
 */
package com.kwai.video.editorsdk2;

public interface ExternalAnimatedSubAssetData {
    int getTexture();

    int getTextureWidth();

    int getTextureHeight();

    long getAssetId();

    String getExternalAssetId();
}
