/*
 * Plain serializable holder for a page's name, type, URI and raw content bytes; it has no logic.
 */
package com.velbeno.gifshow.entities;

import java.io.Serializable;

public class PageShowInfo implements Serializable {
    private static final long serialVersionUID = -5885355256201677899L;

    public String mPageName;
    public String mPageType;
    public String mPageUri;
    public byte[] mPageContentPackage;
}
