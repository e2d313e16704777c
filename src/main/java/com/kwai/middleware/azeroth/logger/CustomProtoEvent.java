/*
 * Declares an event that carries a type string and a raw byte payload alongside common parameters,
 * with an abstract builder that exposes create() directly instead of a final build() step.
 */
package com.kwai.middleware.azeroth.logger;

public abstract class CustomProtoEvent {
  public abstract static class CustomProtoEventBuilder {
     
     public abstract CustomProtoEventBuilder setCommonParams(ClientEventBuilder commonParams);

     
     public abstract CustomProtoEventBuilder setType(String type);

     
     public abstract CustomProtoEventBuilder setPayload(byte[] payload);

     
     public abstract CustomProtoEvent create();
  }

  
  public abstract ClientEventBuilder getCommonParams();

  
  public abstract String getType();

  
  public abstract byte[] getPayload();
}
