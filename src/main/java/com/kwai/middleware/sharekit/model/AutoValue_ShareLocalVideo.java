/*
 * Immutable local-video value holding a file and a duration, with toString, equals and hashCode
 * all built from those two values. toBuilder copies both into a new nested builder. The
 * no-argument builder constructor is what ShareLocalVideo.builder() uses before it presets the
 * duration.
 */
package com.kwai.middleware.sharekit.model;

import java.io.File;

@SuppressWarnings("ALL")
final class AutoValue_ShareLocalVideo extends ShareLocalVideo {

  /**
   * Same value as the one declared in ShareLocalVideo.
   */
  private static final long serialVersionUID = 1510839921898640645L;
  private final File file;
  private final int duration;

  private AutoValue_ShareLocalVideo(
      File file,
      int duration) {
    this.file = file;
    this.duration = duration;
  }

  @Override
  public File file() {
    return file;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public String toString() {
    return "ShareLocalVideo{"
        + "file=" + file + ", "
        + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareLocalVideo) {
      ShareLocalVideo that = (ShareLocalVideo) o;
      // File.equals compares abstract pathnames, not whether both refer to one file on disk.
      return (this.file.equals(that.file()))
          && (this.duration == that.duration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field, using the two fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= file.hashCode();
    h$ *= 1000003;
    h$ ^= duration;
    return h$;
  }

  @Override
  public ShareLocalVideoBuilder toBuilder() {
    return new AutoValueLocalVideoBuilder(this);
  }

  static final class AutoValueLocalVideoBuilder
      extends ShareLocalVideoBuilder {

    private File file;
    /**
     * Package-visible so ShareLocalVideo.builder() can preset it.
     */
    Integer duration;
    AutoValueLocalVideoBuilder() {
    }
    private AutoValueLocalVideoBuilder(ShareLocalVideo source) {
      this.file = source.file();
      this.duration = source.duration();
    }
  }

}
