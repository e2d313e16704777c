/*
 * What an external filter is set up with: the GL context and the kind of request it serves.
 */
package com.kwai.video.editorsdk2;

import javax.microedition.khronos.egl.EGLContext;

public interface ExternalFilterInitParams {
    EGLContext getEglContext();

    ExternalFilterRequestType getExternalFilterRequestType();
}
