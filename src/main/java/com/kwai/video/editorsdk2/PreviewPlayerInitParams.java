/*
 * What a preview player is created with: context, native session and preview size limit.
 */
package com.kwai.video.editorsdk2;

public interface PreviewPlayerInitParams {
}
