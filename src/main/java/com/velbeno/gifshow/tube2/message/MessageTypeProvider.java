/*
 * Binds a MessagePageList into an annotation binder: the MessagePageList class provider binds it first,
 * then accessors expose its target under the Observable key and the message itself under
 * MessagePageList. getProvider must run before bind, because getProvider fills the delegate that bind
 * dereferences.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;

import io.reactivex.Observable;

public final class MessageTypeProvider implements AnnotationProvider {
  private AnnotationProvider<MessagePageList> delegate;

  @Override
  public final void bind(AnnotationBinder binder, Object object) {
    MessagePageList message = (MessagePageList) object;
    delegate.getProvider().bind(binder, message);

    binder.bindAccessor(Observable.class, new Accessor() {
      @Override
      public final Object get() {
        return message.createRequest();
      }
    });
    // An IllegalArgumentException from this second accessor is caught and dropped, so bind still
    // returns normally after the earlier bindings.
    try {
      binder.bindAccessor(MessagePageList.class, new Accessor() {
        @Override
        public final Object get() {
          return message;
        }
      });
    } catch (IllegalArgumentException e) {
    }
  }

  @Override
  public final AnnotationProvider<MessagePageList> getProvider() {
    if (delegate != null) {
      return this;
    }
    delegate = AnnotationProviders.forClass(MessagePageList.class);
    return this;
  }
}
