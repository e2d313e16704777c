/*
 * Publishes a feed's metas and author to the presenters bound with it: each field a feed class
 * declares (PhotoMeta, CommonMeta, TubeMeta, User, ...) is reachable by its type, read on every get.
 */
package com.kuaishou.android.model.feed;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class BaseFeedProvider implements ObjectProvider<BaseFeed> {

  @Override
  public void bind(BindingTarget target, final BaseFeed feed) {
    for (Class c = feed.getClass(); c != BaseFeed.class && c != Object.class; c = c.getSuperclass()) {
      for (final Field field : c.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
          continue;
        }
        target.put(field.getType(), new Accessor<Object>() {
          @Override
          public Object get() {
            try {
              return field.get(feed);
            } catch (IllegalAccessException e) {
              return null;
            }
          }
        });
      }
    }
  }

  @Override
  public ObjectProvider<BaseFeed> init() {
    return this;
  }
}
