/*
 * What an external filter is released with: the kind of request it served.
 */
package com.kwai.video.editorsdk2;

public interface ExternalFilterReleaseParams {
    ExternalFilterRequestType getExternalFilterRequestType();
}
