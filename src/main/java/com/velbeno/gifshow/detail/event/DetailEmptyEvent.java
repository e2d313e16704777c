/*
 * Marker event with no fields; PlayEventHandler subscribes to it.
 */
package com.velbeno.gifshow.detail.event;

public final class DetailEmptyEvent {}
