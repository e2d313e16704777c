/*
 * Exposes the passport SharedPreferences, which TokenStore owns, to other processes through a
 * ContentProvider. TokenStore calls the static helpers queryValue and insertValue when not in the
 * main process. Keys travel as a key query parameter for reads and deletes, and as ContentValues
 * entries for inserts and updates.
 */
package com.velbeno.passport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Iterator;

public class PassportProvider extends ContentProvider {

    private static Uri buildProviderUri(Context context) {
        return Uri.parse(String.format("content://PASSPORT_PROVIDER.%s", context.getPackageName()));
    }

    /**
     * Falls back to defaultValue when no cursor comes back, it has no rows, or the value is empty;
     * only the first column of the first row is read.
     */
    static String queryValue(Context context, String key, String defaultValue) {
        Uri uri = buildProviderUri(context).buildUpon().appendQueryParameter("key", key).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String result = defaultValue;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String s = cursor.getString(0);
                if (!TextUtils.isEmpty(s)) {
                    result = s;
                }
            }
            cursor.close();
        }
        return result;
    }

    static Uri insertValue(Context context, String key, String value) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(key, value);
        return context.getContentResolver().insert(buildProviderUri(context), contentValues);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        new StringBuilder("PushProvider query uri: ").append(uri).append(" , projection: ").append(new Gson().toJson(projection));
        String key = uri.getQueryParameter("key");
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = getPreferences().getString(key, null);
        }
        // The single column is named after the key; a missing or empty value leaves the cursor
        // without rows, which queryValue turns into its default.
        MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
        if (!TextUtils.isEmpty(value)) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        if (values != null && values.size() > 0) {
            saveValues(values);
        }
        return uri;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        if (values != null && values.size() > 0) {
            saveValues(values);
            // The count is the number of supplied entries, including ones skipped or removed.
            count = values.size();
        }
        return count;
    }

    @Override
    public int delete(@NonNull Uri uri, final String selection, String[] selectionArgs) {
        // A non-null selection is the key itself, not a SQL clause; 1 is returned for any
        // non-empty key, whether or not it existed.
        String key = selection;
        if (selection == null) {
            key = uri.getQueryParameter("key");
        }
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.remove(key);
            editor.commit();
            return 1;
        }
        return 0;
    }

    private SharedPreferences getPreferences() {
        return TokenStore.getInstance(getContext()).getPreferences();
    }

    /**
     * All entries go through one editor and commit synchronously, finishing before insert or
     * update returns.
     */
    private void saveValues(ContentValues values) {
        Iterator<String> iterator = values.keySet().iterator();
        SharedPreferences.Editor editor = getPreferences().edit();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = values.getAsString(key);
            if (!TextUtils.isEmpty(key)) {
                // A null value deletes the key; empty keys are skipped.
                if (value != null) {
                    editor.putString(key, value);
                } else {
                    editor.remove(key);
                }
            }
        }
        editor.commit();
    }
}
