/*
 * Uploader backends; KANAS makes init configure Azeroth.
 */
package warpper;

public enum UploaderType {
  KANAS,
  LOGGER
}
