/*
 * Defines the shared parameters each logged event carries: an SDK name, an optional sub-business
 * tag, encryption and realtime flags, and a sample ratio in [0, 1], all read through getters of an
 * immutable value. builder() returns CommonParamsValue's builder with every field but sdkName
 * already filled in (realtime and needEncrypt false, sampleRatio 1.0, subBiz empty), so callers
 * normally set only the name and then call build().
 */
package com.kwai.middleware.azeroth.logger;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.utils.Preconditions;

public abstract class ClientEventBuilder {
  public static abstract class CommonParamsBuilder {
     
     public abstract CommonParamsBuilder setSdkName(String sdkName);

     
     public abstract CommonParamsBuilder setSubBiz(@Nullable String subBiz);

     
     public abstract CommonParamsBuilder setNeedEncrypt(boolean needEncrypt);

     
     public abstract CommonParamsBuilder setRealtime(boolean realtime);

     
     public abstract CommonParamsBuilder setSampleRatio(@FloatRange(from = 0.0,to = 1.0)  float sampleRatio);

     
     abstract ClientEventBuilder create();

     
     /**
      * Runs create(), which in CommonParamsBuilderImpl throws when sdkName was never set, and then
      * passes the name to Preconditions.checkNotEmpty before returning the value.
      */
     public final ClientEventBuilder build() {
        ClientEventBuilder commonParams = this.create();
        Preconditions.checkNotEmpty(commonParams.getSdkName());
        return commonParams;
     }
  }

  public static CommonParamsBuilder builder() {
     return new com.kwai.middleware.azeroth.logger.CommonParamsValue.CommonParamsBuilderImpl()
        .setRealtime(false)
        .setNeedEncrypt(false)
        .setSampleRatio(1.0F)
        .setSubBiz("");
  }

  
  public abstract String getSdkName();

  
  @Nullable
  public abstract String getSubBiz();

  
  public abstract boolean getNeedEncrypt();

  
  public abstract boolean getRealtime();

  
  @FloatRange(from = 0.0, to = 1.0)
  public abstract float getSampleRatio();
}
