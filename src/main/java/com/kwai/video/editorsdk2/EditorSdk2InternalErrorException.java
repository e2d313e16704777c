/*
 * Thrown when what the editor SDK's native side returned cannot be read.
 */
package com.kwai.video.editorsdk2;

public class EditorSdk2InternalErrorException extends Exception {
    public EditorSdk2InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
