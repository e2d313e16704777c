/*
 * Immutable value class for the mini-program share model. The private constructor sets four final
 * fields once, the abstract accessors expose them, and equals and hashCode compare the same
 * fields. toBuilder copies every field into a nested builder so a changed copy can be prepared.
 * The builder's boxed fields stay null until they are assigned.
 */
package com.kwai.middleware.share.wechat;

/**
 * AutoValue implementation of {@link ShareExpandMiniProgramModel}.
 */
final class AutoValue_ShareExpandMiniProgramModel extends ShareExpandMiniProgramModel {

  private static final long serialVersionUID = 7240277354210764406L;
  private final String userName;
  private final String path;
  private final boolean withShareTicket;
  private final int type;

  private AutoValue_ShareExpandMiniProgramModel(
      String userName,
      String path,
      boolean withShareTicket,
      int type) {
    this.userName = userName;
    this.path = path;
    this.withShareTicket = withShareTicket;
    this.type = type;
  }

  @Override
  public final String userName() {
    return userName;
  }

  @Override
  public final String path() {
    return path;
  }

  @Override
  public final boolean withShareTicket() {
    return withShareTicket;
  }

  @Override
  public final int type() {
    return type;
  }

  @Override
  public final String toString() {
    return "ShareExpandMiniProgramModel{"
        + "userName=" + userName + ", "
        + "path=" + path + ", "
        + "withShareTicket=" + withShareTicket + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareExpandMiniProgramModel) {
      ShareExpandMiniProgramModel that = (ShareExpandMiniProgramModel) o;
      // userName and path are dereferenced here and in hashCode, so a null in either throws
      // NullPointerException. Any ShareExpandMiniProgramModel with equal fields counts as equal,
      // not only this class.
      return this.userName.equals(that.userName())
          && this.path.equals(that.path())
          && this.withShareTicket == that.withShareTicket()
          && this.type == that.type();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in the same order as equals, multiplying by 1000003 before each XOR.
    // Booleans add 1231 or 1237, the values Boolean.hashCode uses, so equal models always hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userName.hashCode();
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= withShareTicket ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= type;
    return h$;
  }

  @Override
  public final ShareExpandMiniProgramModel.Builder toBuilder() {
    return new AutoValue_ShareExpandMiniProgramModel.AutoValueBuilder(this);
  }

  static final class AutoValueBuilder extends ShareExpandMiniProgramModel.Builder {
    private String userName;
    private String path;
    Boolean withShareTicket;
    private Integer type;
    AutoValueBuilder() {
    }
    /**
     * Copies every accessor's value and boxes the primitives, so a builder made here has all
     * fields set, unlike the no-arg constructor.
     */
    private AutoValueBuilder(ShareExpandMiniProgramModel source) {
      this.userName = source.userName();
      this.path = source.path();
      this.withShareTicket = source.withShareTicket();
      this.type = source.type();
    }

    @Override
    public final ShareExpandMiniProgramModel.Builder type(int type) {
      // stores the given type
      this.type = type;
      return this;
    }
  }

}
