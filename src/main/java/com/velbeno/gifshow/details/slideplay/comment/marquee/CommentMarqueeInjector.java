/*
 * Registers accessors for a CommentMarqueeAdapter on a binding target, so injected code can look
 * up the adapter itself and read or write its commentPanel through the CommentLogger type. provide
 * first runs the generated delegate's provide, which exists only after init has been called. init
 * creates that delegate once and is safe to repeat.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;

public final class CommentMarqueeInjector implements ObjectProvider<CommentMarqueeAdapter> {
  private ObjectProvider delegate;

  @Override
  public final void provide(BindingTarget bindingTarget, final CommentMarqueeAdapter adapter) {
    delegate.init().provide(bindingTarget, adapter);
    bindingTarget.register(CommentLogger.class, new Accessor<CommentLogger>() {
      public void set(CommentLogger data) {
        adapter.commentPanel = data;
      }
      public CommentLogger get() {
        return adapter.commentPanel;
      }
    });
    // An IllegalArgumentException when registering the adapter type is swallowed, so the
    // CommentLogger accessor stays registered and provide still completes.
    try {
      bindingTarget.register(CommentMarqueeAdapter.class, new Accessor<CommentMarqueeAdapter>() {
        public CommentMarqueeAdapter get() {
          return adapter;
        }

      });
    }
    catch (IllegalArgumentException e) {
    }
  }

  @Override
  public final ObjectProvider<CommentMarqueeAdapter> init() {
    // Repeat calls keep the first delegate.
    if( delegate != null ) return this;
    delegate = ProviderFactory.of(CommentMarqueeAdapter.class);
    return this;
  }

}
