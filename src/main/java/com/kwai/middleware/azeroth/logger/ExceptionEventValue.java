/*
 * Implements ExceptionEvent as an immutable triple of common parameters, message and type,
 * together with its package-private builder. Every field is required: setters throw
 * NullPointerException on null, and create() throws IllegalStateException naming each field never
 * set, so a built value holds no nulls. equals works against any ExceptionEvent through its
 * getters, and hashCode folds the three field hashes with the 1000003 multiply-and-XOR scheme.
 */
package com.kwai.middleware.azeroth.logger;

final class ExceptionEventValue extends ExceptionEvent {
  private final ClientEventBuilder commonParams;
  private final String message;
  private final String type;

  /* synthetic */ ExceptionEventValue(ClientEventBuilder commonParams, String message, String type, byte ignored) {
     this(commonParams, message, type);
  }

  /**
   * Takes the arguments as they are; the builder has already ensured that none is null.
   */
  private ExceptionEventValue(ClientEventBuilder commonParams, String message, String type) {
     this.commonParams = commonParams;
     this.message = message;
     this.type = type;
  }

  @Override
  public final ClientEventBuilder getCommonParams() {
     return this.commonParams;
  }

  @Override
  public final String getMessage() {
     return this.message;
  }

  @Override
  public final String getType() {
     return this.type;
  }

  @Override
  public final String toString() {
     return "ExceptionEvent{commonParams="
        + this.commonParams
        + ", message="
        + this.message
        + ", type="
        + this.type
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
     if (o == this) {
        return true;
     } else if (o instanceof ExceptionEvent) {
        ExceptionEvent other = (ExceptionEvent)o;
        // Fields are dereferenced without null checks, relying on the builder's guarantee that
        // none is null.
        return this.commonParams.equals(other.getCommonParams())
           && this.message.equals(other.getMessage())
           && this.type.equals(other.getType());
     } else {
        return false;
     }
  }

  @Override
  public final int hashCode() {
     // Reordering the fold changes the hash, since each step multiplies the earlier result by
     // 1000003.
     return ((this.commonParams.hashCode() ^ 1000003) * 1000003 ^ this.message.hashCode()) * 1000003 ^ this.type.hashCode();
  }

  static final class ExceptionEventBuilderImpl extends ExceptionEventBuilder {
     private ClientEventBuilder commonParams;
     private String message;
     private String type;

     @Override
     public final ExceptionEventBuilder setCommonParams(ClientEventBuilder commonParams) {
        if (commonParams == null) {
           throw new NullPointerException("Null commonParams");
        } else {
           this.commonParams = commonParams;
           return this;
        }
     }

     /**
      * An empty message is accepted; only null is refused.
      */
     @Override
     public final ExceptionEventBuilder setMessage(String message) {
        if (message == null) {
           throw new NullPointerException("Null message");
        } else {
           this.message = message;
           return this;
        }
     }

     @Override
     public final ExceptionEventBuilder setType(String type) {
        if (type == null) {
           throw new NullPointerException("Null type");
        } else {
           this.type = type;
           return this;
        }
     }

     @Override
     final ExceptionEvent create() {
        // Example: with setCommonParams and setType called but not setMessage, missing is "
        // message" and the thrown message is "Missing required properties: message". When several
        // fields are unset, they are listed in declaration order, each preceded by a space.
        String missing = "";
        if (this.commonParams == null) {
           missing = missing + " commonParams";
        }

        if (this.message == null) {
           missing = missing + " message";
        }

        if (this.type == null) {
           missing = missing + " type";
        }

        if (!missing.isEmpty()) {
           throw new IllegalStateException("Missing required properties:" + missing);
        } else {
           return new ExceptionEventValue(this.commonParams, this.message, this.type, (byte)0);
        }
     }
  }
}
