/*
 * Serializable pair of a user's fan count and follow count.
 */
package com.kuaishou.android.model.user;

import java.io.Serializable;

public class UserCounts implements Serializable
{
  
  public long fanCount;
  
  public long followCount;
}
