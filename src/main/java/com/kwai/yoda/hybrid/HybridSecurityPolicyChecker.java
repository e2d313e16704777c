/*
 * Decides whether a page URL and then a JS bridge call are allowed. It uses the domain whitelist
 * in the app config when one is present and a default domain pattern otherwise. isUrlAllowed
 * records which rule matched in two fields and isApiAllowed reads them, so the API answer applies
 * to the URL checked most recently.
 */
package com.kwai.yoda.hybrid;

import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.azeroth.utils.UrlUtils;
import com.kwai.yoda.util.DebugLogger;
import com.kwai.yoda.util.DomainUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 根据对应的机制校验当前安全性
 */
public final class HybridSecurityPolicyChecker extends SecurityPolicy {

    /**
     * Set to the host when the default pattern matched; isApiAllowed then allows every API.
     */
    private String matchedUrl;
    /**
     * The whitelist key that matched; isApiAllowed checks calls against that key's pattern list.
     */
    private String matchedDomain;

    @Override
    public boolean isUrlAllowed(String url) {
        return matchUrl(url);
    }

    /**
     * domain白名单校验
     *
     * @return 当前Url是否合法
     */
    private synchronized boolean matchUrl(String url) {
        // Both fields are cleared first, so a rejected URL keeps no approval from an earlier
        // check.
        matchedUrl = null;
        matchedDomain = null;
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        String host = null;
        try {
            host = UrlUtils.getHost(url);
        } catch (Exception e) {
            DebugLogger.logError("HybridSecurityPolicyChecker", e.getMessage());
        }
        if (StringUtils.isEmpty(host)) {
            return false;
        }
        if (HybridManager.getManager().getAppConfig() != null && HybridManager.getManager().getAppConfig().mDomainInfo != null
                && HybridManager.getManager().getAppConfig().mDomainInfo.mJsBridgeApiMap != null) {
            for (String domainItem : HybridManager.getManager().getAppConfig().mDomainInfo.mJsBridgeApiMap.keySet()) {
                if (!StringUtils.isEmpty(domainItem)) {
                    String itemWithLeading = DomainUtil.ensureLeadingDot(domainItem);
                    // A host matches a key when it equals the key or ends with the form returned
                    // by ensureLeadingDot; the first matching key in map iteration order wins.
                    if (host.endsWith(itemWithLeading) || host.equals(domainItem)) {
                        matchedDomain = domainItem;
                        return true;
                    }
                }
            }
            // 配置了白名单时不再走默认域名匹配
            return false;
        }

        // Reached only when no whitelist is configured; find accepts a match anywhere in the host.
        Matcher matcher = DomainUtil.domainPattern.matcher(host);
        if (matcher.find()) {
            matchedUrl = host;

            return true;
        }

        return false;
    }
    /**
     *
     * @return 当前JS bridge是否合法
     */
    @Override
    public boolean isApiAllowed(String bridge, String method) {
        if (!StringUtils.isEmpty(matchedUrl)) {
            return true;
        }
        if (!StringUtils.isEmpty(matchedDomain) &&
                HybridManager.getManager().getAppConfig() != null && HybridManager.getManager().getAppConfig().mDomainInfo != null &&
                HybridManager.getManager().getAppConfig().mDomainInfo.mJsBridgeApiMap != null &&
                HybridManager.getManager().getAppConfig().mDomainInfo.mJsBridgeApiMap.containsKey(matchedDomain)) {
            List<String> patternList = HybridManager.getManager().getAppConfig().mDomainInfo.mJsBridgeApiMap.get(matchedDomain);
            if (patternList == null || patternList.size() == 0) {
                return false;
            }
            // Each pattern is compiled on every call and matched with find against bridge.method,
            // so an unanchored pattern that matches any part of, say, ui.setTitle allows that
            // call. A null or empty list denies every call.
            String api = bridge + "." + method;
            for (String patternItem : patternList) {
                if (Pattern.compile(patternItem).matcher(api).find()) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }
}
