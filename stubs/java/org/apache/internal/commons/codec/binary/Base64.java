// Stand-in for the app's repackaged Apache commons-codec Base64 (org.apache.internal.commons.codec),
// which is not public; it delegates to android.util.Base64.
package org.apache.internal.commons.codec.binary;

public class Base64 {
    public byte[] decode(String encoded) {
        return android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
    }
}
