/*
 * Maps feed kinds to integer codes and feed classes. Each constant creates its own feed, and a
 * static block builds the lookup maps by instantiating one feed per constant. fromInt and fromFeed
 * return UNKNOWN for an unmatched code or class.
 */
package com.kuaishou.android.model.feed;

import androidx.annotation.NonNull;

import com.google.common.base.Function;

import java.util.HashMap;
import java.util.Map;

public enum PhotoType {

  UNKNOWN(0) {
    @NonNull
    @Override
    public final BaseFeed createFeed() {
      return new UnknownFeed();
    }
  },
  VIDEO(1) {
    @NonNull
    @Override
    public final BaseFeed createFeed() {
      return new VideoFeed();
    }
  },
  PICTURE(2) {
    @NonNull
    @Override
    public final BaseFeed createFeed() {
      return new PictureFeed();
    }
  };

  private static final Map<PhotoType, Class<? extends BaseFeed>> sType2FeedMap;
  private static final Map<Class<? extends BaseFeed>, Function<BaseFeed, PhotoType>> sFeed2TypeMap;

  static {
    sType2FeedMap = new HashMap<>();
    sFeed2TypeMap = new HashMap<>();

    for(PhotoType type : values()) {
      // Every feed class is constructed once here, when the enum class initializes.
      Class<? extends BaseFeed> feedCls = type.createFeed().getClass();
      sType2FeedMap.put(type, feedCls);
      sFeed2TypeMap.put(feedCls, (feed) -> type);
    }
  }

  private final int mType;

  PhotoType(int type) {
    mType = type;
  }

  public int toInt() {
    return mType;
  }

  public boolean equals(int type) {
    return mType == type;
  }

  @NonNull
  public static PhotoType fromInt(int type) {
    for(PhotoType photoType : values()) {
      if(photoType.mType == type) {
        return photoType;
      }
    }
    // Codes other than 0, 1 and 2 map to UNKNOWN.
    return UNKNOWN;
  }

  @NonNull
  public static PhotoType fromFeed(BaseFeed feed) {
    Class<? extends BaseFeed> feedCls = feed.getClass();
    // Lookup is by exact runtime class, so a subclass not registered here yields UNKNOWN.
    return sFeed2TypeMap.containsKey(feedCls) ? sFeed2TypeMap.get(feedCls).apply(feed) : UNKNOWN;
  }

  @NonNull
  public abstract BaseFeed createFeed();
}
