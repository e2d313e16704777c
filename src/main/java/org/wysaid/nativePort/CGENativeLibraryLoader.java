/*
 * Loads the native CGE library and then runs its native onload hook, first when the class
 * initializes; any Throwable is caught, so a failure does not propagate.
 */
package org.wysaid.nativePort;

public class CGENativeLibraryLoader {
    public static native void setClassLoader(ClassLoader classLoader);

    private static native void onload();

    public static void load() {
        try {
            System.loadLibrary("CGE");
            onload();
        } catch (Throwable e) {
            new StringBuilder("not all libs of CGE are loaded! : ").append(e.getMessage());
        }
    }

    static {
        load();
    }
}
