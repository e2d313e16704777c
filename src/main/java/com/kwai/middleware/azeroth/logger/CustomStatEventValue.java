/*
 * Implements ClientStatBuilder as an immutable key/value statistic tied to common parameters,
 * together with the builder that ClientStatBuilder.builder() returns. Setters reject null,
 * create() collects every unset field into one IllegalStateException, and build() in the parent
 * then checks the key. equals accepts any ClientStatBuilder and compares through its getters; all
 * three fields here are non-null.
 */
package com.kwai.middleware.azeroth.logger;

final class CustomStatEventValue extends ClientStatBuilder {
  private final ClientEventBuilder commonParams;
  private final String key;
  private final String value;

  /* synthetic */ CustomStatEventValue(ClientEventBuilder commonParams, String key, String value, byte ignored) {
     this(commonParams, key, value);
  }

  private CustomStatEventValue(ClientEventBuilder commonParams, String key, String value) {
     this.commonParams = commonParams;
     this.key = key;
     this.value = value;
  }

  @Override
  public final ClientEventBuilder getCommonParams() {
     return this.commonParams;
  }

  @Override
  public final String getKey() {
     return this.key;
  }

  @Override
  public final String getValue() {
     return this.value;
  }

  @Override
  public final String toString() {
     return "CustomStatEvent{commonParams="
        + this.commonParams
        + ", key="
        + this.key
        + ", value="
        + this.value
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof ClientStatBuilder) {
        ClientStatBuilder other = (ClientStatBuilder)o;
        // No null guards are needed on this side, because the builder refuses null for all three
        // fields; if the other object's getters return null, String.equals treats that as unequal.
        return this.commonParams.equals(other.getCommonParams())
           && this.key.equals(other.getKey())
           && this.value.equals(other.getValue());
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Example of the fold: start with commonParams.hashCode() XOR 1000003, multiply by 1000003,
     // XOR key.hashCode(), multiply by 1000003 again and XOR value.hashCode(); int overflow simply
     // wraps.
     return ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.key.hashCode()) * 1000003 ^ this.value.hashCode();
  }

  static final class CustomStatEventBuilderImpl extends CustomStatEventBuilder {
     private ClientEventBuilder commonParams;
     private String key;
     private String value;

     @Override
     public final CustomStatEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     @Override
     public final CustomStatEventBuilder setKey(String key) {
        if (key == null) {
           throw new NullPointerException("Null key");
        } else {
           this.key = key;
           return this;
        }
     }

     @Override
     public final CustomStatEventBuilder setValue(String value) {
        if (value == null) {
           throw new NullPointerException("Null value");
        } else {
           this.value = value;
           return this;
        }
     }

     @Override
     final ClientStatBuilder create() {
        // Example: calling only setKey leaves missing as " commonParams value", so the exception
        // reads "Missing required properties: commonParams value". An empty key or value passes
        // this step.
        String missing = "";
        if (this.commonParams == null) {
           missing = missing + " commonParams";
        }

        if (this.key == null) {
           missing = missing + " key";
        }

        if (this.value == null) {
           missing = missing + " value";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           return new CustomStatEventValue(this.commonParams, this.key, this.value, (byte)0);
        }
     }
  }
}
