/*
 * Stores Serializable objects and maps in one private SharedPreferences file. Each value is
 * Java-serialized, Base64-encoded and stored as a string under the caller's key. saveObject and
 * saveMap go through writeObject, which hands the commit to ThreadPools.submit. loadObject and
 * loadMap go through readObject, which reads and decodes on the calling thread. Errors from
 * serializing or decoding are caught: saves print the stack trace and store nothing, and loads
 * fall back to null or an empty HashMap.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.WorkerThread;

import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.middleware.azeroth.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class HybridSpStore {

    /**
     * Preferences file name. It is read only when the shared instance is first created, so
     * changing it afterwards has no effect on this class.
     */
    static String spName = "yoda_hybrid_sp";
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls create the instance only once. The Context of
     * the first call decides the instance, and contexts passed later are ignored.
     */
    private synchronized static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The commit runs inside the task given to ThreadPools.submit, so a load made right after a
     * save may still see the previous string.
     */
    private static void putStringAsync(Context context, final String key, final String value) {
        ThreadPools.submit(
            new Runnable() {
                @Override
                public void run() {
                    SharedPreferences prefs = HybridSpStore.getPrefs(context);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(key, value);
                    editor.commit();
                }
            }
        );
    }

    @WorkerThread
    private static String getString(Context context, String key) {
        SharedPreferences prefs = HybridSpStore.getPrefs(context);
        return prefs.getString(key, "");
    }

    public static <T extends Serializable> void saveObject(Context context, String key, T obj) {
        try {
            writeObject(context, key, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast to T is unchecked and erased, so a stored value of another type is not caught here
     * and fails only where the caller uses it.
     */
    public static <T extends Serializable> T loadObject(Context context, String key) {
        try {
            return (T) readObject(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <K extends Serializable, V extends Serializable> void saveMap(Context context, String key, Map<K, V> map) {
        try {
            writeObject(context, key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @WorkerThread
    @SuppressWarnings("unchecked")
    public static <K extends Serializable, V extends Serializable> Map<K, V> loadMap(Context context, String key) {
        try {
            // A stored value that is not a Map throws ClassCastException at this cast, and the
            // catch turns that into an empty map.
            Map<K, V> result = (Map<K, V>) readObject(context, key);
            if (result == null) {
                result = new HashMap<>();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    private static void writeObject(Context context, String key, Object object) throws IOException {
        // A null object writes nothing, so any earlier value under the key stays in place.
        if (object == null) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);

        String objectASStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

        baos.close();
        oos.close();

        putStringAsync(context, key, objectASStr);
    }

    private static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        String objectASStr = HybridSpStore.getString(context, key);

        // A missing key yields the empty default from getString, so it comes back as null.
        if (StringUtils.isEmpty(objectASStr)) {
            return null;
        }

        byte[] buffer = Base64.decode(objectASStr.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object obj = ois.readObject();

        bais.close();
        ois.close();

        return obj;
    }
}
