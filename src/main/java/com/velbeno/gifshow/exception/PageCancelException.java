/*
 * Checked exception carrying an integer result code, read through the public field or
 * getResultCode.
 */
package com.velbeno.gifshow.exception;

public class PageCancelException extends Exception {
    public final int resultCode;

    public PageCancelException(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
