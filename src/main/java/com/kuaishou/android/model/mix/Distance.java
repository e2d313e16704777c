/*
 * How far a photo was taken from the viewer, in metres, as the server sends it.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.io.Serializable;

@UseStag
public class Distance implements Serializable {
  private static final long serialVersionUID = -6087417285339861563L;

  @SerializedName("distance")
  public double mDistance;
}
