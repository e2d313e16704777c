/*
 * Holds the immutable implementation of ClientEventBuilder and its builder.
 * CommonParamsBuilderImpl collects fields in boxed types so that an unset field stays null, and
 * create() lists every unset required field in one IllegalStateException. The value object
 * compares and hashes field by field. equals accepts any ClientEventBuilder and reads the other
 * side through its getters, so it matches other implementations that hold the same fields.
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

final class CommonParamsValue extends ClientEventBuilder {
  private final String sdkName;
  private final String subBiz;
  private final boolean needEncrypt;
  private final boolean realtime;
  private final float sampleRatio;

  /* synthetic */ CommonParamsValue(String sdkName, String subBiz, boolean needEncrypt, boolean realtime, float sampleRatio, byte ignored) {
     this(sdkName, subBiz, needEncrypt, realtime, sampleRatio);
  }

  /**
   * Stores the fields as given, with null checks left to the builder; subBiz is the only field
   * that may be null here.
   */
  private CommonParamsValue(String sdkName, @Nullable String subBiz, boolean needEncrypt, boolean realtime, float sampleRatio) {
     this.sdkName = sdkName;
     this.subBiz = subBiz;
     this.needEncrypt = needEncrypt;
     this.realtime = realtime;
     this.sampleRatio = sampleRatio;
  }

  @Override
  public final String getSdkName() {
     return this.sdkName;
  }

  @Override
  @Nullable
  public final String getSubBiz() {
     return this.subBiz;
  }

  @Override
  public final boolean getNeedEncrypt() {
     return this.needEncrypt;
  }

  @Override
  public final boolean getRealtime() {
     return this.realtime;
  }

  @Override
  @FloatRange(from = 0.0, to = 1.0)
  public final float getSampleRatio() {
     return this.sampleRatio;
  }

  @Override
  public final String toString() {
     return "CommonParams{sdkName="
        + this.sdkName
        + ", subBiz="
        + this.subBiz
        + ", needEncrypt="
        + this.needEncrypt
        + ", realtime="
        + this.realtime
        + ", sampleRatio="
        + this.sampleRatio
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof ClientEventBuilder) {
        ClientEventBuilder other = (ClientEventBuilder)o;
        // sampleRatio is compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
        // which keeps equals consistent with hashCode.
        return this.sdkName.equals(other.getSdkName())
           && (this.subBiz == null ? other.getSubBiz() == null : this.subBiz.equals(other.getSubBiz()))
           && this.needEncrypt == other.getNeedEncrypt()
           && this.realtime == other.getRealtime()
           && Float.floatToIntBits(this.sampleRatio) == Float.floatToIntBits(other.getSampleRatio());
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Folds each field in declaration order: the running value is multiplied by 1000003 and XORed
     // with the field's hash. It uses 1231/1237 for true/false (the Boolean.hashCode values), 0
     // for a null subBiz and the float's bits for sampleRatio.
     return (
           (
              ((this.sdkName.hashCode() ^ 1000003) * 1000003 ^ (this.subBiz == null ? 0 : this.subBiz.hashCode())) * 1000003
                 ^ (this.needEncrypt ? 1231 : 1237)
           )
              * 1000003
           ^ (this.realtime ? 1231 : 1237)
        )
           * 1000003
        ^ Float.floatToIntBits(this.sampleRatio);
  }

  static final class CommonParamsBuilderImpl extends CommonParamsBuilder {
     private String sdkName;
     private String subBiz;
     /**
      * Boxed so that null means never set; create() relies on this to tell an unset flag from
      * false.
      */
     private Boolean needEncrypt;
     private Boolean realtime;
     private Float sampleRatio;

     @Override
     public final CommonParamsBuilder setSdkName(String sdkName) {
        if (sdkName == null) {
           throw new NullPointerException("Null sdkName");
        } else {
           this.sdkName = sdkName;
           return this;
        }
     }

     @Override
     public final CommonParamsBuilder setSubBiz(@Nullable String subBiz) {
        this.subBiz = subBiz;
        return this;
     }

     @Override
     public final CommonParamsBuilder setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
        return this;
     }

     @Override
     public final CommonParamsBuilder setRealtime(boolean realtime) {
        this.realtime = realtime;
        return this;
     }

     @Override
     public final CommonParamsBuilder setSampleRatio(float sampleRatio) {
        this.sampleRatio = sampleRatio;
        return this;
     }

     @Override
     final ClientEventBuilder create() {
        // Example: a builder with only setSdkName and setRealtime called ends with missing = "
        // needEncrypt sampleRatio" and throws "Missing required properties: needEncrypt
        // sampleRatio". A builder from ClientEventBuilder.builder() has those preset, so there
        // only sdkName can be missing; subBiz is never required.
        String missing = "";
        if (this.sdkName == null) {
           missing = missing + " sdkName";
        }

        if (this.needEncrypt == null) {
           missing = missing + " needEncrypt";
        }

        if (this.realtime == null) {
           missing = missing + " realtime";
        }

        // This only fires when setSampleRatio was never called.
        if (this.sampleRatio == null) {
           missing = missing + " sampleRatio";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           return new CommonParamsValue(
              this.sdkName, this.subBiz, this.needEncrypt, this.realtime, this.sampleRatio, (byte)0
           );
        }
     }
  }
}
