package com.kwai.yoda.models;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.R;

import java.io.Serializable;

/**
 * A title bar button (or the title itself) as the page sends it to ui.setTopBarButton.
 */
public class ButtonParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  public PositionId mButtonId;

  @SerializedName("type")
  public String mViewType;

  @SerializedName("role")
  public String mRole;

  @SerializedName("title")
  public String mTitle;

  @SerializedName("text")
  public String mText;

  @SerializedName("textColor")
  public String mTextColor;

  @SerializedName("image")
  public String mImage;

  @SerializedName("pageAction")
  public String mPageAction;

  /** A slot of the title bar; mPositionId is the view id the slot's view carries. */
  public enum PositionId {
    @SerializedName("left1") LEFT1("left1"),
    @SerializedName("left2") LEFT2("left2"),
    @SerializedName("right1") RIGHT1("right1"),
    @SerializedName("right2") RIGHT2("right2"),
    @SerializedName("center") CENTER("center");

    public final String mValue;
    public final int mPositionId = View.generateViewId();

    PositionId(String value) {
      mValue = value;
    }
  }

  /** Built-in icons a button's image may name instead of an https URL. */
  public enum Icon {
    BACK("back", R.drawable.nav_btn_back_button);

    public final String mValue;
    public final int mIconId;

    Icon(String value, int iconId) {
      mValue = value;
      mIconId = iconId;
    }
  }
}
