/*
 * Immutable video value holding a url string and a duration, with toString, equals and hashCode
 * all built from those two values. toBuilder copies both into a new nested builder. The
 * no-argument builder constructor serves ShareVideo.builder(), which presets the duration.
 */
package com.kwai.middleware.sharekit.model;

@SuppressWarnings("ALL")
final class AutoValue_ShareVideo extends ShareVideo {

  /**
   * Same value as the one declared in ShareVideo.
   */
  private static final long serialVersionUID = 4276054788180304307L;
  private final String url;
  private final int duration;

  private AutoValue_ShareVideo(
      String url,
      int duration) {
    this.url = url;
    this.duration = duration;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public String toString() {
    return "ShareVideo{"
        + "url=" + url + ", "
        + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareVideo) {
      ShareVideo that = (ShareVideo) o;
      // The url must match exactly as text, since String.equals is case-sensitive.
      return (this.url.equals(that.url()))
          && (this.duration == that.duration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field, using the two fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= duration;
    return h$;
  }

  @Override
  public ShareVideoBuilder toBuilder() {
    return new AutoValueVideoBuilder(this);
  }

  static final class AutoValueVideoBuilder
      extends ShareVideoBuilder {

    private String url;
    /**
     * Package-visible so ShareVideo.builder() can preset it.
     */
    Integer duration;
    AutoValueVideoBuilder() {
    }
    private AutoValueVideoBuilder(ShareVideo source) {
      this.url = source.url();
      this.duration = source.duration();
    }
  }

}
