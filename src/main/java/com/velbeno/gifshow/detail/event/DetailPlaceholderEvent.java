/*
 * Field-less marker event; receivers react only to its type.
 */
package com.velbeno.gifshow.detail.event;

public final class DetailPlaceholderEvent {
}
