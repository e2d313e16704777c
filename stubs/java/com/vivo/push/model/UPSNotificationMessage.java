// Stand-in for the vivo push SDK notification message (not served by any registry).
package com.vivo.push.model;

import java.io.Serializable;

public class UPSNotificationMessage implements Serializable {
    private final String mTitle;
    private final String mSkipContent;

    public UPSNotificationMessage(String title, String skipContent) {
        mTitle = title;
        mSkipContent = skipContent;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSkipContent() {
        return mSkipContent;
    }
}
