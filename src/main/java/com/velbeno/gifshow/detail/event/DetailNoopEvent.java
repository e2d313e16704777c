/*
 * Marker event with no fields or behaviour.
 */
package com.velbeno.gifshow.detail.event;

public final class DetailNoopEvent {}
