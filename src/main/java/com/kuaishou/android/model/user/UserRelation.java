/*
 * Serializable relation flags: whether the user is a fan and whether they are followed.
 */
package com.kuaishou.android.model.user;

import java.io.Serializable;

public class UserRelation implements Serializable
{
  public boolean isFan;
  public boolean isFollow;
  
}
