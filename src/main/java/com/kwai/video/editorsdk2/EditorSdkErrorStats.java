/*
 * Wraps an EditorSdk2.EditorSdkError that may be null and exposes its code, message and type
 * through SdkErrorStats. With no error, the getters return 0, an empty message and 0, and
 * serializeToMap returns null.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.HashMap;
import java.util.Map;

public class EditorSdkErrorStats implements SdkErrorStats {
    private EditorSdk2.EditorSdkError error;

    EditorSdkErrorStats(EditorSdk2.EditorSdkError error) {
        this.error = error;
    }

    @Override
    public int getErrorCode() {
        if (error == null) {
            return 0;
        }
        return error.code;
    }

    @Override
    public String getErrorMessage() {
        if (error == null) {
            return "";
        }
        return error.message;
    }

    @Override
    public int getErrorType() {
        if (error == null) {
            return 0;
        }
        return error.type;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        // A missing error gives a null map rather than an empty one. Otherwise the three values
        // are nested under the single editor_sdk_error key, so consumers look one level down for
        // error_code, error_message and error_type.
        if (error == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("error_code", getErrorCode());
        subMap.put("error_message", getErrorMessage());
        subMap.put("error_type", getErrorType());
        map.put("editor_sdk_error", subMap);
        return map;
    }
}
