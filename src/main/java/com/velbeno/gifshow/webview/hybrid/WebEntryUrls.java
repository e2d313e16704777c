/*
 * Builds the web entry URLs as static constants and records each one, without its query, in a
 * shared map from URL to web type. Each constant's initializer calls buildUrl, which picks a
 * scheme and host prefix by type, appends the path, and as a side effect puts the result into
 * urlTypeMap. Static fields initialize in textual order, so urlTypeMap has to stay declared above
 * the constants, or it would still be null when the first buildUrl call writes to it.
 */
package com.velbeno.gifshow.webview.hybrid;

import java.util.HashMap;
import java.util.Map;

public final class WebEntryUrls {

    /**
     * Host family of a URL. buildUrl turns each value into a scheme plus host prefix, except
     * HTTPS_PAGE, which yields only the scheme, so its path must also carry the host.
     */
    public enum WebType
    {
        KUAISHOU, KWAI, 
        WEBAPP, KUAISHOU_APP, 
        KUAISHOU_PAGE, KUAISHOU_WALLET,
        KUAISHOU_COURSE, KUAISHOW_COURSE_PAGE,
        SHARE_WHITE_LIST_SPECIAL, KUAISHOU_LIVE,
        HTTPS_PAGE,KUAISHOU_JIMU_PAGE,
    }

    // built URLs without their query part, mapped to their type
    public static final Map<String, WebType> urlTypeMap = new HashMap<String, WebType>();

    public static final String fanstopUrl = buildUrl("fanstop/index?from=9&photoId=",
            WebType.WEBAPP);
    public static final String jimuPageUrl = buildUrl("block/activity/page/RDHfWxVF",
            WebType.KUAISHOU_JIMU_PAGE);
    /** The rules page of the tube rank board (TubeRankFragment); its path is not in the tree. */
    public static final String TUBE_RANK_RULE = buildUrl("tube/rank/rule", WebType.WEBAPP);

    /**
     * Joins the type's prefix with str and returns the full URL, query included. It is called only
     * from static initializers, so it runs once per constant when the class loads. Two URLs that
     * agree up to their first '?' share a map key, and the later one's type replaces the earlier
     * one's.
     */
    private static String buildUrl(String str, WebType webType) {
        StringBuilder sb = new StringBuilder();
        switch (webType) {
            case WEBAPP:
                sb.append("https://");
                sb.append("webapp.shortvideo.example");
                sb.append("/");
                break;
            case KWAI:
                sb.append("http://");
                sb.append("www.globalvideo.example");
                sb.append("/");
                break;
            case KUAISHOU:
                sb.append("http://");
                sb.append("m.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOU_APP:
                sb.append("https://");
                sb.append("app.m.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOU_PAGE:
                sb.append("https://");
                sb.append("pages.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOU_WALLET:
                sb.append("https://");
                sb.append("wallet.m.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOU_LIVE:
                sb.append("https://");
                sb.append("live.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOU_COURSE:
                sb.append("https://");
                sb.append("m-ketang.shortvideo.example");
                sb.append("/");
                break;
            case KUAISHOW_COURSE_PAGE:
                sb.append(String.format("%s://%s/", "https", "m-ketang.shortvideo.example"));
                break;
            case SHARE_WHITE_LIST_SPECIAL:
                sb.append(String.format("%s://%s/", "https", "special.sharehost.example"));
                break;
            case HTTPS_PAGE:
                sb.append("https://");
                break;
            case KUAISHOU_JIMU_PAGE:
                sb.append(String.format("%s://%s/", "https", "ppg.sharehost.example"));
                break;
            default:
                // Every current WebType has a case above, so this is reached only by a value
                // without one.
                throw new RuntimeException("Can't support this type:"+webType);
        }
        sb.append(str);
        String url = sb.toString();
        // The key is the URL cut at its first '?'. For example, the fanstop URL is stored under
        // the prefix plus fanstop/index and maps to WEBAPP, and a URL with no '?' is stored whole.
        urlTypeMap.put(url.contains("?") ? url.substring(0, url.indexOf("?")) : url, webType);
        return sb.toString();
    }
}
