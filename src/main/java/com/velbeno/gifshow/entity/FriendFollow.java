/*
 * Gson-mapped page of friend followers: a total count plus the User entries.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendFollow implements Serializable {
  private static final long serialVersionUID = 2151021323280743206L;

  @SerializedName("totalCount")
  public int mTotalCount;

  /**
   * Initialized empty, so a new object, or one whose JSON lacks this key, holds a list rather than
   * null.
   */
  @SerializedName("friendFollowers")
  public List<User> mFriendFollowers = new ArrayList<>();
}
