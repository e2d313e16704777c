/*
 * Where the player's render position falls: render and playback time and the track asset there.
 */
package com.kwai.video.editorsdk2;

public interface RenderPosDetail {
}
