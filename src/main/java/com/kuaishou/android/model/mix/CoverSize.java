/*
 * Width and height of a cover in pixels, as the server sends them under "w" and "h".
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.io.Serializable;

@UseStag
public class CoverSize implements Serializable {
  private static final long serialVersionUID = 5512836401924377105L;

  @SerializedName("w")
  public int mWidth;

  @SerializedName("h")
  public int mHeight;
}
