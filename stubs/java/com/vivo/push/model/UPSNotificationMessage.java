// Stand-in for the vivo push client SDK (com.vivo.push), which no registry serves.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String title;
    private String skipContent;

    public String getTitle() {
        return title;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
