/*
 * The tag page a photo detail screen was opened from; it travels with the detail parameters.
 */
package com.velbeno.gifshow.entity;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class TagDetailItem implements Serializable {
  private static final long serialVersionUID = 1757734905238440168L;
}
