/*
 * Turns a list of EmotionInfo into a JSON string for one database column and back again, using a
 * shared Gson instance and a fixed list type.
 */
package com.velbeno.plugin.emotion.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbeno.plugin.emotion.data.EmotionInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/** Stores a list of {@link EmotionInfo} in one database column as JSON. */
public class EmotionInfoListConverter implements PropertyConverter<List<EmotionInfo>, String> {
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the element type, so Gson reads each element back as an EmotionInfo
     * instead of a generic map.
     */
    private static final Type LIST_TYPE = new TypeToken<List<EmotionInfo>>() { }.getType();

    @Override
    public List<EmotionInfo> convertToEntityProperty(String databaseValue) {
        // Null stays null in both directions. An empty list is written as "[]" and read back as an
        // empty list.
        return databaseValue == null ? null : GSON.fromJson(databaseValue, LIST_TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<EmotionInfo> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, LIST_TYPE);
    }
}
