/*
 * Provides a reflective Type for Locale, built once through Gson's TypeToken.
 */
package com.velbeno.gifshow.locale;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;

public final class LocaleTypes
{
    public static final Type localeType = ( new TypeToken<Locale>(){} ).getType();
}
