/*
 * Checked exception with an optional message and no further state.
 */
package com.velbeno.gifshow.exception;

public class ContactsEmptyException extends Exception {
    public ContactsEmptyException() {
    }

    public ContactsEmptyException(String msg) {
        super(msg);
    }
}
