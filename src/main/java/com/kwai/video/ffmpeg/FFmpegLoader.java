/*
 * Loads the native ffmpeg library through a caller-supplied loader after checking the caller's
 * commit hash against a fixed expected value. The two entry points differ only in the value they
 * expect and the wording of their error. A null or differing hash throws RuntimeException before
 * anything is loaded, unless the loaded flag is set. LibraryLoader lets callers plug in their own
 * loading in place of System.loadLibrary.
 */
package com.kwai.video.ffmpeg;

/**
 * Utility to ensure native libraries are loaded that go along with AAR with given commits.
 */
public final class FFmpegLoader {
    private static volatile boolean loaded;

    public static void loadFfmpegAbi(String commitHash, LibraryLoader loader) {
        // The check is skipped once loaded is true; otherwise only an exact match of the expected
        // string lets loading proceed.
        if (!loaded && (commitHash == null || !commitHash.equals("cefe07b4d0d878fb9bf55eac707a5d0489606a8c")))
            throw new RuntimeException("Wrong FFmpeg ABI version. Contact library's owner. Check if KSFFmpeg_Android's commit matches ffmpeg-aar-distribution's. " + "distributed ABI version: " + "cefe07b4d0d878fb9bf55eac707a5d0489606a8c" + " requested version: " + commitHash);
        loader.loadLibrary("ffmpeg");
    }

    public static void loadFfmpeg(String commitHash, LibraryLoader loader) {
        if (!loaded && (commitHash == null || !commitHash.equals("9e961a2972a5ad6bf2865749b7999ee2b9c248d9")))
            throw new RuntimeException("Wrong FFmpeg version. Contact library's owner. Check if KSFFmpeg_Android's commit matches ffmpeg-aar-distribution's. " + "distributed version: " + "9e961a2972a5ad6bf2865749b7999ee2b9c248d9" + " requested version: " + commitHash);
        loader.loadLibrary("ffmpeg");
    }

    private static LibraryLoader defaultLoader = new LibraryLoader() {
        @Override
        public final void loadLibrary(String libName) {
            System.loadLibrary(libName);
        }
    };

    /**
     * This is used to plug in alternative way to loadLibrary() method of System.
     */
    public interface LibraryLoader {
        void loadLibrary(String libName);
    }
}
