/*
 * Reaches framework internals by reflection: init() opens the private mFile field of
 * android.app.SharedPreferencesImpl and takes the static finisher queue of android.app.QueuedWork,
 * using sFinishers from Android O on and sPendingWorkFinishers before it, so only one of finishers
 * and pendingFinishers is ever set. init() must succeed before getFile() or either queue is used;
 * it returns false on any reflection failure.
 */
package kuaishou.perf.sp;

import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import kuaishou.perf.util.tool.DebugLog;

public final class QueuedWorkStore {

    private Class<?> queuedWorkClass;
    private Field finishersField;
    private Field pendingFinishersField;
    LinkedList<Runnable> finishers;
    private Field fileField;
    private Class<?> spImplClass;
    ConcurrentLinkedQueue<Runnable> pendingFinishers;

    public final boolean init() {
        try {
            spImplClass = Class.forName("android.app.SharedPreferencesImpl");
            fileField = spImplClass.getDeclaredField("mFile");
            fileField.setAccessible(true);

            queuedWorkClass = Class.forName("android.app.QueuedWork");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                finishersField = queuedWorkClass.getDeclaredField("sFinishers");
                finishersField.setAccessible(true);
                //noinspection unchecked
                finishers = (LinkedList<Runnable>) finishersField.get(null);

            } else {
                pendingFinishersField = queuedWorkClass.getDeclaredField("sPendingWorkFinishers");
                pendingFinishersField.setAccessible(true);
                //noinspection unchecked
                pendingFinishers = (ConcurrentLinkedQueue<Runnable>) pendingFinishersField.get(null);
            }
            return true;
        } catch (Exception e) {
            DebugLog.logThrowable("见到这个log请粘贴给zhaoliu，感谢", e);
            return false;
        }
    }


    final File getFile(SharedPreferences sp) {
        try {
            // Gives null when the read throws, for example if init() failed or sp is not a
            // SharedPreferencesImpl.
            return (File) fileField.get(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
