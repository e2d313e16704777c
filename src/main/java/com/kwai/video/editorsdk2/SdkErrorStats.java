/*
 * Code, message and type of an editor SDK error.
 */
package com.kwai.video.editorsdk2;

import java.util.Map;

public interface SdkErrorStats {
    int getErrorCode();

    String getErrorMessage();

    int getErrorType();

    Map<String, Object> serializeToMap();
}
