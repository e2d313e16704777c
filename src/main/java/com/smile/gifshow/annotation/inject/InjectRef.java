package com.smile.gifshow.annotation.inject;

import com.smile.gifshow.annotation.injector.ValueHolder;

/**
 * Reference to an injected member that the presenter can read and write back, for example an
 * adapter position kept by the caller context.
 */
public interface InjectRef<T> extends ValueHolder<T> {
}
