/*
 * Carries the EGL context and request type that are given to an external filter when it is set up
 * or released. The same object serves both the init and the release interfaces.
 */
package com.kwai.video.editorsdk2;

import javax.microedition.khronos.egl.EGLContext;

public class FilterContextParams implements ExternalFilterInitParams, ExternalFilterReleaseParams {

    private EGLContext eglContext;

    private ExternalFilterRequestType externalFilterRequestType;

    @Override
    public EGLContext getEglContext() {
        return eglContext;
    }

    @Override
    public ExternalFilterRequestType getExternalFilterRequestType() {
        return externalFilterRequestType;
    }

    /**
     * The setters are plain assignments with no checks, so null is stored as given.
     */
    public void setEglContext(EGLContext context) {
        eglContext = context;
    }

    public void setExternalFilterRequestType(ExternalFilterRequestType requestType) {
        externalFilterRequestType = requestType;
    }
}
