/*
 * A place a photo was taken at, shown as a label under the photo.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {
  private static final long serialVersionUID = -2538460893652133254L;

  @SerializedName("title")
  public String mTitle;

  public String getTitle() {
    return mTitle;
  }
}
