/*
 * Turns a CDNUrl list into one JSON string column with a shared Gson, and turns the column back
 * into a list. A null value stays null both ways.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/** Stores a list of {@link CDNUrl} in one database column as JSON. */
public class CDNUrlListConverter implements PropertyConverter<List<CDNUrl>, String> {
    private static final Gson GSON = new Gson();
    /**
     * The anonymous TypeToken subclass keeps List<CDNUrl> at runtime, so fromJson builds CDNUrl
     * elements.
     */
    private static final Type LIST_TYPE = new TypeToken<List<CDNUrl>>() { }.getType();

    @Override
    public List<CDNUrl> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.fromJson(databaseValue, LIST_TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<CDNUrl> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty, LIST_TYPE);
    }
}
