/*
 * Models a draft workspace as a protobuf message: two strings (version and app platform), a
 * Timestamp, the nested Publish, Shoot, Kuaishan and Karaoke messages, and the Type and Source
 * enums that map wire numbers to constants. The Builder holds each message field in one of two
 * modes. In the first it is a plain reference. In the second it is a SingleFieldBuilderV3, created
 * on the first request for a nested builder; at that point the plain reference is nulled and the
 * field builder is the only copy until the field is cleared. The string fields are kept as Object,
 * so each can hold a String or a UTF-8 ByteString; they convert lazily and cache the converted
 * form. Every mutation calls onChanged so that a parent builder holding this one as a child sees
 * the change.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.GeneratedMessageV3;

public final class Workspace extends GeneratedMessageV3
  implements WorkspaceOrBuilder
{
  /**
   * Holds either a String or a ByteString; volatile makes a swapped-in converted form visible to
   * other threads.
   */
  private volatile java.lang.Object version_;
  private volatile java.lang.Object appPlatform_;
  private com.google.protobuf.Timestamp outputContentModifiedAt_;
  private Publish publish_;
  private Shoot shoot_;
  private Kuaishan kuaishan_;
  private Karaoke karaoke_;

  /**
   * Maps wire numbers 0–9 to constants; UNRECOGNIZED carries -1 and stands for a number that has
   * no named constant.
   */
  public enum Type
  implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>VIDEO = 1;</code>
     */
    VIDEO(1),
    /**
     * <code>ATLAS = 2;</code>
     */
    ATLAS(2),
    /**
     * <code>LONG_PICTURE = 3;</code>
     */
    LONG_PICTURE(3),
    /**
     * <code>SINGLE_PICTURE = 4;</code>
     */
    SINGLE_PICTURE(4),
    /**
     * <code>PHOTO_MOVIE = 5;</code>
     */
    PHOTO_MOVIE(5),
    /**
     * <code>KTV_SONG = 6;</code>
     */
    KTV_SONG(6),
    /**
     * <code>KTV_MV = 7;</code>
     */
    KTV_MV(7),
    /**
     * <code>LONG_VIDEO = 8;</code>
     */
    LONG_VIDEO(8),
    /**
     * <code>KUAISHAN = 9;</code>
     */
    KUAISHAN(9),
    /**
     * Must stay last: getValueDescriptor indexes the descriptor's values by ordinal(), so each
     * named constant's position has to match its index in the descriptor.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>VIDEO = 1;</code>
     */
    public static final int VIDEO_VALUE = 1;
    /**
     * <code>ATLAS = 2;</code>
     */
    public static final int ATLAS_VALUE = 2;
    /**
     * <code>LONG_PICTURE = 3;</code>
     */
    public static final int LONG_PICTURE_VALUE = 3;
    /**
     * <code>SINGLE_PICTURE = 4;</code>
     */
    public static final int SINGLE_PICTURE_VALUE = 4;
    /**
     * <code>PHOTO_MOVIE = 5;</code>
     */
    public static final int PHOTO_MOVIE_VALUE = 5;
    /**
     * <code>KTV_SONG = 6;</code>
     */
    public static final int KTV_SONG_VALUE = 6;
    /**
     * <code>KTV_MV = 7;</code>
     */
    public static final int KTV_MV_VALUE = 7;
    /**
     * <code>LONG_VIDEO = 8;</code>
     */
    public static final int LONG_VIDEO_VALUE = 8;
    /**
     * <code>KUAISHAN = 9;</code>
     */
    public static final int KUAISHAN_VALUE = 9;


    @java.lang.Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number of its own, so asking for one throws instead of returning
      // -1.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      // Behaves exactly like forNumber, including the null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * Lookup by wire number: 7 gives KTV_MV. Numbers outside 0–9, such as 10 or -1, give null
     * rather than UNRECOGNIZED, so callers must check for null.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VIDEO;
        case 2: return ATLAS;
        case 3: return LONG_PICTURE;
        case 4: return SINGLE_PICTURE;
        case 5: return PHOTO_MOVIE;
        case 6: return KTV_SONG;
        case 7: return KTV_MV;
        case 8: return LONG_VIDEO;
        case 9: return KUAISHAN;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant map used by protobuf's internal lookups; the map only
     * delegates to forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Type>() {
            @java.lang.Override
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Type is taken as enum index 0 of Workspace's descriptor and Source as index 1, so both
      // indexes must follow the order in which the enums are declared in that descriptor.
      return Workspace.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a fresh copy of the array on every call.
     */
    private static final Type[] VALUES = values();

    /**
     * Reverse of getValueDescriptor. A descriptor from another enum type is rejected, index -1
     * maps to UNRECOGNIZED, and any other index selects the constant at that position; index 2
     * gives ATLAS.
     */
    public static Type valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number passed to the constructor; it is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Same scheme as Type for the numbers 0–14; getDescriptor picks the second enum of Workspace's
   * descriptor.
   */
  public enum Source
  implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0),
    /**
     * <code>CAPTURE = 1;</code>
     */
    CAPTURE(1),
    /**
     * <code>IMPORT = 2;</code>
     */
    IMPORT(2),
    /**
     * <code>IMPORT_CLIP = 3;</code>
     */
    IMPORT_CLIP(3),
    /**
     * <code>SAME_FRAME = 4;</code>
     */
    SAME_FRAME(4),
    /**
     * <code>JOIN = 5;</code>
     */
    JOIN(5),
    /**
     * <code>SHARE = 6;</code>
     */
    SHARE(6),
    /**
     * <code>GLASSES = 7;</code>
     */
    GLASSES(7),
    /**
     * <code>INTOWN = 8;</code>
     */
    INTOWN(8),
    /**
     * <code>KTV_CHORUS = 9;</code>
     */
    KTV_CHORUS(9),
    /**
     * <code>FOLLOW_SHOOT = 10;</code>
     */
    FOLLOW_SHOOT(10),
    /**
     * <code>SHOP_COMMENT = 11;</code>
     */
    SHOP_COMMENT(11),
    /**
     * <code>IMPORT_MIXED = 12;</code>
     */
    IMPORT_MIXED(12),
    /**
     * <code>SHOP = 13;</code>
     */
    SHOP(13),
    /**
     * <code>MEMORY = 14;</code>
     */
    MEMORY(14),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>CAPTURE = 1;</code>
     */
    public static final int CAPTURE_VALUE = 1;
    /**
     * <code>IMPORT = 2;</code>
     */
    public static final int IMPORT_VALUE = 2;
    /**
     * <code>IMPORT_CLIP = 3;</code>
     */
    public static final int IMPORT_CLIP_VALUE = 3;
    /**
     * <code>SAME_FRAME = 4;</code>
     */
    public static final int SAME_FRAME_VALUE = 4;
    /**
     * <code>JOIN = 5;</code>
     */
    public static final int JOIN_VALUE = 5;
    /**
     * <code>SHARE = 6;</code>
     */
    public static final int SHARE_VALUE = 6;
    /**
     * <code>GLASSES = 7;</code>
     */
    public static final int GLASSES_VALUE = 7;
    /**
     * <code>INTOWN = 8;</code>
     */
    public static final int INTOWN_VALUE = 8;
    /**
     * <code>KTV_CHORUS = 9;</code>
     */
    public static final int KTV_CHORUS_VALUE = 9;
    /**
     * <code>FOLLOW_SHOOT = 10;</code>
     */
    public static final int FOLLOW_SHOOT_VALUE = 10;
    /**
     * <code>SHOP_COMMENT = 11;</code>
     */
    public static final int SHOP_COMMENT_VALUE = 11;
    /**
     * <code>IMPORT_MIXED = 12;</code>
     */
    public static final int IMPORT_MIXED_VALUE = 12;
    /**
     * <code>SHOP = 13;</code>
     */
    public static final int SHOP_VALUE = 13;
    /**
     * <code>MEMORY = 14;</code>
     */
    public static final int MEMORY_VALUE = 14;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example, 9 gives KTV_CHORUS, while 15 or any negative number gives null.
     */
    public static Source forNumber(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return CAPTURE;
        case 2: return IMPORT;
        case 3: return IMPORT_CLIP;
        case 4: return SAME_FRAME;
        case 5: return JOIN;
        case 6: return SHARE;
        case 7: return GLASSES;
        case 8: return INTOWN;
        case 9: return KTV_CHORUS;
        case 10: return FOLLOW_SHOOT;
        case 11: return SHOP_COMMENT;
        case 12: return IMPORT_MIXED;
        case 13: return SHOP;
        case 14: return MEMORY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Source> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Source>() {
            @java.lang.Override
            public Source findValueByNumber(int number) {
              return Source.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return Workspace.getDescriptor().getEnumTypes().get(1);
    }

    private static final Source[] VALUES = values();

    /**
     * Index -1 yields UNRECOGNIZED; index 14 yields MEMORY, the last named constant.
     */
    public static Source valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Source(int value) {
      this.value = value;
    }
  }

  /**
   * Mutable accumulator for a Workspace. Each message field starts in plain-reference mode.
   * Calling its get…Builder, or the private get…FieldBuilder, switches it to field-builder mode,
   * and clear… is the only way back. The has, get and getOrBuilder methods check the field builder
   * first, so they give the right answer in either mode.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      WorkspaceOrBuilder {

    /**
     * Plain-reference storage for the Karaoke field; null means unset. It is nulled once
     * karaokeBuilder_ exists.
     */
    private Karaoke karaoke_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Karaoke, Karaoke.Builder, KaraokeOrBuilder> karaokeBuilder_;

    /**
     * Creates the field builder on the first call and returns the same instance on later calls. It
     * is seeded from getKaraoke() and given this builder as parent, together with isClean(), so
     * edits made through the child reach back here.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Karaoke, Karaoke.Builder, KaraokeOrBuilder>
        getKaraokeFieldBuilder() {
      if (karaokeBuilder_ == null) {
        karaokeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Karaoke, Karaoke.Builder, KaraokeOrBuilder>(
                getKaraoke(),
                getParentForChildren(),
                isClean());
        // Dropping the plain reference after handing it to the field builder leaves one copy of
        // the value, so no read can see a stale one.
        karaoke_ = null;
      }
      return karaokeBuilder_;
    }

    /**
     * Same two-mode storage, here for the Kuaishan field.
     */
    private Kuaishan kuaishan_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Kuaishan, Kuaishan.Builder, KuaishanOrBuilder> kuaishanBuilder_;
    /**
     * True if either storage holds something, so calling getKuaishanBuilder() alone already makes
     * hasKuaishan() return true.
     */
    @java.lang.Override
    public final boolean hasKuaishan() {
      return kuaishanBuilder_ != null || kuaishan_ != null;
    }
    @java.lang.Override
    public final Kuaishan getKuaishan() {
      // Never returns null. An unset field reads as Kuaishan's default instance, and in builder
      // mode this returns the field builder's current message.
      if (kuaishanBuilder_ == null) {
        return kuaishan_ == null ? Kuaishan.getDefaultInstance() : kuaishan_;
      } else {
        return kuaishanBuilder_.getMessage();
      }
    }
    public final Builder setKuaishan(Kuaishan value) {
      if (kuaishanBuilder_ == null) {
        // Null is rejected here only in plain-reference mode; in builder mode the value goes
        // straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        kuaishan_ = value;
        onChanged();
      } else {
        kuaishanBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setKuaishan(
        Kuaishan.Builder builderForValue) {
      if (kuaishanBuilder_ == null) {
        // The passed builder is built at call time, so later edits to it do not reach this field.
        kuaishan_ = builderForValue.build();
        onChanged();
      } else {
        kuaishanBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merging into an unset field stores value as it is. Merging into a held value copies that
     * value into a new builder and merges value on top. buildPartial then keeps the result without
     * an initialization check.
     */
    public final Builder mergeKuaishan(Kuaishan value) {
      if (kuaishanBuilder_ == null) {
        if (kuaishan_ != null) {
          kuaishan_ =
            Kuaishan.newBuilder(kuaishan_).mergeFrom(value).buildPartial();
        } else {
          kuaishan_ = value;
        }
        onChanged();
      } else {
        kuaishanBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * In builder mode the field builder is discarded as well, which returns the field to
     * plain-reference mode. Any Kuaishan.Builder handed out earlier is then detached from this
     * builder.
     */
    public final Builder clearKuaishan() {
      if (kuaishanBuilder_ == null) {
        kuaishan_ = null;
        onChanged();
      } else {
        kuaishan_ = null;
        kuaishanBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches the field to builder mode and returns the live nested builder, so edits made
     * through it change this Workspace builder directly.
     */
    public final Kuaishan.Builder getKuaishanBuilder() {

      onChanged();
      return getKuaishanFieldBuilder().getBuilder();
    }
    /**
     * Read-only view that avoids building: in builder mode it returns whatever the field builder
     * holds, which may be a builder still being edited.
     */
    @java.lang.Override
    public final KuaishanOrBuilder getKuaishanOrBuilder() {
      if (kuaishanBuilder_ != null) {
        return kuaishanBuilder_.getMessageOrBuilder();
      } else {
        return kuaishan_ == null ?
            Kuaishan.getDefaultInstance() : kuaishan_;
      }
    }
    /**
     * Same lazy creation as getKaraokeFieldBuilder. It is seeded from getKuaishan(), so an already
     * set value, or else the default instance, carries over.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Kuaishan, Kuaishan.Builder, KuaishanOrBuilder>
        getKuaishanFieldBuilder() {
      if (kuaishanBuilder_ == null) {
        kuaishanBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Kuaishan, Kuaishan.Builder, KuaishanOrBuilder>(
                getKuaishan(),
                getParentForChildren(),
                isClean());
        kuaishan_ = null;
      }
      return kuaishanBuilder_;
    }

    /**
     * Shoot uses the same plain-reference and field-builder modes as Kuaishan.
     */
    private Shoot shoot_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Shoot, Shoot.Builder, ShootOrBuilder> shootBuilder_;
    @java.lang.Override
    public final boolean hasShoot() {
      return shootBuilder_ != null || shoot_ != null;
    }
    @java.lang.Override
    public final Shoot getShoot() {
      if (shootBuilder_ == null) {
        return shoot_ == null ? Shoot.getDefaultInstance() : shoot_;
      } else {
        return shootBuilder_.getMessage();
      }
    }
    public final Builder setShoot(Shoot value) {
      if (shootBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shoot_ = value;
        onChanged();
      } else {
        shootBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * Builds the given Shoot.Builder now; later changes to that builder are not tracked.
     */
    public final Builder setShoot(
        Shoot.Builder builderForValue) {
      if (shootBuilder_ == null) {
        shoot_ = builderForValue.build();
        onChanged();
      } else {
        shootBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * If shoot_ holds A, merging B stores A with B's set fields merged over it. If shoot_ is
     * unset, B itself is stored.
     */
    public final Builder mergeShoot(Shoot value) {
      if (shootBuilder_ == null) {
        if (shoot_ != null) {
          shoot_ =
            Shoot.newBuilder(shoot_).mergeFrom(value).buildPartial();
        } else {
          shoot_ = value;
        }
        onChanged();
      } else {
        shootBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * After this, hasShoot() is false in either mode.
     */
    public final Builder clearShoot() {
      if (shootBuilder_ == null) {
        shoot_ = null;
        onChanged();
      } else {
        shoot_ = null;
        shootBuilder_ = null;
      }

      return this;
    }
    /**
     * Once this is called, hasShoot() stays true until clearShoot().
     */
    public final Shoot.Builder getShootBuilder() {

      onChanged();
      return getShootFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final ShootOrBuilder getShootOrBuilder() {
      if (shootBuilder_ != null) {
        return shootBuilder_.getMessageOrBuilder();
      } else {
        return shoot_ == null ?
            Shoot.getDefaultInstance() : shoot_;
      }
    }
    /**
     * Seeded with getShoot(), so an unset field starts from the default Shoot.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Shoot, Shoot.Builder, ShootOrBuilder>
        getShootFieldBuilder() {
      if (shootBuilder_ == null) {
        shootBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Shoot, Shoot.Builder, ShootOrBuilder>(
                getShoot(),
                getParentForChildren(),
                isClean());
        shoot_ = null;
      }
      return shootBuilder_;
    }

    /**
     * Publish follows the same two-mode scheme.
     */
    private Publish publish_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Publish, Publish.Builder, PublishOrBuilder> publishBuilder_;
    @java.lang.Override
    public final boolean hasPublish() {
      return publishBuilder_ != null || publish_ != null;
    }
    @java.lang.Override
    public final Publish getPublish() {
      if (publishBuilder_ == null) {
        return publish_ == null ? Publish.getDefaultInstance() : publish_;
      } else {
        return publishBuilder_.getMessage();
      }
    }
    public final Builder setPublish(Publish value) {
      if (publishBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        publish_ = value;
        onChanged();
      } else {
        publishBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setPublish(
        Publish.Builder builderForValue) {
      if (publishBuilder_ == null) {
        publish_ = builderForValue.build();
        onChanged();
      } else {
        publishBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges the same way as mergeKuaishan; in builder mode the field builder does the merge
     * itself.
     */
    public final Builder mergePublish(Publish value) {
      if (publishBuilder_ == null) {
        if (publish_ != null) {
          publish_ =
            Publish.newBuilder(publish_).mergeFrom(value).buildPartial();
        } else {
          publish_ = value;
        }
        onChanged();
      } else {
        publishBuilder_.mergeFrom(value);
      }

      return this;
    }
    public final Builder clearPublish() {
      if (publishBuilder_ == null) {
        publish_ = null;
        onChanged();
      } else {
        publish_ = null;
        publishBuilder_ = null;
      }

      return this;
    }
    /**
     * onChanged runs before the switch to builder mode, so parents are notified even when the
     * field builder already existed.
     */
    public final Publish.Builder getPublishBuilder() {

      onChanged();
      return getPublishFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final PublishOrBuilder getPublishOrBuilder() {
      if (publishBuilder_ != null) {
        return publishBuilder_.getMessageOrBuilder();
      } else {
        return publish_ == null ?
            Publish.getDefaultInstance() : publish_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        Publish, Publish.Builder, PublishOrBuilder>
        getPublishFieldBuilder() {
      if (publishBuilder_ == null) {
        publishBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Publish, Publish.Builder, PublishOrBuilder>(
                getPublish(),
                getParentForChildren(),
                isClean());
        publish_ = null;
      }
      return publishBuilder_;
    }

    /**
     * Holds a String or a UTF-8 ByteString. Each getter converts to the form it returns and stores
     * that form in place of the other.
     */
    private java.lang.Object version_ = "";
    @java.lang.Override
    public final java.lang.String getVersion() {
      java.lang.Object ref = version_;
      // A ByteString here came from setVersionBytes or an earlier getVersionBytes call. It is
      // decoded once and replaced by the String, so repeated calls skip decoding.
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        version_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getVersionBytes() {
      java.lang.Object ref = version_;
      // Example: after setVersion("1.0"), the first call encodes the three UTF-8 bytes and stores
      // them. A later getVersion decodes them and caches the String again.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Null throws NullPointerException; the String is stored as it is and only encoded when bytes
     * are asked for.
     */
    public final Builder setVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets to the value the default Workspace instance reports, not to null, so the field still
     * holds a String or a ByteString.
     */
    public final Builder clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
      onChanged();
      return this;
    }
    public final Builder setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so the later decode in
  // getVersion works on valid text.
  checkByteStringIsUtf8(value);
      
      version_ = value;
      onChanged();
      return this;
    }

    /**
     * App platform string, with the same lazy String/ByteString conversion, null rejection and
     * UTF-8 check as the version field.
     */
    private java.lang.Object appPlatform_ = "";
    @java.lang.Override
    public final java.lang.String getAppPlatform() {
      java.lang.Object ref = appPlatform_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        appPlatform_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getAppPlatformBytes() {
      java.lang.Object ref = appPlatform_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appPlatform_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public final Builder setAppPlatform(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      appPlatform_ = value;
      onChanged();
      return this;
    }
    public final Builder clearAppPlatform() {
      
      // Like clearVersion, this copies the default instance's value.
      appPlatform_ = getDefaultInstance().getAppPlatform();
      onChanged();
      return this;
    }
    public final Builder setAppPlatformBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      appPlatform_ = value;
      onChanged();
      return this;
    }

    /**
     * Timestamp field using the same two storage modes as the nested messages; null means unset.
     */
    private com.google.protobuf.Timestamp outputContentModifiedAt_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> outputContentModifiedAtBuilder_;
    @java.lang.Override
    public final boolean hasOutputContentModifiedAt() {
      return outputContentModifiedAtBuilder_ != null || outputContentModifiedAt_ != null;
    }
    /**
     * An unset timestamp reads as Timestamp's default instance, so only
     * hasOutputContentModifiedAt() tells unset apart from a zero timestamp.
     */
    @java.lang.Override
    public final com.google.protobuf.Timestamp getOutputContentModifiedAt() {
      if (outputContentModifiedAtBuilder_ == null) {
        return outputContentModifiedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : outputContentModifiedAt_;
      } else {
        return outputContentModifiedAtBuilder_.getMessage();
      }
    }
    public final Builder setOutputContentModifiedAt(com.google.protobuf.Timestamp value) {
      if (outputContentModifiedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        outputContentModifiedAt_ = value;
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setOutputContentModifiedAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAt_ = builderForValue.build();
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merging B into a held A goes through Timestamp's own merge, so B's seconds and nanos
     * overwrite A's wherever B sets them.
     */
    public final Builder mergeOutputContentModifiedAt(com.google.protobuf.Timestamp value) {
      if (outputContentModifiedAtBuilder_ == null) {
        if (outputContentModifiedAt_ != null) {
          outputContentModifiedAt_ =
            com.google.protobuf.Timestamp.newBuilder(outputContentModifiedAt_).mergeFrom(value).buildPartial();
        } else {
          outputContentModifiedAt_ = value;
        }
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Discards both the plain value and any field builder, so hasOutputContentModifiedAt() becomes
     * false.
     */
    public final Builder clearOutputContentModifiedAt() {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAt_ = null;
        onChanged();
      } else {
        outputContentModifiedAt_ = null;
        outputContentModifiedAtBuilder_ = null;
      }

      return this;
    }
    /**
     * Hands out a live Timestamp.Builder; edits to its seconds or nanos change this field
     * directly.
     */
    public final com.google.protobuf.Timestamp.Builder getOutputContentModifiedAtBuilder() {

      onChanged();
      return getOutputContentModifiedAtFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final com.google.protobuf.TimestampOrBuilder getOutputContentModifiedAtOrBuilder() {
      if (outputContentModifiedAtBuilder_ != null) {
        return outputContentModifiedAtBuilder_.getMessageOrBuilder();
      } else {
        return outputContentModifiedAt_ == null ?
            com.google.protobuf.Timestamp.getDefaultInstance() : outputContentModifiedAt_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>
        getOutputContentModifiedAtFieldBuilder() {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAtBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>(
                getOutputContentModifiedAt(),
                getParentForChildren(),
                isClean());
        outputContentModifiedAt_ = null;
      }
      return outputContentModifiedAtBuilder_;
    }
    /**
     * Stores unknown fields through the base class's proto3 variant rather than the plain setter.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    /**
     * Merges unknown fields using the base class's default handling.
     */
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Always true: this builder checks no fields before reporting itself initialized.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Never returns normally; the RuntimeException return type lets a call be written as the
      // operand of a throw statement.
      throw (T) thrown;
    }
  }

}
