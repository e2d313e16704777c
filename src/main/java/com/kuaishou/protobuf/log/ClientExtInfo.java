/*
 * Defines RecoExtInfo, a proto3 message with twelve fields: a repeated list of
 * ClientBase.ApplicationPackage, a repeated string list, eight singular strings and two unsigned
 * 32-bit integers. Bytes come in through the static parseFrom methods, which pass them to PARSER
 * and on to the private stream constructor. They go out through writeTo, with getSerializedSize
 * giving and caching the length. A Builder gathers values, and buildPartial hands them to a new
 * message that is not changed afterwards. The static block at the end builds the file descriptor
 * and accessor table that the descriptor and reflection methods read; it runs when the class
 * loads.
 */
package com.kuaishou.protobuf.log;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.kuaishou.client.log.packages.ClientBase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientExtInfo {
  /**
   * Descriptor of the RecoExtInfo message type, assigned once in the static block from message
   * index 0 of the file descriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_kuaishou_client_log_RecoExtInfo_descriptor;
  /**
   * Maps descriptor fields to accessor methods for reflective access such as setField; its field
   * accessors are bound lazily by ensureFieldAccessorsInitialized on first use.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_kuaishou_client_log_RecoExtInfo_fieldAccessorTable;
  /**
   * Not final because it is assigned inside the assigner callback in the static block rather than
   * directly by an initializer.
   */
  private static Descriptors.FileDescriptor descriptor;
  private ClientExtInfo() {}
  /**
   * Forwards to the ExtensionRegistryLite overload at the bottom of the file, whose body is empty,
   * so a call registers nothing.
   */
  public static void registerAllExtensions(
        ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can take
   * either one.
   */
  public interface RecoExtInfoOrBuilder extends
          MessageOrBuilder {
    List<ClientBase.ApplicationPackage>
    getAppList();
    ClientBase.ApplicationPackage getApp(int index);
    int getAppCount();
    List<? extends ClientBase.ApplicationPackageOrBuilder>
    getAppOrBuilderList();
    ClientBase.ApplicationPackageOrBuilder getAppOrBuilder(
            int index);
    List<String>
    getImeiList();
    int getImeiCount();
    String getImei(int index);
    ByteString
    getImeiBytes(int index);
    String getIdfa();
    ByteString
    getIdfaBytes();
    String getMuid();
    ByteString
    getMuidBytes();
    int getWidth();
    int getHeight();
    String getDynamicPkgInfo();
    ByteString
    getDynamicPkgInfoBytes();
    String getMac();
    ByteString
    getMacBytes();
    String getSsid();
    ByteString
    getSsidBytes();
    String getBssid();
    ByteString
    getBssidBytes();
    String getPhoneMask();
    ByteString
    getPhoneMaskBytes();
    String getOriginChannel();
    ByteString
    getOriginChannelBytes();
  }
  /**
   * Message whose fields are set only by its constructors or by Builder.buildPartial and are never
   * reassigned to new values after that, apart from the String and ByteString caching done by the
   * string getters.
   */
  public static final class RecoExtInfo extends
          GeneratedMessageV3 implements
          RecoExtInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial, which assigns every field right after this constructor returns.
     */
    private RecoExtInfo(
            GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Puts every field at its proto3 default: empty list, empty string or 0. DEFAULT_INSTANCE is
     * made this way, and the parsing constructor starts from this state before it reads any tag.
     */
    private RecoExtInfo() {
      memoizedIsInitialized = -1;
      app_ = Collections.emptyList();
      imei_ = LazyStringArrayList.EMPTY;
      idfa_ = "";
      muid_ = "";
      width_ = 0;
      height_ = 0;
      dynamicPkgInfo_ = "";
      mac_ = "";
      ssid_ = "";
      bssid_ = "";
      phoneMask_ = "";
      originChannel_ = "";
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until an unknown field reports a
     * group end. Each tag is field number shifted left by 3 bits, ORed with the wire type: 10 is
     * 1<<3|2, a length-delimited app entry, and 40 is 5<<3|0, a varint width. A singular field
     * that appears twice keeps its last value, because each case overwrites it.
     */
    private RecoExtInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
      // The registry is checked before any bytes are read, so a null registry fails even on empty
      // input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 means app_ now holds a fresh ArrayList and bit 0x2 means imei_ holds a fresh
      // LazyStringArrayList. Without them the first add would go into the shared empty defaults
      // set by the no-arg constructor.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags with no case here are kept in unknownFields, so writeTo writes them back out.
              // A false return, as at the end of a group, stops the loop.
              if (!parseUnknownFieldProto3(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Only the first app entry allocates the list; later entries reuse it because the
              // bit is now set.
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                app_ = new ArrayList<ClientBase.ApplicationPackage>();
                mutable_bitField0_ |= 0x00000001;
              }
              app_.add(
                      input.readMessage(
                              ClientBase.ApplicationPackage.parser(), extensionRegistry));
              break;
            }
            case 18: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
              // each stored string has been decoded successfully.
              String s = input.readStringRequireUtf8();
              if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                imei_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              imei_.add(s);
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              idfa_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              muid_ = s;
              break;
            }
            case 40: {

              // readUInt32 returns the 32 raw bits in a Java int, so a value above 2147483647
              // shows up as negative through getWidth.
              width_ = input.readUInt32();
              break;
            }
            case 48: {

              height_ = input.readUInt32();
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              dynamicPkgInfo_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              mac_ = s;
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              ssid_ = s;
              break;
            }
            case 82: {
              String s = input.readStringRequireUtf8();

              bssid_ = s;
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              phoneMask_ = s;
              break;
            }
            case 98: {
              String s = input.readStringRequireUtf8();

              originChannel_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception; Builder.mergeFrom reads it back
        // with getUnfinishedMessage to keep what was parsed before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other IO failures are wrapped so that every failure leaving this constructor is an
        // InvalidProtocolBufferException carrying the unfinished message.
        throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message attached to an
        // exception has unmodifiable lists and built unknown fields. Lists that were never
        // allocated are already the immutable defaults and are left alone.
        if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
          app_ = Collections.unmodifiableList(app_);
        }
        if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
          imei_ = imei_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return ClientExtInfo.internal_static_kuaishou_client_log_RecoExtInfo_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ClientExtInfo.internal_static_kuaishou_client_log_RecoExtInfo_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      RecoExtInfo.class, RecoExtInfo.Builder.class);
    }

    private int bitField0_;
    public static final int APP_FIELD_NUMBER = 1;
    /**
     * After construction this is either the shared empty list or an unmodifiable list, so callers
     * of getAppList cannot add to it.
     */
    private List<ClientBase.ApplicationPackage> app_;

    public List<ClientBase.ApplicationPackage> getAppList() {
      return app_;
    }

    /**
     * Returns the same list; each ApplicationPackage element also serves as its own OrBuilder.
     */
    public List<? extends ClientBase.ApplicationPackageOrBuilder> getAppOrBuilderList() {
      return app_;
    }

    public int getAppCount() {
      return app_.size();
    }

    public ClientBase.ApplicationPackage getApp(int index) {
      return app_.get(index);
    }

    public ClientBase.ApplicationPackageOrBuilder getAppOrBuilder(
            int index) {
      return app_.get(index);
    }

    public static final int IMEI_FIELD_NUMBER = 2;
    /**
     * Holds either the shared LazyStringArrayList.EMPTY or an unmodifiable view, so getImeiList
     * hands out a list that cannot be changed.
     */
    private LazyStringList imei_;

    public ProtocolStringList
    getImeiList() {
      return imei_;
    }

    public int getImeiCount() {
      return imei_.size();
    }

    public String getImei(int index) {
      return imei_.get(index);
    }

    public ByteString
    getImeiBytes(int index) {
      // Gives the UTF-8 bytes of entry index from the lazy list without going through a String.
      return imei_.getByteString(index);
    }

    public static final int IDFA_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. The two getters below convert between them on demand
     * and store the converted form back here, so repeated calls of the same kind skip the
     * conversion.
     */
    private volatile Object idfa_;

    /**
     * A parsed message holds the String from readStringRequireUtf8, so the first call returns it
     * directly. If getIdfaBytes has since stored a ByteString, this decodes it once and stores the
     * String again.
     */
    public String getIdfa() {
      Object ref = idfa_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        idfa_ = s;
        return s;
      }
    }

    /**
     * Encodes and stores the ByteString form. writeTo and getSerializedSize both call this, so
     * after serializing, idfa_ holds bytes and a later getIdfa decodes it once more.
     */
    public ByteString
    getIdfaBytes() {
      Object ref = idfa_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        idfa_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4, read under tag 34, which is 4<<3|2; its getters use the same String and ByteString
     * caching as idfa_.
     */
    public static final int MUID_FIELD_NUMBER = 4;
    private volatile Object muid_;

    public String getMuid() {
      Object ref = muid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        muid_ = s;
        return s;
      }
    }

    public ByteString
    getMuidBytes() {
      Object ref = muid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        muid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WIDTH_FIELD_NUMBER = 5;
    /**
     * Field 5, read under tag 40, which is 5<<3|0, a varint; a value of 0 is left out by writeTo.
     */
    private int width_;

    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 6;
    /**
     * Field 6, read under tag 48, which is 6<<3|0; like width_, it is written only when non-zero.
     */
    private int height_;

    public int getHeight() {
      return height_;
    }

    public static final int DYNAMIC_PKG_INFO_FIELD_NUMBER = 7;
    /**
     * Field 7, read under tag 58, which is 7<<3|2.
     */
    private volatile Object dynamicPkgInfo_;

    public String getDynamicPkgInfo() {
      Object ref = dynamicPkgInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        dynamicPkgInfo_ = s;
        return s;
      }
    }

    public ByteString
    getDynamicPkgInfoBytes() {
      Object ref = dynamicPkgInfo_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        dynamicPkgInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MAC_FIELD_NUMBER = 8;
    /**
     * Field 8, read under tag 66, which is 8<<3|2.
     */
    private volatile Object mac_;

    public String getMac() {
      Object ref = mac_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        mac_ = s;
        return s;
      }
    }

    public ByteString
    getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        mac_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SSID_FIELD_NUMBER = 9;
    /**
     * Field 9, read under tag 74, which is 9<<3|2.
     */
    private volatile Object ssid_;

    public String getSsid() {
      Object ref = ssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        ssid_ = s;
        return s;
      }
    }

    public ByteString
    getSsidBytes() {
      Object ref = ssid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        ssid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BSSID_FIELD_NUMBER = 10;
    /**
     * Field 10, read under tag 82, which is 10<<3|2.
     */
    private volatile Object bssid_;

    public String getBssid() {
      Object ref = bssid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        bssid_ = s;
        return s;
      }
    }

    public ByteString
    getBssidBytes() {
      Object ref = bssid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        bssid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PHONE_MASK_FIELD_NUMBER = 11;
    /**
     * Field 11, read under tag 90, which is 11<<3|2.
     */
    private volatile Object phoneMask_;

    public String getPhoneMask() {
      Object ref = phoneMask_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        phoneMask_ = s;
        return s;
      }
    }

    public ByteString
    getPhoneMaskBytes() {
      Object ref = phoneMask_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        phoneMask_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ORIGIN_CHANNEL_FIELD_NUMBER = 12;
    /**
     * Field 12, read under tag 98, which is 12<<3|2, the highest field number handled by the
     * parser.
     */
    private volatile Object originChannel_;

    public String getOriginChannel() {
      Object ref = originChannel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        originChannel_ = s;
        return s;
      }
    }

    public ByteString
    getOriginChannelBytes() {
      Object ref = originChannel_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        originChannel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Holds -1 for not yet checked and 1 for checked. This class writes no other value, so
     * isInitialized always returns true; the message has no required fields to check.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field number, and the unknown fields last. Each repeated
     * entry gets its own tag. A singular field at its default, an empty string or 0, is skipped as
     * proto3 requires. getSerializedSize must count the same fields under the same conditions, or
     * delimited writes would state a wrong length.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      for (int i = 0; i < app_.size(); i++) {
        output.writeMessage(1, app_.get(i));
      }
      for (int i = 0; i < imei_.size(); i++) {
        // getRaw passes the stored String or ByteString through without forcing either conversion.
        com.google.protobuf.GeneratedMessageV3.writeString(output, 2, imei_.getRaw(i));
      }
      // The emptiness check goes through getIdfaBytes, which leaves a ByteString in idfa_.
      // writeString then writes those bytes directly, so the string is encoded only once.
      if (!getIdfaBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, idfa_);
      }
      if (!getMuidBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, muid_);
      }
      if (width_ != 0) {
        output.writeUInt32(5, width_);
      }
      if (height_ != 0) {
        output.writeUInt32(6, height_);
      }
      if (!getDynamicPkgInfoBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, dynamicPkgInfo_);
      }
      if (!getMacBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, mac_);
      }
      if (!getSsidBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, ssid_);
      }
      if (!getBssidBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 10, bssid_);
      }
      if (!getPhoneMaskBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 11, phoneMask_);
      }
      if (!getOriginChannelBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 12, originChannel_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call. The fields are not reassigned to new values
     * afterwards, so the cached total stays valid.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < app_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, app_.get(i));
      }
      {
        // Each imei entry costs its length-prefixed bytes plus one tag byte, since tag 18 fits in
        // a single varint byte. For entries "ab" and "c", dataSize is (1+2)+(1+1)=5, and the two
        // tags add 2, for 7.
        int dataSize = 0;
        for (int i = 0; i < imei_.size(); i++) {
          dataSize += computeStringSizeNoTag(imei_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getImeiList().size();
      }
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes together.
      if (!getIdfaBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, idfa_);
      }
      if (!getMuidBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, muid_);
      }
      if (width_ != 0) {
        // computeUInt32Size treats the int as unsigned: 300 needs two varint bytes plus one tag
        // byte, 3 in all, and -1 needs five plus one.
        size += CodedOutputStream
                .computeUInt32Size(5, width_);
      }
      if (height_ != 0) {
        size += CodedOutputStream
                .computeUInt32Size(6, height_);
      }
      if (!getDynamicPkgInfoBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, dynamicPkgInfo_);
      }
      if (!getMacBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, mac_);
      }
      if (!getSsidBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, ssid_);
      }
      if (!getBssidBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, bssid_);
      }
      if (!getPhoneMaskBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, phoneMask_);
      }
      if (!getOriginChannelBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, originChannel_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the string fields through their String getters, so a field cached as a ByteString
     * equals the same text cached as a String. Unknown fields count as well. An object of another
     * type is left to super.equals.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof RecoExtInfo)) {
        return super.equals(obj);
      }
      RecoExtInfo other = (RecoExtInfo) obj;

      boolean result = true;
      result = result && getAppList()
              .equals(other.getAppList());
      result = result && getImeiList()
              .equals(other.getImeiList());
      result = result && getIdfa()
              .equals(other.getIdfa());
      result = result && getMuid()
              .equals(other.getMuid());
      result = result && (getWidth()
              == other.getWidth());
      result = result && (getHeight()
              == other.getHeight());
      result = result && getDynamicPkgInfo()
              .equals(other.getDynamicPkgInfo());
      result = result && getMac()
              .equals(other.getMac());
      result = result && getSsid()
              .equals(other.getSsid());
      result = result && getBssid()
              .equals(other.getBssid());
      result = result && getPhoneMask()
              .equals(other.getPhoneMask());
      result = result && getOriginChannel()
              .equals(other.getOriginChannel());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to come
     * out as 0 is computed again on every call. A repeated field adds to the hash only when it is
     * non-empty; each singular field always adds. Every step mixes in the field number first,
     * starting from 41 and then 19*41 plus the descriptor hash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getAppCount() > 0) {
        hash = (37 * hash) + APP_FIELD_NUMBER;
        hash = (53 * hash) + getAppList().hashCode();
      }
      if (getImeiCount() > 0) {
        hash = (37 * hash) + IMEI_FIELD_NUMBER;
        hash = (53 * hash) + getImeiList().hashCode();
      }
      hash = (37 * hash) + IDFA_FIELD_NUMBER;
      hash = (53 * hash) + getIdfa().hashCode();
      hash = (37 * hash) + MUID_FIELD_NUMBER;
      hash = (53 * hash) + getMuid().hashCode();
      hash = (37 * hash) + WIDTH_FIELD_NUMBER;
      hash = (53 * hash) + getWidth();
      hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
      hash = (53 * hash) + getHeight();
      hash = (37 * hash) + DYNAMIC_PKG_INFO_FIELD_NUMBER;
      hash = (53 * hash) + getDynamicPkgInfo().hashCode();
      hash = (37 * hash) + MAC_FIELD_NUMBER;
      hash = (53 * hash) + getMac().hashCode();
      hash = (37 * hash) + SSID_FIELD_NUMBER;
      hash = (53 * hash) + getSsid().hashCode();
      hash = (37 * hash) + BSSID_FIELD_NUMBER;
      hash = (53 * hash) + getBssid().hashCode();
      hash = (37 * hash) + PHONE_MASK_FIELD_NUMBER;
      hash = (53 * hash) + getPhoneMask().hashCode();
      hash = (37 * hash) + ORIGIN_CHANNEL_FIELD_NUMBER;
      hash = (53 * hash) + getOriginChannel().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER. The in-memory sources throw only
     * InvalidProtocolBufferException, while the stream sources below surface IOException through
     * parseWithIOException.
     */
    public static RecoExtInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static RecoExtInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecoExtInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static RecoExtInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecoExtInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static RecoExtInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RecoExtInfo parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }

    public static RecoExtInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static RecoExtInfo parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }

    public static RecoExtInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RecoExtInfo parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }

    public static RecoExtInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Starts from DEFAULT_INSTANCE.toBuilder, which gives an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RecoExtInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance skips the merge, since mergeFrom(RecoExtInfo) would return at once for
     * it anyway.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder; the parent is told of changes through
     * onChanged.
     */
    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RecoExtInfo. Its bitField0_ uses bit 0x1 when app_ is a list this
     * builder owns and bit 0x2 when imei_ is, and each mutation copies a shared list first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RecoExtInfoOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ClientExtInfo.internal_static_kuaishou_client_log_RecoExtInfo_descriptor;
      }

      protected final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ClientExtInfo.internal_static_kuaishou_client_log_RecoExtInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RecoExtInfo.class, RecoExtInfo.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, app entries are kept in a
       * RepeatedFieldBuilderV3 from the start instead of a plain list.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getAppFieldBuilder();
        }
      }
      /**
       * Puts every field back to its default. The ownership bits are cleared because the lists are
       * again the shared empty ones, and the next add must copy them.
       */
      public Builder clear() {
        super.clear();
        if (appBuilder_ == null) {
          app_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          appBuilder_.clear();
        }
        imei_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        idfa_ = "";

        muid_ = "";

        width_ = 0;

        height_ = 0;

        dynamicPkgInfo_ = "";

        mac_ = "";

        ssid_ = "";

        bssid_ = "";

        phoneMask_ = "";

        originChannel_ = "";

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ClientExtInfo.internal_static_kuaishou_client_log_RecoExtInfo_descriptor;
      }

      public RecoExtInfo getDefaultInstanceForType() {
        return RecoExtInfo.getDefaultInstance();
      }

      /**
       * Throws if the result is not initialized. RecoExtInfo.isInitialized always returns true, so
       * this behaves like buildPartial.
       */
      public RecoExtInfo build() {
        RecoExtInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the lists to the message and clears the ownership bits, so the next builder change
       * copies the list instead of altering the built message. For example, addImei("x") sets bit
       * 0x2; here the list is wrapped as an unmodifiable view and the bit cleared; a later addImei
       * makes a new LazyStringArrayList through ensureImeiIsMutable.
       */
      public RecoExtInfo buildPartial() {
        RecoExtInfo result = new RecoExtInfo(this);
        if (appBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            app_ = Collections.unmodifiableList(app_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.app_ = app_;
        } else {
          result.app_ = appBuilder_.build();
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          imei_ = imei_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.imei_ = imei_;
        // String fields are copied as references; String and ByteString values are immutable, so
        // sharing them with the builder is harmless.
        result.idfa_ = idfa_;
        result.muid_ = muid_;
        result.width_ = width_;
        result.height_ = height_;
        result.dynamicPkgInfo_ = dynamicPkgInfo_;
        result.mac_ = mac_;
        result.ssid_ = ssid_;
        result.bssid_ = bssid_;
        result.phoneMask_ = phoneMask_;
        result.originChannel_ = originChannel_;
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A RecoExtInfo takes the typed merge below; any other Message is merged field by field
       * through its descriptor by the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RecoExtInfo) {
          return mergeFrom((RecoExtInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Repeated fields are appended, while singular fields are overwritten only when the other
       * value is non-default. Merging can therefore never reset a field to empty or 0: with width
       * 100 here and 0 in other, width stays 100.
       */
      public Builder mergeFrom(RecoExtInfo other) {
        if (other == RecoExtInfo.getDefaultInstance()) return this;
        if (appBuilder_ == null) {
          if (!other.app_.isEmpty()) {
            // When this list is empty, the other message's unmodifiable list is shared instead of
            // copied, and the cleared bit makes ensureAppIsMutable copy it before any change.
            if (app_.isEmpty()) {
              app_ = other.app_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureAppIsMutable();
              app_.addAll(other.app_);
            }
            onChanged();
          }
        } else {
          if (!other.app_.isEmpty()) {
            // An empty field builder is dropped so the other list can be shared as in the
            // plain-list branch; it is created again only when the library flag forces it.
            if (appBuilder_.isEmpty()) {
              appBuilder_.dispose();
              appBuilder_ = null;
              app_ = other.app_;
              bitField0_ = (bitField0_ & ~0x00000001);
              appBuilder_ =
                      com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                              getAppFieldBuilder() : null;
            } else {
              appBuilder_.addAllMessages(other.app_);
            }
          }
        }
        if (!other.imei_.isEmpty()) {
          if (imei_.isEmpty()) {
            imei_ = other.imei_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureImeiIsMutable();
            imei_.addAll(other.imei_);
          }
          onChanged();
        }
        if (!other.getIdfa().isEmpty()) {
          // Takes the raw String or ByteString from other without converting it; the getter above
          // has already decoded it once for the emptiness check.
          idfa_ = other.idfa_;
          onChanged();
        }
        if (!other.getMuid().isEmpty()) {
          muid_ = other.muid_;
          onChanged();
        }
        if (other.getWidth() != 0) {
          setWidth(other.getWidth());
        }
        if (other.getHeight() != 0) {
          setHeight(other.getHeight());
        }
        if (!other.getDynamicPkgInfo().isEmpty()) {
          dynamicPkgInfo_ = other.dynamicPkgInfo_;
          onChanged();
        }
        if (!other.getMac().isEmpty()) {
          mac_ = other.mac_;
          onChanged();
        }
        if (!other.getSsid().isEmpty()) {
          ssid_ = other.ssid_;
          onChanged();
        }
        if (!other.getBssid().isEmpty()) {
          bssid_ = other.bssid_;
          onChanged();
        }
        if (!other.getPhoneMask().isEmpty()) {
          phoneMask_ = other.phoneMask_;
          onChanged();
        }
        if (!other.getOriginChannel().isEmpty()) {
          originChannel_ = other.originChannel_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        // Called even when no field changed, so a parent builder is notified on every merge.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a complete message first and then merges it. On a parse failure, the part read
       * before the error is still merged in the finally block before the exception propagates;
       * unwrapIOException rethrows the underlying IOException when the error wrapped one.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        RecoExtInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RecoExtInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private List<ClientBase.ApplicationPackage> app_ =
              Collections.emptyList();
      /**
       * Copy-on-write: the list is copied only when the builder does not own it yet, then marked
       * as owned.
       */
      private void ensureAppIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          app_ = new ArrayList<ClientBase.ApplicationPackage>(app_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until getAppFieldBuilder creates it. From then on app_ is null and every app method
       * uses this builder, which is why each of them branches on it.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
              ClientBase.ApplicationPackage, ClientBase.ApplicationPackage.Builder, ClientBase.ApplicationPackageOrBuilder> appBuilder_;

      /**
       * Returns an unmodifiable view, so callers cannot change the builder's list through it.
       */
      public List<ClientBase.ApplicationPackage> getAppList() {
        if (appBuilder_ == null) {
          return Collections.unmodifiableList(app_);
        } else {
          return appBuilder_.getMessageList();
        }
      }

      public int getAppCount() {
        if (appBuilder_ == null) {
          return app_.size();
        } else {
          return appBuilder_.getCount();
        }
      }

      public ClientBase.ApplicationPackage getApp(int index) {
        if (appBuilder_ == null) {
          return app_.get(index);
        } else {
          return appBuilder_.getMessage(index);
        }
      }

      /**
       * An out-of-range index fails in List.set. A null value is rejected explicitly in plain-list
       * mode.
       */
      public Builder setApp(
              int index, ClientBase.ApplicationPackage value) {
        if (appBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAppIsMutable();
          app_.set(index, value);
          onChanged();
        } else {
          appBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * builderForValue is built at call time; later changes to that builder do not reach this
       * list.
       */
      public Builder setApp(
              int index, ClientBase.ApplicationPackage.Builder builderForValue) {
        if (appBuilder_ == null) {
          ensureAppIsMutable();
          app_.set(index, builderForValue.build());
          onChanged();
        } else {
          appBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addApp(ClientBase.ApplicationPackage value) {
        if (appBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAppIsMutable();
          app_.add(value);
          onChanged();
        } else {
          appBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addApp(
              int index, ClientBase.ApplicationPackage value) {
        if (appBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAppIsMutable();
          app_.add(index, value);
          onChanged();
        } else {
          appBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addApp(
              ClientBase.ApplicationPackage.Builder builderForValue) {
        if (appBuilder_ == null) {
          ensureAppIsMutable();
          app_.add(builderForValue.build());
          onChanged();
        } else {
          appBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addApp(
              int index, ClientBase.ApplicationPackage.Builder builderForValue) {
        if (appBuilder_ == null) {
          ensureAppIsMutable();
          app_.add(index, builderForValue.build());
          onChanged();
        } else {
          appBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Copies every element of values into the owned list in one step, with a single change
       * notification.
       */
      public Builder addAllApp(
              Iterable<? extends ClientBase.ApplicationPackage> values) {
        if (appBuilder_ == null) {
          ensureAppIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
                  values, app_);
          onChanged();
        } else {
          appBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Goes back to the shared empty list and drops ownership, without copying anything.
       */
      public Builder clearApp() {
        if (appBuilder_ == null) {
          app_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          appBuilder_.clear();
        }
        return this;
      }

      public Builder removeApp(int index) {
        if (appBuilder_ == null) {
          ensureAppIsMutable();
          app_.remove(index);
          onChanged();
        } else {
          appBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the app field into field-builder mode for the rest of this builder's life, so the
       * returned element builder can be edited in place.
       */
      public ClientBase.ApplicationPackage.Builder getAppBuilder(
              int index) {
        return getAppFieldBuilder().getBuilder(index);
      }

      public ClientBase.ApplicationPackageOrBuilder getAppOrBuilder(
              int index) {
        if (appBuilder_ == null) {
          return app_.get(index);  } else {
          return appBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends ClientBase.ApplicationPackageOrBuilder>
      getAppOrBuilderList() {
        if (appBuilder_ != null) {
          return appBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(app_);
        }
      }

      public ClientBase.ApplicationPackage.Builder addAppBuilder() {
        return getAppFieldBuilder().addBuilder(
                ClientBase.ApplicationPackage.getDefaultInstance());
      }

      public ClientBase.ApplicationPackage.Builder addAppBuilder(
              int index) {
        return getAppFieldBuilder().addBuilder(
                index, ClientBase.ApplicationPackage.getDefaultInstance());
      }

      public List<ClientBase.ApplicationPackage.Builder>
      getAppBuilderList() {
        return getAppFieldBuilder().getBuilderList();
      }
      /**
       * Passes the current list together with its ownership bit, so the field builder knows
       * whether it may change that list or must copy it first. app_ is then set to null so no code
       * path reads the plain list again.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
              ClientBase.ApplicationPackage, ClientBase.ApplicationPackage.Builder, ClientBase.ApplicationPackageOrBuilder>
      getAppFieldBuilder() {
        if (appBuilder_ == null) {
          appBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                  ClientBase.ApplicationPackage, ClientBase.ApplicationPackage.Builder, ClientBase.ApplicationPackageOrBuilder>(
                  app_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          app_ = null;
        }
        return appBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; ensureImeiIsMutable copies it before the first
       * change.
       */
      private LazyStringList imei_ = LazyStringArrayList.EMPTY;
      private void ensureImeiIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          imei_ = new LazyStringArrayList(imei_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * Returns an unmodifiable view so callers cannot add entries while skipping the ownership
       * check.
       */
      public ProtocolStringList
      getImeiList() {
        return imei_.getUnmodifiableView();
      }

      public int getImeiCount() {
        return imei_.size();
      }

      public String getImei(int index) {
        return imei_.get(index);
      }

      public ByteString
      getImeiBytes(int index) {
        return imei_.getByteString(index);
      }

      public Builder setImei(
              int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImeiIsMutable();
        imei_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addImei(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureImeiIsMutable();
        imei_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllImei(
              Iterable<String> values) {
        // Makes the list owned before the bulk add, so the shared empty list is never written to.
        ensureImeiIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, imei_);
        onChanged();
        return this;
      }

      public Builder clearImei() {
        imei_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      /**
       * The bytes are checked as UTF-8 before being stored, so a later getImei can decode them;
       * they stay stored as bytes until read as a String.
       */
      public Builder addImeiBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        ensureImeiIsMutable();
        imei_.add(value);
        onChanged();
        return this;
      }

      /**
       * Builder copy of field 3, held as a String or ByteString like the message field, with the
       * same lazy caching.
       */
      private Object idfa_ = "";

      public String getIdfa() {
        Object ref = idfa_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          idfa_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getIdfaBytes() {
        Object ref = idfa_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          idfa_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * A null value is rejected; to clear the field use clearIdfa, or set "" so writeTo leaves
       * field 3 out.
       */
      public Builder setIdfa(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        idfa_ = value;
        onChanged();
        return this;
      }

      /**
       * Takes the default instance's value, the empty string set by the no-arg constructor.
       */
      public Builder clearIdfa() {

        idfa_ = getDefaultInstance().getIdfa();
        onChanged();
        return this;
      }

      /**
       * The bytes are checked as UTF-8 before being stored; invalid input is rejected and the
       * field stays unchanged.
       */
      public Builder setIdfaBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        idfa_ = value;
        onChanged();
        return this;
      }

      private Object muid_ = "";

      public String getMuid() {
        Object ref = muid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          muid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getMuidBytes() {
        Object ref = muid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          muid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" here leaves tag 34 out of the serialized bytes, the same as never setting it.
       */
      public Builder setMuid(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        muid_ = value;
        onChanged();
        return this;
      }

      public Builder clearMuid() {

        muid_ = getDefaultInstance().getMuid();
        onChanged();
        return this;
      }

      public Builder setMuidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        muid_ = value;
        onChanged();
        return this;
      }

      private int width_ ;

      public int getWidth() {
        return width_;
      }

      /**
       * Any int is accepted. A negative value is written as an unsigned 32-bit varint: -1 becomes
       * 0xFFFFFFFF in five bytes and reads back as -1 through readUInt32.
       */
      public Builder setWidth(int value) {

        width_ = value;
        onChanged();
        return this;
      }

      public Builder clearWidth() {

        width_ = 0;
        onChanged();
        return this;
      }

      private int height_ ;

      public int getHeight() {
        return height_;
      }

      /**
       * Same unsigned handling as setWidth; 0 leaves tag 48 out of the output.
       */
      public Builder setHeight(int value) {

        height_ = value;
        onChanged();
        return this;
      }

      public Builder clearHeight() {

        height_ = 0;
        onChanged();
        return this;
      }

      private Object dynamicPkgInfo_ = "";

      public String getDynamicPkgInfo() {
        Object ref = dynamicPkgInfo_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          dynamicPkgInfo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getDynamicPkgInfoBytes() {
        Object ref = dynamicPkgInfo_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          dynamicPkgInfo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 58 out of the output.
       */
      public Builder setDynamicPkgInfo(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        dynamicPkgInfo_ = value;
        onChanged();
        return this;
      }

      public Builder clearDynamicPkgInfo() {

        dynamicPkgInfo_ = getDefaultInstance().getDynamicPkgInfo();
        onChanged();
        return this;
      }

      public Builder setDynamicPkgInfoBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        dynamicPkgInfo_ = value;
        onChanged();
        return this;
      }

      private Object mac_ = "";

      public String getMac() {
        Object ref = mac_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          mac_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          mac_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 66 out of the output.
       */
      public Builder setMac(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        mac_ = value;
        onChanged();
        return this;
      }

      public Builder clearMac() {

        mac_ = getDefaultInstance().getMac();
        onChanged();
        return this;
      }

      public Builder setMacBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        mac_ = value;
        onChanged();
        return this;
      }

      private Object ssid_ = "";

      public String getSsid() {
        Object ref = ssid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          ssid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getSsidBytes() {
        Object ref = ssid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          ssid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 74 out of the output.
       */
      public Builder setSsid(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        ssid_ = value;
        onChanged();
        return this;
      }

      public Builder clearSsid() {

        ssid_ = getDefaultInstance().getSsid();
        onChanged();
        return this;
      }

      public Builder setSsidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        ssid_ = value;
        onChanged();
        return this;
      }

      private Object bssid_ = "";

      public String getBssid() {
        Object ref = bssid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          bssid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getBssidBytes() {
        Object ref = bssid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          bssid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 82 out of the output.
       */
      public Builder setBssid(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        bssid_ = value;
        onChanged();
        return this;
      }

      public Builder clearBssid() {

        bssid_ = getDefaultInstance().getBssid();
        onChanged();
        return this;
      }

      public Builder setBssidBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        bssid_ = value;
        onChanged();
        return this;
      }

      private Object phoneMask_ = "";

      public String getPhoneMask() {
        Object ref = phoneMask_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          phoneMask_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getPhoneMaskBytes() {
        Object ref = phoneMask_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          phoneMask_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 90 out of the output.
       */
      public Builder setPhoneMask(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        phoneMask_ = value;
        onChanged();
        return this;
      }

      public Builder clearPhoneMask() {

        phoneMask_ = getDefaultInstance().getPhoneMask();
        onChanged();
        return this;
      }

      public Builder setPhoneMaskBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        phoneMask_ = value;
        onChanged();
        return this;
      }

      private Object originChannel_ = "";

      public String getOriginChannel() {
        Object ref = originChannel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          originChannel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
      getOriginChannelBytes() {
        Object ref = originChannel_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          originChannel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Setting "" leaves tag 98 out of the output.
       */
      public Builder setOriginChannel(
              String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        originChannel_ = value;
        onChanged();
        return this;
      }

      public Builder clearOriginChannel() {

        originChannel_ = getDefaultInstance().getOriginChannel();
        onChanged();
        return this;
      }

      public Builder setOriginChannelBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        originChannel_ = value;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        // Uses the proto3 variant of the superclass setter for unknown fields.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
    /**
     * Built in the static block with the no-arg constructor; newBuilder, toBuilder, mergeFrom and
     * the clear methods compare against it or read their defaults from it.
     */
    private static final RecoExtInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RecoExtInfo();
    }

    public static RecoExtInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Runs the stream constructor for each parse. The parseFrom and parseDelimitedFrom overloads
     * of AbstractParser are built on this method.
     */
    private static final Parser<RecoExtInfo>
            PARSER = new AbstractParser<RecoExtInfo>() {
      public RecoExtInfo parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new RecoExtInfo(input, extensionRegistry);
      }
    };

    public static Parser<RecoExtInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<RecoExtInfo> getParserForType() {
      return PARSER;
    }

    public RecoExtInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  static {
    // The serialized file descriptor, kept as escaped string literals. Its field list must stay in
    // step with the tags handled by the parser and the accessor names below.
    String[] descriptorData = {
            "\n-kuaishou/log/client_log/client_ext_info." +
                    "proto\022\023kuaishou.client.log\032)kuaishou/log" +
                    "/client_log/client_base.proto\"\374\001\n\013RecoEx" +
                    "tInfo\0224\n\003app\030\001 \003(\0132\'.kuaishou.client.lo" +
                    "g.ApplicationPackage\022\014\n\004imei\030\002 \003(\t\022\014\n\004id" +
                    "fa\030\003 \001(\t\022\014\n\004muid\030\004 \001(\t\022\r\n\005width\030\005 \001(\r\022\016\n" +
                    "\006height\030\006 \001(\r\022\030\n\020dynamic_pkg_info\030\007 \001(\t\022" +
                    "\013\n\003mac\030\010 \001(\t\022\014\n\004ssid\030\t \001(\t\022\r\n\005bssid\030\n \001(" +
                    "\t\022\022\n\nphone_mask\030\013 \001(\t\022\026\n\016origin_channel" +
                    "\030\014 \001(\tB!\n\031com.kuaishou.protobuf.log\242\002\003KS" +
                    "Ub\006proto3"
    };
    // Receives the built root descriptor and stores it in the descriptor field; returning null
    // means no extension registry is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
              }
            };
    // Builds the file descriptor from the data above, resolving its dependency on ClientBase's
    // descriptor, which must be available first; then calls the assigner.
    Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                            ClientBase.getDescriptor(),
                    }, assigner);
    // The first message type in the file is RecoExtInfo. The accessor names follow the same field
    // order, and reflection finds methods such as getApp and setIdfa by these names.
    internal_static_kuaishou_client_log_RecoExtInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
    internal_static_kuaishou_client_log_RecoExtInfo_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_kuaishou_client_log_RecoExtInfo_descriptor,
            new String[] { "App", "Imei", "Idfa", "Muid", "Width", "Height", "DynamicPkgInfo", "Mac", "Ssid", "Bssid", "PhoneMask", "OriginChannel", });
    ClientBase.getDescriptor();
  }

  /**
   * The body is empty, so registering this file's extensions changes nothing in the registry.
   */
  public static void registerAllExtensions(
        ExtensionRegistryLite registry) {
  }
}
