/*
 * Routes native library loading through a replaceable static handler that calls System.loadLibrary
 * by default; setInTestMode swaps in a handler that loads nothing. The field is volatile so a
 * handler set on one thread is seen by loads on other threads.
 */
package com.kwai.ksvideorendersdk;

public class EditorSDKSoLoader {
    private static volatile Handler handler = new DefaultHandler();

    public interface Handler {
        void loadLibrary(String str);
    }

    public static class DefaultHandler implements Handler {
        public void loadLibrary(String str) {
            System.loadLibrary(str);
        }
    }

    public static void setHandler(Handler newHandler) {
        // Null is ignored, so the current handler stays in place.
        if (newHandler != null) {
            handler = newHandler;
        }
    }

    public static void loadLibrary(String str) {
        handler.loadLibrary(str);
    }

    public static void setInTestMode() {
        setHandler(new Handler() {

            public void loadLibrary(String str) {
            }
        });
    }
}
