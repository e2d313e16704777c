/*
 * Serializable user model used both for JSON, through @SerializedName, and for Parcels, through
 * User$$Parcelable. It holds identity, profile text, avatars, the follow relation and counts.
 * equals compares id, name and sex, while hashCode uses mId alone, which stays consistent because
 * equal users always share an id. Relation and counts start as empty objects, so the follow
 * setters can write to them directly.
 */
package com.kuaishou.android.model.user;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class User implements Serializable
{

  @Parcel
  public static enum FollowStatus
  {
    FOLLOWING,  UNFOLLOW;
  }

  private static final long serialVersionUID = 3388685877147921107L;

  public static final int ILLEGAL_POSITION = -1;

  public static final int PLATFORM_ID_GIFSHOW = 0;

  public static final int PLATFORM_ID_IM = 4;

  public static final int PLATFORM_ID_NONE = -1;

  public static final int PLATFORM_ID_RENREN = 1;

  public static final int PLATFORM_ID_SINA_WEIBO = 2;

  public static final int PLATFORM_ID_TENCENT_WEIBO = 3;

  public static final int TYPE_COMMERCE = 2;

  public static final int TYPE_NORMAL = 1;

  public static final int TYPE_UNKOWN = 0;

  @SerializedName("birthday")
  public String mBirthday = "2000-01-01";

  String mAlias;

  @SerializedName("headUrls")
  public CDNUrl[] mAvatars;

  /**
   * Transient, so Java serialization and Gson skip it; it is also not parceled, so a User read
   * from a Parcel keeps -1, the ILLEGAL_POSITION value.
   */
  transient public int mPosition = -1;

  /**
   * Starts at -1, the PLATFORM_ID_NONE value.
   */
  public int mPlatform = -1;

  @SerializedName("isAuthor")
  public boolean mIsAuthor = false;

  public boolean mIsNewFans = false;

  public String mLlsid;

  @SerializedName("nickName")
  public String mName;

  @SerializedName("signature")
  public String mSignature;

  @SerializedName("gender")
  public String mSex = "U";

  public User(){}

  @SerializedName("userId")
  public String mId;

  @SerializedName("relation")
  public UserRelation mUserRelation = new UserRelation();

  @SerializedName("userCounts")
  public UserCounts mUserCounts = new UserCounts();

  @SerializedName("userLabelNames")
  public List<String> mUserLabelNames = null;

  /**
   * Nulls are replaced with defaults: id "0", name empty and sex "U". Avatars are kept as given,
   * null included.
   */
  public User(String id, String name, String sex, CDNUrl[] avatars)
  {
    this();
    this.mId = (id == null ? "0" : id);
    this.mName = (name == null ? "" : name);
    this.mSex = (sex == null ? "U" : sex);
    this.mAvatars = avatars;
  }

  public String getId()
  {
    return this.mId;
  }

  public String getName()
  {
    return this.mName;
  }

  public CharSequence getDisplayName()
  {
    return this.mName;
  }

  public String getSex()
  {
    return this.mSex;
  }

  /**
   * Returns the first avatar's URL. If the array is null or empty, or its first element is null,
   * the exception is caught and the empty string is returned.
   */
  public String getAvatar()
  {
    String result = "";
    try
    {
      result = getAvatars()[0].mUrl;
    }
    catch (Exception e)
    {
      return result;
    }
    return result;
  }

  public CDNUrl[] getAvatars()
  {
    return this.mAvatars;
  }

  public void setFollowStatus(boolean status)
  {
    this.mUserRelation.isFollow = status;
  }

  public void setFollowStatus(FollowStatus status)
  {
    // Only FOLLOWING sets the flag; UNFOLLOW and null both clear it.
    this.mUserRelation.isFollow = (status ==  User.FollowStatus.FOLLOWING);
  }

  public boolean isFollowingOrFollowRequesting()
  {
    // Reads only isFollow, since UserRelation holds no separate request state.
    return mUserRelation.isFollow;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof User)) {
      return false;
    }
    User another = (User)o;
    return (this.mId.equals(another.mId)) && (this.mName.equals(another.mName)) && (this.mSex.equals(another.mSex));
  }

  @Override
  public int hashCode()
  {
    return this.mId.hashCode();
  }

  public static CDNUrl[] parseCDNUrlFrom(String url)
  {
    // Null or empty input gives null, not an empty array; otherwise the single CDNUrl takes its
    // host from the parsed URL.
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    return new CDNUrl[] { new CDNUrl(Uri.parse(url).getHost(), url) };
  }
}
