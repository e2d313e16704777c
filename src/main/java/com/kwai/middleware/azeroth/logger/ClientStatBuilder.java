/*
 * Describes a custom statistic as a key/value pair attached to a ClientEventBuilder's common
 * parameters. builder() hands out CustomStatEventValue's builder, whose create() requires all
 * three fields, and build() then runs Preconditions.checkString on the key.
 */
package com.kwai.middleware.azeroth.logger;

import com.kwai.middleware.azeroth.utils.Preconditions;

public abstract class ClientStatBuilder {
  public abstract static class CustomStatEventBuilder {
     
     public abstract CustomStatEventBuilder setCommonParams(ClientEventBuilder commonParams);

     
     public abstract CustomStatEventBuilder setKey(String key);

     
     public abstract CustomStatEventBuilder setValue(String value);

     
     abstract ClientStatBuilder create();

     
     /**
      * Outside this package create() cannot be reached, so there the key check follows each
      * construction.
      */
     public final ClientStatBuilder build() {
        ClientStatBuilder event = this.create();
        Preconditions.checkString(event.getKey());
        return event;
     }
  }

  public static CustomStatEventBuilder builder() {
     return new com.kwai.middleware.azeroth.logger.CustomStatEventValue.CustomStatEventBuilderImpl();
  }

  
  public abstract ClientEventBuilder getCommonParams();

  
  public abstract String getKey();

  
  public abstract String getValue();
}
