/*
 * Checks the loaded native library against expected versions. It reads the native post-edit
 * version and compares it with the constant and with the caller's required version. It then
 * compares the caller's commit string with a fixed one, returning early at the first mismatch.
 */
package org.wysaid.nativePort;

public class LibCgeAARDistribution {

    public static final int POST_EDIT_VERSION = 3;

    public static void checkVersionAndLoadLibcge(final String commitVersion) {
        // Uses the constant as the required version.
        checkVersionAndLoadLibcge(commitVersion, POST_EDIT_VERSION);
    }

    public static void checkVersionAndLoadLibcge(final String commitVersion, final int postEditVersion) {
        final int curVersion = CGENativeLibrary.cgeGetVersionForPostEdit();
        // When the native version differs from the constant, the remaining checks are skipped.
        if(curVersion != POST_EDIT_VERSION) {
            return;
        }

        if(postEditVersion != curVersion) {
            new StringBuilder("Invalid post edit version, current ").append(curVersion)
                    .append(", required ").append(postEditVersion);
            return;
        }

        // commitVersion must be non-null, since equals is called on it.
        if(!commitVersion.equals(("9e824af564c2f82611569106e1ca4d82ec956aac"))) {
            new StringBuilder("Wrong Libcge version. Contact library's owner. Check if libcge_Android's commit matches libcge-aar-distribution's. " +
                    "distributed version: " + "9e824af564c2f82611569106e1ca4d82ec956aac" + " requested version: ").append(commitVersion);
            return;
        }
    }
}
