package com.velbeno.gifshow.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Locale;

public class PushProvider extends ContentProvider {
    private static Uri buildProviderUri(Context context) {
        return Uri.parse(String.format(Locale.US, "content://PUSH_PROVIDER.%s", new Object[]{context.getPackageName()}));
    }

    private static Cursor queryProvider(Context context, String key) {
        // The key travels as the "key" query parameter, which query reads back with
        // getQueryParameter.
        Uri uri = buildProviderUri(context).buildUpon().appendQueryParameter("key", key).build();
        try {
            return context.getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            PushManager.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    static String getProviderValue(Context context, String key, String defaultValue) {
        Cursor cursor = queryProvider(context, key);
        // A null cursor and an empty first value both return defaultValue. For example,
        // "push_is_background" stored as "false" returns "false", while an unset key returns the
        // caller's default.
        if (cursor == null) {
            return defaultValue;
        }
        if (cursor.moveToNext()) {
            String string = cursor.getString(0);
            if (!TextUtils.isEmpty(string)) {
                defaultValue = string;
            }
        }
        cursor.close();
        return defaultValue;
    }

    private static Uri insertValues(Context context, ContentValues values) {
        try {
            return context.getContentResolver().insert(buildProviderUri(context), values);
        } catch (Exception e) {
            PushManager.getInstance().getErrorHandler().onError(e);
            return null;
        }
    }

    static Uri saveProviderValue(Context context, String key, String value) {
        ContentValues values = new ContentValues(1);
        values.put(key, value);
        return insertValues(context, values);
    }

    @Override
    public boolean onCreate() {
        // No setup is done here; the preferences are looked up on each call through PushConfig.
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        String key = uri.getQueryParameter("key");
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = getPreferences().getString(key, null);
        }
        // The single column is named after the key. A missing or empty value leaves the cursor
        // with no rows, which getProviderValue turns into its default.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{key}, 1);
        if (!TextUtils.isEmpty(value)) {
            matrixCursor.addRow(new Object[]{value});
        }
        return matrixCursor;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Null or empty values are ignored, yet the uri is returned either way.
        if (!(values == null || values.size() <= 0)) {
            saveValues(values);
        }
        return uri;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (values == null || values.size() <= 0) {
            return 0;
        }
        saveValues(values);
        // Counts every supplied pair, including any skipped for an empty key.
        return values.size();
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The key to remove is taken from the uri only when selection is null. With no key in
        // either, nothing is deleted and 0 is returned.
        if (selection == null) {
            selection = uri.getQueryParameter("key");
        }
        if (TextUtils.isEmpty(selection)) {
            return 0;
        }
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.remove(selection);
        edit.commit();
        // Returns 1 whether or not the key existed.
        return 1;
    }

    private SharedPreferences getPreferences() {
        // Uses the provider's own context to reach the PushConfig singleton, creating it if this
        // process has none yet.
        return PushConfig.getInstance(getContext()).getPreferences();
    }

    private void saveValues(ContentValues values) {
        Iterator it = values.keySet().iterator();
        SharedPreferences.Editor edit = getPreferences().edit();
        while (it.hasNext()) {
            String key = (String) it.next();
            String value = values.getAsString(key);
            // A null value removes the key and an empty key is skipped; all changes land in one
            // synchronous commit.
            if (!TextUtils.isEmpty(key)) {
                if (value != null) {
                    edit.putString(key, value);
                } else {
                    edit.remove(key);
                }
            }
        }
        edit.commit();
    }
}
