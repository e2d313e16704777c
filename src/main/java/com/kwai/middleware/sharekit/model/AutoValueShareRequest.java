/*
 * Holds an immutable share request made of five values: id, share type, two flags and a message. A
 * nested builder collects them in nullable fields. Its autoBuild method is the only caller of the
 * private constructor, and it checks that all five were set first. equals and hashCode read the
 * same five values, and equals accepts any ShareRequest through its getters.
 */
package com.kwai.middleware.sharekit.model;

@SuppressWarnings("ALL")
final class AutoValueShareRequest extends ShareRequest {

  private final String id;
  private final int shareType;
  private final boolean throughSystemShare;
  private final boolean onlyClientShare;
  private final ShareMessage message;

  /**
   * Only autoBuild calls this, after rejecting nulls, so id and message are never null and equals
   * and hashCode can call their methods without checks.
   */
  private AutoValueShareRequest(
      String id,
      int shareType,
      boolean throughSystemShare,
      boolean onlyClientShare,
      ShareMessage message) {
    this.id = id;
    this.shareType = shareType;
    this.throughSystemShare = throughSystemShare;
    this.onlyClientShare = onlyClientShare;
    this.message = message;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public int getShareType() {
    return shareType;
  }

  @Override
  public boolean isThroughSystemShare() {
    return throughSystemShare;
  }

  @Override
  public boolean isOnlyClientShare() {
    return onlyClientShare;
  }

  @Override
  public ShareMessage getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "ShareRequest{"
        + "id=" + id + ", "
        + "shareType=" + shareType + ", "
        + "throughSystemShare=" + throughSystemShare + ", "
        + "onlyClientShare=" + onlyClientShare + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same instance returns true at once; null or a non-ShareRequest fails the instanceof test and
    // returns false.
    if (o == this) {
      return true;
    }
    if (o instanceof ShareRequest) {
      ShareRequest that = (ShareRequest) o;
      return (this.id.equals(that.getId()))
          && (this.shareType == that.getShareType())
          && (this.throughSystemShare == that.isThroughSystemShare())
          && (this.onlyClientShare == that.isOnlyClientShare())
          && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, and int overflow simply wraps.
    // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= shareType;
    h$ *= 1000003;
    h$ ^= throughSystemShare ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= onlyClientShare ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= message.hashCode();
    return h$;
  }

  /**
   * Boxed fields stay null until set, which lets autoBuild tell an unset value from 0 or false.
   */
  static final class AutoValueShareRequestBuilder
      extends ShareRequestBuilder {

    /**
     * Package-visible so code in this package can assign it directly; autoBuild still requires it.
     */
    String id;
    private Integer shareType;
    private Boolean throughSystemShare;
    private Boolean onlyClientShare;
    private ShareMessage message;
    @Override
    public ShareRequestBuilder setShareType(int shareType) {
      // The argument is stored as the share type.
      this.shareType = shareType;
      return this;
    }

    @Override
    public ShareRequestBuilder setThroughSystemShare(boolean throughSystemShare) {
      // The argument is stored as the flag.
      this.throughSystemShare = throughSystemShare;
      return this;
    }

    @Override
    public ShareRequestBuilder setOnlyClientShare(boolean onlyClientShare) {
      // The argument is stored as the flag.
      this.onlyClientShare = onlyClientShare;
      return this;
    }

    @Override
    public ShareRequestBuilder setMessage(ShareMessage message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }

    @Override
    @SuppressWarnings("all")
    final ShareRequest autoBuild() {
      // Each unset name is appended with a leading space, so with only id and message unset the
      // message reads "Missing required properties: id message".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.shareType == null) {
        missing += " shareType";
      }
      if (this.throughSystemShare == null) {
        missing += " throughSystemShare";
      }
      if (this.onlyClientShare == null) {
        missing += " onlyClientShare";
      }
      if (this.message == null) {
        missing += " message";
      }
      // Reports every missing property in one exception instead of stopping at the first.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueShareRequest(
          this.id,
          this.shareType,
          this.throughSystemShare,
          this.onlyClientShare,
          this.message);
    }
  }

}
