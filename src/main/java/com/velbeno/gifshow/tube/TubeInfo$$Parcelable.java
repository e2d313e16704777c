/*
 * Writes a TubeInfo into an Android Parcel and rebuilds it in the same field order, as a Parceler
 * ParcelWrapper. The user goes through UserParcelSerializer and the channels go one by one as
 * Serializable. The four episodes go through TubeEpisodeInfo$$Parcelable with the same
 * IdentityCollection, so episode objects shared between fields stay shared after reading.
 * writeToParcel and CREATOR each start from an empty map.
 */
package com.velbeno.gifshow.tube;

import android.os.Parcelable;

import com.kuaishou.android.feed.parcel.UserParcelSerializer;
import com.kuaishou.android.model.music.Playscript;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TubeInfo$$Parcelable implements Parcelable, ParcelWrapper<TubeInfo> {
  private final TubeInfo tubeInfo;

  public TubeInfo$$Parcelable(TubeInfo info) {
    tubeInfo = info;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(tubeInfo, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order must match read. Of the transient list state only llsid is written; a null episode is written
   * as the identity key of null.
   */
  public static void write(TubeInfo info, android.os.Parcel parcel, int flags,
      IdentityCollection identityMap) {
    // A key other than -1 means this TubeInfo was already written with this map, so only its key
    // is written and read hands back that same instance.
    int key = identityMap.getKey(info);
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(identityMap.put(info));
    parcel.writeString(info.mTubeId);
    parcel.writeString(info.mName);
    parcel.writeString(info.mDescription);
    UserParcelSerializer.writeUser(info.mUser, parcel);
    // Channels are Serializable; a null list writes -1.
    if (info.mChannels == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(info.mChannels.size());
      for (Playscript.Channel channel : info.mChannels) {
        parcel.writeSerializable(channel);
      }
    }
    parcel.writeLong(info.mViewCount);
    parcel.writeLong(info.mTotalEpisodeCount);
    parcel.writeString(info.mLastEpisodeName);
    parcel.writeInt(info.isFinished ? 1 : 0);
    parcel.writeInt(info.isLandscape ? 1 : 0);
    parcel.writeString(info.recommendReason);
    parcel.writeString(info.llsid);
    // The four episodes share identityMap. If mLastEpisode and mRecoEpisode are one object, the
    // first write stores its fields and the second only its key, and read sets both fields to one
    // rebuilt instance.
    TubeEpisodeInfo$$Parcelable.write(info.mFirstEpisode, parcel, flags, identityMap);
    TubeEpisodeInfo$$Parcelable.write(info.mLastEpisode, parcel, flags, identityMap);
    TubeEpisodeInfo$$Parcelable.write(info.mLastSeenEpisode, parcel, flags, identityMap);
    TubeEpisodeInfo$$Parcelable.write(info.mRecoEpisode, parcel, flags, identityMap);
  }

  public static TubeInfo read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // Registered under a reserved key before any field is read, and stored under its written key
    // by the put at the end. Meeting a reserved key again while reading throws instead of
    // returning a half-built object.
    int reserved = identityMap.reserve();
    TubeInfo info = new TubeInfo();
    identityMap.put(reserved, info);
    info.mTubeId = parcel.readString();
    info.mName = parcel.readString();
    info.mDescription = parcel.readString();
    info.mUser = UserParcelSerializer.readUser(parcel);
    // A count of -1 leaves mChannels null, while 0 gives an empty list, so null and empty stay
    // apart after the trip.
    int channelCount = parcel.readInt();
    if (channelCount >= 0) {
      List<Playscript.Channel> channels = new ArrayList<>(channelCount);
      for (int i = 0; i < channelCount; i++) {
        channels.add((Playscript.Channel) parcel.readSerializable());
      }
      info.mChannels = channels;
    }
    info.mViewCount = parcel.readLong();
    info.mTotalEpisodeCount = parcel.readLong();
    info.mLastEpisodeName = parcel.readString();
    // Booleans travel as 1 or 0; any other stored value reads as false.
    info.isFinished = parcel.readInt() == 1;
    info.isLandscape = parcel.readInt() == 1;
    info.recommendReason = parcel.readString();
    info.llsid = parcel.readString();
    // Must read in the order write used: first, last, last seen, then reco.
    info.mFirstEpisode = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
    info.mLastEpisode = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
    info.mLastSeenEpisode = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
    info.mRecoEpisode = TubeEpisodeInfo$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, info);
    return info;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TubeInfo getParcel() {
    return tubeInfo;
  }

  public static final Creator<TubeInfo$$Parcelable> CREATOR = new Creator<TubeInfo$$Parcelable>() {
    @Override
    public TubeInfo$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A new map per parcel, so shared identities never span separate parcels.
      return new TubeInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TubeInfo$$Parcelable[] newArray(int size) {
      return new TubeInfo$$Parcelable[size];
    }
  };
}
