// Stand-in for the HTTP DNS library's resolved address (no registry serves it): called members only.
package com.kuaishou.godzilla.httpdns;

public class ResolvedIP {
    public String mHost;
    public String mIP;
    public String mResolver;
    public long mExpiredDate;
    public long mRtt;
}
