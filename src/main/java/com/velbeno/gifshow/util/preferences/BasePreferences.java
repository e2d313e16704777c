/*
 * Provides SharedPreferences backed by an in-memory cache, with storage supplied by subclasses
 * through readAll and writeChanges. The constructor calls initialize and then loads the cache on a
 * background task; every read and edit() blocks until that load has finished. An Editor collects
 * edits. commit or apply turns them into a Commit that updates the cache at once, snapshots the
 * changed keys and the listeners, and hands the write to an executor. Listeners hear about each
 * changed key on the main thread. putValue and refreshAsync apply changes that came from storage
 * without writing them back.
 */
package com.velbeno.gifshow.util.preferences;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.kwai.async.Async;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public abstract class BasePreferences implements SharedPreferences {
    /**
     * Counts commits built whose write has not yet finished. While it is above zero, buildCommit
     * copies the cache before changing it, so a Commit still waiting to be written keeps an
     * unchanged values map.
     */
    int editCount;
    /**
     * This is the live key-to-value map, guarded by this object's monitor. While a write is
     * pending it is replaced with a copy rather than changed in place.
     */
    protected Map<String, Object> cache = new HashMap<>();
    Object loadLock = new Object();
    private Executor executor = Async.newExecutor("base-sp");
    /**
     * Listeners are weak keys, so a listener that nothing else references drops out by itself; the
     * map value is only a placeholder.
     */
    private WeakHashMap<OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap();
    /**
     * This is set once the first readAll has run, whether it succeeded or not; awaitLoaded waits
     * on this flag.
     */
    private boolean loaded;

    /**
     * Holds one edit batch: the value map to persist, the changed keys (a removed key maps to the
     * editor that built it) and the listeners to notify. Its latch is released when the write
     * finishes, with the result stored in committed.
     */
    private final class Commit {
        Set<OnSharedPreferenceChangeListener> listeners;
        CountDownLatch latch;
        Map<String, Object> values;
        boolean changed;
        Map<String, Object> changes;
        boolean committed;

        private Commit() {
            this.changed = false;
            this.changes = new HashMap();
            this.latch = new CountDownLatch(1);
        }

        Commit(byte b) {
            this();
        }

        /**
         * The result is stored before the latch is released, so a thread returning from
         * latch.await() sees committed already set.
         */
        final void finish(boolean result) {
            this.committed = result;
            this.latch.countDown();
        }
    }

    /**
     * Collects puts and removals in edits until commit or apply; nothing is visible to readers
     * before then. Each method locks the editor, so buildCommit sees a consistent batch.
     */
    private final class EditorImpl implements Editor {
        Map<String, Object> edits;
        boolean clearRequested;

        private EditorImpl() {
            this.edits = new HashMap();
            this.clearRequested = false;
        }

        EditorImpl(byte b) {
            this();
        }

        @Override
        public final Editor putString(String key, @Nullable String value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, value);
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor putStringSet(String key, @Nullable Set<String> values) {
            // String sets cannot be written through this editor, although getStringSet will cast
            // any stored Set.
            throw new UnsupportedOperationException("string set not supported yet");
        }

        @Override
        public final Editor putInt(String key, int value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, Integer.valueOf(value));
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor putLong(String key, long value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, Long.valueOf(value));
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor putFloat(String key, float value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, Float.valueOf(value));
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor putBoolean(String key, boolean value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, Boolean.valueOf(value));
                editor = this;
            }
            return editor;
        }

        /**
         * Stores an already boxed value without any type check. It is used for values read back
         * from storage, so the getters later cast whatever type it carries.
         */
        public final Editor putRaw(String key, Object value) {
            Editor editor;
            synchronized (this) {
                this.edits.put(key, value);
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor remove(String key) {
            Editor editor;
            synchronized (this) {
                // the editor itself marks a removal
                this.edits.put(key, this);
                editor = this;
            }
            return editor;
        }

        @Override
        public final Editor clear() {
            Editor editor;
            synchronized (this) {
                this.clearRequested = true;
                editor = this;
            }
            return editor;
        }

        @Override
        public final boolean commit() {
            final Commit commit = buildCommit();
            final WriteTask writeTask = new WriteTask(commit);
            boolean runNow = true;
            synchronized (BasePreferences.this) {
                if (BasePreferences.this.editCount != 0) {
                    runNow = false;
                }
            }
            if (runNow) {
                writeTask.run();
            } else {
                BasePreferences.this.executor.execute(writeTask);
            }
            try {
                commit.latch.await();
                // Listeners are called only when the batch really changed a key and at least one
                // listener was registered at the time the batch was built.
                if (commit.changed && commit.changes.size() != 0 && commit.listeners != null && commit.listeners.size() != 0) {
                    // On the main thread, listeners run before commit returns; from any other
                    // thread they are posted to the main looper and run later.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        for (String key : commit.changes.keySet()) {
                            for (OnSharedPreferenceChangeListener listener : commit.listeners) {
                                if (listener != null) {
                                    listener.onSharedPreferenceChanged(BasePreferences.this, key);
                                }
                            }
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                HashSet<String> hashSet = new HashSet(commit.changes.keySet());
                                if (!hashSet.isEmpty()) {
                                    for (String key : hashSet) {
                                        for (OnSharedPreferenceChangeListener listener : commit.listeners) {
                                            if (listener != null) {
                                                listener.onSharedPreferenceChanged(BasePreferences.this, key);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                return commit.committed;
            } catch (InterruptedException e) {
                return false;
            }
        }

        @Override
        public final void apply() {
            applyChanges(true);
        }

        /**
         * With write false, the cache and listeners are updated but nothing is sent to storage.
         * This is how changes read from storage are applied without echoing them back.
         */
        protected final void applyChanges(boolean write) {
            final Commit commit = buildCommit();
            if (write) {
                Executor executor = BasePreferences.this.executor;
                WriteTask writeTask = new WriteTask(commit);
                executor.execute(writeTask);
            }
            if (commit.changed && commit.changes.size() != 0 && commit.listeners != null && commit.listeners.size() != 0) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    for (String key : commit.changes.keySet()) {
                        for (OnSharedPreferenceChangeListener listener : commit.listeners) {
                            if (listener != null) {
                                listener.onSharedPreferenceChanged(BasePreferences.this, key);
                            }
                        }
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            HashSet<String> hashSet = new HashSet(commit.changes.keySet());
                            if (!hashSet.isEmpty()) {
                                for (String key : hashSet) {
                                    for (OnSharedPreferenceChangeListener listener : commit.listeners) {
                                        if (listener != null) {
                                            listener.onSharedPreferenceChanged(BasePreferences.this, key);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }

        /**
         * Takes the preferences monitor first and then this editor's monitor; any code that needs
         * both must take them in that same order.
         */
        private Commit buildCommit() {
            Commit commit = new Commit((byte) 0);
            synchronized (BasePreferences.this) {
                // A pending write still holds the current map as its values, so this batch changes
                // a copy. For example, with editCount 1 and map A being written, this batch's
                // cache and values become a fresh copy of A.
                if (BasePreferences.this.editCount > 0) {
                    BasePreferences.this.cache = new HashMap(BasePreferences.this.cache);
                }
                // The listener set is copied here, so register or unregister calls made later do
                // not change who hears about this batch.
                commit.listeners = new HashSet(BasePreferences.this.listeners.keySet());
                synchronized (this) {
                    commit.values = BasePreferences.this.cache;
                    BasePreferences.this.editCount++;
                    // The clear runs before the edits: every cached key is first recorded as
                    // removed, and then the edits apply to the empty cache. A key that is both
                    // cleared and put therefore ends with the put value in changes.
                    if (this.clearRequested) {
                        for (String key : BasePreferences.this.cache.keySet()) {
                            commit.changes.put(key, this);
                            commit.changed = true;
                        }
                        BasePreferences.this.cache.clear();
                        this.clearRequested = false;
                    }
                    for (Map.Entry<String, Object> entry : this.edits.entrySet()) {
                        try {
                            String str = entry.getKey();
                            Object value = entry.getValue();
                            // For example, if the cache holds "a"=1 and the edit is "a"=1, nothing
                            // is recorded for "a", and changed stays false unless another key
                            // differs.
                            if (BasePreferences.this.cache.containsKey(str) && BasePreferences.equalsSafe(value, BasePreferences.this.cache.get(str))) {
                                // value unchanged
                            } else if (value == this || value == null) {
                                if (BasePreferences.this.cache.containsKey(str)) {
                                    BasePreferences.this.cache.remove(str);
                                    commit.changes.put(str, this);
                                    commit.changed = true;
                                }
                            } else {
                                BasePreferences.this.cache.put(str, value);
                                commit.changes.put(str, value);
                                commit.changed = true;
                            }
                        } catch (ClassCastException e) {
                            // A failing entry is reported and skipped, and the rest of the batch
                            // still applies.
                            CrashReport.postCatchedException(new Exception("check map " + this.edits, e));
                        }
                    }
                    // The edits are emptied so the same editor can carry a new batch.
                    this.edits.clear();
                }
            }
            return commit;
        }
    }

    /**
     * Persists one Commit through writeChanges and releases its latch. A batch with no changes
     * finishes as a success without touching storage, and an exception from writeChanges finishes
     * it as a failure.
     */
    private final class WriteTask implements Runnable {
        private final Commit commit;

        WriteTask(Commit commit) {
            this.commit = commit;
        }

        @Override
        public void run() {
            if (!commit.changed) {
                commit.finish(true);
            } else {
                try {
                    commit.finish(writeChanges(commit.values, commit.changes));
                } catch (Exception e) {
                    commit.finish(false);
                }
            }
            // the write is done, so later edits no longer need to copy the cache
            synchronized (BasePreferences.this) {
                BasePreferences.this.editCount--;
            }
        }
    }

    /**
     * Fills the given map from storage. It is called with the cache on the first load and with a
     * fresh map by refreshFromSource.
     */
    protected abstract void readAll(Map<String, Object> map);

    /**
     * Receives the whole map after the batch plus the changed keys, where a removed key maps to a
     * non-String marker object. It returns whether storage accepted the write.
     */
    protected abstract boolean writeChanges(Map<String, Object> values, Map<String, Object> changes);

    /**
     * initialize runs inside this constructor, after this class's field initializers but before a
     * subclass's field initializers and constructor body.
     */
    public BasePreferences(Object... objArr) {
        initialize(objArr);
        synchronized (this) {
            this.loaded = false;
        }
        // The load runs asynchronously, so the first read or edit() may block until it completes.
        Async.submit(new Runnable() {
            @Override
            public void run() {
                BasePreferences.this.loadInitial();
            }
        });
    }

    private void loadInitial() {
        synchronized (this) {
            // This guard makes the first load happen only once.
            if (!this.loaded) {
                try {
                    readAll(this.cache);
                } catch (Exception e) {
                    // A failed read leaves an empty cache rather than a partly filled one.
                    this.cache.clear();
                }
                // loaded is set even after a failure, and notifyAll wakes every thread blocked in
                // awaitLoaded.
                this.loaded = true;
                notifyAll();
            }
        }
    }

    /**
     * Re-reads storage off the calling thread and applies the difference to the cache, notifying
     * listeners of the keys that changed.
     */
    protected final void refreshAsync() {
        Async.submit(new Runnable() {
            @Override
            public void run() {
                BasePreferences.this.refreshFromSource();
            }
        });
    }

    private void refreshFromSource() {
        synchronized (this) {
            Map<String, Object> hashMap = new HashMap<>();
            try {
                readAll(hashMap);
                // edit() re-enters this monitor, which Java allows, and waits only if the first
                // load has not finished.
                EditorImpl editorImpl = (EditorImpl) edit();
                // Keys missing from storage become removals, and every key present in storage is
                // put. buildCommit then drops the ones equal to the cached value, so only real
                // differences reach listeners.
                for (String key : this.cache.keySet()) {
                    if (!hashMap.containsKey(key)) {
                        editorImpl.remove(key);
                    }
                }
                for (String key : hashMap.keySet()) {
                    editorImpl.putRaw(key, hashMap.get(key));
                }
                // The result is not written back, since these values already came from storage.
                editorImpl.applyChanges(false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies one change coming from storage: delete removes the key, and otherwise the value is
     * stored. A null value also ends as a removal in buildCommit.
     */
    protected final void putValue(String key, Object value, boolean delete) {
        EditorImpl editorImpl = (EditorImpl) edit();
        if (delete) {
            editorImpl.remove(key);
        } else {
            editorImpl.putRaw(key, value);
        }
        editorImpl.applyChanges(false);
    }

    /**
     * The caller must hold this object's monitor, as wait() requires. Interrupts are swallowed,
     * and the loop keeps waiting until loaded is true.
     */
    private void awaitLoaded() {
        while (!this.loaded) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    @Override
    public Map<String, ?> getAll() {
        Map hashMap;
        synchronized (this) {
            awaitLoaded();
            hashMap = new HashMap(this.cache);
        }
        return hashMap;
    }

    @Override
    @Nullable
    public String getString(String key, @Nullable String defValue) {
        synchronized (this) {
            awaitLoaded();
            // Each getter casts the cached value to its own type, so reading a key stored as a
            // Long with getInt throws ClassCastException. A missing key returns defValue.
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValue = (String) obj;
            }
        }
        return defValue;
    }

    @Override
    @Nullable
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        synchronized (this) {
            awaitLoaded();
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValues = (Set) obj;
            }
        }
        return defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        synchronized (this) {
            awaitLoaded();
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValue = ((Integer) obj).intValue();
            }
        }
        return defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        synchronized (this) {
            awaitLoaded();
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValue = ((Long) obj).longValue();
            }
        }
        return defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        synchronized (this) {
            awaitLoaded();
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValue = ((Float) obj).floatValue();
            }
        }
        return defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        synchronized (this) {
            awaitLoaded();
            Object obj = this.cache.get(key);
            if (obj != null) {
                defValue = ((Boolean) obj).booleanValue();
            }
        }
        return defValue;
    }

    @Override
    public boolean contains(String key) {
        boolean containsKey;
        synchronized (this) {
            awaitLoaded();
            containsKey = this.cache.containsKey(key);
        }
        return containsKey;
    }

    @Override
    public final Editor edit() {
        synchronized (this) {
            awaitLoaded();
        }
        return new EditorImpl((byte) 0);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        synchronized (this) {
            // Registering the same listener twice keeps a single entry, so it is notified once per
            // key.
            this.listeners.put(onSharedPreferenceChangeListener, this);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        synchronized (this) {
            this.listeners.remove(onSharedPreferenceChangeListener);
        }
    }

    /**
     * This is a hook for subclasses to take the constructor arguments; the base class ignores
     * them.
     */
    protected void initialize(Object... objArr) {
    }

    /**
     * Compares two values with null allowed: two nulls are equal, and a null is never equal to a
     * non-null value.
     */
    static boolean equalsSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
