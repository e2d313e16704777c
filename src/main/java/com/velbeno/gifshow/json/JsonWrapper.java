/*
 * Holds a Gson JSON element exactly as received, plus a separate mutable value that starts null
 * and is set by callers.
 */
package com.velbeno.gifshow.json;

import com.google.gson.JsonElement;

public class JsonWrapper {
    private final JsonElement json;
    private Object value = null;

    public JsonWrapper(JsonElement element) {
        this.json = element;
    }

    public final JsonElement getJson() {
        return this.json;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
