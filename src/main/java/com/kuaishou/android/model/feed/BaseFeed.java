/*
 * Abstract base for feed models, identified by getId. Equality needs the same concrete class and
 * matching id text, and the hash comes from the id. After Gson deserialization, afterDeserialize
 * fills derived CommonMeta and CoverMeta fields; after Java deserialization, readObject reruns
 * setupAccessors.
 */
package com.kuaishou.android.model.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.android.feed.cover.CoverUrls;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.gifshow.cache.FileCacheManager;
import com.smile.gifmaker.mvps.utils.Syncable;
import com.smile.gifmaker.mvps.utils.SyncableProvider;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.gson.AfterDeserializable;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.parceler.Parcel;
import org.parceler.Parcels;
import org.parceler.ParcelConverter;

@Parcel
public abstract class BaseFeed extends SyncableProvider implements Syncable, AfterDeserializable, Serializable {

  private static final long serialVersionUID = 6620173751547753318L;

  /**
   * The default null makes afterDeserialize fall back to the cover's thumbnail path; subclasses
   * may override it.
   */
  @Nullable
  public String getCoverCacheKey() {
    return null;
  }

  @NonNull
  public abstract String getId();

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof BaseFeed)) {
      return false;
    }

    // This is an exact class comparison, so feeds of different subclasses with the same id are
    // never equal.
    if(getClass() != obj.getClass()) {
      return false;
    }

    return NumberFormatter.isSameText(getId(), ((BaseFeed) obj).getId());
  }

  @Override
  public int hashCode() {
    return getId() != null ? getId().hashCode() : super.hashCode();
  }

  public static final class FeedParcelHelper implements ParcelConverter<BaseFeed> {

    /**
     * Wrapping by the runtime class lets Parceler use the subclass's generated wrapper, so reading
     * restores the concrete feed type.
     */
    public static void writeFeed(BaseFeed feed, android.os.Parcel dest) {
      dest.writeParcelable(Parcels.wrap(feed.getClass(), feed), 0);
    }

    public static BaseFeed readFeed(android.os.Parcel source) {
      return (BaseFeed) Parcels.unwrap(source.readParcelable(BaseFeed.class.getClassLoader()));
    }

    @Override
    public final void toParcel(BaseFeed input, android.os.Parcel parcel) {
      writeFeed(input, parcel);
    }

    @Override
    public final BaseFeed fromParcel(android.os.Parcel parcel) {
      return readFeed(parcel);
    }
  }

  @Override
  public final String getBizId() {
    return getId();
  }

  private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
    input.defaultReadObject();
    // Runs after defaultReadObject so that accessors are set up on the restored fields.
    setupAccessors();
  }

  @Override
  public void afterDeserialize() {
    String feedId = getId();
    // CommonMeta is required here: unlike CoverMeta, it is dereferenced without a null check.
    CommonMeta common = getMeta(CommonMeta.class);
    common.mId = feedId;
    CoverMeta cover = getMeta(CoverMeta.class);
    if(cover != null) {
      // The local cover file is named after the feed id, with a .jpg suffix, inside the file cache
      // directory.
      File cache = FileUtils.getFile(SingletonManager.get(FileCacheManager.class).getFilesDir(),
          feedId, ".jpg");
      String path = "#" + cache.getAbsolutePath();
      cover.updateProperties(path);
      cover.mPhotoLiveId = CoverUrls.getFeedKey(this);
      cover.mAnchorPath = CoverUrls.getFeedUserKey(this);
      String key = getCoverCacheKey();
      // A non-empty subclass key wins; otherwise the thumbnail path becomes the cache key.
      cover.mCacheKey = NumberFormatter.isEmpty(key) ? CoverUrls.getThumbnailPath(cover) : key;
    }
  }
}
