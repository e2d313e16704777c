// Stand-in for the Godzilla native-library loader of the HTTP DNS library (no registry serves it): called members only.
package com.kuaishou.godzilla;

public final class Godzilla {

    private static LibraryLoader libraryLoader;

    private Godzilla() {
    }

    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }

    public interface LibraryLoader {
        void loadLibrary(String libraryName);
    }
}
