/*
 * Empty marker type; LoginConfig returns an implementation of it as its handler.
 */
package com.kwai.middleware.login.base;

public interface LoginMarker {
}
