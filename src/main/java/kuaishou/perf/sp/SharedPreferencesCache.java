/*
 * Finds, by reflection on android.app.ContextImpl, the framework's static cache of loaded
 * SharedPreferences for this app and keeps it in cacheMap for the monitor to walk. The field is
 * sSharedPrefsCache above Android M and sSharedPrefs otherwise; from KitKat on the static map is
 * keyed by package name, so the app's own inner map is taken.
 */
package kuaishou.perf.sp;

import android.os.Build;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.util.tool.DebugLog;

final class SharedPreferencesCache {

    private Class contextImplClass;
    private Field cacheField;
    Map<String, Object> cacheMap;

    final boolean initCacheMap() {
        try {
            contextImplClass = Class.forName("android.app.ContextImpl");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                cacheField = contextImplClass.getDeclaredField("sSharedPrefsCache");
            } else {
                cacheField = contextImplClass.getDeclaredField("sSharedPrefs");
            }

            cacheField.setAccessible(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //获取的类型实际上是 ArrayMap<String, ArrayMap<String, Object>>
                ArrayMap<String, Object> cacheMapObject = (ArrayMap<String, Object>) cacheField.get(null);
                cacheMap = (Map<String, Object>) cacheMapObject.get(PerfContext.getInstance().getApplication().getPackageName());
            } else {
                cacheMap = (HashMap<String, Object>) cacheField.get(null);
            }
            // Also false when no entry exists yet for the package, and in that case the monitor
            // stops.
            return cacheMap != null;
        } catch (Exception e) {
            DebugLog.logThrowable("见到这个log请粘贴给zhaoliu，感谢", e);
            return false;
        }
    }
}
