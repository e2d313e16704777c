/*
 * Provides BasePreferences backed by a ContentProvider addressed by authority and table, with this
 * process's id in the URI's ink parameter. Reads query the whole table, and writes go out as an
 * update or an insert. The client is acquired lazily and dropped after a failure, so the next call
 * acquires a new one. A ContentObserver on the main thread applies changes announced through the
 * URI. A fully described change goes straight into the cache; anything less precise triggers a
 * re-read. In neither case is anything written back.
 */
package com.velbeno.gifshow.util.preferences;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kwai.async.Async;
import com.velbeno.gifshow.util.preferences.ContentValuesCodec.Row;

import java.util.List;
import java.util.Map;

public final class ProviderPreferences extends BasePreferences {
    private Context context;
    private ContentProviderClient client;
    private ContentValuesCodec codec;
    private Uri uri;
    private String processId;

    @Override
    protected final void initialize(Object... objArr) {
        this.processId = Integer.toString(android.os.Process.myPid());
        this.context = (Context) objArr[0];
        this.uri = Uri.parse("content://" + objArr[1] + "/" + objArr[2] + "?ink=" + this.processId);
        this.codec = new ContentValuesCodec();
        if (!(this.context == null || this.context.getContentResolver() == null)) {
            // notifyForDescendants is true, so notifications on key paths below the table URI also
            // reach this observer.
            this.context.getContentResolver().registerContentObserver(this.uri, true, new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public final void onChange(boolean selfChange) {
                    onChange(selfChange, null);
                }

                @Override
                public final void onChange(boolean selfChange, Uri uri) {
                    // Only a four-segment URI describes a single change; a null URI or any other
                    // shape re-reads the whole table.
                    if (uri == null || uri.getPathSegments().size() != 4) {
                        ProviderPreferences.this.refreshAsync();
                        return;
                    }
                    String queryParameter = uri.getQueryParameter("ink");
                    // Notifications whose ink equals this process's id are ignored.
                    if (!ProviderPreferences.this.processId.equals(queryParameter)) {
                        ContentValuesCodec codec = ProviderPreferences.this.codec;
                        // path segments: <table>/<key>/<type>[/<value>]
                        Row row = null;
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.size() == 4 || pathSegments.size() == 3) {
                            row = new Row();
                            row.key = pathSegments.get(1);
                            row.type = pathSegments.get(2);
                            if (pathSegments.size() == 4) {
                                row.value = ContentValuesCodec.parseValue(row.type, pathSegments.get(3));
                            }
                        }
                        if (row == null) {
                            return;
                        }
                        // For example, .../prefs/volume/integer/5 yields value 5 and is applied
                        // directly. A string segment equal to the delete marker, or an unknown
                        // type, parses to null, so that key is fetched from the provider off the
                        // main thread instead.
                        if (!(row.isDelete() || row.value != null)) {
                            final Uri changedUri = uri;
                            final Row changedRow = row;
                            Async.submit(new Runnable() {
                                @Override
                                public void run() {
                                    ProviderPreferences.this.loadSingle(changedUri, changedRow);
                                }
                            });
                            return;
                        }
                        // putValue updates the cache and listeners without sending the change back
                        // to the provider.
                        ProviderPreferences.this.putValue(row.key, row.value, row.isDelete());
                    }
                }
            });
        }
    }

    public ProviderPreferences(Context context, String authority, String table) {
        super(context, authority, table);
    }

    @Override
    protected final void readAll(Map<String, Object> map) {
        ContentProviderClient providerClient = getClient();
        if (providerClient != null) {
            Cursor query = null;
            try {
                query = providerClient.query(this.uri, null, null, null, null);
                ContentValuesCodec contentValuesCodec = this.codec;
                if (!(query == null || map == null)) {
                    while (query.moveToNext()) {
                        String string = query.getString(0);
                        String string2 = query.getString(1);
                        Object parseValue = ContentValuesCodec.parseValue(string2, query.getString(2));
                        if ("-[[delete]]-".equals(string2)) {
                            map.remove(string);
                        } else {
                            map.put(string, parseValue);
                        }
                    }
                }
            } catch (Exception e) {
                dropClient();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
    }

    /**
     * Queries the change URI and takes the first row whose key matches. With no match the value
     * becomes null, which putValue treats as a removal.
     */
    private void loadSingle(Uri uri, Row row) {
        Cursor query = null;
        try {
            query = getClient().query(uri, null, null, null, null);
            ContentValuesCodec contentValuesCodec = this.codec;
            String str = row.key;
            Object obj = null;
            if (query != null) {
                while (query.moveToNext()) {
                    if (query.getString(0).equals(str)) {
                        obj = ContentValuesCodec.parseValue(query.getString(1), query.getString(2));
                        break;
                    }
                }
            }
            row.value = obj;
            putValue(row.key, row.value, row.value == null);
        } catch (Exception e) {
            dropClient();
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    @Override
    protected final boolean writeChanges(Map<String, Object> map, Map<String, Object> map2) {
        ContentProviderClient providerClient = getClient();
        try {
            if (map2.size() <= map.size()) {
                if (providerClient.update(this.uri, this.codec.toContentValues(map2), null, null) > 0) {
                    return true;
                }
                return false;
            } else if (providerClient.insert(this.uri, this.codec.toContentValues(map)) != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            dropClient();
            return false;
        }
    }

    /**
     * Releases and forgets the client, so getClient acquires a new one next time.
     */
    private void dropClient() {
        if (this.client != null) {
            this.client.release();
            this.client = null;
        }
    }

    /**
     * acquireContentProviderClient returns null when no provider matches the URI; readAll checks
     * for that case.
     */
    private ContentProviderClient getClient() {
        if (this.client == null) {
            this.client = this.context.getContentResolver().acquireContentProviderClient(this.uri);
        }
        return this.client;
    }
}
