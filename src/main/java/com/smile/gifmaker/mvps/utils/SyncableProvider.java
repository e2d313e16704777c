package com.smile.gifmaker.mvps.utils;

import com.smile.gifmaker.mvps.utils.sync.AutoSyncable;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A model made of metas (its fields: common meta, photo meta, user, ...). get finds a meta by
 * type and set replaces it; syncing a provider syncs each of its metas that is syncable with the
 * same meta of the other copy, and syncing started for an owner starts it on those metas.
 */
public abstract class SyncableProvider extends DefaultSyncable<SyncableProvider> {
  private static final long serialVersionUID = -6306409470574931017L;

  private transient Map<Class, Field> accessors;

  /** Finds the meta fields of this class; runs again after deserialization. */
  protected void setupAccessors() {
    Map<Class, Field> found = new LinkedHashMap<>();
    for (Class c = getClass(); c != null && c != SyncableProvider.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || field.getType().isPrimitive() || found.containsKey(field.getType())) {
          continue;
        }
        field.setAccessible(true);
        found.put(field.getType(), field);
      }
    }
    accessors = found;
  }

  private Map<Class, Field> accessors() {
    if (accessors == null) {
      setupAccessors();
    }
    return accessors;
  }

  /** The meta of this type, or null when this model has none. */
  public <M> M getMeta(Class<M> type) {
    return get(type);
  }

  /** Replaces the meta of this type; does nothing when this model has no meta of that type. */
  public <M> void set(Class<M> type, M value) {
    Field field = accessors().get(type);
    try {
      if (field != null) {
        field.set(this, value);
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The meta of this type, or null when this model has none. */
  public <M> M get(Class<M> type) {
    Field field = accessors().get(type);
    if (field == null) {
      for (Map.Entry<Class, Field> entry : accessors().entrySet()) {
        if (type.isAssignableFrom(entry.getKey())) {
          field = entry.getValue();
          break;
        }
      }
    }
    try {
      return field == null ? null : (M) field.get(this);
    } catch (IllegalAccessException e) {
      return null;
    }
  }

  @Override
  public void sync(SyncableProvider other) {
    for (Class type : accessors().keySet()) {
      Object mine = get(type);
      Object theirs = other.get(type);
      if (mine instanceof AutoSyncable && theirs != null && mine != theirs
          && mine.getClass() == theirs.getClass()) {
        ((AutoSyncable) mine).sync((AutoSyncable) theirs);
      }
    }
  }

  @Override
  public void startSyncWithActivity(Observable<ActivityEvent> lifecycle, SyncableProvider target) {
    for (Class type : accessors().keySet()) {
      Object meta = get(type);
      if (meta instanceof DefaultSyncable) {
        ((DefaultSyncable) meta).startSyncWithActivity(lifecycle);
      }
    }
  }

  @Override
  public void startSyncWithFragment(Observable<FragmentEvent> lifecycle, SyncableProvider target) {
    startSyncWithFragment(lifecycle, null, target);
  }

  @Override
  public void startSyncWithFragment(Observable<FragmentEvent> lifecycle, Consumer<SyncableProvider> listener,
      SyncableProvider target) {
    for (Class type : accessors().keySet()) {
      Object meta = get(type);
      if (meta instanceof DefaultSyncable) {
        if (listener == null) {
          ((DefaultSyncable) meta).startSyncWithFragment(lifecycle);
        } else {
          ((DefaultSyncable) meta).startSyncWithFragment(lifecycle, changed -> listener.accept(target));
        }
      }
    }
  }
}
