/*
 * Matches hosts against a fixed set of suffixes and normalizes domains to begin with a dot.
 */
package com.kwai.yoda.util;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public final class DomainUtil {
    /**
     * A dot must come before the suffix, so "m.bravo.example" matches but bare "bravo.example"
     * does not.
     */
    public static final Pattern domainPattern = Pattern.compile("^.*\\.(" +
            "alpha\\.example|" +
            "bravo\\.example|" +
            "charlie\\.example|" +
            "delta\\.example|" +
            "echo\\.example|" +
            "foxtrot\\.example|" +
            "golf\\.example" +
            ")$");

    /**
     * "a.example" becomes ".a.example"; ".a.example" is returned unchanged.
     */
    public static String ensureLeadingDot(@NonNull String domain) {
        if (domain.startsWith(".")) {
            return domain;
        }
        return "." + domain;
    }
}
