/*
 * Implements CustomProtoEvent as an immutable holder plus a builder whose setters reject null and
 * whose create() reports every field still unset. The payload array is kept by reference, so the
 * same array flows from setPayload through the value to getPayload. Equality and hashing use the
 * array's contents rather than its identity.
 */
package com.kwai.middleware.azeroth.logger;

import java.util.Arrays;

public final class CustomProtoEventValue extends CustomProtoEvent {
  private final ClientEventBuilder commonParams;
  private final String type;
  /**
   * Shared with the caller: neither the builder nor the getter copies it, so writes to the array
   * after create() change this event's contents, equals and hashCode.
   */
  private final byte[] payload;

  /* synthetic */ CustomProtoEventValue(ClientEventBuilder commonParams, String type, byte[] payload, byte ignored) {
     this(commonParams, type, payload);
  }

  private CustomProtoEventValue(ClientEventBuilder commonParams, String type, byte[] payload) {
     this.commonParams = commonParams;
     this.type = type;
     this.payload = payload;
  }

  @Override
  public final ClientEventBuilder getCommonParams() {
     return this.commonParams;
  }

  @Override
  public final String getType() {
     return this.type;
  }

  @Override
  public final byte[] getPayload() {
     return this.payload;
  }

  @Override
  public final String toString() {
     return "CustomProtoEvent{commonParams="
        + this.commonParams
        + ", type="
        + this.type
        + ", payload="
        + Arrays.toString(this.payload)
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof CustomProtoEvent) {
        CustomProtoEvent other = (CustomProtoEvent)o;
        // The payload is compared element by element with Arrays.equals; for another
        // CustomProtoEventValue the field is read directly instead of through getPayload.
        return this.commonParams.equals(other.getCommonParams())
           && this.type.equals(other.getType())
           && Arrays.equals(
              this.payload,
              other instanceof CustomProtoEventValue ? ((CustomProtoEventValue)other).payload : other.getPayload()
           );
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Uses Arrays.hashCode so that two events with equal payload contents hash alike, matching
     // equals; the three field hashes are folded with the 1000003 multiply-and-XOR scheme.
     return ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003 ^ Arrays.hashCode(this.payload);
  }

  public static final class CustomProtoEventBuilderImpl extends CustomProtoEventBuilder {
     private ClientEventBuilder commonParams;
     private String type;
     private byte[] payload;

     @Override
     public final CustomProtoEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     @Override
     public final CustomProtoEventBuilder setType(String type) {
        if (type == null) {
           throw new NullPointerException("Null type");
        } else {
           this.type = type;
           return this;
        }
     }

     @Override
     public final CustomProtoEventBuilder setPayload(byte[] payload) {
        if (payload == null) {
           throw new NullPointerException("Null payload");
        } else {
           this.payload = payload;
           return this;
        }
     }

     @Override
     public final CustomProtoEvent create() {
        // Example: with only setType called, missing becomes " commonParams payload" and the
        // exception reads "Missing required properties: commonParams payload". Because the setters
        // refuse null, a field is missing only when its setter was never called.
        String missing = "";
        if (this.commonParams == null) {
           missing = missing + " commonParams";
        }

        if (this.type == null) {
           missing = missing + " type";
        }

        if (this.payload == null) {
           missing = missing + " payload";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           return new CustomProtoEventValue(this.commonParams, this.type, this.payload, (byte)0);
        }
     }
  }
}
