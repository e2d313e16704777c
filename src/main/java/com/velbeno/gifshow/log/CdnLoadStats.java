package com.velbeno.gifshow.log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * The facts of one CDN download, gathered by the downloader before they are turned into a
 * ClientStat.CdnResourceLoadStatEvent. host may stay null; it is then taken from url.
 */
public class CdnLoadStats {
    public String requestId;
    public int resourceType;
    public int loadSource;
    public int loadStatus;
    public int downloadType;
    public int rank;
    public int retryTimes;
    public float ratio;
    public long queueCost;
    public long networkCost;
    public long totalCost;
    public long downloadedSize;
    public long expectedSize;
    public long totalFileSize;
    public long videoDuration;
    public String url;
    public String host;
    public String ip;
    public boolean lastUrl;
    public String extraMessage;
    public Throwable error;
    public ClientContent.MusicDetailPackage musicDetailPackage;
    public ClientEvent.UrlPackage urlPackage;
}
