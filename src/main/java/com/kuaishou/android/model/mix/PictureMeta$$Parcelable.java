/*
 * Lets a PictureMeta travel through an Android Parcel, writing and reading in one fixed order: the
 * list of picture URL arrays, the music URL array, the music volume, then the picture sizes. Each
 * nullable list or array is preceded by its length, or -1 for null, and read rebuilds null versus
 * empty from that. Every CDNUrl goes through CDNUrl$$Parcelable with the same IdentityCollection,
 * so a URL instance shared across the graph is written in full once and later only as its key.
 */
package com.kuaishou.android.model.mix;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PictureMeta$$Parcelable implements Parcelable, ParcelWrapper<PictureMeta> {
    public static final Creator<PictureMeta$$Parcelable> CREATOR = new Creator() {
        @Override
        public final PictureMeta$$Parcelable createFromParcel(Parcel parcel) {
            return new PictureMeta$$Parcelable(PictureMeta$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public final PictureMeta$$Parcelable[] newArray(int size) {
            return new PictureMeta$$Parcelable[size];
        }
    };
    private PictureMeta pictureMeta$$0;

    public PictureMeta$$Parcelable(PictureMeta pictureMeta$$2) {
        this.pictureMeta$$0 = pictureMeta$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.pictureMeta$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PictureMeta pictureMeta, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(pictureMeta);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(pictureMeta));
        // -1 marks a null list, kept apart from an empty one, which writes 0.
        if (pictureMeta.pictureUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(pictureMeta.pictureUrls.size());
            // Each inner array carries its own length or -1, so a list holding one array of three
            // URLs and one null writes 2, 3, three URLs, then -1.
            for (CDNUrl[] urls : pictureMeta.pictureUrls) {
                if (urls == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(urls.length);
                    for (CDNUrl url : urls) {
                        // Passing the same identityCollection means a CDNUrl appearing in two
                        // arrays is written once in full and then only as its key.
                        CDNUrl$$Parcelable.write(url, parcel, flags, identityCollection);
                    }
                }
            }
        }
        if (pictureMeta.musicUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(pictureMeta.musicUrls.length);
            for (CDNUrl musicUrl : pictureMeta.musicUrls) {
                CDNUrl$$Parcelable.write(musicUrl, parcel, flags, identityCollection);
            }
        }
        // The volume sits between the music URLs and the sizes; read must take it at exactly this
        // point.
        parcel.writeFloat(pictureMeta.musicVolume);
        if (pictureMeta.pictureSizes == null) {
            parcel.writeInt(-1);
            // Returning early is fine because the sizes are the last field written.
            return;
        }
        parcel.writeInt(pictureMeta.pictureSizes.length);
        for (PictureMeta.PictureSize size : pictureMeta.pictureSizes) {
            // Each PictureSize is written by Java serialization rather than field by field, so a
            // null entry is also carried.
            parcel.writeSerializable(size);
        }
    }

    @Override
    public PictureMeta getParcel() {
        return this.pictureMeta$$0;
    }

    public static PictureMeta read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PictureMeta) identityCollection.get(identity);
        }
        int reservedIdentity = identityCollection.reserve();
        PictureMeta pictureMeta = new PictureMeta();
        identityCollection.put(reservedIdentity, pictureMeta);
        // A count of -1 gives a null list and the loop below does not run, since 0 < -1 is false.
        int urlCollectionCount = parcel.readInt();
        List urlList = urlCollectionCount < 0 ? null : new ArrayList(urlCollectionCount);
        int sizeIndex = 0;
        int listIndex = 0;
        while (listIndex < urlCollectionCount) {
            int urlCount = parcel.readInt();
            // A -1 inner length gives a null array, which is still added to the list, so null
            // slots keep their positions.
            CDNUrl[] urls = urlCount < 0 ? null : new CDNUrl[urlCount];
            int urlIndex = 0;
            while (urlIndex < urlCount) {
                urls[urlIndex] = CDNUrl$$Parcelable.read(parcel, identityCollection);
                urlIndex++;
            }
            urlList.add(urls);
            listIndex++;
        }
        pictureMeta.pictureUrls = urlList;
        int musicUrlCount = parcel.readInt();
        // Same rule as the picture list: -1 gives null, 0 gives an empty array.
        CDNUrl[] musicUrls = musicUrlCount < 0 ? null : new CDNUrl[musicUrlCount];
        for (int musicIndex = 0; musicIndex < musicUrlCount; musicIndex++) {
            musicUrls[musicIndex] = CDNUrl$$Parcelable.read(parcel, identityCollection);
        }
        pictureMeta.musicUrls = musicUrls;
        pictureMeta.musicVolume = parcel.readFloat();
        int pictureSizeCount = parcel.readInt();
        PictureMeta.PictureSize[] pictureSizes = pictureSizeCount < 0 ? null : new PictureMeta.PictureSize[pictureSizeCount];
        while (sizeIndex < pictureSizeCount) {
            // Relies on write having stored only PictureSize objects or nulls here.
            pictureSizes[sizeIndex] = (PictureMeta.PictureSize) parcel.readSerializable();
            sizeIndex++;
        }
        pictureMeta.pictureSizes = pictureSizes;
        // Stored under the key from the parcel so later back-references resolve to this instance.
        identityCollection.put(identity, pictureMeta);
        return pictureMeta;
    }
}
