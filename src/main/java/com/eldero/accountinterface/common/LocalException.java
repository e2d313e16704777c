/*
 * Checked exception tagged with a Type of NO_APP, FAIL or CANCEL, and optionally wrapping a cause;
 * getType returns the tag given at construction.
 */
package com.eldero.accountinterface.common;

public class LocalException extends Exception {

    public enum Type {
        NO_APP,
        FAIL,
        CANCEL
    }

    private Type type;

    public LocalException(Type type) {
        this.type = type;
    }

    public LocalException(Exception ex, Type type) {
        super(ex);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
