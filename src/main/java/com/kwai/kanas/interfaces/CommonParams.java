/*
 * Carries the params shared by each event as an immutable object made through its Builder. The
 * builder gives both names a default and leaves both flags false, and it performs no checks. build
 * copies the builder's current values into a new object, so the same builder can build again after
 * further changes.
 */
package com.kwai.kanas.interfaces;

/**
 * Parameters shared by every Kanas event: the reporting SDK, its sub business, and whether the
 * event must be encrypted or sent at once.
 */
public final class CommonParams {
  private final String sdkName;
  private final String subBiz;
  private final boolean needEncrypt;
  private final boolean realtime;

  private CommonParams(Builder b) {
    sdkName = b.sdkName;
    subBiz = b.subBiz;
    needEncrypt = b.needEncrypt;
    realtime = b.realtime;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String sdkName() {
    return sdkName;
  }

  public String subBiz() {
    return subBiz;
  }

  public boolean needEncrypt() {
    return needEncrypt;
  }

  public boolean realtime() {
    return realtime;
  }

  public static final class Builder {
    private String sdkName = "";
    private String subBiz = "";
    private boolean needEncrypt;
    private boolean realtime;

    public Builder sdkName(String sdkName) {
      this.sdkName = sdkName;
      return this;
    }

    public Builder subBiz(String subBiz) {
      this.subBiz = subBiz;
      return this;
    }

    public Builder needEncrypt(boolean needEncrypt) {
      this.needEncrypt = needEncrypt;
      return this;
    }

    public Builder realtime(boolean realtime) {
      this.realtime = realtime;
      return this;
    }

    /**
     * Nothing is validated here, so a null passed to sdkName or subBiz is stored as it is.
     */
    public CommonParams build() {
      return new CommonParams(this);
    }
  }
}
