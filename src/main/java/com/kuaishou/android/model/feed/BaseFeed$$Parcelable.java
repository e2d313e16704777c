/*
 * Parcelable wrapper for BaseFeed that writes each feed only once per IdentityCollection. The
 * first occurrence writes a new identity int and then the feed body; later occurrences write only
 * the int. The body goes through FeedParcelHelper, which wraps the feed by its concrete class, and
 * read consumes the same int-then-body layout.
 */
package com.kuaishou.android.model.feed;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BaseFeed$$Parcelable
        implements android.os.Parcelable, ParcelWrapper<BaseFeed> {
    private BaseFeed baseFeed;

    

    public BaseFeed$$Parcelable(BaseFeed feed) {
        baseFeed = feed;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(baseFeed, parcel, flags, new IdentityCollection());
    }

    public static void write(BaseFeed feed, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey gives -1 for a feed not yet written in this parcel.
        int key = identityMap.getKey(feed);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(feed));
            new BaseFeed.FeedParcelHelper();
            BaseFeed.FeedParcelHelper.writeFeed(feed, parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseFeed getParcel() {
        return baseFeed;
    }

    public static final android.os.Parcelable.Creator<BaseFeed$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BaseFeed$$Parcelable>() {
        @Override
        public BaseFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseFeed$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseFeed$$Parcelable[] newArray(int size) {
            return new BaseFeed$$Parcelable[size];
        }
    };

    public static BaseFeed read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object that is still being rebuilt, so reaching it
            // again means a reference cycle.
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BaseFeed) identityMap.get(identity);
        }
        BaseFeed feed;
        new BaseFeed.FeedParcelHelper();
        feed = BaseFeed.FeedParcelHelper.readFeed(parcel);
        // Stored under the parcel's identity so that later references in the same parcel return
        // this instance.
        identityMap.put(identity, feed);
        return feed;
    }

}
