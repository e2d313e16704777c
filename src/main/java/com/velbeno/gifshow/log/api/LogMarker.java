package com.velbeno.gifshow.log.api;

import androidx.annotation.RestrictTo;

/**
 * A marker interface used internally by the module.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogMarker {
}
