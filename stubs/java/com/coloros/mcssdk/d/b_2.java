// Stand-in for the OPPO (ColorOS) push SDK callback, under the obfuscated name its callers use
// (not served by any registry).
package com.coloros.mcssdk.d;

public interface b_2 {
    void a(int errorCode, String message);
}
