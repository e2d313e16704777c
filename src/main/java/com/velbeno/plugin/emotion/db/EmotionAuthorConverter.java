/*
 * Turns an EmotionAuthor into a JSON string for one database column and back again, using a single
 * shared Gson instance.
 */
package com.velbeno.plugin.emotion.db;

import com.google.gson.Gson;
import com.velbeno.plugin.emotion.data.EmotionAuthor;

import org.greenrobot.greendao.converter.PropertyConverter;

/** Stores an {@link EmotionAuthor} in one database column as JSON. */
public class EmotionAuthorConverter implements PropertyConverter<EmotionAuthor, String> {
    private static final Gson GSON = new Gson();

    @Override
    public EmotionAuthor convertToEntityProperty(String databaseValue) {
        // A null column reads back as a null author, not as an empty author, and a null author is
        // written as a null column.
        return databaseValue == null ? null : GSON.fromJson(databaseValue, EmotionAuthor.class);
    }

    @Override
    public String convertToDatabaseValue(EmotionAuthor entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
