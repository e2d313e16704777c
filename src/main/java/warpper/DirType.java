/*
 * Kinds of crash directory, each with its folder name.
 */
package warpper;

public enum DirType {
  DUMP("dump"),
  UPLOAD("upload"),
  CUSTOM("custom");

  public final String mName;

  DirType(String name) {
    mName = name;
  }
}
