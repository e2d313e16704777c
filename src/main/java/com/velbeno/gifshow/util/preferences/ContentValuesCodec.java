/*
 * Converts preference values to and from the string form used with the content provider. Each
 * value carries a type tag of integer, float, long, boolean or string, and a marker string stands
 * for a removed key. parseValue turns a type and its text back into a boxed value, Row holds one
 * parsed key, type and value, and toContentValues builds the ContentValues sent on writes.
 */
package com.velbeno.gifshow.util.preferences;

import android.content.ContentValues;

import java.util.Map;

public final class ContentValuesCodec {
    /**
     * These are the cursor column names; ProviderPreferences reads them by index 0, 1 and 2 in
     * this order.
     */
    static final String[] COLUMNS = new String[]{"key", "type", "value"};

    public static final class Row {
        String key;
        String type;
        Object value;

        public final boolean isDelete() {
            return "-[[delete]]-".equals(this.type);
        }
    }

    /**
     * Malformed numbers throw NumberFormatException, and boolean text other than "true" in any
     * case gives false. The marker under type string and any unknown type both give null. For
     * example, ("integer", "42") gives 42, while ("long", "abc") throws.
     */
    static Object parseValue(String type, String value) {
        switch (type) {
            case "integer":
                return Integer.valueOf(Integer.parseInt(value));
            case "float":
                return Float.valueOf(Float.parseFloat(value));
            case "long":
                return Long.valueOf(Long.parseLong(value));
            case "boolean":
                return Boolean.valueOf(Boolean.parseBoolean(value));
            case "string":
                if ("-[[delete]]-".equals(value)) {
                    return null;
                }
                return value;
            default:
                return null;
        }
    }

    /**
     * Null values, the marker string and anything that is not an Integer, Float, Long, Boolean or
     * String are all written as the delete marker. For example, a removed key from BasePreferences
     * maps to the editor object, which becomes the marker.
     */
    public final ContentValues toContentValues(Map<String, Object> map) {
        ContentValues contentValues = new ContentValues(map.size());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String str = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                if (value instanceof Integer) {
                    contentValues.put(str, (Integer) value);
                } else if (value instanceof Float) {
                    contentValues.put(str, (Float) value);
                } else if (value instanceof Long) {
                    contentValues.put(str, (Long) value);
                } else if (value instanceof Boolean) {
                    contentValues.put(str, (Boolean) value);
                } else if (!(value instanceof String) || "-[[delete]]-".equals(value)) {
                    contentValues.put(str, "-[[delete]]-");
                } else {
                    contentValues.put(str, (String) value);
                }
            } else {
                contentValues.put(str, "-[[delete]]-");
            }
        }
        return contentValues;
    }
}
