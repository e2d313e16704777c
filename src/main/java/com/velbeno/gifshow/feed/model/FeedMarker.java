/*
 * Empty marker interface; it declares no methods, so implementing it adds only a type.
 */
package com.velbeno.gifshow.feed.model;

public interface FeedMarker {
}
